// Stand-in for the maker's advancedlib SlotWrapper: where and how a slot is drawn. Nothing is drawn here.
package ru.quateria.advancedlib.client.gui;

public class SlotWrapper {
    public SlotWrapper(float x, float y, float size, boolean drawBackground, boolean interactive) {
    }

    public SlotWrapper setIcon(String icon) {
        return this;
    }
}
