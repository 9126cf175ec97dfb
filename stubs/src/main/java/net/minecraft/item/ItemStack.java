// Stand-in for Minecraft 1.7.10's ItemStack: item, size, damage and display name, written to and read from NBT.
package net.minecraft.item;

import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack {
    public int field_77994_a;
    private final Item item;
    private final int damage;
    private String displayName;

    public ItemStack(Item item, int size, int damage) {
        this.item = item;
        this.field_77994_a = size;
        this.damage = damage;
    }

    public ItemStack(Item item, int size) {
        this(item, size, 0);
    }

    public Item func_77973_b() {
        return item;
    }

    public int func_77960_j() {
        return damage;
    }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(item, field_77994_a, damage);
        copy.displayName = displayName;
        return copy;
    }

    public boolean func_77969_a(ItemStack other) {
        return other != null && item == other.item && damage == other.damage;
    }

    public String func_82833_r() {
        return displayName != null ? displayName : item.func_77667_c(this);
    }

    public ItemStack func_151001_c(String name) {
        displayName = name;
        return this;
    }

    public NBTTagCompound func_77955_b(NBTTagCompound tag) {
        tag.func_74777_a("id", (short) Item.func_150891_b(item));
        // Minecraft writes Count as a byte; as a short here, sizes above 127 keep values that
        // would wrap there.
        tag.func_74777_a("Count", (short) field_77994_a);
        tag.func_74777_a("Damage", (short) damage);
        // Minecraft keeps the name under tag.display.Name; here it is a top-level Name entry.
        if (displayName != null) {
            tag.func_74778_a("Name", displayName);
        }
        return tag;
    }

    public static ItemStack func_77949_a(NBTTagCompound tag) {
        Item item = Item.func_150899_d(tag.func_74765_d("id"));
        if (item == null) {
            return null;
        }
        ItemStack stack = new ItemStack(item, tag.func_74765_d("Count"), tag.func_74765_d("Damage"));
        if (tag.func_74764_b("Name")) {
            stack.displayName = tag.func_74779_i("Name");
        }
        return stack;
    }
}
