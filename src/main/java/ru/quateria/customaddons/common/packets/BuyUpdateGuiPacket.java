/*
 * A server-to-client signal with no fields, sent after a buy request is processed. If the open
 * screen is a GuiAdvancedTrader, onReceive calls its updateStates; with any other screen, or none,
 * it does nothing.
 */
package ru.quateria.customaddons.common.packets;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import net.minecraft.client.Minecraft;

import ru.quateria.customaddons.client.gui.GuiAdvancedTrader;

@ElegantPacket
public class BuyUpdateGuiPacket implements ServerToClientPacket
{
    @Override
    public void onReceive(final Minecraft minecraft) {
        // This runs directly in onReceive, not through Invoke.client, and uses the minecraft
        // instance it is passed.
        if (minecraft.field_71462_r instanceof GuiAdvancedTrader) {
            final GuiAdvancedTrader gui = (GuiAdvancedTrader)minecraft.field_71462_r;
            gui.updateStates();
        }
    }
}
