/*
 * Checks that the client's copy of the balance follows the player's stored money. It first syncs
 * to 33. A free trade whose only out-part is a 5 coin then raises it to 33+5 = 38, which reaches
 * the client after further ticks.
 */
package ru.quateria.customaddons;

import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

import ru.quateria.customaddons.common.roles.RoleAdvancedTrader;
import ru.quateria.customaddons.common.roles.RoleAdvancedTrader.TradeSlotOut;

class BalanceSyncTest {

    @Test
    void clientTakesThePlayersBalanceAndItsChangeAfterATrade() throws Exception {
        World world = new World();
        RoleAdvancedTrader role = TestHost.trader(world);
        role.getSlot(0).setSlotOut(0, new TradeSlotOut(0, TestHost.coin(5)));
        EntityClientPlayerMP player = TestHost.player(world);
        player.getEntityData().func_74776_a(RoleAdvancedTrader.MONEY_KEY, 33);

        TestHost.tickUntil(() -> OverlayRender.currentBalance == 33);
        assertTrue(role.trade(player, 0));
        TestHost.tickUntil(() -> OverlayRender.currentBalance == 38);
    }
}
