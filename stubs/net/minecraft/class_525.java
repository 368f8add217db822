// Stand-in for Minecraft's CreateWorldScreen: its button creates saves/NAME through method_2736.
package net.minecraft;

public class class_525 extends class_437 {
    private final String name;

    class_525(String name) {
        super(class_2561.method_43471("Create New World"));
        this.name = name;
    }

    @Override
    protected void method_25426() {
        // Adds just one button; Minecraft's screen also has Cancel.
        method_37063(class_4185.method_46430(class_2561.method_43471("Create New World"), b -> method_2736()).method_46431());
    }

    private void method_2736() {
        field_22787.saves.resolve(name).toFile().mkdirs();
        field_22787.startWorld(name);
    }
}
