// Stand-in for ElegantNetworking's ClientToServerPacket: written with its serializer, a copy read back from
// the bytes reaches onReceive on the server, from the client's player, at the next tick.
package hohserg.elegant.networking.api;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import hohserg.elegant.networking.impl.ISerializer;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;

public interface ClientToServerPacket extends IByteBufSerializable {
    void onReceive(EntityPlayerMP player);

    default void sendToServer() {
        Supplier<ClientToServerPacket> copy = ISerializer.transfer(this);
        EntityPlayerMP player = Minecraft.func_71410_x().field_71439_g;
        FMLCommonHandler.instance().enqueue(Side.SERVER, () -> copy.get().onReceive(player));
    }
}
