// Stand-in for Minecraft 1.7.10's World: the entities in it, found by the box their position lies in.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.util.AxisAlignedBB;

public class World {
    public boolean field_72995_K;
    private final List<Entity> entities = new ArrayList<>();

    /**
     * Always adds the entity and returns true; Minecraft can refuse one, as when its chunk is not
     * loaded.
     */
    public boolean func_72838_d(Entity entity) {
        entity.field_70170_p = this;
        return entities.add(entity);
    }

    public List func_72872_a(Class type, AxisAlignedBB box) {
        List<Entity> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity)
                    && entity.field_70165_t >= box.field_72340_a && entity.field_70165_t <= box.field_72336_d
                    && entity.field_70163_u >= box.field_72338_b && entity.field_70163_u <= box.field_72337_e
                    && entity.field_70161_v >= box.field_72339_c && entity.field_70161_v <= box.field_72334_f) {
                found.add(entity);
            }
        }
        return found;
    }
}
