// Stand-in for CustomNPC+'s NPC entity: an entity with its role.
package noppes.npcs.entity;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import noppes.npcs.roles.RoleInterface;

public class EntityNPCInterface extends Entity {
    public RoleInterface roleInterface;

    public EntityNPCInterface(World world) {
        super(world);
    }
}
