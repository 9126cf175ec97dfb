// Stand-in for CustomNPC+'s Client.sendData. The data crosses as bytes to the server's next tick, which does
// what CustomNPC+'s server does with RoleSave: reads the NBT into the role of the NPC that the player edits.
package noppes.npcs.client;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

import noppes.npcs.NoppesUtilServer;
import noppes.npcs.constants.EnumPacketServer;

public class Client {
    /**
     * Ignores the type and every argument after the first; CustomNPC+ writes the type and all
     * arguments.
     */
    public static void sendData(EnumPacketServer type, Object... data) {
        ByteBuf buf = Unpooled.buffer();
        ByteBufUtils.writeTag(buf, (NBTTagCompound) data[0]);
        EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
        FMLCommonHandler.instance().enqueue(Side.SERVER, () ->
                NoppesUtilServer.getEditingNpc(player).roleInterface.readFromNBT(ByteBufUtils.readTag(buf)));
    }
}
