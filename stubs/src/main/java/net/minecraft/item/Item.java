// Stand-in for Minecraft 1.7.10's Item, with the item registry that GameRegistry feeds.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.creativetab.CreativeTabs;

public class Item {
    /** The registered items; an item's id is its place here. */
    public static final List<Item> REGISTRY = new ArrayList<>();

    private int maxStackSize = 64;

    public static int func_150891_b(Item item) {
        return REGISTRY.indexOf(item);
    }

    public static Item func_150899_d(int id) {
        return id >= 0 && id < REGISTRY.size() ? REGISTRY.get(id) : null;
    }

    /**
     * This and the two setters below ignore their argument here; Minecraft stores the maximum
     * damage, the subtypes flag and the tab.
     */
    public Item func_77656_e(int maxDamage) {
        return this;
    }

    public Item func_77625_d(int size) {
        maxStackSize = size;
        return this;
    }

    public Item func_77627_a(boolean hasSubtypes) {
        return this;
    }

    public Item func_77637_a(CreativeTabs tab) {
        return this;
    }

    public int func_77639_j() {
        return maxStackSize;
    }

    /** No unlocalized name is ever set here, so this is what the host gives then. */
    public String func_77667_c(ItemStack stack) {
        return "item.null";
    }
}
