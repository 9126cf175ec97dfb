/*
 * Tests the advanced trader end to end on one world: the setup screen filling trades and their NBT
 * round trip, buying through the trade screen, refused trades, repeated buy packets under a
 * cooldown, and packets aimed where no trader stands. Each test fills trade slots on the shared
 * role and makes a player with coal and money. It then calls tick so packets and balance syncs
 * arrive before the asserts.
 */
package ru.quateria.customaddons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ru.quateria.customaddons.TestHost.COAL;
import static ru.quateria.customaddons.TestHost.DIAMOND;
import static ru.quateria.customaddons.TestHost.coin;
import static ru.quateria.customaddons.TestHost.count;
import static ru.quateria.customaddons.TestHost.tick;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

import ru.quateria.customaddons.client.gui.GuiAdvancedTrader;
import ru.quateria.customaddons.client.gui.GuiAdvancedTraderSetup;
import ru.quateria.customaddons.common.containers.ContainerAdvancedTraderSetup;
import ru.quateria.customaddons.common.packets.BuyPacket;
import ru.quateria.customaddons.common.roles.RoleAdvancedTrader;
import ru.quateria.customaddons.common.roles.RoleAdvancedTrader.TradeSlotIn;
import ru.quateria.customaddons.common.roles.RoleAdvancedTrader.TradeSlotOut;
import ru.quateria.customaddons.common.roles.RoleAdvancedTrader.TradeSlotXp;
import ru.quateria.customaddons.common.roles.RoleAdvancedTrader.TradeType;

class AdvancedTraderTest {
    private final World world = new World();
    /**
     * Buy packets aimed at 10.5, 64, 10.5 reach this trader, and one aimed at x 30.5 does not.
     */
    private final RoleAdvancedTrader role = TestHost.trader(world);

    /**
     * Puts the coal in the inventory and the balance straight into the entity data that
     * RoleAdvancedTrader.getMoney reads.
     */
    private EntityClientPlayerMP playerWith(int coal, float money) {
        EntityClientPlayerMP player = TestHost.player(world);
        player.field_71071_by.func_70441_a(new ItemStack(COAL, coal));
        player.getEntityData().func_74776_a(RoleAdvancedTrader.MONEY_KEY, money);
        return player;
    }

    private static void assertStack(ItemStack stack, Object item, int size) {
        assertEquals(item, stack.func_77973_b());
        assertEquals(size, stack.field_77994_a);
    }

    /**
     * Checks the setup test's edits: trade 8's first in-part, trade 0's second out-part, trade 0's
     * cleared xp part, and trade 23's xp part with its XP type.
     */
    private void assertSetUp(RoleAdvancedTrader trader) {
        assertStack(trader.getSlot(8).getSlotIn(0).data, COAL, 2);
        assertEquals(TradeType.STACK, trader.getSlot(8).getSlotIn(0).getType());
        assertStack(trader.getSlot(0).getSlotOut(1).data, DIAMOND, 1);
        assertNull(trader.getSlot(0).getSlotXp());
        assertStack(trader.getSlot(23).getSlotXp().data, COAL, 5);
        assertEquals(TradeType.XP, trader.getSlot(23).getSlotXp().getType());
    }

    @Test
    void setupScreenFillsTradesThatSurviveSaving() throws Exception {
        EntityClientPlayerMP gameMaster = playerWith(0, 0);
        // Set on the role before the screen opens, so it has to reach the client's setup
        // container.
        role.getSlot(0).setSlotXp(new TradeSlotXp(TradeType.XP.ordinal(), new ItemStack(COAL, 7)));

        gameMaster.openGui(CustomAddons.instance, 1, world, 10, 64, 10);
        ContainerAdvancedTraderSetup client = (ContainerAdvancedTraderSetup) ((GuiAdvancedTraderSetup) Minecraft.func_71410_x().field_71462_r).inventorySlots;
        ContainerAdvancedTraderSetup server = (ContainerAdvancedTraderSetup) gameMaster.field_71070_bA;
        // Still empty before a tick, so the contents arrive by a later sync rather than with the
        // screen.
        assertNull(client.inventoryIn.func_70301_a(0));
        tick();
        // the three lists travel under one hidden key, so the xp list, written last, is read into all three
        assertStack(client.inventoryIn.func_70301_a(0), COAL, 7);

        server.inventoryIn.func_70299_a(16, new ItemStack(COAL, 2));
        server.inventoryOut.func_70299_a(8, new ItemStack(DIAMOND, 1));
        // Xp slot 0 holds trade 0's xp part, so clearing it removes the part set above; slot 23
        // sets trade 23's.
        server.inventoryXp.func_70299_a(0, null);
        server.inventoryXp.func_70299_a(23, new ItemStack(COAL, 5));
        // After the screen closes, the role holds what the server container held, which
        // assertSetUp then checks.
        gameMaster.func_71053_j();

        assertNull(Minecraft.func_71410_x().field_71462_r);
        assertSetUp(role);
        // A fresh role loaded from the saved tag must hold the same trades.
        RoleAdvancedTrader loaded = new RoleAdvancedTrader(role.npc);
        loaded.readFromNBT(role.writeToNBT(new NBTTagCompound()));
        assertSetUp(loaded);
    }

    @Test
    void buyingTakesInputsAndMoneyAndGivesOutputsMoneyAndExperience() throws Exception {
        // Trade 0 takes 3 coal and a 10 coin, and gives a diamond, a 4 coin and 7 experience.
        role.getSlot(0).setSlotIn(0, new TradeSlotIn(0, new ItemStack(COAL, 3)));
        role.getSlot(0).setSlotIn(1, new TradeSlotIn(0, coin(10)));
        role.getSlot(0).setSlotOut(0, new TradeSlotOut(0, new ItemStack(DIAMOND, 1)));
        role.getSlot(0).setSlotOut(1, new TradeSlotOut(0, coin(4)));
        role.getSlot(0).setSlotXp(new TradeSlotXp(1, new ItemStack(COAL, 7)));
        EntityClientPlayerMP player = playerWith(5, 20);
        // The button states use the client's copy of the balance, so the test waits until it shows
        // 20.
        TestHost.tickUntil(() -> OverlayRender.currentBalance == 20);

        role.interact(player);
        GuiAdvancedTrader gui = (GuiAdvancedTrader) Minecraft.func_71410_x().field_71462_r;
        GuiButton button = gui.field_146292_n.get(0);
        assertTrue(button.field_146124_l);
        // Clicks the button's top-left corner, which counts as a press and sends a buy packet for
        // trade 0.
        gui.func_73864_a(button.field_146128_h, button.field_146129_i, 0);
        tick();

        // 5-3 = 2 coal, 20-10+4 = 14 money, and the xp part's size of 7 as experience.
        assertEquals(2, count(player, COAL));
        assertEquals(1, count(player, DIAMOND));
        assertEquals(14, RoleAdvancedTrader.getMoney(player));
        assertEquals(7, player.field_71067_cb);
        tick();
        // The 2 coal left are fewer than the 3 needed, so the button turns off.
        assertFalse(button.field_146124_l);
    }

    @Test
    void tradeThePlayerCannotAffordMovesNothingAndItsButtonIsDisabled() throws Exception {
        role.getSlot(1).setSlotIn(0, new TradeSlotIn(0, coin(50)));
        role.getSlot(1).setSlotOut(0, new TradeSlotOut(0, new ItemStack(DIAMOND, 1)));
        role.getSlot(2).setSlotIn(0, new TradeSlotIn(0, new ItemStack(COAL, 6)));
        role.getSlot(2).setSlotOut(0, new TradeSlotOut(0, new ItemStack(DIAMOND, 1)));
        EntityClientPlayerMP player = playerWith(5, 20);
        TestHost.tickUntil(() -> OverlayRender.currentBalance == 20);

        role.interact(player);
        GuiAdvancedTrader gui = (GuiAdvancedTrader) Minecraft.func_71410_x().field_71462_r;
        // Trade 1 costs 50 against 20 money, trade 2 needs 6 coal against 5, and trade 3 has no
        // part at all.
        assertFalse(gui.field_146292_n.get(1).field_146124_l);
        assertFalse(gui.field_146292_n.get(2).field_146124_l);
        assertFalse(gui.field_146292_n.get(3).field_146124_l, "a trade with no part");
        // Sent directly, past the disabled button, so only the server's recheck stops it.
        new BuyPacket(1, 10.5, 64, 10.5, 1).sendToServer();
        tick();

        assertEquals(0, count(player, DIAMOND));
        assertEquals(20, RoleAdvancedTrader.getMoney(player));
        assertEquals(5, count(player, COAL));
    }

    @Test
    void repeatsStopWhenTheTradeRunsOutAndASecondClickWithinTheCooldownIsIgnored() throws Exception {
        // Two in-parts of 1 coal each make trade 2 need 2 coal per round.
        role.getSlot(2).setSlotIn(0, new TradeSlotIn(0, new ItemStack(COAL, 1)));
        role.getSlot(2).setSlotIn(1, new TradeSlotIn(0, new ItemStack(COAL, 1)));
        role.getSlot(2).setSlotOut(0, new TradeSlotOut(0, new ItemStack(DIAMOND, 1)));
        role.getSlot(3).setSlotOut(0, new TradeSlotOut(0, new ItemStack(DIAMOND, 1)));
        EntityClientPlayerMP player = playerWith(5, 0);

        // Asks for 10 rounds. Each round takes 2 coal, so two rounds succeed, and the third finds
        // only 1 coal and stops.
        new BuyPacket(2, 10.5, 64, 10.5, 10).sendToServer();
        // Arrives in the same tick as the first packet, so it falls within the cooldown and trade
        // 3's free diamond is not given.
        new BuyPacket(3, 10.5, 64, 10.5, 1).sendToServer();
        tick();

        // 5-2-2 = 1 coal, and both diamonds come from trade 2.
        assertEquals(1, count(player, COAL));
        assertEquals(2, count(player, DIAMOND));
    }

    @Test
    void buyPacketWhereNoTraderStandsDoesNothing() throws Exception {
        role.getSlot(3).setSlotOut(0, new TradeSlotOut(0, new ItemStack(DIAMOND, 1)));
        EntityClientPlayerMP player = playerWith(5, 0);

        // At x 30.5 the server finds no trader, since the trader stands at 10.5.
        new BuyPacket(3, 30.5, 64, 10.5, 1).sendToServer();
        tick();

        assertEquals(0, count(player, DIAMOND));
    }
}
