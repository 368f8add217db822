// Stand-in for Minecraft's PlayerManager: the server's players.
package net.minecraft;

import java.util.UUID;

public class class_3324 {
    private final class_3222 player;

    class_3324(class_3222 player) { this.player = player; }

    public class_3222 method_14602(UUID uuid) { return player.uuid.equals(uuid) ? player : null; }
}
