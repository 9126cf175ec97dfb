/*
 * Tests parts that stand apart from the trading flow. They cover how the setup item lists itself
 * and reads coin amounts from its display name, and that fast selling is refused, with the trade
 * screen's container reporting 0. They also cover how EnumUtils fails on a class that is not an
 * enum or on arguments that match no constructor.
 */
package ru.quateria.customaddons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

import ru.quateria.customaddons.client.gui.GuiAdvancedTrader;
import ru.quateria.customaddons.common.ItemSetup;
import ru.quateria.customaddons.common.containers.ContainerAdvancedTrader;
import ru.quateria.customaddons.common.roles.RoleAdvancedTrader;
import ru.quateria.customaddons.common.utils.EnumUtils;
import ru.quateria.customaddons.common.utils.FastSellUtils;

class StandaloneJobsTest {

    @Test
    void setupItemListsOneStackAndReadsItsAmountFromItsName() throws Exception {
        ItemSetup item = (ItemSetup) TestHost.coin(1).func_77973_b();
        List<ItemStack> creative = new ArrayList<>();
        item.func_150895_a(item, CreativeTabs.field_78026_f, creative);

        // Only the damage-1 stack is listed.
        assertEquals(1, creative.size());
        assertEquals(1, creative.get(0).func_77960_j());
        // Damage 1 reads a game coin from the name: 25 gives 25, a name that is not a number gives
        // 1, and damage 0 gives -1.
        assertEquals(25, ItemSetup.getGameCoin(new ItemStack(item, 1, 1).func_151001_c("25")));
        assertEquals(1, ItemSetup.getGameCoin(new ItemStack(item, 1, 1).func_151001_c("gold")));
        assertEquals(-1, ItemSetup.getGameCoin(new ItemStack(item, 1, 0).func_151001_c("25")));
        // Damage 0 reads the alacoin amount instead, and damage 1 gives -1 for it.
        assertEquals(7, ItemSetup.getAlacoin(new ItemStack(item, 1, 0).func_151001_c("7")));
        assertEquals(-1, ItemSetup.getAlacoin(new ItemStack(item, 1, 1).func_151001_c("7")));
    }

    @Test
    void fastSellIsDeniedAndTheTradeScreenIsToldSo() throws Exception {
        World world = new World();
        RoleAdvancedTrader role = TestHost.trader(world);
        EntityClientPlayerMP player = TestHost.player(world);
        assertFalse(FastSellUtils.canFastSell(player));

        role.interact(player);
        // The permission value reaches the client's container only after a tick.
        TestHost.tick();
        GuiAdvancedTrader gui = (GuiAdvancedTrader) Minecraft.func_71410_x().field_71462_r;
        assertEquals(0, ((ContainerAdvancedTrader) gui.inventorySlots).getHasFastSellPermissions());
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void enumUtilsRejectsAClassThatIsNotAnEnumAndAMissingConstructor() {
        // The failure message starts with the name of the rejected class.
        ClassCastException notEnum = assertThrows(ClassCastException.class, () -> EnumUtils.addToEnum((Class) String.class, "X", new Object[0]));
        assertTrue(notEnum.getMessage().startsWith(String.class.getName()));
        // The two Integer arguments match no TradeType constructor, so adding GOLD throws with a
        // message.
        RuntimeException noConstructor = assertThrows(RuntimeException.class, () -> EnumUtils.addToEnum(RoleAdvancedTrader.TradeType.class, "GOLD", new Object[] {1, 2}));
        assertNotNull(noConstructor.getMessage());
    }
}
