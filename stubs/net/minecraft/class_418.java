// Stand-in for Minecraft's DeathScreen.
package net.minecraft;

public class class_418 extends class_437 {
    class_418() { super(class_2561.method_43471("You Died!")); }

    /**
     * Empty, unlike DeathScreen, which adds respawn and title buttons.
     */
    @Override
    protected void method_25426() {}
}
