/*
 * Container for a trader NPC's screen that lays out the player's inventory and carries a fast-sell
 * permission flag. The server works out the flag in the constructor. When a listener is added, the
 * flag is sent as property id constants[1], which is 0 because a value ANDed with its own
 * complement is 0. The client receives it in func_75137_b and stores it for
 * getHasFastSellPermissions.
 */
package ru.quateria.customaddons.common.containers;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.ICrafting;

import noppes.npcs.entity.EntityNPCInterface;

import ru.quateria.advancedlib.client.gui.AdvancedContainer;
import ru.quateria.advancedlib.client.gui.SlotWrapper;
import ru.quateria.customaddons.common.utils.FastSellUtils;

public class ContainerAdvancedTrader extends AdvancedContainer {

    private EntityNPCInterface npc;
    /**
     * 1 when fast selling is allowed, and 0 otherwise or when it was not requested.
     */
    private int hasFastSellPermissions;
    private static int[] constants;

    @Override
    @SideOnly(Side.CLIENT)
    public void func_75137_b(final int id, final int value) {
        // Only property id 0 carries the flag, matching the id that func_75132_a sends.
        if (isZero(id)) {
            this.hasFastSellPermissions = value;
        }
    }
    
    public int getHasFastSellPermissions() {
        return this.hasFastSellPermissions;
    }
    
    private static boolean isZero(final int i) {
        return i == 0;
    }
    
    /**
     * When fastSell is true, the player is cast to EntityPlayerMP, so it must only be true on the
     * server side.
     */
    public ContainerAdvancedTrader(final InventoryPlayer inventoryPlayer, final EntityNPCInterface npcEntity, final boolean fastSell) {
        super(inventoryPlayer);
        this.npc = npcEntity;
        if (fastSell) {
            final int i;
            if (FastSellUtils.canFastSell((EntityPlayerMP) inventoryPlayer.field_70458_d)) {
                i = ContainerAdvancedTrader.constants[0];
                if ((74 + 14 - 29 + 136 ^ 156 + 191 - 304 + 156) <= " ".length()) {
                    throw null;
                }
            }
            else {
                i = ContainerAdvancedTrader.constants[1];
            }
            this.hasFastSellPermissions = i;
        }
        final float slotSize = 54.0f;
        // The x offset is -54 × 4.5 = -243, half of nine 54-wide columns, which centres the grid.
        this.addInventory(inventoryPlayer, new SlotWrapper(-slotSize * 4.5f, 767.0f, slotSize, ContainerAdvancedTrader.constants[0] != 0, ContainerAdvancedTrader.constants[0] != 0));
    }
    
    private static void initConstants() {
        (ContainerAdvancedTrader.constants = new int[2])[0] = " ".length();
        ContainerAdvancedTrader.constants[1] = (0x48 ^ 0x1) & ~(0x36 ^ 0x7F);
    }
    
    @Override
    public void func_75132_a(final ICrafting crafting) {
        super.func_75132_a(crafting);
        // Pushes the server-side flag to the new listener under property id 0.
        crafting.func_71112_a(this, ContainerAdvancedTrader.constants[1], this.hasFastSellPermissions);
    }
    
    static {
        initConstants();
    }
}
