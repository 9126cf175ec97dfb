/*
 * Runs the mod's startup in FML's three phases. preInit creates the setup item. init registers the
 * GUI handler under the mod instance, puts a CustomNPCEventListener on the NpcAPI event bus and
 * starts balance syncing. FML calls the phases in order, so the item exists before init; postInit
 * does nothing.
 */
package ru.quateria.customaddons.proxy;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;

import noppes.npcs.scripted.NpcAPI;

import ru.quateria.customaddons.BalanceSyncManager;
import ru.quateria.customaddons.CustomAddons;
import ru.quateria.customaddons.common.ItemSetup;
import ru.quateria.customaddons.common.listeners.CustomNPCEventListener;
import ru.quateria.customaddons.common.packets.GuiHandler;

public class CommonProxy {

    public void preInit(FMLPreInitializationEvent event) {
        // registers itself with GameRegistry
        new ItemSetup();
    }

    public void init(FMLInitializationEvent event) {
        NetworkRegistry.INSTANCE.registerGuiHandler(CustomAddons.instance, new GuiHandler());
        NpcAPI.EVENT_BUS.register(new CustomNPCEventListener());
        BalanceSyncManager.init();
    }

    public void postInit(FMLPostInitializationEvent event) {
    }
}
