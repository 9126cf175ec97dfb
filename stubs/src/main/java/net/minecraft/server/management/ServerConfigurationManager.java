// Stand-in for Minecraft 1.7.10's ServerConfigurationManager: the players on the server.
package net.minecraft.server.management;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.entity.player.EntityPlayerMP;

public class ServerConfigurationManager {
    /**
     * Minecraft's player list is a plain ArrayList.
     */
    public final List<EntityPlayerMP> field_72404_b = new CopyOnWriteArrayList<>();
}
