// Stand-in for the maker's advancedlib RenderUtils. Nothing is drawn here.
package ru.quateria.advancedlib.client.utils;

import java.awt.Color;

public class RenderUtils {
    public static void drawColoredRect(float x, float y, float width, float height, Color color, float alpha) {
    }

    public static void drawRect(float x, float y, float width, float height, Asset asset) {
    }
}
