// Stand-in for Minecraft 1.7.10's NBTTagCompound: a map that takes any key, null and "" too, as the host's does.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {
    private final Map<String, Object> tags = new HashMap<>();

    private <T> T get(String key, Class<T> type, T missing) {
        Object value = tags.get(key);
        // Only the exact stored type is returned here, while Minecraft converts between number
        // tags: a short read with func_74762_e gives 0 here but keeps its value there.
        return type.isInstance(value) ? type.cast(value) : missing;
    }

    public boolean func_74764_b(String key) {
        return tags.containsKey(key);
    }

    public void func_74782_a(String key, NBTBase tag) {
        tags.put(key, tag);
    }

    public NBTTagList func_150295_c(String key, int type) {
        return get(key, NBTTagList.class, new NBTTagList());
    }

    public NBTTagCompound func_74775_l(String key) {
        return get(key, NBTTagCompound.class, new NBTTagCompound());
    }

    public void func_74768_a(String key, int value) {
        tags.put(key, value);
    }

    public int func_74762_e(String key) {
        return get(key, Integer.class, 0);
    }

    public void func_74777_a(String key, short value) {
        tags.put(key, value);
    }

    public short func_74765_d(String key) {
        return get(key, Short.class, (short) 0);
    }

    public void func_74776_a(String key, float value) {
        tags.put(key, value);
    }

    public float func_74760_g(String key) {
        return get(key, Float.class, 0f);
    }

    public void func_74757_a(String key, boolean value) {
        tags.put(key, value);
    }

    public boolean func_74767_n(String key) {
        return get(key, Boolean.class, false);
    }

    public void func_74778_a(String key, String value) {
        tags.put(key, value);
    }

    public String func_74779_i(String key) {
        return get(key, String.class, "");
    }
}
