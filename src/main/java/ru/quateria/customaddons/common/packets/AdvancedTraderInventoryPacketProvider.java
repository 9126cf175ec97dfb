/*
 * Registers AdvancedTraderInventoryPacket with the elegant networking layer. getPacketClass names
 * the packet, and modid returns a string that is decrypted once when the class loads. The static
 * block fills intConstants first, and initStringConstants then uses those values as the array
 * size, the slot index, the DES key length and the cipher mode.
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
public class AdvancedTraderInventoryPacketProvider implements IPacketProvider
{
    @Override
    public String modid() {
        // Returns the single stored string, which is null if decryptDes caught an exception.
        return AdvancedTraderInventoryPacketProvider.stringConstants[AdvancedTraderInventoryPacketProvider.intConstants[0]];
    }
    
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return AdvancedTraderInventoryPacket.class;
    }
    
    /**
     * " ".length() gives stringConstants one slot, and "  ".length() gives 2, the
     * Cipher.DECRYPT_MODE value passed to init.
     */
    private static void initIntConstants() {
        (AdvancedTraderInventoryPacketProvider.intConstants = new int[4])[0] = (0x62 ^ 0x21) & ~(0x7D ^ 0x3E);
        AdvancedTraderInventoryPacketProvider.intConstants[1] = " ".length();
        AdvancedTraderInventoryPacketProvider.intConstants[2] = 112 + 87 - 73 + 16 ^ 88 + 78 - 55 + 23;
        AdvancedTraderInventoryPacketProvider.intConstants[3] = "  ".length();
    }
    
    private static void initStringConstants() {
        (AdvancedTraderInventoryPacketProvider.stringConstants = new String[AdvancedTraderInventoryPacketProvider.intConstants[1]])[AdvancedTraderInventoryPacketProvider.intConstants[0]] = decryptDes("6W1vVs/35MnnskdwuJ827A==", "YMFTi");
    }
    
    /**
     * The MD5 digest of the key string is cut to intConstants[2] bytes to form the DES key. The
     * Base64 input is decoded, decrypted and read as UTF-8. Any exception is printed and the
     * method returns null.
     */
    private static String decryptDes(final String encrypted, final String key) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), AdvancedTraderInventoryPacketProvider.intConstants[2]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(AdvancedTraderInventoryPacketProvider.intConstants[3], secretKey);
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
