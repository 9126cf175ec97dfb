/*
 * Client-side holder of the last synced balance; it is NaN until the first PacketSyncMoney assigns
 * it.
 */
package ru.quateria.customaddons;

public class OverlayRender {

    public static float currentBalance = Float.NaN;
}
