/*
 * Holds an NPC's 24 trades and makes them for players; each trade has up to two in-parts, two
 * out-parts and one experience part. canTrade checks the in-side against the player's inventory
 * and a given money figure. trade checks again with the balance stored in the player's entity
 * data, then removes the in-parts, grants the out-parts and experience, and writes the new balance
 * back. Game-coin stacks move money instead of items. writeToNBT and readFromNBT store the trades
 * as a list of compounds in index order.
 */
package ru.quateria.customaddons.common.roles;

import java.util.Arrays;
import java.util.function.BiFunction;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

import noppes.npcs.entity.EntityNPCInterface;
import noppes.npcs.roles.RoleInterface;

import ru.quateria.customaddons.CustomAddons;
import ru.quateria.customaddons.common.IContentSlot;
import ru.quateria.customaddons.common.ItemSetup;

/**
 * Up to 24 trades, each of two in-parts, two out-parts and one xp part, that players make on the trade screen.
 */
public class RoleAdvancedTrader extends RoleInterface {
    /** The player's balance, a float in the player's entity data. */
    public static final String MONEY_KEY = "customaddonsMoney";

    /**
     * Fixed at 24, matching the 24 buttons of the trade screen. Every slot is non-null after
     * construction and after readFromNBT.
     */
    private final TradeSlot[] trades = new TradeSlot[24];

    public RoleAdvancedTrader(EntityNPCInterface npc) {
        super(npc);
        for (int i = 0; i < trades.length; ++i) {
            trades[i] = new TradeSlot();
        }
    }

    /**
     * A player without the key reads as 0.
     */
    public static float getMoney(EntityPlayer player) {
        return player.getEntityData().func_74760_g(MONEY_KEY);
    }

    public TradeSlot getSlot(int index) {
        return trades[index];
    }

    @Override
    public void interact(EntityPlayer player) {
        // Opens only on the server side, and the NPC position is floored to block coordinates. In
        // the tests, GUI id 0 opens the trade screen, while id 1 opens the setup screen.
        if (!player.field_70170_p.field_72995_K) {
            player.openGui(CustomAddons.instance, 0, player.field_70170_p, (int) Math.floor(npc.field_70165_t), (int) Math.floor(npc.field_70163_u), (int) Math.floor(npc.field_70161_v));
        }
    }

    /**
     * Whether the player can make the trade: each in-part is covered, a game-coin setup item by the money and any
     * other stack by as many items of the same item and damage in the inventory. A trade with no part can't be made.
     */
    public boolean canTrade(EntityPlayer player, int index, float money) {
        TradeSlot trade = trades[index];
        // Out-parts or experience alone make a trade valid, so a trade that only gives a diamond
        // can be made for free.
        boolean hasPart = has(trade.xp) || has(trade.out[0]) || has(trade.out[1]);
        float cost = 0;
        for (TradeSlotIn in : trade.in) {
            if (!has(in)) {
                continue;
            }
            hasPart = true;
            if (isGameCoin(in.data)) {
                // The coin value comes from the stack itself, not its stack size. Coins in both
                // in-parts add up before being compared with the money.
                cost += ItemSetup.getGameCoin(in.data);
            } else if (count(player.field_71071_by, in.data) < needed(trade, in.data)) {
                return false;
            }
        }
        // A trade that costs no money passes whatever the balance. With money 20, a cost of 10
        // passes and a cost of 50 fails.
        return hasPart && (cost == 0 || cost <= money);
    }

    /** Makes the trade when the player can: takes the in-parts, then gives the out-parts and the experience. */
    public boolean trade(EntityPlayer player, int index) {
        // Uses the stored balance, not the client's copy the screen used, so a request the screen
        // allowed is checked again against the server's figure.
        float money = getMoney(player);
        if (!canTrade(player, index, money)) {
            return false;
        }
        TradeSlot trade = trades[index];
        // Takes before giving, so the freed slots can hold the outputs. Example: in are 3 coal and
        // a 10 coin, out are a diamond and a 4 coin, and the player has 5 coal and 20 money. Money
        // goes 20-10 = 10 and coal 5-3 = 2, then money 10+4 = 14 and one diamond is added.
        for (TradeSlotIn in : trade.in) {
            if (has(in) && isGameCoin(in.data)) {
                money -= ItemSetup.getGameCoin(in.data);
            } else if (has(in)) {
                take(player.field_71071_by, in.data);
            }
        }
        for (TradeSlotOut out : trade.out) {
            if (has(out) && isGameCoin(out.data)) {
                money += ItemSetup.getGameCoin(out.data);
            } else if (has(out)) {
                // Adds a copy, so the trade keeps its own configured stack.
                player.field_71071_by.func_70441_a(out.data.func_77946_l());
            }
        }
        // Stored once after both loops, so the coins paid and received net out in a single write.
        player.getEntityData().func_74776_a(MONEY_KEY, money);
        if (has(trade.xp)) {
            // The experience amount is the xp part's stack size; a 7-coal xp part gives 7 points.
            player.func_71023_q(trade.xp.data.field_77994_a);
        }
        return true;
    }

    private static boolean has(TradePart part) {
        return part != null && part.data != null;
    }

    private static boolean isGameCoin(ItemStack stack) {
        // Needs a setup item whose coin amount is zero or more; other setup items are handled as
        // ordinary stacks.
        return stack.func_77973_b() instanceof ItemSetup && ItemSetup.getGameCoin(stack) >= 0;
    }

    private static int count(InventoryPlayer inventory, ItemStack like) {
        int count = 0;
        for (ItemStack stack : inventory.field_70462_a) {
            // Matches on item and damage and sums over the main inventory only, so armour slots
            // are not counted.
            if (stack != null && stack.func_77969_a(like)) {
                count += stack.field_77994_a;
            }
        }
        return count;
    }

    private static int needed(TradeSlot trade, ItemStack like) {
        int count = 0;
        for (TradeSlotIn in : trade.in) {
            if (has(in) && in.data.func_77969_a(like)) {
                count += in.data.field_77994_a;
            }
        }
        return count;
    }

    private static void take(InventoryPlayer inventory, ItemStack like) {
        // Removes this part's stack size from matching slots in slot order. With 3 needed, 2 in
        // the first match and 5 in the second, it takes 2 and then 1. Each in-part calls this on
        // its own, so two parts of 1 coal take 2.
        int left = like.field_77994_a;
        for (int i = 0; i < inventory.field_70462_a.length && left > 0; ++i) {
            if (like.func_77969_a(inventory.field_70462_a[i])) {
                left -= inventory.func_70298_a(i, left).field_77994_a;
            }
        }
    }

    @Override
    public NBTTagCompound writeToNBT(NBTTagCompound compound) {
        NBTTagList list = new NBTTagList();
        for (TradeSlot trade : trades) {
            NBTTagCompound tag = new NBTTagCompound();
            // Parts go under In0, In1, Out0, Out1 and Xp, and writePart skips missing ones. An
            // empty trade is therefore written as an empty compound, and the list index stays the
            // trade index.
            for (int k = 0; k < 2; ++k) {
                writePart(tag, "In" + k, trade.in[k]);
                writePart(tag, "Out" + k, trade.out[k]);
            }
            writePart(tag, "Xp", trade.xp);
            list.func_74742_a(tag);
        }
        compound.func_74782_a("Trades", list);
        return compound;
    }

    @Override
    public void readFromNBT(NBTTagCompound compound) {
        // Type 10 asks for a list of compounds.
        NBTTagList list = compound.func_150295_c("Trades", 10);
        for (int i = 0; i < trades.length; ++i) {
            // A fresh TradeSlot replaces the old one, so a part absent from the tag becomes null
            // rather than keeping its earlier value.
            NBTTagCompound tag = list.func_150305_b(i);
            TradeSlot trade = new TradeSlot();
            for (int k = 0; k < 2; ++k) {
                trade.in[k] = readPart(tag, "In" + k, TradeSlotIn::new);
                trade.out[k] = readPart(tag, "Out" + k, TradeSlotOut::new);
            }
            trade.xp = readPart(tag, "Xp", TradeSlotXp::new);
            trades[i] = trade;
        }
    }

    private static void writePart(NBTTagCompound tag, String key, TradePart part) {
        if (has(part)) {
            // The stack's own tag carries an extra Type integer, which readPart reads back.
            NBTTagCompound partTag = part.data.func_77955_b(new NBTTagCompound());
            partTag.func_74768_a("Type", part.type);
            tag.func_74782_a(key, partTag);
        }
    }

    /**
     * The constructor reference picks which part class is built. A missing key yields null, which
     * has() treats as no part.
     */
    private static <T extends TradePart> T readPart(NBTTagCompound tag, String key, BiFunction<Integer, ItemStack, T> create) {
        if (!tag.func_74764_b(key)) {
            return null;
        }
        NBTTagCompound partTag = tag.func_74775_l(key);
        return create.apply(partTag.func_74762_e("Type"), ItemStack.func_77949_a(partTag));
    }

    /**
     * Parts store these ordinals as their type, STACK as 0 and XP as 1, so reordering the
     * constants changes the meaning of saved trades.
     */
    public enum TradeType {
        STACK, XP
    }

    /** One trade: two in-parts, two out-parts and one xp part, each of them may be missing. */
    public static class TradeSlot {
        /**
         * Only indexes 0 and 1 are valid, and entries stay null until set.
         */
        private final TradeSlotIn[] in = new TradeSlotIn[2];
        private final TradeSlotOut[] out = new TradeSlotOut[2];
        private TradeSlotXp xp;

        public TradeSlotIn getSlotIn(int index) {
            return in[index];
        }

        public void setSlotIn(int index, TradeSlotIn slot) {
            in[index] = slot;
        }

        public TradeSlotOut getSlotOut(int index) {
            return out[index];
        }

        public void setSlotOut(int index, TradeSlotOut slot) {
            out[index] = slot;
        }

        public TradeSlotXp getSlotXp() {
            return xp;
        }

        public void setSlotXp(TradeSlotXp slot) {
            xp = slot;
        }
    }

    /** A part of a trade: its type and its stack. */
    public static class TradePart implements IContentSlot {
        /**
         * Must be an ordinal of TradeType, since getType indexes values() with it.
         */
        private final int type;
        /**
         * Public and mutable; a null value counts as a missing part.
         */
        public ItemStack data;

        TradePart(int type, ItemStack stack) {
            this.type = type;
            this.data = stack;
        }

        /** A copy of the stack, for the setup screen. */
        public ItemStack getStackToGM() {
            return data.func_77946_l();
        }

        @Override
        public Object getData() {
            return data;
        }

        @Override
        public TradeType getType() {
            return TradeType.values()[type];
        }
    }

    public static class TradeSlotIn extends TradePart {
        public TradeSlotIn(int type, ItemStack stack) {
            super(type, stack);
        }
    }

    public static class TradeSlotOut extends TradePart {
        public TradeSlotOut(int type, ItemStack stack) {
            super(type, stack);
        }
    }

    public static class TradeSlotXp extends TradePart {
        public TradeSlotXp(int type, ItemStack stack) {
            super(type, stack);
        }
    }

    /** The stacks of one setup screen inventory, by slot. */
    public static class Inventory implements IInventory {
        /**
         * Indexed by slot, and null means an empty slot.
         */
        private final ItemStack[] stacks;
        private final String name;
        private final String customName;

        public Inventory(int size, String name, String customName) {
            this.stacks = new ItemStack[size];
            this.name = name;
            this.customName = customName;
        }

        @Override
        public ItemStack func_70301_a(int index) {
            return stacks[index];
        }

        @Override
        public void func_70299_a(int index, ItemStack stack) {
            stacks[index] = stack;
        }

        /**
         * Writes only the occupied slots, each with its index under Slot, so the list can be
         * shorter than the inventory.
         */
        public void writeBaseInventoryNBT(NBTTagList list) {
            for (int i = 0; i < stacks.length; ++i) {
                if (stacks[i] != null) {
                    NBTTagCompound tag = stacks[i].func_77955_b(new NBTTagCompound());
                    tag.func_74768_a("Slot", i);
                    list.func_74742_a(tag);
                }
            }
        }

        public void readBaseInventoryNBT(NBTTagList list) {
            // Clears first, so slots absent from the list end up empty. Each Slot index must lie
            // within the size given to the constructor.
            Arrays.fill(stacks, null);
            for (int i = 0; i < list.func_74745_c(); ++i) {
                NBTTagCompound tag = list.func_150305_b(i);
                stacks[tag.func_74762_e("Slot")] = ItemStack.func_77949_a(tag);
            }
        }
    }
}
