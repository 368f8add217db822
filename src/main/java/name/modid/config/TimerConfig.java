/*
 * Keeps the mod's one setting, cornerPosition, as pretty-printed JSON in timer_in_window.json in
 * Fabric's config folder. load returns the stored values, or a fresh default when the file is
 * absent, empty or unreadable. save writes the object back and creates the folder first. Failures
 * in either method only print a stack trace, so no exception reaches the caller.
 */
package name.modid.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;

import net.fabricmc.loader.api.FabricLoader;

public class TimerConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final File FILE = FabricLoader.getInstance().getConfigDir().resolve("timer_in_window.json").toFile();

    public int cornerPosition = 1; // 0 左上, 1 右上, 2 左下, 3 右下

    public static TimerConfig load() {
        if (FILE.exists()) {
            try (Reader reader = new FileReader(FILE)) {
                TimerConfig config = GSON.fromJson(reader, TimerConfig.class);
                // Gson gives null for an empty file. Fields missing from the JSON keep their
                // initializer values, such as cornerPosition 1.
                if (config != null) return config;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new TimerConfig();
    }

    public void save() {
        try {
            FILE.getParentFile().mkdirs();
            try (Writer writer = new FileWriter(FILE)) {
                GSON.toJson(this, writer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
