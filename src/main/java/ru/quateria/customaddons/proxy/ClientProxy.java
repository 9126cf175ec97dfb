/*
 * Adds nothing, so the client runs the common startup steps unchanged.
 */
package ru.quateria.customaddons.proxy;

public class ClientProxy extends CommonProxy {
}
