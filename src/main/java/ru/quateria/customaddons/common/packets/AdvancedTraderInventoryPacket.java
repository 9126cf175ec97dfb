/*
 * A server-to-client packet that carries one NBTTagCompound to the client, which passes it to an
 * open GuiAdvancedTraderSetup screen. onReceive does the screen check and parsing inside a lambda
 * given to Invoke.client, and does nothing when another screen, or none, is open. equals and
 * hashCode depend only on nbt, and null is handled in both. toString places nbt between two
 * strings from stringConstants. The static block fills intConstants first, because the string
 * array's size and indexes, the cipher mode and the DES key length are all read from intConstants.
 */
package ru.quateria.customaddons.common.packets;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.NBTTagCompound;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.customaddons.client.gui.GuiAdvancedTraderSetup;

@ElegantPacket
public final class AdvancedTraderInventoryPacket implements ServerToClientPacket
{
    /**
     * May be null; equals, hashCode and toString all accept a null value.
     */
    private final NBTTagCompound nbt;
    
    /**
     * Combines a seed (intConstants[0]), a multiplier (intConstants[2]) and a null substitute
     * (intConstants[3]) with nbt.hashCode(), so packets with equal nbt hash alike, as equals
     * requires.
     */
    @Override
    public int hashCode() {
        int result = AdvancedTraderInventoryPacket.intConstants[0];
        final Object nbtValue = this.getNbt();
        result = result * AdvancedTraderInventoryPacket.intConstants[2] + ((isNull(nbtValue)) ? AdvancedTraderInventoryPacket.intConstants[3] : nbtValue.hashCode());
        return result;
    }
    
    public AdvancedTraderInventoryPacket(final NBTTagCompound nbt) {
        this.nbt = nbt;
    }
    
    @Override
    public String toString() {
        // insert(0, ...) on an empty builder acts like an append. The result is the prefix string,
        // then nbt's text (or "null"), then the suffix string. A string whose decryption returned
        // null is also rendered as "null".
        return new StringBuilder().insert(0, AdvancedTraderInventoryPacket.stringConstants[AdvancedTraderInventoryPacket.intConstants[1]]).append(this.getNbt()).append(AdvancedTraderInventoryPacket.stringConstants[AdvancedTraderInventoryPacket.intConstants[0]]).toString();
    }
    
    /**
     * Identity, or nbt that matches (both null, or equal by NBTTagCompound.equals), returns
     * intConstants[0] != 0, which is true because that entry is " ".length(). A foreign type or a
     * differing nbt returns the intConstants[1] outcome instead.
     */
    @Override
    public boolean equals(final Object o) {
        if (isSame(o, this)) {
            return AdvancedTraderInventoryPacket.intConstants[0] != 0;
        }
        if (!(o instanceof AdvancedTraderInventoryPacket)) {
            return AdvancedTraderInventoryPacket.intConstants[1] != 0;
        }
        final AdvancedTraderInventoryPacket that = (AdvancedTraderInventoryPacket)o;
        final Object thisNbt = this.getNbt();
        final Object thatNbt = that.getNbt();
        if (isNull(thisNbt)) {
            if (isNotNull(thatNbt)) {
                return AdvancedTraderInventoryPacket.intConstants[1] != 0;
            }
        } else if (!thisNbt.equals(thatNbt)) {
            return AdvancedTraderInventoryPacket.intConstants[1] != 0;
        }
        return AdvancedTraderInventoryPacket.intConstants[0] != 0;
    }
    
    @Override
    public void onReceive(final Minecraft minecraft) {
        Invoke.client(() -> {
            // The screen is read inside the lambda from the func_71410_x singleton, so the check
            // sees whatever screen is open when the lambda runs; the minecraft argument is not
            // used.
            if (Minecraft.func_71410_x().field_71462_r instanceof GuiAdvancedTraderSetup) {
                final GuiAdvancedTraderSetup gui = (GuiAdvancedTraderSetup)Minecraft.func_71410_x().field_71462_r;
                gui.parseNBTContainer(this.nbt);
            }
        });
    }
    
    public NBTTagCompound getNbt() {
        return this.nbt;
    }
    
    /**
     * These null and identity helpers are used only by equals and hashCode.
     */
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    private static boolean isSame(final Object o, final Object o2) {
        return o == o2;
    }
    
    /**
     * Must run before initStringConstants, which reads the array size intConstants[4], the slot
     * indexes [0] and [1], the cipher mode [4] and the DES key length [5].
     */
    private static void initIntConstants() {
        (AdvancedTraderInventoryPacket.intConstants = new int[6])[0] = " ".length();
        AdvancedTraderInventoryPacket.intConstants[1] = (82 + 2 - 30 + 157 ^ 138 + 55 - 185 + 138) & (108 + 63 - 92 + 139 ^ 103 + 124 - 192 + 120 ^ -" ".length());
        AdvancedTraderInventoryPacket.intConstants[2] = 8 ^ 0x60 ^ (0x64 ^ 0x37);
        AdvancedTraderInventoryPacket.intConstants[3] = 0x5D ^ 0x76;
        AdvancedTraderInventoryPacket.intConstants[4] = "  ".length();
        AdvancedTraderInventoryPacket.intConstants[5] = 58 + 97 - 114 + 95 ^ 40 + 46 - -14 + 28;
    }
    
    /**
     * Slot intConstants[1] becomes the toString prefix, decrypted with Blowfish, and slot
     * intConstants[0] becomes the suffix, decrypted with DES.
     */
    private static void initStringConstants() {
        (AdvancedTraderInventoryPacket.stringConstants = new String[AdvancedTraderInventoryPacket.intConstants[4]])[AdvancedTraderInventoryPacket.intConstants[1]] = decryptBlowfish("JzSSH1cjR36xbijZr+haNmQmBtjhZt6Ts7qDDdsq4HOTsXb3+FOXjQ==", "rUnqR");
        AdvancedTraderInventoryPacket.stringConstants[AdvancedTraderInventoryPacket.intConstants[0]] = decryptDes("xvw5cajPsgA=", "KMxfK");
    }
    
    /**
     * The whole 16-byte MD5 digest of the key string is the Blowfish key. The Base64 text is
     * decrypted with mode intConstants[4], which is 2 (Cipher.DECRYPT_MODE), and read as UTF-8.
     * Any exception is printed and the method returns null.
     */
    private static String decryptBlowfish(final String encrypted, final String key) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(AdvancedTraderInventoryPacket.intConstants[4], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * Works like decryptBlowfish, but Arrays.copyOf cuts the MD5 digest to intConstants[5] bytes
     * before it becomes the DES key.
     */
    private static String decryptDes(final String encrypted, final String key) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), AdvancedTraderInventoryPacket.intConstants[5]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(AdvancedTraderInventoryPacket.intConstants[4], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    private static String[] stringConstants;
    private static int[] intConstants;
    
    static {
        initIntConstants();
        initStringConstants();
    }
}
