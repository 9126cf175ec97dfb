package ru.quateria.customaddons;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.Utils.eventhandler.RegistryEvent;

@RegistryEvent
public class BalanceSyncManager {

    static {
        Invoke.server(() -> {});
    }

    private static void syncMoney(EntityPlayerMP player) {
    }

    public static void init() {
        Invoke.server(() -> {});
    }

}
