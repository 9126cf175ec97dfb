/*
 * Same shape as InvokeClient: one run method that takes and returns nothing.
 */
package ru.ralnerix.cutter.invoke;

public interface InvokeServer {
    void run();
}
