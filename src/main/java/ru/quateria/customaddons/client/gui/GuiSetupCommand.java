/*
 * Editor screen for an NPC's command role: it shows one label and one text field that starts with
 * the role's current command. When the field loses focus with changed text, the role is updated
 * and written to NBT, and a RoleSave packet sends it to the server. The static block has to fill
 * the int table before the strings, because initStrings sizes its array with i[3] and
 * decryptBlowfish reads i[6].
 */
package ru.quateria.customaddons.client.gui;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.nbt.NBTTagCompound;

import noppes.npcs.client.Client;
import noppes.npcs.client.gui.util.GuiNPCInterface2;
import noppes.npcs.client.gui.util.GuiNpcLabel;
import noppes.npcs.client.gui.util.GuiNpcTextField;
import noppes.npcs.client.gui.util.ITextfieldListener;
import noppes.npcs.constants.EnumPacketServer;
import noppes.npcs.entity.EntityNPCInterface;

import ru.quateria.customaddons.common.roles.RoleCommand;

public class GuiSetupCommand extends GuiNPCInterface2 implements ITextfieldListener {
    private RoleCommand role;

    private static String[] str;
    private static int[] i = new int[7];

    static {
        initInts();
        initStrings();
    }

    private static void initStrings() {
        // i[3] = 1, so this array holds just the label text.
        str = new String[i[3]];
        int qr = 0;
        str[qr++] = decryptBlowfish("", "");
    }

    // Size, position and index constants used throughout the class
    private static void initInts() {
        int qr = 0;
        i[qr++] = 220;
        i[qr++] = 0;
        i[qr++] = 10;
        i[qr++] = 1;
        i[qr++] = 20;
        i[qr++] = 180;
        i[qr++] = 2;
    }

    // Decrypts Base64 Blowfish ciphertext with a key taken from the digest of the password
    private static String decryptBlowfish(String encrypted, String key) {
        try {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] digestOfPass = md.digest(key.getBytes(StandardCharsets.UTF_8));

            // The full digest is the Blowfish key, with no truncation.
            SecretKeySpec keySpec = new SecretKeySpec(digestOfPass, "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            // i[6] = 2, the value of Cipher.DECRYPT_MODE. On failure, null is returned and str[0]
            // stays null.
            cipher.init(i[6], keySpec);

            byte[] plainTextBytes = cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)));
            return new String(plainTextBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public GuiSetupCommand(EntityNPCInterface npc) {
        super(npc);
        this.ySize = i[0];
        this.role = (RoleCommand) npc.roleInterface;
    }

    public void save() {
        Client.sendData(EnumPacketServer.RoleSave, role.writeToNBT(new NBTTagCompound()));
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // Clears the parent's buttons so this screen shows only the label and the field below.
        this.field_146292_n.clear();
        this.func_146276_q_();

        // Label 0 shows str[0] at (guiLeft+10, guiTop+10).
        addLabel(new GuiNpcLabel(i[1], str[i[1]], guiLeft + i[2], guiTop + i[2]));
        // The field has id 1, at (guiLeft+10, guiTop+20) with size 180×20. unFocused depends on
        // that id.
        addTextField(new GuiNpcTextField(i[3], this, guiLeft + i[2], guiTop + i[4], i[5], i[4], role.getCommand()));
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    @Override
    public void unFocused(GuiNpcTextField textField) {
        switch (textField.id) {
            // Only reacts to the command field, id 1. Other ids do nothing.
            case 1:
                String cmd = textField.func_146179_b();
                // Unchanged text returns early, so refocusing the field sends no packet.
                if (cmd.equals(role.getCommand())) {
                    return;
                }

                role.setCommand(cmd);
                // Saves on every committed edit, sending the whole role NBT and not just the
                // command.
                save();
                return;
        }
    }
}
