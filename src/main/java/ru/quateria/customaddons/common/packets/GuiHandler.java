/*
 * Creates the advanced-trader screens for Forge's GUI system. The server and client sides both
 * find the NPC at the given coordinates through findTrader. For an id equal to intArray[0] they
 * build the setup variant, and for any other id the trade variant. Each side must make the same
 * choice so that its container and GUI match. When no single trader is found, both return null and
 * no screen opens.
 */
package ru.quateria.customaddons.common.packets;

import cpw.mods.fml.common.network.IGuiHandler;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

import noppes.npcs.entity.EntityNPCInterface;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.customaddons.client.gui.GuiAdvancedTrader;
import ru.quateria.customaddons.client.gui.GuiAdvancedTraderSetup;
import ru.quateria.customaddons.common.containers.ContainerAdvancedTrader;
import ru.quateria.customaddons.common.containers.ContainerAdvancedTraderSetup;
import ru.quateria.customaddons.common.roles.RoleAdvancedTrader;

public class GuiHandler implements IGuiHandler {
   /**
    * Filled in the static block, before findTrader or either GUI method can run.
    */
   private static int[] intArray;

   public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
      return Invoke.serverValue(() -> {
         EntityNPCInterface npc = findTrader(world, x, y, z);
         // The setup container goes with GuiAdvancedTraderSetup, and the trade container with
         // GuiAdvancedTrader, on the client side.
         return npc == null ? null : (isEqual(id, intArray[0]) ? new ContainerAdvancedTraderSetup(player.field_71071_by, npc) : new ContainerAdvancedTrader(player.field_71071_by, npc, true));
      });
   }

   // The advanced-trader NPC within 0.7 of the position, or null where there isn't exactly one NPC there; both sides search with it.
   public static EntityNPCInterface findTrader(World world, double x, double y, double z) {
      // The box is 1.4 wide on each axis and centred on the point; for x = 10 it spans 9.3 to
      // 10.7. The int block coordinates are widened to double when the GUI methods pass them in.
      List npcs = world.func_72872_a(EntityNPCInterface.class, AxisAlignedBB.func_72330_a(x - 0.7D, y - 0.7D, z - 0.7D, x + 0.7D, y + 0.7D, z + 0.7D));
      // The && stops the check after the size test, so get is never called on an empty list, and
      // two NPCs inside the box also give null.
      return isEqual(npcs.size(), intArray[0]) && ((EntityNPCInterface)npcs.get(intArray[1])).roleInterface instanceof RoleAdvancedTrader ? (EntityNPCInterface)npcs.get(intArray[1]) : null;
   }

   // Opens the setup GUI for id 1, otherwise the trade GUI, when exactly one advanced-trader NPC is at the position.
   public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
      return Invoke.clientValue(() -> {
         EntityNPCInterface npc = findTrader(world, x, y, z);
         return npc == null ? null : (isEqual(id, intArray[0]) ? new GuiAdvancedTraderSetup(player.field_71071_by, npc) : new GuiAdvancedTrader(player.field_71071_by, npc));
      });
   }

   private static boolean isEqual(int left, int right) {
      return left == right;
   }

   static {
      initInts();
   }

   private static void initInts() {
      intArray = new int[2];
      // This 1 is the id that selects the setup screens and also the exact NPC count that
      // findTrader requires.
      intArray[0] = " ".length();
      intArray[1] = (87 ^ 30 ^ (31 ^ 52)) & (133 ^ 178 ^ (228 ^ 177) ^ -" ".length());
   }
}
