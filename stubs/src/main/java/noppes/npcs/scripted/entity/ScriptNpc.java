// Stand-in for CustomNPC+'s scripted NPC: the script side of an NPC entity.
package noppes.npcs.scripted.entity;

import noppes.npcs.entity.EntityNPCInterface;
import noppes.npcs.scripted.roles.ScriptRoleInterface;

public class ScriptNpc {
    private final EntityNPCInterface npc;

    public ScriptNpc(EntityNPCInterface npc) {
        this.npc = npc;
    }

    public ScriptRoleInterface getRole() {
        return new ScriptRoleInterface(npc.roleInterface);
    }
}
