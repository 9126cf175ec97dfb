// Stand-in for CustomNPC+'s scripted role: the script side of an NPC's role.
package noppes.npcs.scripted.roles;

import noppes.npcs.roles.RoleInterface;

public class ScriptRoleInterface {
    public RoleInterface role;

    public ScriptRoleInterface(RoleInterface role) {
        this.role = role;
    }
}
