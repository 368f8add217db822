// Stand-in for Minecraft's client world (ClientWorld).
package net.minecraft;

public class class_638 {
    /** Disconnects with that reason. */
    public void method_8525(class_2561 reason) {
        System.out.println("left the world: " + reason.getString());
    }
}
