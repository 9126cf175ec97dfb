// Stand-in for Minecraft 1.7.10's DamageSource: what caused the damage, and who.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public class DamageSource {
    private Entity entity;

    /**
     * Ignores the type string, which Minecraft stores.
     */
    public DamageSource(String type) {
    }

    public static DamageSource func_76365_a(EntityPlayer player) {
        DamageSource source = new DamageSource("player");
        source.entity = player;
        return source;
    }

    public Entity func_76346_g() {
        return entity;
    }
}
