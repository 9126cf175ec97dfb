/*
 * Registers PacketSyncMoney with the networking library. modid returns the one decrypted string,
 * and getPacketClass names the packet type. The static block fills the int table before the string
 * table, because the decryption reads its key length and cipher mode from the int table.
 */
package ru.quateria.customaddons;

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
public class PacketSyncMoneyProvider implements IPacketProvider {
    private static int[] intConstants;

    /**
     * Returns null if decryptDes failed during class initialisation.
     */
    public String modid() {
        return stringConstants[intConstants[0]];
    }

    public Class<? extends IByteBufSerializable> getPacketClass() {
        return PacketSyncMoney.class;
    }

    private static String[] stringConstants;

    /**
     * The key is the string's digest, cut or zero-padded to intConstants[2] bytes, which is 8, the
     * DES key size. The mode is intConstants[3], which is 2, the value of Cipher.DECRYPT_MODE. On
     * any exception it prints the trace and returns null.
     */
    private static String decryptDes(String data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[2]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void initIntConstants() {
        intConstants = new int[4];
        // Both sides reduce to 0x2f, so this is 0x2f & ~0x2f, which is 0. Index 2 works out to
        // 0x65 ^ 0x6d, which is 8.
        intConstants[0] = (0x4a + 0x4f - 0x53 + 0x49 ^ 0x68 + 0x4e - 0x89 + 0x73) & (0x7e ^ 0x1b ^ (0x6f ^ 0x25) ^ -" ".length());
        intConstants[1] = " ".length();
        intConstants[2] = 0xd2 ^ 0xb7 ^ (0x7d ^ 0x10);
        intConstants[3] = "  ".length();
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[1]];
        stringConstants[intConstants[0]] = decryptDes("", "");
    }

    static {
        initIntConstants();
        initStringConstants();
    }
}
