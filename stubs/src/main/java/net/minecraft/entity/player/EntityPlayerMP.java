// Stand-in for Minecraft 1.7.10's server player: what it is sent reaches the client at the next tick.
package net.minecraft.entity.player;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.client.Minecraft;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.world.World;

import ru.quateria.advancedlib.client.gui.GuiContainerAdvanced;

public class EntityPlayerMP extends EntityPlayer implements ICrafting {
    public EntityPlayerMP(World world) {
        super(world);
    }

    @Override
    public void func_71112_a(Container container, int id, int value) {
        FMLCommonHandler.instance().enqueue(Side.CLIENT, () -> {
            Object screen = Minecraft.func_71410_x().field_71462_r;
            // Minecraft checks the window id and uses the client's open container; here only a
            // GuiContainerAdvanced screen gets the update.
            if (screen instanceof GuiContainerAdvanced) {
                ((GuiContainerAdvanced) screen).inventorySlots.func_75137_b(id, value);
            }
        });
    }
}
