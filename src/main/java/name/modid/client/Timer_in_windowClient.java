/*
 * Drives the countdown from the client tick loop. Each tick that has a world and a player detects
 * joins and leaves. Every 20 counted ticks it checks the end-dragon advancement, advances the
 * shared TimerManager singleton, reacts once to expiry and saves state to the world folder.
 * Joining a world where method_1576 gives a server loads saved timer state; any other world resets
 * and disables the timer. On expiry it kills the player through the server thread, then after two
 * delays returns to the title screen and deletes the world directory.
 */
package name.modid.client;

import java.io.File;
import java.nio.file.Path;
import java.util.Map;

import name.modid.client.gui.TimerHudRenderer;
import name.modid.client.mixin.ClientAdvancementsAccessor;
import name.modid.config.TimerConfig;
import name.modid.timer.TimerManager;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_167;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_442;
import net.minecraft.class_5218;
import net.minecraft.class_632;
import net.minecraft.class_8779;

@Environment(EnvType.CLIENT)
public class Timer_in_windowClient implements ClientModInitializer {

    /**
     * Loaded once in onInitializeClient and shared by reference with the HUD renderer and the
     * settings screen; it stays null until then.
     */
    public static TimerConfig CONFIG;

    /**
     * Counts only ticks that get past the method_1493 check. It goes back to 0 each time it
     * reaches 20 and on leaving a world.
     */
    private int tickCounter = 0;
    /**
     * Edge detector. The first tick with a world and a player flips it to true and runs
     * onWorldJoin; the first tick without them flips it back and runs onWorldLeave.
     */
    private boolean worldLoaded = false;
    private Path currentWorldPath = null;
    /**
     * Latches once handleTimerExpired has been called, so expiry is acted on once per world
     * session. Join and leave clear it.
     */
    private boolean timerExpiredHandled = false;

    @Override
    public void onInitializeClient() {
        CONFIG = TimerConfig.load();

        HudRenderCallback.EVENT.register(TimerHudRenderer::render);

        net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1687 != null && client.field_1724 != null) {
                if (!worldLoaded) {
                    onWorldJoin(client);
                    worldLoaded = true;
                }

                // Returning here skips counting, so the timer does not advance while method_1493
                // is true. Join detection above still runs.
                if (client.method_1493()) return;

                tickCounter++;
                // Minecraft's client ticks 20 times a second, so tick() and the save below run
                // about once per second of counted ticks.
                if (tickCounter >= 20) {
                    tickCounter = 0;
                    TimerManager timer = TimerManager.getInstance();

                    // Check for End Dragon kill advancement via client advancement progress
                    if (!timer.isDragonDefeated() && timer.isTimerEnabled()) {
                        // Runs before tick() and the expiry test. A kill found on this pass marks
                        // the dragon defeated first, so the expiry branch below is skipped.
                        checkFreeTheEnd(client);
                    }

                    timer.tick();

                    // Timer just expired — kill the player and schedule world deletion
                    if (timer.isExpired() && timer.isTimerEnabled()
                            && !timer.isDragonDefeated() && !timerExpiredHandled) {
                        timerExpiredHandled = true;
                        handleTimerExpired(client);
                    }

                    // Saves on every 20-tick pass while enabled. currentWorldPath is null for
                    // worlds without a method_1576 server, so those are never saved here.
                    if (currentWorldPath != null && timer.isTimerEnabled()) {
                        timer.saveToWorld(currentWorldPath);
                    }
                }
            } else {
                if (worldLoaded) {
                    onWorldLeave();
                    worldLoaded = false;
                }
            }
        });
    }

    /** Check if the End Dragon kill advancement is done on the client side */
    private void checkFreeTheEnd(class_310 client) {
        // With no method_1562 it returns early. The check is simply repeated on the next pass.
        if (client.method_1562() == null) return;
        class_632 advancements = client.method_1562().method_2869();
        // Reads the progress map through the mixin accessor cast and scans every entry for the one
        // advancement id.
        Map<class_8779, class_167> progressMap = ((ClientAdvancementsAccessor) advancements).timer_in_window$getProgress();
        for (Map.Entry<class_8779, class_167> entry : progressMap.entrySet()) {
            class_8779 holder = entry.getKey();
            class_167 progress = entry.getValue();
            // Matches on the string form of comp_1919 and also requires method_740 to be true. The
            // first match calls onDragonDefeated and stops the scan.
            if (holder.comp_1919().toString().equals("minecraft:end/kill_dragon")
                    && progress.method_740()) {
                onDragonDefeated();
                break;
            }
        }
    }

    /** Called when Free the End advancement is first detected */
    private void onDragonDefeated() {
        // Same steps as onCreditsShown but with no guard; its only caller already checks
        // isDragonDefeated first.
        TimerManager timer = TimerManager.getInstance();
        timer.setDragonDefeated(true);
        timer.setTimerActive(false);
        // Saves to the manager's own save path, not currentWorldPath. Nothing is saved when that
        // path is null.
        if (timer.getWorldSavePath() != null) {
            timer.saveToWorld(timer.getWorldSavePath());
        }
    }

    private void onWorldJoin(class_310 client) {
        // Cleared first so that expiry handling can fire again in the new world.
        timerExpiredHandled = false;
        if (client.method_1576() != null) {
            currentWorldPath = client.method_1576().method_27050(class_5218.field_24188);
            TimerManager.getInstance().loadFromWorld(currentWorldPath);
            // The timer is switched on only when loadFromWorld reports loaded data. Otherwise the
            // active flag is left as TimerManager set it.
            if (TimerManager.getInstance().isLoaded()) {
                TimerManager.getInstance().setTimerActive(true);
            }
        } else {
            // Without a method_1576 server there is no save path, so the timer is reset and
            // disabled and nothing is saved for this world.
            TimerManager.getInstance().reset();
            TimerManager.getInstance().setTimerEnabled(false);
            currentWorldPath = null;
        }
    }

    private void onWorldLeave() {
        TimerManager timer = TimerManager.getInstance();
        // Saves before reset() so the final state reaches disk. Swapping the two calls would
        // persist the reset state instead.
        if (currentWorldPath != null) {
            timer.saveToWorld(currentWorldPath);
        }
        timer.reset();
        currentWorldPath = null;
        tickCounter = 0;
        timerExpiredHandled = false;
    }

    /** Timer ran out → kill the player, delay 3s, then delete world */
    private void handleTimerExpired(class_310 client) {
        // If either check fails, nothing happens, and expiry is not retried this session because
        // timerExpiredHandled is already set.
        if (client.field_1724 == null) return;
        if (client.method_1576() == null) return;

        net.minecraft.class_1132 server = client.method_1576();

        // Kill player on server thread via client context
        java.util.UUID playerUuid = client.field_1724.method_5667();
        server.execute(() -> {
            net.minecraft.class_3222 serverPlayer = server
                    .method_3760()
                    .method_14602(playerUuid);
            if (serverPlayer != null && !serverPlayer.method_29504()) {
                serverPlayer.method_5768(serverPlayer.method_51469());
            }
        });

        // Delay 3 seconds then delete world and return to title
        Thread deleteThread = new Thread(() -> {
            try { Thread.sleep(3000); } catch (InterruptedException ignored) {}
            client.execute(() -> deleteCurrentWorld(client));
        }, "timer-in-window-expired-delete");
        deleteThread.setDaemon(true);
        deleteThread.start();
    }

    /** Marks the dragon as defeated and stops the timer, if not already done */
    public static void onCreditsShown() {
        TimerManager timer = TimerManager.getInstance();
        if (!timer.isDragonDefeated()) {
            timer.setDragonDefeated(true);
            timer.setTimerActive(false);
            if (timer.getWorldSavePath() != null) {
                timer.saveToWorld(timer.getWorldSavePath());
            }
        }
    }

    /**
     * Called from timer expiry.
     * Shows "World deleted" message, returns to title, then deletes world after 1.5s.
     */
    public static void deleteCurrentWorld(class_310 client) {
        // Targets the manager's save path, not currentWorldPath. When that path is null, no
        // message is shown, no disconnect happens and nothing is deleted.
        Path worldDir = TimerManager.getInstance().getWorldSavePath();
        if (worldDir == null) return;

        // Show "world deleted" message to player
        if (client.field_1687 != null) {
            client.field_1687.method_8525(class_2561.method_43471("timer_in_window.world_deleted"));
        }

        // Disconnect to title, delete after 1.5s delay
        client.method_76795(new class_442(), false);

        // Runs after method_76795 has been given a new title screen. The directory is deleted 1500
        // ms later on a daemon thread, off the client thread.
        Thread deleteThread = new Thread(() -> {
            try { Thread.sleep(1500); } catch (InterruptedException ignored) {}
            deleteDirectory(worldDir.toFile());
        }, "timer-in-window-delete-world");
        deleteThread.setDaemon(true);
        deleteThread.start();
    }

    /**
     * Depth-first delete: children go first because File.delete does not remove a non-empty
     * directory. The boolean results of delete are not checked.
     */
    private static void deleteDirectory(File dir) {
        if (dir == null || !dir.exists()) return;
        File[] files = dir.listFiles();
        // listFiles returns null for a non-directory or on an I/O error; in that case only
        // dir.delete() is attempted.
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) deleteDirectory(f);
                else f.delete();
            }
        }
        dir.delete();
    }
}
