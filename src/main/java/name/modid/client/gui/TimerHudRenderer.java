/*
 * Draws the countdown each HUD frame in the corner chosen in CONFIG, over a translucent box,
 * taking the time from TimerManager. Nothing is drawn unless the timer is enabled and active and
 * the dragon is not defeated, nor when there is no player or field_1842 is set. In the last 10
 * seconds the text blinks and alternates between two colours; otherwise its colour steps by the
 * fraction of time left.
 */
package name.modid.client.gui;

import name.modid.client.Timer_in_windowClient;
import name.modid.config.TimerConfig;
import name.modid.timer.TimerManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

@Environment(EnvType.CLIENT)
public class TimerHudRenderer {

    public static void render(class_332 graphics, class_9779 deltaTracker) {
        TimerManager timer = TimerManager.getInstance();
        TimerConfig config = Timer_in_windowClient.CONFIG;

        if (!timer.isTimerEnabled()) return;
        if (!timer.isTimerActive()) return;
        if (timer.isDragonDefeated()) return; // hide once the dragon is defeated

        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return;
        if (client.field_1690.field_1842) return;

        long remaining = timer.getRemainingSeconds();
        long total     = timer.getTotalSeconds();

        // Flash hide when ≤10s remaining
        if (remaining <= 10 && remaining > 0) {
            // Wall-clock time split into 250 ms slices; every odd slice returns early, giving two
            // blinks a second. Remaining 0 is excluded, so the expired display stays steady.
            long phase = (System.currentTimeMillis() / 250) % 2;
            if (phase == 1) return;
        }

        String timeText = timer.getFormattedTime();
        int textWidth = client.field_1772.method_1727(timeText);

        int screenWidth  = graphics.method_51421();
        int screenHeight = graphics.method_51443();

        final int PADDING = 5;
        int x, y;
        // Any value outside 0–3 falls back to the same position as case 1.
        switch (config.cornerPosition) {
            case 0 -> { x = PADDING; y = PADDING; }
            case 1 -> { x = screenWidth - textWidth - PADDING; y = PADDING; }
            case 2 -> { x = PADDING; y = screenHeight - 12 - PADDING; }
            case 3 -> { x = screenWidth - textWidth - PADDING; y = screenHeight - 12 - PADDING; }
            default -> { x = screenWidth - textWidth - PADDING; y = PADDING; }
        }

        int color;
        if (remaining <= 10 && remaining > 0) {
            long colorPhase = (System.currentTimeMillis() / 150) % 2;
            color = (colorPhase == 0) ? 0xFFFFFFFF : 0xFFFF0000;
        } else if (total > 0) {
            float ratio = (float) remaining / total;
            if      (ratio <= 0.10f) color = 0xFFFF0000;
            else if (ratio <= 0.25f) color = 0xFFFF6600;
            else if (ratio <= 0.50f) color = 0xFFFFFF00;
            else                     color = 0xFFFFFFFF;
        } else {
            color = 0xFFFFFFFF;
        }

        // The box pads the text by 3 on every side and is filled before the text is drawn, so it
        // sits underneath.
        int bgX1 = x - 3, bgY1 = y - 3;
        int bgX2 = x + textWidth + 3, bgY2 = y + 9 + 3;
        graphics.method_25294(bgX1, bgY1, bgX2, bgY2, 0x80000000);
        graphics.method_51433(client.field_1772, timeText, x, y, color, true);
    }
}
