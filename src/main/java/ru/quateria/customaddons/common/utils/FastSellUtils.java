/*
 * Reports whether a player may use fast selling, and the answer is fixed at false: canFastSell
 * ignores its player and reads a flag built from intConstants[0], which is 0. The class cannot be
 * instantiated, because its constructor throws with a message that the static block decrypts with
 * Blowfish.
 */
package ru.quateria.customaddons.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.player.EntityPlayerMP;

/**
 * Утилиты для функции быстрой продажи
 */
public final class FastSellUtils {
    /**
     * Three integers, 0, 1 and 2; the array length itself is " ".length() + "  ".length() = 3.
     */
    private static int[] intConstants;
    private static String[] stringConstants;

    static {
        initIntConstants();
        initStringConstants();
    }

    /**
     * Доступна ли игроку быстрая продажа
     *
     * @param player Игрок
     * @return всегда {@code false}
     */
    public static boolean canFastSell(EntityPlayerMP player) {
        // intConstants[0] is (0x5a^0x7e) & ~(0x79^0x5d) = 0x24 & ~0x24 = 0, so the flag starts
        // false and nothing changes it before get.
        final AtomicBoolean fastSell = new AtomicBoolean(intConstants[0x0 ^ 0x0] != 0);
        return fastSell.get();
    }

    private FastSellUtils()
    {
        // Throws even when reached through reflection, so no instance can exist.
        throw new UnsupportedOperationException(stringConstants[intConstants[0x0 ^ 0x0]]);
    }
    private static void initIntConstants() {
        (intConstants = new int[" ".length() + "  ".length()])[0] = (0x5a ^ 0x7e) & ~(0x79 ^ 0x5d);
        intConstants[1] = " ".length();
        intConstants[0x63 ^ 0x61] = "  ".length();
    }
    /**
     * The table holds one text (size intConstants[1] = 1), used only as the constructor's
     * exception message; it is null if decryption fails.
     */
    private static void initStringConstants() {
        (stringConstants = new String[intConstants[0x7A ^ 0x7B]])[intConstants[0]] = decryptBlowfish("T85LkHFxQWHUeOPKqU8J33l/YypQzPDnNFjFrkfm2aqQxePhVF22CF7RfjEeH2dQrh8x1XilIEQ=", "keMgt");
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
            // The full 16-byte MD5 digest of the password is the Blowfish key, not a truncated
            // one.
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(password
                .getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(crypt
                .getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (final Exception e)
        {
            // Failures are printed and fall through to the null return.
            e.printStackTrace();
        }

        return null;
    }

}
