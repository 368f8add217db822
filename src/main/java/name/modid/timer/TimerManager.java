/*
 * Holds one countdown timer's state in a shared static instance and saves it per world as JSON.
 * Each tick call removes one second until expiry, unless its flags pause it. saveToWorld and
 * loadFromWorld copy the six state fields through the TimerSaveData snapshot to timer_data.json in
 * a given directory. loadFromWorld also records that directory and sets the loaded flag, and reset
 * clears both.
 */
package name.modid.timer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Path;

public class TimerManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private long totalSeconds = 0;
    private long remainingSeconds = 0;
    private boolean timerActive = false;
    private boolean timerEnabled = true;
    private boolean dragonDefeated = false;
    private boolean expired = false;    // 0に達したか
    private transient Path worldSavePath = null;
    private transient boolean loaded = false;

    private static TimerManager INSTANCE = new TimerManager();

    public static TimerManager getInstance() { return INSTANCE; }

    public void reset() {
        this.totalSeconds = 0;
        this.remainingSeconds = 0;
        this.timerActive = false;
        this.timerEnabled = true;
        this.dragonDefeated = false;
        this.expired = false;
        this.loaded = false;
        this.worldSavePath = null;
    }

    public long getTotalSeconds() { return totalSeconds; }
    public long getRemainingSeconds() { return remainingSeconds; }
    public boolean isTimerActive() { return timerActive; }
    public boolean isTimerEnabled() { return timerEnabled; }
    public boolean isDragonDefeated() { return dragonDefeated; }
    public boolean isExpired() { return expired; }
    public Path getWorldSavePath() { return worldSavePath; }
    public boolean isLoaded() { return loaded; }

    public void setTotalSeconds(long s) { this.totalSeconds = s; }
    public void setRemainingSeconds(long s) { this.remainingSeconds = s; }
    public void setTimerActive(boolean b) { this.timerActive = b; }
    public void setTimerEnabled(boolean b) { this.timerEnabled = b; }
    public void setDragonDefeated(boolean b) { this.dragonDefeated = b; }
    public void setExpired(boolean b) { this.expired = b; }
    public void setWorldSavePath(Path p) { this.worldSavePath = p; }

    public void tick() {
        // Any one of these four flags stops the countdown, so a defeated dragon or an earlier
        // expiry freezes remainingSeconds where it is.
        if (!timerEnabled || !timerActive || dragonDefeated || expired) return;
        if (remainingSeconds > 0) remainingSeconds--;
        // Example: a remainingSeconds of 1 becomes 0 and expired is set in the same call; if it is
        // already 0, expired is set without a decrement, so the value never goes negative here.
        if (remainingSeconds <= 0) expired = true;
    }

    /**
     * Hours appear only when they are nonzero: 3725 seconds gives h=1, m=2, s=5 and "01:02:05",
     * while 125 gives "02:05".
     */
    public String getFormattedTime() {
        long h = remainingSeconds / 3600;
        long m = (remainingSeconds % 3600) / 60;
        long s = remainingSeconds % 60;
        if (h > 0) return String.format("%02d:%02d:%02d", h, m, s);
        return String.format("%02d:%02d", m, s);
    }

    /**
     * A null path does nothing, and write failures are printed and swallowed, so callers get no
     * signal that the save failed; worldSavePath and loaded are not written.
     */
    public void saveToWorld(Path worldPath) {
        if (worldPath == null) return;
        File file = worldPath.resolve("timer_data.json").toFile();
        try {
            file.getParentFile().mkdirs();
            try (Writer writer = new FileWriter(file)) {
                GSON.toJson(new TimerSaveData(this), writer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * worldPath must not be null, since resolve is called on it, and it is kept even if nothing
     * loads. loaded ends true only after a non-null parse is applied; on a missing file, a null
     * parse or a read error, the current fields stay unchanged.
     */
    public void loadFromWorld(Path worldPath) {
        this.worldSavePath = worldPath;
        File file = worldPath.resolve("timer_data.json").toFile();
        if (file.exists()) {
            try (Reader reader = new FileReader(file)) {
                TimerSaveData data = GSON.fromJson(reader, TimerSaveData.class);
                if (data != null) {
                    data.applyTo(this);
                    this.loaded = true;
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.loaded = false;
    }

    private static class TimerSaveData {
        long totalSeconds;
        long remainingSeconds;
        boolean timerActive;
        boolean timerEnabled;
        boolean dragonDefeated;
        boolean expired;

        /**
         * Used by Gson. Keys absent from the file keep Java defaults, so a file without
         * timerEnabled loads it as false, not as the manager's default of true.
         */
        TimerSaveData() {}

        TimerSaveData(TimerManager m) {
            this.totalSeconds = m.totalSeconds;
            this.remainingSeconds = m.remainingSeconds;
            this.timerActive = m.timerActive;
            this.timerEnabled = m.timerEnabled;
            this.dragonDefeated = m.dragonDefeated;
            this.expired = m.expired;
        }

        void applyTo(TimerManager m) {
            m.totalSeconds = this.totalSeconds;
            m.remainingSeconds = this.remainingSeconds;
            m.timerActive = this.timerActive;
            m.timerEnabled = this.timerEnabled;
            m.dragonDefeated = this.dragonDefeated;
            m.expired = this.expired;
        }
    }
}
