// Stand-in for Minecraft's ClickableWidget: a widget of a screen, at its place.
package net.minecraft;

public abstract class class_339 {
    int x, y, width, height;

    class_339(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    abstract void render(class_332 graphics);
}
