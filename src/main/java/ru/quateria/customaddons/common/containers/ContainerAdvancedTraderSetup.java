/*
 * Builds the container for a screen where a player edits the trades of an NPC whose role is
 * RoleAdvancedTrader. The constructor lays out three inventories (inputs, outputs and xp items) in
 * three column groups beside the player's inventory, and copies the role's 24 trade slots into
 * them. On the server it then sends their contents to the opening player in a packet. On close,
 * func_75134_a writes every slot back into the role. Both directions use one mapping: trade j +
 * i*8 pairs with inventory slots j + i*16 and j + i*16 + 8.
 */
package ru.quateria.customaddons.common.containers;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

import noppes.npcs.entity.EntityNPCInterface;

import ru.quateria.advancedlib.client.gui.AdvancedContainer;
import ru.quateria.advancedlib.client.gui.SlotWrapper;
import ru.quateria.customaddons.common.packets.AdvancedTraderInventoryPacket;
import ru.quateria.customaddons.common.roles.RoleAdvancedTrader;
import ru.quateria.customaddons.common.utils.Reference;

public class ContainerAdvancedTraderSetup extends AdvancedContainer {
    /**
     * Holds 48 slots: in each of three groups, 8 first-input slots followed by 8 second-input
     * slots; inventoryOut uses the same layout.
     */
    public final RoleAdvancedTrader.Inventory inventoryIn = new RoleAdvancedTrader.Inventory(3 * 8 * 2, xorDecode("", ""), xorDecode("", ""));
    public final RoleAdvancedTrader.Inventory inventoryOut = new RoleAdvancedTrader.Inventory(3 * 8 * 2, xorDecode("", ""), decryptDes("", ""));
    /**
     * One slot per trade, 24 in all, indexed directly by trade number with no gaps.
     */
    public final RoleAdvancedTrader.Inventory inventoryXp = new RoleAdvancedTrader.Inventory(3 * 8, decrypt("", ""), decryptDes("", ""));

    private EntityNPCInterface npc;
    private EntityPlayer player;

    /**
     * Layout size in screen units; dx starts the slot grid at -width/2, which is -459.
     */
    private float width, height;

    public ContainerAdvancedTraderSetup(InventoryPlayer playerInventory, EntityNPCInterface npc) {
        super(playerInventory);
        this.npc = npc;
        this.width = 918;
        this.height = 768;
        float dx = -this.width / 2;
        float dy = 145f;
        float slotSize = 54f;
        addInventory(playerInventory, new SlotWrapper(-243f, 664f, slotSize, true, true));

        RoleAdvancedTrader role = (RoleAdvancedTrader) npc.roleInterface;
        int index = 0;

        // Slots go in group by group, column 0 then column 1, 8 rows each, so the index within a
        // group is column*8 + row. Example: group 1, column 1, row 2 sits at x = -459 + 21 + 54 +
        // 300 = -84, y = 145 + 21 + 108 = 274.
        for (int group = 0; group < 3; ++group) {
            for (int column = 0; column < 2; ++column) {
                for (int row = 0; row < 8; ++row) {
                    this.addSlot(new Slot(inventoryIn, index++, 0, 0), new SlotWrapper(dx + 21f + column * slotSize + group * 300, dy + 21f + row * slotSize, slotSize, true, true));
                }
            }
        }

        index = 0;
        for (int group = 0; group < 3; ++group) {
            for (int column = 0; column < 2; ++column) {
                for (int row = 0; row < 8; ++row) {
                    // Output columns sit 114 units right of the input columns, with the same
                    // 300-unit group spacing.
                    this.addSlot(new Slot(inventoryOut, index++, 0, 0), new SlotWrapper(dx + 135f + column * slotSize + group * 300, dy + 21f + row * slotSize, slotSize, true, true));
                }
            }
        }

        index = 0;
        for (int group = 0; group < 3; ++group) {
            for (int row = 0; row < 8; ++row) {
                // A single xp column per group, so the index group*8 + row equals the trade
                // number.
                this.addSlot(new Slot(inventoryXp, index++, 0, 0), new SlotWrapper(dx + 243f + group * 300, dy + 21f + row * slotSize, slotSize, true, true).setIcon(Reference.RESOURCE_PREFIX + decrypt("", "")));
            }
        }

        // index tracks the first-stack slot of each trade: trades 0–7 map to 0–7, 8–15 to 16–23
        // and 16–23 to 32–39, with the second stack at index + 8.
        index = 0;
        for (int i = 0; i < 24; ++i) {
            RoleAdvancedTrader.TradeSlot slot = role.getSlot(i);
            // A side is copied only when it exists and has data; otherwise the freshly created
            // slot stays empty.
            if (slot.getSlotIn(0) != null && slot.getSlotIn(0).data != null) {
                inventoryIn.func_70299_a(index, slot.getSlotIn(0).getStackToGM());
            }
            if (slot.getSlotIn(1) != null && slot.getSlotIn(1).data != null) {
                inventoryIn.func_70299_a(index + 8, slot.getSlotIn(1).getStackToGM());
            }

            if (slot.getSlotOut(0) != null && slot.getSlotOut(0).data != null) {
                inventoryOut.func_70299_a(index, slot.getSlotOut(0).getStackToGM());
            }
            if (slot.getSlotOut(1) != null && slot.getSlotOut(1).data != null) {
                inventoryOut.func_70299_a(index + 8, slot.getSlotOut(1).getStackToGM());
            }

            // skip the second-input half of each group of 16 inventory slots
            if (++index == 8 || index == 24) {
                // After trade 7 index goes from 8 to 16, and after trade 15 from 24 to 32; the
                // value 40 reached after trade 23 is never used because the loop ends.
                index += 8;
            }
        }

        for (int i = 0; i < 24; ++i) {
            RoleAdvancedTrader.TradeSlot slot = role.getSlot(i);
            if (slot.getSlotXp() != null && slot.getSlotXp().data != null) {
                inventoryXp.func_70299_a(i, slot.getSlotXp().getStackToGM());
            }
        }

        // Kept so the constructor can send the packet to this player.
        this.player = playerInventory.field_70458_d;

        // The packet is sent only on the server, so the client container shows the same stacks;
        // the cast to EntityPlayerMP depends on this server-side check.
        if (FMLCommonHandler.instance().getSide().isServer()) {
            this.createPacketToClient().sendToPlayer((EntityPlayerMP) this.player);
        }
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        // Any player may keep the screen open, with no distance or permission check here.
        return true;
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        // Returning null makes shift-clicking move nothing between slots.
        return null;
    }

    @Override
    public void func_75142_b() {
        super.func_75142_b();
    }

    @Override
    public void func_75134_a(EntityPlayer player) {
        // Runs after the base close handling and rebuilds every trade from the container's slots.
        super.func_75134_a(player);
        RoleAdvancedTrader role = (RoleAdvancedTrader) npc.roleInterface;

        // i is the group and j the row. Example: i = 2, j = 3 updates trade 19 from input slots 35
        // and 43, and from xp slot 19.
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 8; ++j) {
                ItemStack stackin1 = inventoryIn.func_70301_a(j + i * 16);
                ItemStack stackin2 = inventoryIn.func_70301_a(j + i * 16 + 8);
                if (stackin1 != null) {
                    // The role gets a copy of the stack, so later changes to the container
                    // inventory do not reach the stored trade.
                    role.getSlot(j + i * 8).setSlotIn(0, new RoleAdvancedTrader.TradeSlotIn(RoleAdvancedTrader.TradeType.STACK.ordinal(), stackin1.func_77946_l()));
                } else {
                    // An empty slot clears that side of the trade, so an item removed on screen is
                    // removed from the trade.
                    role.getSlot(j + i * 8).setSlotIn(0, null);
                }
                if (stackin2 != null) {
                    role.getSlot(j + i * 8).setSlotIn(1, new RoleAdvancedTrader.TradeSlotIn(RoleAdvancedTrader.TradeType.STACK.ordinal(), stackin2.func_77946_l()));
                } else {
                    role.getSlot(j + i * 8).setSlotIn(1, null);
                }

                ItemStack stackout1 = inventoryOut.func_70301_a(j + i * 16);
                ItemStack stackout2 = inventoryOut.func_70301_a(j + i * 16 + 8);
                if (stackout1 != null) {
                    role.getSlot(j + i * 8).setSlotOut(0, new RoleAdvancedTrader.TradeSlotOut(RoleAdvancedTrader.TradeType.STACK.ordinal(), stackout1.func_77946_l()));
                } else {
                    role.getSlot(j + i * 8).setSlotOut(0, null);
                }
                if (stackout2 != null) {
                    role.getSlot(j + i * 8).setSlotOut(1, new RoleAdvancedTrader.TradeSlotOut(RoleAdvancedTrader.TradeType.STACK.ordinal(), stackout2.func_77946_l()));
                } else {
                    role.getSlot(j + i * 8).setSlotOut(1, null);
                }


                ItemStack stackxp = inventoryXp.func_70301_a(j + i * 8);
                if (stackxp != null) {
                    // Xp entries are tagged with TradeType.XP, while all input and output entries
                    // use TradeType.STACK.
                    role.getSlot(j + i * 8).setSlotXp(new RoleAdvancedTrader.TradeSlotXp(RoleAdvancedTrader.TradeType.XP.ordinal(), stackxp.func_77946_l()));
                } else {
                    role.getSlot(j + i * 8).setSlotXp(null);
                }
            }
        }

    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_75137_b(int id, int value) {
        super.func_75137_b(id, value);
    }

    public AdvancedTraderInventoryPacket createPacketToClient() {
        // Each of the three inventories is written to its own tag list and stored under a key
        // returned by decrypt.
        NBTTagCompound nbt = new NBTTagCompound();

        NBTTagList nbtTagList = new NBTTagList();
        this.inventoryIn.writeBaseInventoryNBT(nbtTagList);
        nbt.func_74782_a(decrypt("", ""), nbtTagList);

        nbtTagList = new NBTTagList();
        this.inventoryOut.writeBaseInventoryNBT(nbtTagList);
        nbt.func_74782_a(decrypt("", ""), nbtTagList);

        nbtTagList = new NBTTagList();
        this.inventoryXp.writeBaseInventoryNBT(nbtTagList);
        nbt.func_74782_a(decrypt("", ""), nbtTagList);
        return new AdvancedTraderInventoryPacket(nbt);
    }

    /**
     * Derives an 8-byte DES key from the first 8 bytes of the password digest, Base64-decodes the
     * text, decrypts it and reads the result as UTF-8. Any exception prints a stack trace and
     * returns null.
     */
    private static String decryptDes(String text, String password) {
        try {
            byte[] keyBytes = Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), 8);
            SecretKeySpec key = new SecretKeySpec(keyBytes, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the input as UTF-8, then XORs each character with the key characters in turn,
     * cycling through the key. With a 3-character key, character 4 uses key character 1, since 4 %
     * 3 = 1.
     */
    private static String xorDecode(String input, String key) {
        String decoded = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder output = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : decoded.toCharArray()) {
            output.append((char) (c ^ keyChars[keyIndex++ % keyChars.length]));
        }
        return output.toString();
    }

    /**
     * Like decryptDes, but uses the whole password digest as the key. Any exception prints a stack
     * trace and returns null.
     */
    private static String decrypt(String text, String password) {
        try {
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
