// Stand-in for the maker's advancedlib AdvancedContainer: a container that holds its slots; where they are
// drawn (the SlotWrapper) does not matter here.
package ru.quateria.advancedlib.client.gui;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

public class AdvancedContainer extends Container {
    public AdvancedContainer(InventoryPlayer inventory) {
    }

    public void addInventory(InventoryPlayer inventory, SlotWrapper wrapper) {
        for (int i = 0; i < inventory.field_70462_a.length; i++) {
            addSlot(new Slot(inventory, i, 0, 0), wrapper);
        }
    }

    public void addSlot(Slot slot, SlotWrapper wrapper) {
        func_75146_a(slot);
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return true;
    }
}
