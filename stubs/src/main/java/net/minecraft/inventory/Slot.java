// Stand-in for Minecraft 1.7.10's Slot.
package net.minecraft.inventory;

public class Slot {
    public final IInventory field_75224_c;
    private final int slotIndex;

    /**
     * Unlike Minecraft's Slot, this stub discards x and y.
     */
    public Slot(IInventory inventory, int index, int x, int y) {
        field_75224_c = inventory;
        slotIndex = index;
    }
}
