// Stand-in for Minecraft's ButtonWidget: a label and a press action; the `click` command presses it.
package net.minecraft;

public class class_4185 extends class_339 {
    private class_2561 label;
    private final class_4241 onPress;

    private class_4185(class_2561 label, class_4241 onPress) {
        super(0, 0, 150, 20);
        this.label = label;
        this.onPress = onPress;
    }

    public static class_7840 method_46430(class_2561 label, class_4241 onPress) { return new class_7840(new class_4185(label, onPress)); }

    public void method_25355(class_2561 label) { this.label = label; }

    String label() { return label.getString(); }
    void press() { onPress.onPress(this); }

    @Override
    void render(class_332 graphics) {
        // Only prints the bracketed label centred on the button, where Minecraft draws a button
        // sprite.
        graphics.method_25300(class_310.method_1551().field_1772, "[" + label() + "]", x + width / 2, y + (height - 8) / 2, 0xFFFFFFFF);
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public static class class_7840 {
        private final class_4185 button;

        private class_7840(class_4185 button) { this.button = button; }

        public class_7840 method_46434(int x, int y, int width, int height) {
            button.x = x;
            button.y = y;
            button.width = width;
            button.height = height;
            return this;
        }

        public class_4185 method_46431() { return button; }
    }
}
