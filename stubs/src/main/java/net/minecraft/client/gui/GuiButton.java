// Stand-in for Minecraft 1.7.10's GuiButton.
package net.minecraft.client.gui;

/**
 * Unlike Minecraft's GuiButton, this stub neither draws nor handles clicks.
 */
public class GuiButton {
    public int field_146127_k;
    public boolean field_146124_l = true;
    public int field_146128_h;
    public int field_146129_i;
    public int field_146120_f;
    public int field_146121_g;
    public String field_146126_j;

    public GuiButton(int id, int x, int y, int width, int height, String text) {
        field_146127_k = id;
        field_146128_h = x;
        field_146129_i = y;
        field_146120_f = width;
        field_146121_g = height;
        field_146126_j = text;
    }
}
