/*
 * Checks that loading the mod through Example leaves the client proxy in place, an ItemSetup in
 * the item registry, a GuiHandler for the mod instance and a CustomNPCEventListener on the NpcAPI
 * bus.
 */
package ru.quateria.customaddons;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.item.Item;

import noppes.npcs.scripted.NpcAPI;

import org.junit.jupiter.api.Test;

import ru.quateria.customaddons.common.ItemSetup;
import ru.quateria.customaddons.common.listeners.CustomNPCEventListener;
import ru.quateria.customaddons.common.packets.GuiHandler;
import ru.quateria.customaddons.proxy.ClientProxy;

class ModLoadTest {

    @Test
    void loadingTheModRegistersTheSetupItemTheGuiHandlerAndTheDeathListener() throws Exception {
        // Does nothing if another test already loaded the mod, so the checks also hold for that
        // earlier load.
        Example.load();

        assertInstanceOf(ClientProxy.class, CustomAddons.proxy);
        assertTrue(Item.REGISTRY.stream().anyMatch(item -> item instanceof ItemSetup));
        assertInstanceOf(GuiHandler.class, NetworkRegistry.INSTANCE.guiHandlers.get(CustomAddons.instance));
        assertTrue(NpcAPI.EVENT_BUS.listeners.stream().anyMatch(listener -> listener instanceof CustomNPCEventListener));
    }
}
