// Stand-in for Minecraft 1.7.10's Entity, with Forge's entity data.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * Unlike Minecraft's abstract Entity, this stub is concrete.
 */
public class Entity {
    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    private final UUID uniqueId = UUID.randomUUID();
    private final NBTTagCompound entityData = new NBTTagCompound();

    public Entity(World world) {
        field_70170_p = world;
    }

    public UUID func_110124_au() {
        return uniqueId;
    }

    public NBTTagCompound getEntityData() {
        return entityData;
    }
}
