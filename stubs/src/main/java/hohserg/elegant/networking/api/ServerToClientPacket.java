// Stand-in for ElegantNetworking's ServerToClientPacket: sent to the one client's own player, it is written
// with its serializer, and a copy read back from the bytes reaches onReceive on the client at the next tick.
package hohserg.elegant.networking.api;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import hohserg.elegant.networking.impl.ISerializer;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;

public interface ServerToClientPacket extends IByteBufSerializable {
    void onReceive(Minecraft minecraft);

    default void sendToPlayer(EntityPlayerMP player) {
        Supplier<ServerToClientPacket> copy = ISerializer.transfer(this);
        // A packet for any other player is dropped here, unlike the library, which sends it to
        // that player's client.
        if (player == Minecraft.func_71410_x().field_71439_g) {
            FMLCommonHandler.instance().enqueue(Side.CLIENT, () -> copy.get().onReceive(Minecraft.func_71410_x()));
        }
    }
}
