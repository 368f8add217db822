// Stand-in for Minecraft's integrated server (IntegratedServer): one world folder and its one player.
package net.minecraft;

import java.nio.file.Path;
import java.util.UUID;

public class class_1132 {
    private final Path worldDir;
    private final class_3324 players;

    class_1132(Path worldDir, UUID player) {
        this.worldDir = worldDir;
        this.players = new class_3324(new class_3222(player));
    }

    public Path method_27050(class_5218 path) { return worldDir.resolve(path.relativePath).normalize(); }
    public class_3324 method_3760() { return players; }
    /** Runs the task on the server thread, which the client's tick runs here. */
    public void execute(Runnable task) { class_310.method_1551().execute(task); }
}
