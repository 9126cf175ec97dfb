/*
 * A server-to-client packet carrying one float balance. Lombok generates its all-args constructor
 * and the money getter. PacketSyncMoneySerializer writes and reads the float. On receipt,
 * onReceive stores the value in OverlayRender.currentBalance. The static block builds an int table
 * and then a two-slot string table that toString uses as prefix and suffix. equals and hashCode
 * compare only money.
 */
package ru.quateria.customaddons;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.AllArgsConstructor;
import lombok.Getter;

import net.minecraft.client.Minecraft;

import ru.ralnerix.cutter.invoke.Invoke;

@ElegantPacket
@AllArgsConstructor
public final class PacketSyncMoney implements ServerToClientPacket {
    private static String[] stringConstants;

    private static int[] intConstants;
    @Getter
    private final float money;

    /**
     * This runs in decrypt mode, because intConstants[3] is 2, the value of Cipher.DECRYPT_MODE.
     * The key is the digest of the key string's UTF-8 bytes. Any failure prints the stack trace
     * and returns null, so that table slot stays null.
     */
    private static String decrypt(String data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same repeating-key XOR over Base64-decoded UTF-8 text as in CustomAddons. The only
     * difference is that it starts its indices at intConstants[1], which is 0 here.
     */
    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[1];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int index = intConstants[1];
        while (isLessThan(index, length)) {
            char c = chars[index];
            sb.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++index;
            "".length();
            if ("   ".length() >= (0x11 ^ 0x15)) return null;
        }
        return String.valueOf(sb);
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static boolean isSameRef(Object a, Object b) {
        return a == b;
    }

    private static boolean isNonZero(int a) {
        return a != 0;
    }

    /**
     * These evaluate to {1, 0, 59, 2}: index 1 is 0x21 & ~0x21, and index 2 is 0x0d ^ 0x36.
     */
    private static void initIntConstants() {
        intConstants = new int[4];
        intConstants[0] = " ".length();
        intConstants[1] = (0x33 ^ 0x12) & ~(0xb8 ^ 0x99);
        intConstants[2] = 0xd ^ 0x36;
        intConstants[3] = "  ".length();
    }

    /**
     * Needs intConstants first, which the static block guarantees. Slot 0 comes from decrypt and
     * slot 1 from xorDecode.
     */
    private static void initStringConstants() {
        stringConstants = new String[intConstants[3]];
        stringConstants[intConstants[1]] = decrypt("", "");
        stringConstants[intConstants[0]] = xorDecode("", "");
    }

    @Override
    public int hashCode() {
        int hash = intConstants[0];
        // The hash is 1 * 59 plus the raw float bits. A money of 0.0f gives 59, and 1.0f (bits
        // 0x3F800000) gives 1065353275.
        hash = hash * intConstants[2] + Float.floatToIntBits(this.getMoney());
        return hash;
    }

    static {
        initIntConstants();
        initStringConstants();
    }

    @Override
    public String toString() {
        return String.valueOf(new StringBuilder().append(stringConstants[intConstants[1]]).append(this.getMoney()).append(stringConstants[intConstants[0]]));
    }

    @Override
    public boolean equals(Object other) {
        // The int table turns into booleans here: index 0 (1) means true and index 1 (0) means
        // false.
        if (isSameRef(other, this)) return intConstants[0] != 0;
        if (!(other instanceof PacketSyncMoney)) return intConstants[1] != 0;
        PacketSyncMoney that = (PacketSyncMoney) other;
        // Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // how floatToIntBits treats them in hashCode.
        return isNonZero(Float.compare(this.getMoney(), that.getMoney())) ? intConstants[1] != 0 : intConstants[0] != 0;
    }

    /**
     * Invoke.client runs the lambda at once, so the field is set before this method returns, on
     * whatever thread calls onReceive.
     */
    public void onReceive(Minecraft minecraft) {
        Invoke.client(() ->
                OverlayRender.currentBalance = money
        );
    }
}
