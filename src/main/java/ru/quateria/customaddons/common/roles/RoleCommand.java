/*
 * Stores a command string on an NPC role and, when a player interacts on the server side while the
 * command is not empty, sends it to that player in an ExecuteCommandPacket. The default command
 * and the NBT key names are decoded once at class load into a static array, which the instance
 * field initializer already reads; Java runs the static block before any instance is built. The
 * command is saved and loaded as a single string entry.
 */
package ru.quateria.customaddons.common.roles;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;

import noppes.npcs.entity.EntityNPCInterface;
import noppes.npcs.roles.RoleInterface;

import ru.quateria.customaddons.common.packets.ExecuteCommandPacket;

public class RoleCommand extends RoleInterface {

    private static String[] nbtKeys;
    private static int[] indexTable;

    /**
     * Every new role starts with slot 0 of the decoded table as its command.
     */
    private String command = nbtKeys[indexTable[0]];

    static {
        initIntTable();
        initStringTable();
    }

    public RoleCommand(EntityNPCInterface npc) {
        super(npc);
    }

    @Override
    public void interact(EntityPlayer player) {
        // indexTable[0] is 0, so this passes only when the world's remote flag is false and the
        // command is not empty; the cast to EntityPlayerMP depends on that server-side check.
        if(indexTable[0] == (player.field_70170_p.field_72995_K ? 1 : 0) && indexTable[0] == (command.isEmpty() ? 1 : 0)){
            new ExecuteCommandPacket(getCommand()).sendToPlayer((EntityPlayerMP) player);
        }
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    @Override
    public void readFromNBT(NBTTagCompound nbtTagCompound) {
        // Replaces the command with the string stored under key slot 2.
        command = nbtTagCompound.func_74779_i(nbtKeys[indexTable[2]]);
    }

    @Override
    public NBTTagCompound writeToNBT(NBTTagCompound nbtTagCompound) {
        nbtTagCompound.func_74778_a(nbtKeys[indexTable[1]], command);
        return nbtTagCompound;
    }

    private static void initIntTable() {
        indexTable = new int[5];
        indexTable[0] = 0;
        indexTable[1] = 1;
        indexTable[2] = 2;
        indexTable[3] = 3;
        // Slot 4 holds 8, the DES key length in bytes that desDecrypt uses.
        indexTable[4] = 8;
    }

    // Default command and NBT key names, decoded once at class load
    private static void initStringTable() {
        // indexTable[3] is 3, which gives one default command plus two key names.
        nbtKeys = new String[indexTable[3]];
        nbtKeys[indexTable[0]] = desDecrypt("", "");
        nbtKeys[indexTable[1]] = xorDecode("", "");
        nbtKeys[indexTable[2]] = xorDecode("", "");
    }

    /**
     * This is the same cycling XOR as in RoleAttackXp: Base64-decode, then XOR char i with key
     * char i mod the key length.
     */
    private static String xorDecode(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyArr = key.toCharArray();
        int ki = indexTable[0];
        for (char c : data.toCharArray()) {
            sb.append((char) (c ^ keyArr[ki++ % keyArr.length]));
        }
        return String.valueOf(sb);
    }

    private static String desDecrypt(String data, String password) {
        try {
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), indexTable[4]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // indexTable[2] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(indexTable[2], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // On failure the stack trace is printed and null is returned for that slot.
            e.printStackTrace();
            return null;
        }
    }
}
