// Stand-in for Minecraft's DrawContext: a window of 427 by 240 scaled pixels that prints each fill and each text drawn.
package net.minecraft;

public class class_332 {
    public int method_51421() { return 427; }
    public int method_51443() { return 240; }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        System.out.printf("fill %d,%d %d,%d #%08X%n", x1, y1, x2, y2, color);
    }

    public void method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) {
        System.out.printf("text \"%s\" %d,%d #%08X%n", text, x, y, color);
    }

    public void method_25300(class_327 renderer, String text, int centerX, int y, int color) {
        method_51433(renderer, text, centerX - renderer.method_1727(text) / 2, y, color, true);
    }
}
