// Stand-in for Minecraft's DrawContext: prints each text drawn on the 320 x 240 GUI.
package net.minecraft;

public class class_332 {
    public static final int WIDTH = 320, HEIGHT = 240;

    public int method_51421() {
        return WIDTH;
    }

    public void method_25300(class_327 renderer, String text, int centerX, int y, int color) {
        method_25303(renderer, text, centerX, y, color);
    }

    public void method_25303(class_327 renderer, String text, int x, int y, int color) {
        System.out.println("text \"" + text + "\" " + x + "," + y);
    }
}
