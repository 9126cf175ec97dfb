// Stand-in for Minecraft 1.7.10's Container: its slots and listeners.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
    public List<Slot> field_75151_b = new ArrayList<>();
    protected List<ICrafting> field_75149_d = new ArrayList<>();

    public abstract boolean func_75145_c(EntityPlayer player);

    protected Slot func_75146_a(Slot slot) {
        field_75151_b.add(slot);
        return slot;
    }

    public void func_75132_a(ICrafting crafting) {
        // Minecraft also rejects a listener added twice and sends it every slot; here it is only
        // added.
        field_75149_d.add(crafting);
    }

    public ItemStack func_82846_b(EntityPlayer player, int index) {
        return null;
    }

    public void func_75142_b() {
    }

    public void func_75134_a(EntityPlayer player) {
    }

    public void func_75137_b(int id, int value) {
    }
}
