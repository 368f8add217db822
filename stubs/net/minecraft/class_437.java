// Stand-in for Minecraft's Screen: a title and widgets; the game hands it its size, text renderer and client when it opens.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    private final class_2561 title;
    private final List<class_339> widgets = new ArrayList<>();
    protected class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789;
    public int field_22790;

    protected class_437(class_2561 title) { this.title = title; }

    void init(class_310 client) {
        field_22787 = client;
        field_22793 = client.field_1772;
        // The size is fixed here; Minecraft passes the window's current scaled width and height.
        field_22789 = 427;
        field_22790 = 240;
        widgets.clear();
        method_25426();
    }

    protected void method_25426() {}

    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        widgets.forEach(widget -> widget.render(graphics));
    }

    protected <T extends class_339> T method_37063(T widget) {
        widgets.add(widget);
        return widget;
    }

    public class_2561 method_25440() { return title; }

    class_4185 button(String label) {
        return widgets.stream().filter(w -> w instanceof class_4185 b && b.label().equals(label)).map(w -> (class_4185) w).findFirst().orElse(null);
    }

    class_342 textField(int n) {
        return widgets.stream().filter(w -> w instanceof class_342).map(w -> (class_342) w).skip(n - 1).findFirst().orElse(null);
    }
}
