// Stand-in for CustomNPC+'s NoppesUtilServer: the NPC that each player edits.
package noppes.npcs;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.player.EntityPlayer;

import noppes.npcs.entity.EntityNPCInterface;

public class NoppesUtilServer {
    private static final Map<EntityPlayer, EntityNPCInterface> editingNpcs = new WeakHashMap<>();

    public static void setEditingNpc(EntityPlayer player, EntityNPCInterface npc) {
        editingNpcs.put(player, npc);
    }

    public static EntityNPCInterface getEditingNpc(EntityPlayer player) {
        return editingNpcs.get(player);
    }
}
