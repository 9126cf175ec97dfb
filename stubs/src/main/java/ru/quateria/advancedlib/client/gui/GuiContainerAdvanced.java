// Stand-in for the maker's advancedlib GuiContainerAdvanced: a screen over a container. Nothing is drawn.
package ru.quateria.advancedlib.client.gui;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;

public class GuiContainerAdvanced extends GuiScreen {
    public Container inventorySlots;

    public GuiContainerAdvanced(Container container) {
        inventorySlots = container;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        drawGuiContainerBackgroundLayer(partialTicks, mouseX, mouseY);
    }

    protected void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY) {
    }
}
