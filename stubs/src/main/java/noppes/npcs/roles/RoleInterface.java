// Stand-in for CustomNPC+'s RoleInterface: an NPC's role, saved with the NPC.
package noppes.npcs.roles;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

import noppes.npcs.entity.EntityNPCInterface;

public abstract class RoleInterface {
    public EntityNPCInterface npc;

    public RoleInterface(EntityNPCInterface npc) {
        this.npc = npc;
    }

    public abstract NBTTagCompound writeToNBT(NBTTagCompound compound);

    public abstract void readFromNBT(NBTTagCompound compound);

    public abstract void interact(EntityPlayer player);
}
