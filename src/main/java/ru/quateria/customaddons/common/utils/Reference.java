/*
 * Builds the constant RESOURCE_PREFIX once, during class initialization, by joining two decrypted
 * texts: the first lower-cased, the second unchanged. The static block at the end runs
 * initIntConstants, then initStringConstants, then the concatenation, and that order matters
 * because the array sizes, indexes, cipher mode and DES key length all come from intConstants. The
 * first text is Blowfish-decrypted and the second DES-decrypted, each with its own password.
 */
package ru.quateria.customaddons.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Reference {
    private static String[] stringConstants;
    /**
     * Four integers, 0, 1, 2 and 8, serving as indexes, the string table size, the cipher mode and
     * the DES key length.
     */
    private static int[] intConstants;
    /**
     * Assigned once in the static block below.
     */
    public static final String RESOURCE_PREFIX;
    private static String decryptDes(final String crypt, final String password) {
        try {
            // MD5 yields 16 bytes; only the first 8 (intConstants[3]) form the DES key.
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8)), Reference.intConstants[3]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // intConstants[2] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(Reference.intConstants[2], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(crypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    private static void initStringConstants() {
        (Reference.stringConstants = new String[Reference.intConstants[0x68 ^ 0x6A]])[Reference.intConstants[0]] = decryptBlowfish("UHFgpLhHPeaal/USdQZoLA==", "XfXFP");
        Reference.stringConstants[Reference.intConstants[0x5E ^ 0x5F]] = decryptDes("g6XwfwoJz7g=", "IiATw");
    }
    private static void initIntConstants() {
        (Reference.intConstants = new int[4])[0x69 ^ 0x69] = (0x4e ^ 0x78) & ~(0x47 ^ 0x71);
        Reference.intConstants[0xE ^ 0xF] = " ".length();
        Reference.intConstants[0x29 ^ 0x2B] = "  ".length();
        Reference.intConstants[3] = (0x85 ^ 0x8d);
    }

    /**
     * Расшифровывает зашифрованную Blowfish строку, использует UTF-8 кодировку при преобразовании строки в байты и обратно
     *
     * @param  crypt    зашифрованный текст
     * @param  password пароль, которым шифруем
     *
     * @return Расшифрованный текст
     */
    private static String decryptBlowfish(final String crypt, final String password)
    {
        try
        {
            // Here the whole 16-byte digest is the key, unlike the 8-byte DES key above.
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(password
                .getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(crypt
                .getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (final Exception e)
        {
            e.printStackTrace();
        }

        return null;
    }

    static {
        initIntConstants();
        initStringConstants();
        // Only the first text is lower-cased; the second keeps its case when appended.
        RESOURCE_PREFIX = String.valueOf(new StringBuilder().append(Reference.stringConstants[Reference.intConstants[0]].toLowerCase()).append(Reference.stringConstants[Reference.intConstants[0x2A ^ 0x2B]]));
    }
}
