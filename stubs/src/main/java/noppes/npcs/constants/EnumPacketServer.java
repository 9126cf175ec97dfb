// Stand-in for CustomNPC+'s client-to-server packet types: the one this mod sends.
package noppes.npcs.constants;

public enum EnumPacketServer {
    RoleSave
}
