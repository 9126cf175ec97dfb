/*
 * Client-side container screen for configuring an advanced NPC trader, built on a
 * ContainerAdvancedTraderSetup for the player inventory and the NPC. All texture and NBT key
 * strings come from the static block, which runs once at class load, before any drawing or
 * parsing. Each frame darkens the whole screen, draws a scaled background texture centred
 * horizontally, and then lets the parent draw the slots. parseNBTContainer takes a received
 * compound, pulls three compound-tag lists out of it, and loads them into the container's input,
 * output and xp inventories.
 */
package ru.quateria.customaddons.client.gui;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

import noppes.npcs.entity.EntityNPCInterface;

import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.advancedlib.client.gui.GuiContainerAdvanced;
import ru.quateria.advancedlib.client.utils.Asset;
import ru.quateria.advancedlib.client.utils.RenderUtils;
import ru.quateria.customaddons.common.containers.ContainerAdvancedTraderSetup;

public class GuiAdvancedTraderSetup extends GuiContainerAdvanced {

    public GuiAdvancedTraderSetup(InventoryPlayer inventoryPlayer, EntityNPCInterface npc) {
        super(new ContainerAdvancedTraderSetup(inventoryPlayer, npc));
    }

    // Index, NBT type and key length constants used throughout the class
    private static int[] i = {0, 1, 2, 10, 3, 4, 5, 8};
    /**
     * Sized by i[6] = 5: slots 0–1 hold the texture's asset parts, and slots 2–4 hold the NBT list
     * keys.
     */
    private static String[] str = new String[i[6]];

    static {
        int i0 = 0;
        // Fills the slots in order, so each index must match its use: str[0] and str[1] go to the
        // Asset, and str[2], str[3] and str[4] go to parseNBTContainer.
        str[i0++] = decryptDes("", "");
        str[i0++] = decodeXor("", "");
        str[i0++] = decryptDes("", "");
        str[i0++] = decryptDes("", "");
        str[i0++] = decryptDes("", "");
    }

    // Decodes the Base64 text and XORs it with the characters of the key
    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int j = i[0];
        for (char c : encoded.toCharArray()) {
            // The key repeats through j modulo its length: with a two-character key, the third
            // character is XORed with keyChars[0].
            result.append((char) (c ^ keyChars[j++ % keyChars.length]));
        }
        return result.toString();
    }

    // Decrypts Base64 DES ciphertext with a key taken from the digest of the password
    private static String decryptDes(String encrypted, String key) {
        try {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] digestOfPass = md.digest(key.getBytes(StandardCharsets.UTF_8));
            // Cuts the digest to i[7] = 8 bytes, the key size DES expects.
            byte[] keyBytes = Arrays.copyOf(digestOfPass, i[7]);

            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // i[2] = 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(i[2], keySpec);

            byte[] plainTextBytes = cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)));
            return new String(plainTextBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the slot in str gets null, and the later use of that slot receives
            // the null.
            return null;
        }
    }

    @Override
    protected void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY) {
        RenderUtils.drawColoredRect(0, 0, field_146294_l, field_146295_m, Color.BLACK, 0.7f);

        // Left x that centres the panel. If ScaleGui.get(918) gave 918 on a screen 1920 wide, d =
        // 960 − 459 = 501.
        float d = field_146294_l / 2f - ScaleGui.get(918) / 2f;
        RenderUtils.drawRect(d, ScaleGui.get(145), ScaleGui.get(918), ScaleGui.get(768), Asset.of(str[i[0]], str[i[1]]));

        // Called last so the parent's slot layer draws over the overlay and the panel.
        super.drawGuiContainerBackgroundLayer(partialTicks, mouseX, mouseY);
    }

    public void parseNBTContainer(NBTTagCompound compound) {
        // i[3] = 10 is the NBT compound tag type, so each list only yields compound entries stored
        // under keys str[2], str[3] and str[4].
        NBTTagList tIn = compound.func_150295_c(str[i[2]], i[3]);
        NBTTagList tOut = compound.func_150295_c(str[i[4]], i[3]);
        NBTTagList tXp = compound.func_150295_c(str[i[5]], i[3]);
        ((ContainerAdvancedTraderSetup) inventorySlots).inventoryIn.readBaseInventoryNBT(tIn);
        ((ContainerAdvancedTraderSetup) inventorySlots).inventoryOut.readBaseInventoryNBT(tOut);
        ((ContainerAdvancedTraderSetup) inventorySlots).inventoryXp.readBaseInventoryNBT(tXp);
    }
}
