// Stand-in for Fabric Loader's FabricLoader: the game folder and the entrypoints that Knot created.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;

public final class FabricLoader {
    private static FabricLoader instance;
    private final Path gameDir;
    private final Map<String, List<Object>> entrypoints;

    /**
     * Fabric Loader has no public constructor; here each one replaces what getInstance returns.
     */
    public FabricLoader(Path gameDir, Map<String, List<Object>> entrypoints) {
        this.gameDir = gameDir;
        this.entrypoints = entrypoints;
        instance = this;
    }

    public static FabricLoader getInstance() {
        return instance;
    }

    public Path getGameDir() {
        return gameDir;
    }

    public Path getConfigDir() {
        return gameDir.resolve("config");
    }

    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        return entrypoints.getOrDefault(key, List.of()).stream().map(type::cast).toList();
    }
}
