// Stand-in for CustomNPC+'s text field listener.
package noppes.npcs.client.gui.util;

public interface ITextfieldListener {
    void unFocused(GuiNpcTextField textField);
}
