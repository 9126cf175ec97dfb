/*
 * Registers BuyPacket with the elegant networking layer. getPacketClass names BuyPacket, and modid
 * returns a string that is DES-decrypted once when the class loads. intConstants must be filled
 * first, because initStringConstants and decryptDes read the array size, the slot index, the key
 * length and the cipher mode from it.
 */
package ru.quateria.customaddons.common.packets;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@PacketProviderMark
public class BuyPacketProvider implements IPacketProvider
{
    private static String[] stringConstants;
    private static int[] intConstants;
    
    @Override
    public String modid() {
        // Returns the one decrypted string, which is null if decryption threw.
        return BuyPacketProvider.stringConstants[BuyPacketProvider.intConstants[0]];
    }
    
    private static void initStringConstants() {
        (BuyPacketProvider.stringConstants = new String[BuyPacketProvider.intConstants[1]])[BuyPacketProvider.intConstants[0]] = decryptDes("VO8ZEECPf4tzI2iP06CilQ==", "KINsN");
    }
    
    /**
     * " ".length() gives stringConstants one slot, intConstants[2] is the DES key length, and "
     * ".length() is 2, which is Cipher.DECRYPT_MODE.
     */
    private static void initIntConstants() {
        (BuyPacketProvider.intConstants = new int[4])[0] = (7 + 98 - 6 + 122 ^ 19 + 84 - 9 + 64) & (45 + 192 - 115 + 130 ^ 123 + 102 - 83 + 49 ^ -" ".length());
        BuyPacketProvider.intConstants[1] = " ".length();
        BuyPacketProvider.intConstants[2] = 0x4C ^ 0x44;
        BuyPacketProvider.intConstants[3] = "  ".length();
    }
    
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return BuyPacket.class;
    }
    
    /**
     * The MD5 digest of the key string is cut to intConstants[2] bytes to form the DES key. The
     * Base64 text is decrypted and read as UTF-8. Any exception is printed and the method returns
     * null.
     */
    private static String decryptDes(final String encrypted, final String key) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), BuyPacketProvider.intConstants[2]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(BuyPacketProvider.intConstants[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    static {
        initIntConstants();
        initStringConstants();
    }
}
