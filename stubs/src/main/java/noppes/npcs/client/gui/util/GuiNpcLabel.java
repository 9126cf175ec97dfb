// Stand-in for CustomNPC+'s label. Labels are only drawn, and nothing is drawn here.
package noppes.npcs.client.gui.util;

public class GuiNpcLabel {
    public GuiNpcLabel(int id, Object label, int x, int y) {
    }
}
