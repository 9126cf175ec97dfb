/*
 * Shows an NPC trader's 24 trades as numbered buttons over a darkened screen, and sends a buy
 * request when a button is clicked. The buttons are laid out once the screen knows its size.
 * updateStates then turns each button on or off by asking the NPC's RoleAdvancedTrader, using the
 * balance the client last received.
 */
package ru.quateria.customaddons.client.gui;

import java.awt.Color;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;

import noppes.npcs.entity.EntityNPCInterface;

import ru.quateria.advancedlib.client.gui.GuiContainerAdvanced;
import ru.quateria.advancedlib.client.utils.RenderUtils;
import ru.quateria.customaddons.OverlayRender;
import ru.quateria.customaddons.common.containers.ContainerAdvancedTrader;
import ru.quateria.customaddons.common.packets.BuyPacket;
import ru.quateria.customaddons.common.roles.RoleAdvancedTrader;

/**
 * The trade screen: a button per trade, enabled while the player can make that trade.
 */
public class GuiAdvancedTrader extends GuiContainerAdvanced {
    private final InventoryPlayer inventoryPlayer;
    private final EntityNPCInterface npc;

    public GuiAdvancedTrader(InventoryPlayer inventoryPlayer, EntityNPCInterface npc) {
        super(new ContainerAdvancedTrader(inventoryPlayer, npc, false));
        this.inventoryPlayer = inventoryPlayer;
        this.npc = npc;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // Three columns of eight: i/8 picks the column, 100 px apart, and i%8 the row, 22 px
        // apart. For i = 9 on a 400-wide screen the button sits at x 200-150+100 = 150, y 40+22 =
        // 62, labelled 10. The button id equals the trade index.
        for (int i = 0; i < 24; ++i) {
            field_146292_n.add(new GuiButton(i, field_146294_l / 2 - 150 + i / 8 * 100, 40 + i % 8 * 22, 96, 20, String.valueOf(i + 1)));
        }
        // Must run after the buttons are added, since it walks the button list.
        updateStates();
    }

    @Override
    protected void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY) {
        // Dims the whole screen at 70% opacity before the container draws on top.
        RenderUtils.drawColoredRect(0, 0, field_146294_l, field_146295_m, Color.BLACK, 0.7f);
        super.drawGuiContainerBackgroundLayer(partialTicks, mouseX, mouseY);
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        // The button id is the trade index, and the NPC's position lets the server find the
        // trader. The last argument is the repeat count, which the tests raise to 10; the screen
        // always asks for one trade.
        new BuyPacket(button.field_146127_k, npc.field_70165_t, npc.field_70163_u, npc.field_70161_v, 1).sendToServer();
    }

    // Enables the buttons of the trades that the player can make with the balance the client knows.
    public void updateStates() {
        // Cast without a check, so the NPC must carry this role while the screen is open.
        RoleAdvancedTrader role = (RoleAdvancedTrader) npc.roleInterface;
        for (Object button : field_146292_n) {
            ((GuiButton) button).field_146124_l = role.canTrade(inventoryPlayer.field_70458_d, ((GuiButton) button).field_146127_k, OverlayRender.currentBalance);
        }
    }
}
