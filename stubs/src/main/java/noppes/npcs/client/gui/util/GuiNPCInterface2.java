// Stand-in for CustomNPC+'s NPC editor page: its place on screen and the text fields a page adds.
package noppes.npcs.client.gui.util;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.gui.GuiScreen;

import noppes.npcs.entity.EntityNPCInterface;

public class GuiNPCInterface2 extends GuiScreen {
    public EntityNPCInterface npc;
    public int xSize = 420;
    public int ySize = 200;
    public int guiLeft;
    public int guiTop;
    private final Map<Integer, GuiNpcTextField> textfields = new HashMap<>();

    public GuiNPCInterface2(EntityNPCInterface npc) {
        this.npc = npc;
    }

    @Override
    public void func_73866_w_() {
        guiLeft = (field_146294_l - xSize) / 2;
        guiTop = (field_146295_m - ySize) / 2;
        textfields.clear();
    }

    /**
     * Throws the label away, unlike CustomNPC+, which keeps it by id to draw.
     */
    public void addLabel(GuiNpcLabel label) {
    }

    public void addTextField(GuiNpcTextField textField) {
        textfields.put(textField.id, textField);
    }

    public GuiNpcTextField getTextField(int id) {
        return textfields.get(id);
    }
}
