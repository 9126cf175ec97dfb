// Stand-in for Minecraft 1.7.10's GuiScreen: size, buttons and the hooks screens override. Nothing is drawn.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiScreen {
    public List<GuiButton> field_146292_n = new ArrayList<>();
    public int field_146294_l;
    public int field_146295_m;

    public void func_73866_w_() {
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
    }

    public void func_146276_q_() {
    }

    /** A mouse click: presses the enabled button under the pointer. Public here so that a test can click. */
    public void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        for (GuiButton button : new ArrayList<>(field_146292_n)) {
            // Any mouse button presses here, while Minecraft presses only on the left button, 0,
            // and also checks that the button is visible.
            if (button.field_146124_l && mouseX >= button.field_146128_h && mouseY >= button.field_146129_i
                    && mouseX < button.field_146128_h + button.field_146120_f && mouseY < button.field_146129_i + button.field_146121_g) {
                func_146284_a(button);
            }
        }
    }

    protected void func_146284_a(GuiButton button) {
    }
}
