// Stand-in for the maker's Utils ScaleGui: a size on the 1920-wide design scaled to the screen; the scale is 1 here.
package ru.quateria.Utils.gui.drawmodule;

public class ScaleGui {
    public static float get(float size) {
        return size;
    }
}
