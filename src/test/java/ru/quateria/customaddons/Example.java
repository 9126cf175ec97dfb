/*
 * Boots the mod without a game launcher. It fills the mod's annotated static fields by reflection
 * and runs the three startup phases in FML's order. main then prints the registries those phases
 * touched.
 */
package ru.quateria.customaddons;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;

import java.lang.reflect.Field;

import net.minecraft.item.Item;

import noppes.npcs.scripted.NpcAPI;

/**
 * Loads the mod as FML does on a client with its own server, in the stand-in host, and prints what it registered.
 */
public class Example {

    public static synchronized void load() throws ReflectiveOperationException {
        // Makes load run once per JVM so several test classes can call it, and synchronized stops
        // two callers from both passing this check.
        if (CustomAddons.instance != null) {
            return;
        }
        CustomAddons mod = new CustomAddons();
        for (Field field : CustomAddons.class.getFields()) {
            if (field.isAnnotationPresent(Mod.Instance.class)) {
                field.set(null, mod);
            }
            if (field.isAnnotationPresent(SidedProxy.class)) {
                // Builds the class named by clientSide through its no-argument constructor, which
                // is why ModLoadTest finds a ClientProxy.
                field.set(null, Class.forName(field.getAnnotation(SidedProxy.class).clientSide()).getDeclaredConstructor().newInstance());
            }
        }
        mod.preInit(new FMLPreInitializationEvent());
        mod.init(new FMLInitializationEvent());
        mod.postInit(new FMLPostInitializationEvent());
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        load();
        System.out.println("items: " + Item.REGISTRY);
        System.out.println("GUI handler: " + NetworkRegistry.INSTANCE.guiHandlers.get(CustomAddons.instance));
        System.out.println("listeners on NpcAPI.EVENT_BUS: " + NpcAPI.EVENT_BUS.listeners);
    }
}
