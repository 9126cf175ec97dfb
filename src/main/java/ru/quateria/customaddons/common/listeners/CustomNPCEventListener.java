/*
 * When a player kills an NPC whose role wraps a RoleAttackXp, moves that NPC's death drops into
 * the killer's inventory. onNpcDeath walks the event's dropped stacks and offers each one to the
 * player's inventory. Stacks the inventory accepts are removed from the drop list; the rest still
 * fall in the world. shouldDropToInventory decides whether this transfer runs at all. The static
 * initializer fills intConstants once, before any handler can read it.
 */
package ru.quateria.customaddons.common.listeners;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;

import noppes.npcs.api.item.IItemStack;
import noppes.npcs.scripted.event.NpcEvent;
import noppes.npcs.scripted.roles.ScriptRoleInterface;

import ru.quateria.customaddons.common.roles.RoleAttackXp;

public class CustomNPCEventListener {

    @SubscribeEvent
    public void onNpcDeath(NpcEvent.DiedEvent event) {
        // func_76346_g gives the entity behind the damage, so a kill by anything other than a
        // player leaves the drops untouched.
        if (event.damageSource.getMCDamageSource().func_76346_g() instanceof EntityPlayer) {
            final EntityPlayer player = (EntityPlayer)event.damageSource.getMCDamageSource().func_76346_g();
            // The cast assumes getRole returns a ScriptRoleInterface; the real role object is held
            // in its role field.
            final ScriptRoleInterface scriptRole = (ScriptRoleInterface)event.npc.getRole();
            if (scriptRole.role instanceof RoleAttackXp) {
                final RoleAttackXp roleAttackXp = (RoleAttackXp)scriptRole.role;
                if (this.shouldDropToInventory(player, roleAttackXp)) {
                    final IItemStack[] droppedItems = event.getDroppedItems();
                    final List<IItemStack> leftOver = new ArrayList<IItemStack>();
                    for (int length = droppedItems.length, i = CustomNPCEventListener.intConstants[0]; isLess(i, length); ++i) {
                        final IItemStack item = droppedItems[i];
                        // func_70441_a returns whether the inventory took the stack, and a false
                        // result keeps the item for the world drop.
                        if (!player.field_71071_by.func_70441_a(item.getMCItemStack())) {
                            leftOver.add(item);
                        }
                    }
                    // The drop list is replaced after the loop so the stacks just given to the
                    // player are not also dropped in the world; what did not fit still drops.
                    event.setDroppedItems(leftOver.toArray(new IItemStack[CustomNPCEventListener.intConstants[0]]));
                }
            }
        }
    }

    /**
     * Uses neither argument and returns intConstants[1] != 0. That entry holds " ".length(), which
     * is 1, so every qualifying kill transfers its drops.
     */
    public boolean shouldDropToInventory(final EntityPlayer player, final RoleAttackXp role) {
        return CustomNPCEventListener.intConstants[1] != 0;
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    /**
     * Runs from the static block, so the array exists before onNpcDeath or shouldDropToInventory
     * reads it.
     */
    private static void initIntConstants() {
        (CustomNPCEventListener.intConstants = new int[2])[0] = (0xED ^ 0xB5) & ~(0x1 ^ 0x59);
        CustomNPCEventListener.intConstants[1] = " ".length();
    }
    
    private static int[] intConstants;
    
    static {
        initIntConstants();
    }
}
