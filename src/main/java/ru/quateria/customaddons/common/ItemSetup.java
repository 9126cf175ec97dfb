/*
 * Item with metadata subtypes whose unlocalized names, icon names and registry name come from a
 * string table that the static block builds at class load. The table and every index into it come
 * from the constants array, so initConstants must run before initStrings, and both run before any
 * instance exists. The static helpers getAlacoin and getGameCoin read an integer amount from a
 * stack's display name, each for one damage value. Construction registers the item with
 * GameRegistry, so only one instance should be made.
 */
package ru.quateria.customaddons.common;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

import org.apache.commons.lang3.math.NumberUtils;

public class ItemSetup extends Item
{
    private static String[] stringTable;
    private static int[] constants;
    /**
     * Field initializers run after the static block, so constants is already filled and the array
     * gets constants[0] entries, which is 2.
     */
    IIcon[] icons = new IIcon[constants[0]];
    
    /**
     * Each slot is filled from decryptDes or decryptBlowfish, and either one returns null on any
     * exception, so a slot can be null. The table has constants[8] slots.
     */
    private static void initStrings() {
        ItemSetup.stringTable = new String[ItemSetup.constants[8]];
        ItemSetup.stringTable[ItemSetup.constants[1]] = decryptDes("", "");
        ItemSetup.stringTable[ItemSetup.constants[2]] = decryptBlowfish("", "");
        ItemSetup.stringTable[ItemSetup.constants[0]] = decryptBlowfish("", "");
        ItemSetup.stringTable[ItemSetup.constants[3]] = decryptDes("", "");
        ItemSetup.stringTable[ItemSetup.constants[4]] = decryptBlowfish("", "");
        ItemSetup.stringTable[ItemSetup.constants[5]] = decryptDes("", "");
        ItemSetup.stringTable[ItemSetup.constants[6]] = decryptDes("", "");
    }
    
    /**
     * Builds the unlocalized name from the shared prefix in slot constants[3] plus a suffix chosen
     * by damage: 0 and 1 get their own suffixes, and every other damage value shares the third.
     */
    public String func_77667_c(final ItemStack stack) {
        final int damage = stack.func_77960_j();
        final String prefix = ItemSetup.stringTable[ItemSetup.constants[3]];
        switch (damage) {
            case 0: {
                return String.valueOf(new StringBuilder().append(prefix).append(ItemSetup.stringTable[ItemSetup.constants[4]]));
            }
            case 1: {
                return String.valueOf(new StringBuilder().append(prefix).append(ItemSetup.stringTable[ItemSetup.constants[5]]));
            }
            default: {
                return String.valueOf(new StringBuilder().append(prefix).append(ItemSetup.stringTable[ItemSetup.constants[6]]));
            }
        }
    }
    
    private static boolean intsEqual(final int i, final int i1) {
        return i == i1;
    }
    
    private static boolean isZero(final int i) {
        return i == 0;
    }
    
    /**
     * Gets the registry name from the string table, which is why the static block has to finish
     * before this runs.
     */
    public ItemSetup() {
        this.func_77656_e(ItemSetup.constants[1]);
        this.func_77625_d(ItemSetup.constants[2]);
        // constants[2] is 1, so this always passes true and subtypes are enabled.
        this.func_77627_a(ItemSetup.constants[2] != 0);
        this.func_77637_a(CreativeTabs.field_78026_f);
        GameRegistry.registerItem(this, ItemSetup.stringTable[ItemSetup.constants[1]]);
    }
    
    /**
     * Only stacks with damage 0 count. A numeric display name is parsed with NumberUtils.toInt,
     * which gives 0 when the text cannot be read as an int: "1.5" passes isNumber but yields 0. A
     * non-numeric name gives 1, and any other damage gives -1.
     */
    public static int getAlacoin(final ItemStack stack) {
        if (isZero(stack.func_77960_j())) {
            final int toInt;
            if (NumberUtils.isNumber(stack.func_82833_r())) {
                toInt = NumberUtils.toInt(stack.func_82833_r());
                if (-(0x4f ^ 0x6c ^ (9 ^ 0x2e)) > 0) {
                    return (59 + 52 - 12 + 63 ^ 173 + 58 - 98 + 44) & (0xbe ^ 0x9d ^ (0xb0 ^ 0x80) ^ -" ".length());
                }
            }
            else {
                toInt = ItemSetup.constants[2];
            }
            return toInt;
        }
        return ItemSetup.constants[7];
    }
    
    @SideOnly(Side.CLIENT)
    public void func_94581_a(final IIconRegister register) {
        // Fills two of the icon slots: icons[constants[1]] and icons[1].
        this.icons[ItemSetup.constants[1]] = register.func_94245_a(ItemSetup.stringTable[ItemSetup.constants[2]]);
        this.icons[ItemSetup.constants[2]] = register.func_94245_a(ItemSetup.stringTable[ItemSetup.constants[0]]);
    }
    
    /**
     * Works like getAlacoin but only for damage 1. It returns the parsed name, 1 for a non-numeric
     * name, or -1 for any other damage.
     */
    public static int getGameCoin(final ItemStack stack) {
        if (intsEqual(stack.func_77960_j(), ItemSetup.constants[2])) {
            final int toInt;
            if (NumberUtils.isNumber(stack.func_82833_r())) {
                toInt = NumberUtils.toInt(stack.func_82833_r());
                if (null != null) {
                    return (0xCD ^ 0xC2 ^ (0xB1 ^ 0x93)) & (0x24 ^ 0x5A ^ (0xD6 ^ 0x85) ^ -" ".length());
                }
            }
            else {
                toInt = ItemSetup.constants[2];
            }
            return toInt;
        }
        return ItemSetup.constants[7];
    }
    
    /**
     * Hashes the key with MessageDigest and uses the whole digest as the Blowfish key. The
     * Base64-decoded text is run through the cipher in mode constants[0], which is 2,
     * Cipher.DECRYPT_MODE, and the result is read as UTF-8. Any failure prints the stack trace and
     * returns null.
     */
    private static String decryptBlowfish(final String text, final String key) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(ItemSetup.constants[0], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    @SideOnly(Side.CLIENT)
    public IIcon func_77617_a(final int index) {
        return this.icons[index];
    }
    
    /**
     * Lists only one creative stack: count 1 with damage 1.
     */
    public void func_150895_a(final Item item, final CreativeTabs tab, final List list) {
        list.add(new ItemStack(this, ItemSetup.constants[2], ItemSetup.constants[2]));
    }
    
    /**
     * Same steps as decryptBlowfish, except that the digest is cut to its first constants[9] bytes
     * to form the DES key.
     */
    private static String decryptDes(final String text, final String key) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ItemSetup.constants[9]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(ItemSetup.constants[0], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * Must run first: initStrings and the icons field use these values as array sizes and indices.
     */
    private static void initConstants() {
        (ItemSetup.constants = new int[10])[0] = "  ".length();
        ItemSetup.constants[1] = (131 + 50 - 36 + 22 ^ 126 + 102 - 211 + 113) & (128 + 18 - 135 + 153 ^ 23 + 117 - 52 + 41 ^ -" ".length());
        ItemSetup.constants[2] = " ".length();
        ItemSetup.constants[3] = "   ".length();
        ItemSetup.constants[4] = 6 + 126 - -29 + 1 ^ 144 + 80 - 185 + 127;
        ItemSetup.constants[5] = 0x88 ^ 0x8D;
        ItemSetup.constants[6] = 0x1F ^ 0x19;
        ItemSetup.constants[7] = -" ".length();
        ItemSetup.constants[8] = 123 + 97 - 157 + 66 ^ 97 + 110 - 179 + 106;
        ItemSetup.constants[9] = 0x59 ^ 0x51;
    }
    
    static {
        initConstants();
        initStrings();
    }
}
