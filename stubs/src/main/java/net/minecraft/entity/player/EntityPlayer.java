// Stand-in for Minecraft 1.7.10's EntityPlayer, with Forge's openGui as FML does it.
package net.minecraft.entity.player;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.Entity;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.world.World;

public class EntityPlayer extends Entity {
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public Container field_71070_bA;
    /** experienceTotal */
    public int field_71067_cb;

    public EntityPlayer(World world) {
        super(world);
    }

    public void func_71023_q(int amount) {
        field_71067_cb += amount;
    }

    /** The server container becomes the open one, the client screen is shown, then the container gets this player as listener. */
    public void openGui(Object mod, int id, World world, int x, int y, int z) {
        IGuiHandler handler = NetworkRegistry.INSTANCE.guiHandlers.get(mod);
        Object container = handler.getServerGuiElement(id, this, world, x, y, z);
        if (container == null) {
            return;
        }
        field_71070_bA = (Container) container;
        // Forge sends the client a packet, so its screen opens later; here the screen opens at
        // once, before the listener is added.
        FMLCommonHandler.instance().runOn(Side.CLIENT, () -> {
            Minecraft.func_71410_x().func_147108_a((GuiScreen) handler.getClientGuiElement(id, this, world, x, y, z));
            return null;
        });
        field_71070_bA.func_75132_a((ICrafting) this);
    }

    /** Closes the screen: the server container is told, and the client shows no screen. */
    public void func_71053_j() {
        if (field_71070_bA != null) {
            field_71070_bA.func_75134_a(this);
            // Minecraft switches to the player's own inventory container instead of null.
            field_71070_bA = null;
        }
        Minecraft.func_71410_x().func_147108_a(null);
    }
}
