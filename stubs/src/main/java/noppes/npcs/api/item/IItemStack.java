// Stand-in for CustomNPC+'s scripted item stack.
package noppes.npcs.api.item;

import net.minecraft.item.ItemStack;

public interface IItemStack {
    ItemStack getMCItemStack();
}
