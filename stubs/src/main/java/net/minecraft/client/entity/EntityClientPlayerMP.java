// Stand-in for Minecraft 1.7.10's client player. Here it is also the server's player: making one
// joins it to the world and the server (starting the server for the first player) and makes it the
// client's player.
package net.minecraft.client.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

public class EntityClientPlayerMP extends EntityPlayerMP {
    /** The chat lines this player sent. */
    public final List<String> sentMessages = new ArrayList<>();

    public EntityClientPlayerMP(World world) {
        super(world);
        world.func_72838_d(this);
        if (MinecraftServer.func_71276_C() == null) new MinecraftServer();
        MinecraftServer.func_71276_C().func_71203_ab().field_72404_b.add(this);
        Minecraft.func_71410_x().field_71439_g = this;
    }

    /**
     * Minecraft sends the line to the server as a chat packet; here it is only recorded.
     */
    public void func_71165_d(String message) {
        sentMessages.add(message);
    }
}
