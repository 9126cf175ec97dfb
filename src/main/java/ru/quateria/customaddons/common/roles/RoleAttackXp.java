/*
 * Holds an NPC role's XP amount, a flag to ignore a limit and an optional ability id, and saves
 * them to and loads them from the NPC's NBT compound. The NBT key names sit in a static string
 * array that is filled once when the class loads. Every key lookup goes through a static int
 * table, so that table must be built before the strings are decoded. Player interaction does
 * nothing for this role.
 */
package ru.quateria.customaddons.common.roles;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

import noppes.npcs.entity.EntityNPCInterface;
import noppes.npcs.roles.RoleInterface;

public class RoleAttackXp extends RoleInterface {
    int xp;
    boolean ignoreLimit;
    String abilityId;

    /**
     * Key names for the NBT methods: slots 0 to 2 are used when writing, and slots 3 to 6 when
     * reading.
     */
    private static String[] nbtKeys;
    /**
     * Maps each slot to its own number, 0 through 8, and also supplies the array size, the cipher
     * mode and the DES key length.
     */
    private static int[] intTable;

    static {
        // Order matters here: initStringTable sizes and indexes its array through intTable, and
        // xorDecode starts its counter from it, so the int table must exist first.
        initIntTable();
        initStringTable();
    }

    public int getXp() {
        return xp;
    }

    public void setXp(int xp) {
        this.xp = xp;
    }

    public boolean isIgnoreLimit() {
        return ignoreLimit;
    }

    public void setIgnoreLimit(boolean ignoreLimit) {
        this.ignoreLimit = ignoreLimit;
    }

    public String getAbilityId() {
        return abilityId;
    }

    public void setAbilityId(String abilityId) {
        this.abilityId = abilityId;
    }

    public RoleAttackXp(EntityNPCInterface npc) {
        super(npc);
    }

    public void interact(EntityPlayer player) {
    }

    @Override
    public NBTTagCompound writeToNBT(NBTTagCompound nbttagcompound) {
        nbttagcompound.func_74768_a(nbtKeys[intTable[0]], xp);
        nbttagcompound.func_74757_a(nbtKeys[intTable[1]], ignoreLimit);
        // A null ability id writes no entry, so a later read finds the key absent.
        if (abilityId != null){
            nbttagcompound.func_74778_a(nbtKeys[intTable[2]], abilityId);
        }
        return nbttagcompound;
    }

    @Override
    public void readFromNBT(NBTTagCompound nbttagcompound) {
        xp = nbttagcompound.func_74762_e(nbtKeys[intTable[3]]);
        ignoreLimit = nbttagcompound.func_74767_n(nbtKeys[intTable[4]]);
        // When the key is missing, the current abilityId is kept: a fresh role stays null and a
        // reused role keeps its old value.
        if (nbttagcompound.func_74764_b(nbtKeys[intTable[5]])){
            abilityId = nbttagcompound.func_74779_i(nbtKeys[intTable[6]]);
        }
    }

    private static void initIntTable() {
        intTable = new int[9];
        intTable[0] = 0;
        intTable[1] = 1;
        intTable[2] = 2;
        intTable[3] = 3;
        intTable[4] = 4;
        intTable[5] = 5;
        intTable[6] = 6;
        intTable[7] = 7;
        intTable[8] = 8;
    }

    // NBT key names, decoded once at class load
    private static void initStringTable() {
        // intTable[7] is 7, which gives slots 0 to 6.
        nbtKeys = new String[intTable[7]];
        nbtKeys[intTable[0]] = xorDecode("", "");
        nbtKeys[intTable[1]] = desDecrypt("", "");
        nbtKeys[intTable[2]] = desDecrypt("", "");
        nbtKeys[intTable[3]] = digestKeyDecrypt("", "");
        nbtKeys[intTable[4]] = desDecrypt("", "");
        nbtKeys[intTable[5]] = digestKeyDecrypt("", "");
        nbtKeys[intTable[6]] = digestKeyDecrypt("", "");
    }

    /**
     * Base64-decodes the data as UTF-8, then XORs each char with the key's chars in turn, wrapping
     * round; with a three-char key, the char at index 4 uses key char 1.
     */
    private static String xorDecode(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyArr = key.toCharArray();
        int ki = intTable[0];
        for (char c : data.toCharArray()) {
            sb.append((char) (c ^ keyArr[ki++ % keyArr.length]));
        }
        return String.valueOf(sb);
    }

    private static String desDecrypt(String data, String password) {
        try {
            // The password's digest is cut or padded to intTable[8], eight bytes, the key length
            // DES expects.
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), intTable[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // intTable[2] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(intTable[2], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String digestKeyDecrypt(String data, String keyStr) {
        try {
            // Unlike desDecrypt, the full digest is used as the key, with no trimming to a fixed
            // length.
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(keyStr.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intTable[2], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
