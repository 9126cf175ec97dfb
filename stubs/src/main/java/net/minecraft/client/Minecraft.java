// Stand-in for Minecraft 1.7.10's client: the screen it shows and its player.
package net.minecraft.client;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.GuiScreen;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public GuiScreen field_71462_r;
    public EntityClientPlayerMP field_71439_g;

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    public void func_147108_a(GuiScreen screen) {
        field_71462_r = screen;
        if (screen != null) {
            // The size is fixed here, while Minecraft gives the window's scaled width and height.
            screen.field_146294_l = 854;
            screen.field_146295_m = 480;
            screen.field_146292_n.clear();
            screen.func_73866_w_();
        }
    }
}
