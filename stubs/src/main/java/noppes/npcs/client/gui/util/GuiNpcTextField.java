// Stand-in for CustomNPC+'s text field: typing sets its text, and losing focus tells its listener.
package noppes.npcs.client.gui.util;

import net.minecraft.client.gui.GuiScreen;

public class GuiNpcTextField {
    public int id;
    private final ITextfieldListener listener;
    private String text;

    public GuiNpcTextField(int id, GuiScreen parent, int x, int y, int width, int height, String text) {
        this.id = id;
        this.listener = parent instanceof ITextfieldListener ? (ITextfieldListener) parent : null;
        this.text = text;
    }

    public String func_146179_b() {
        return text;
    }

    /**
     * Keeps text of any length; Minecraft's text field cuts it at its maximum length.
     */
    public void func_146180_a(String text) {
        this.text = text;
    }

    public void unFocused() {
        if (listener != null) {
            listener.unFocused(this);
        }
    }
}
