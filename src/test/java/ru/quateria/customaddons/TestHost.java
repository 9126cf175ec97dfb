/*
 * Sets up the tests' world the way the host would: the static block runs Example.load before the
 * two plain test items are registered. The helpers then put players, NPCs and advanced traders
 * into a World, build coin stacks, count a player's items and drive the host's ticks. Queued work
 * such as packets moves only when tick runs, so a test acts and then calls tickUntil to wait for
 * the effect it expects.
 */
package ru.quateria.customaddons;

import static org.junit.jupiter.api.Assertions.fail;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.registry.GameRegistry;

import java.util.function.BooleanSupplier;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import noppes.npcs.entity.EntityNPCInterface;

import ru.quateria.customaddons.common.ItemSetup;
import ru.quateria.customaddons.common.roles.RoleAdvancedTrader;

/** What the tests do as the host: the mod loaded, players and NPCs joining, items, and the host's ticks. */
final class TestHost {
    static {
        try {
            Example.load();
        } catch (ReflectiveOperationException e) {
            // Any reflective failure here makes TestHost fail to initialize, so every test that
            // uses it fails at once.
            throw new ExceptionInInitializerError(e);
        }
    }

    static final Item COAL = item();
    static final Item DIAMOND = item();

    private static Item item() {
        Item item = new Item();
        // This GameRegistry ignores the name, and the item's id becomes its place in
        // Item.REGISTRY.
        GameRegistry.registerItem(item, "");
        return item;
    }

    /** A player joins and becomes the client's player. */
    static EntityClientPlayerMP player(World world) {
        return new EntityClientPlayerMP(world);
    }

    static EntityNPCInterface npc(World world) {
        EntityNPCInterface npc = new EntityNPCInterface(world);
        npc.field_70165_t = 10.5;
        npc.field_70163_u = 64;
        npc.field_70161_v = 10.5;
        world.func_72838_d(npc);
        return npc;
    }

    static RoleAdvancedTrader trader(World world) {
        EntityNPCInterface npc = npc(world);
        RoleAdvancedTrader role = new RoleAdvancedTrader(npc);
        npc.roleInterface = role;
        return role;
    }

    /** A game-coin setup item worth the amount. */
    static ItemStack coin(int amount) {
        for (Item item : Item.REGISTRY) {
            if (item instanceof ItemSetup) {
                // The first ItemSetup in the registry is used. The stack holds one item with
                // damage 1 and carries the amount as its display name, so coin(250) is named
                // "250".
                return new ItemStack(item, 1, 1).func_151001_c(String.valueOf(amount));
            }
        }
        throw new AssertionError("the setup item is not registered");
    }

    static int count(EntityPlayer player, Item item) {
        int count = 0;
        for (ItemStack stack : player.field_71071_by.field_70462_a) {
            count += stack != null && stack.func_77973_b() == item ? stack.field_77994_a : 0;
        }
        return count;
    }

    static void tick() {
        FMLCommonHandler.instance().tick();
    }

    static void tickUntil(BooleanSupplier condition) throws InterruptedException {
        // Ticks before it checks, up to 400 times with 25 ms sleeps, which gives the 10 seconds in
        // the message.
        for (int i = 0; i < 400; i++) {
            tick();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("not reached within 10 seconds");
    }
}
