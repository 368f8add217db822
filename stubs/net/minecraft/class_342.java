// Stand-in for Minecraft's TextFieldWidget: text that its predicate accepts, cut to its length limit.
package net.minecraft;

import java.util.function.Predicate;

public class class_342 extends class_339 {
    private String text = "";
    private int maxLength = 32;
    private Predicate<String> predicate = s -> true;

    public class_342(class_327 renderer, int x, int y, int width, int height, class_2561 narration) {
        super(x, y, width, height);
    }

    public void method_1852(String text) {
        if (predicate.test(text)) this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
    }

    /**
     * Unlike Minecraft, which also cuts longer existing text, this only limits later method_1852
     * calls.
     */
    public void method_1880(int maxLength) { this.maxLength = maxLength; }
    public void method_1890(Predicate<String> predicate) { this.predicate = predicate; }
    public String method_1882() { return text; }

    @Override
    void render(class_332 graphics) {
        graphics.method_51433(class_310.method_1551().field_1772, "[" + text + "]", x + 4, y + (height - 8) / 2, 0xFFE0E0E0, true);
    }
}
