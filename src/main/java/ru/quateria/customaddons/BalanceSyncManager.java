/*
 * Pushes each online player's balance to that player's client once a second. init starts a
 * single-thread scheduler on a daemon thread. Each tick it walks the entries of the server's
 * func_71203_ab().field_72404_b, casts each to EntityPlayerMP and sends it a PacketSyncMoney built
 * from RoleAdvancedTrader.getMoney.
 */
package ru.quateria.customaddons;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.Utils.eventhandler.RegistryEvent;
import ru.quateria.customaddons.common.roles.RoleAdvancedTrader;

@RegistryEvent
public class BalanceSyncManager {

    static {
        Invoke.server(() -> {});
    }

    private static void syncMoney(EntityPlayerMP player) {
        new PacketSyncMoney(RoleAdvancedTrader.getMoney(player)).sendToPlayer(player);
    }

    public static void init() {
        // Invoke.server runs this lambda at once on the calling thread. The thread factory marks
        // the worker as daemon, so the scheduler alone never keeps the JVM running.
        Invoke.server(() -> Executors.newSingleThreadScheduledExecutor(task -> {
            Thread thread = new Thread(task);
            thread.setDaemon(true);
            return thread;
        }).scheduleAtFixedRate(() -> {
            MinecraftServer server = MinecraftServer.func_71276_C();
            // Ticks that find no server instance send nothing and wait for the next second.
            if (server == null) return;
            for (Object player : server.func_71203_ab().field_72404_b) {
                syncMoney((EntityPlayerMP) player);
            }
        }, 0, 1, TimeUnit.SECONDS));
    }

}
