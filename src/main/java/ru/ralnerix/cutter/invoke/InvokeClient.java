/*
 * A callback taking no arguments and returning nothing, usable as a lambda target.
 */
package ru.ralnerix.cutter.invoke;

public interface InvokeClient {
    void run();
}
