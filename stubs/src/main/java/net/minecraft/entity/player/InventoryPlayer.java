// Stand-in for Minecraft 1.7.10's player inventory: its 36 main slots.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryPlayer implements IInventory {
    public EntityPlayer field_70458_d;
    public ItemStack[] field_70462_a = new ItemStack[36];

    public InventoryPlayer(EntityPlayer player) {
        field_70458_d = player;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return field_70462_a[index];
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        field_70462_a[index] = stack;
    }

    public ItemStack func_70298_a(int index, int count) {
        ItemStack stack = field_70462_a[index];
        if (stack == null || stack.field_77994_a <= count) {
            field_70462_a[index] = null;
            return stack;
        }
        ItemStack part = stack.func_77946_l();
        part.field_77994_a = count;
        stack.field_77994_a -= count;
        return part;
    }

    /** Fills stacks of the same item first, then empty slots; false when not all of it fits. */
    public boolean func_70441_a(ItemStack stack) {
        for (ItemStack held : field_70462_a) {
            // Stacks merge here whatever their display names; Minecraft also requires equal tags,
            // so stacks with different names stay apart.
            if (held != null && held.func_77969_a(stack)) {
                int moved = Math.max(0, Math.min(stack.field_77994_a, held.func_77973_b().func_77639_j() - held.field_77994_a));
                held.field_77994_a += moved;
                stack.field_77994_a -= moved;
            }
        }
        for (int i = 0; i < field_70462_a.length && stack.field_77994_a > 0; i++) {
            if (field_70462_a[i] == null) {
                // The whole rest goes into one slot here, even past the stack limit, where
                // Minecraft caps each slot.
                field_70462_a[i] = stack.func_77946_l();
                stack.field_77994_a = 0;
            }
        }
        return stack.field_77994_a == 0;
    }
}
