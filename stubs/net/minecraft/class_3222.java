// Stand-in for Minecraft's server player (ServerPlayerEntity): killing it shows the client the death screen.
package net.minecraft;

import java.util.UUID;

public class class_3222 {
    final UUID uuid;
    private final class_3218 world = new class_3218();
    private boolean dead;

    class_3222(UUID uuid) { this.uuid = uuid; }

    public boolean method_29504() { return dead; }
    public class_3218 method_51469() { return world; }

    public void method_5768(class_3218 world) {
        dead = true;
        System.out.println("player killed");
        class_310.method_1551().method_1507(new class_418());
    }
}
