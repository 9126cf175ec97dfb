/*
 * Each of the four methods runs the given action or supplier at once on the calling thread and
 * returns its result, with no check of the current side.
 */
package ru.ralnerix.cutter.invoke;

public class Invoke {

    public static void server(InvokeServer action) {
        action.run();
    }

    public static void client(InvokeClient action) {
        action.run();
    }

    public static <T> T serverValue(InvokeServerValue<T> supplier) {
        return supplier.run();
    }

    public static <T> T clientValue(InvokeClientValue<T> supplier) {
        return supplier.run();
    }
}
