// Stand-in for Minecraft 1.7.10's server: its player list. As in the host, there is none until one
// starts; here it starts when the first player joins, as opening a world starts the integrated server.
package net.minecraft.server;

import net.minecraft.server.management.ServerConfigurationManager;

public class MinecraftServer {
    private static volatile MinecraftServer server;
    private final ServerConfigurationManager configurationManager = new ServerConfigurationManager();

    public MinecraftServer() {
        server = this;
    }

    public static MinecraftServer func_71276_C() {
        return server;
    }

    public ServerConfigurationManager func_71203_ab() {
        return configurationManager;
    }
}
