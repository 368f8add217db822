// Stand-in for Minecraft's CreditsScreen, shown after the End portal.
package net.minecraft;

public class class_445 extends class_437 {
    class_445() { super(class_2561.method_43471("Credits")); }

    @Override
    protected void method_25426() {}
}
