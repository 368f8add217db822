/*
 * Setup screen that collects a countdown as hours, minutes and seconds, with preset buttons that
 * fill the fields and a toggle for whether the timer runs. Confirming resets the TimerManager
 * singleton and writes the enabled flag. When the timer is enabled with a positive total, it also
 * sets total, remaining and active, then passes the parsed seconds to onConfirm. Cancel returns to
 * the parent without touching the timer. Confirm does not close the screen itself; that is left to
 * onConfirm.
 */
package name.modid.client.gui;

import name.modid.timer.TimerManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * Player sets H:M:S or picks a preset.
 */
@Environment(EnvType.CLIENT)
public class TimerSetupScreen extends class_437 {
    private final class_437 parent;
    /**
     * Called with the parsed total even when the timer is disabled or the total is 0.
     */
    private final java.util.function.Consumer<Long> onConfirm; // receives totalSeconds

    private class_342 hoursField;
    private class_342 minutesField;
    private class_342 secondsField;
    /**
     * Kept as a field, so it survives a re-run of method_25426. The three text fields do not: they
     * are recreated and refilled with 1, 0 and 0.
     */
    private boolean timerEnabled = true;

    public TimerSetupScreen(class_437 parent, java.util.function.Consumer<Long> onConfirm) {
        super(net.minecraft.class_2561.method_43471("timer_in_window.setup.title"));
        this.parent = parent;
        this.onConfirm = onConfirm;
    }

    @Override
    protected void method_25426() {
        int centerX = this.field_22789 / 2;
        int startY  = this.field_22790 / 2 - 60;

        // Numeric input row: H : M : S
        int boxW = 50, gap = 15;
        int totalW = boxW * 3 + gap * 2;
        // Example: three boxes of 50 plus two gaps of 15 make 180, so the row starts 90 pixels
        // left of centre.
        int x = centerX - totalW / 2;

        hoursField   = new class_342(this.field_22793, x, startY, boxW, 20, net.minecraft.class_2561.method_43471("timer_in_window.setup.hours"));
        hoursField.method_1852("1");
        // Length caps allow up to 4 digits for hours but 2 each for minutes and seconds. Values
        // such as 99 minutes are accepted and simply added into the total.
        hoursField.method_1880(4);
        // The filter accepts only digit strings, including the empty string, which
        // parseTotalSeconds treats as 0.
        hoursField.method_1890(s -> s.matches("\\d*"));
        this.method_37063(hoursField);
        x += boxW + gap;

        minutesField = new class_342(this.field_22793, x, startY, boxW, 20, net.minecraft.class_2561.method_43471("timer_in_window.setup.minutes"));
        minutesField.method_1852("0");
        minutesField.method_1880(2);
        minutesField.method_1890(s -> s.matches("\\d*"));
        this.method_37063(minutesField);
        x += boxW + gap;

        secondsField = new class_342(this.field_22793, x, startY, boxW, 20, net.minecraft.class_2561.method_43471("timer_in_window.setup.seconds"));
        secondsField.method_1852("0");
        secondsField.method_1880(2);
        secondsField.method_1890(s -> s.matches("\\d*"));
        this.method_37063(secondsField);

        startY += 30;

        // Preset buttons
        int presetW = 55;
        // Presets only rewrite the three fields; TimerManager is updated only when Start is
        // pressed.
        this.method_37063(class_4185.method_46430(net.minecraft.class_2561.method_43471("timer_in_window.setup.preset_30m"), b -> setTime(0, 30, 0))
            .method_46434(centerX - presetW * 2 - 10, startY, presetW, 20).method_46431());
        this.method_37063(class_4185.method_46430(net.minecraft.class_2561.method_43471("timer_in_window.setup.preset_1h"),  b -> setTime(1, 0, 0))
            .method_46434(centerX - presetW - 5, startY, presetW, 20).method_46431());
        this.method_37063(class_4185.method_46430(net.minecraft.class_2561.method_43471("timer_in_window.setup.preset_2h"),  b -> setTime(2, 0, 0))
            .method_46434(centerX,               startY, presetW, 20).method_46431());
        this.method_37063(class_4185.method_46430(net.minecraft.class_2561.method_43471("timer_in_window.setup.preset_5h"),  b -> setTime(5, 0, 0))
            .method_46434(centerX + presetW + 5, startY, presetW, 20).method_46431());

        startY += 30;

        // Enable/Disable toggle
        this.method_37063(class_4185.method_46430(
            timerEnabled ? net.minecraft.class_2561.method_43471("timer_in_window.setup.timer_on") : net.minecraft.class_2561.method_43471("timer_in_window.setup.timer_off"),
            b -> {
                // Flips the local flag and relabels the button. TimerManager learns the choice
                // only on confirm.
                timerEnabled = !timerEnabled;
                b.method_25355(timerEnabled ? net.minecraft.class_2561.method_43471("timer_in_window.setup.timer_on") : net.minecraft.class_2561.method_43471("timer_in_window.setup.timer_off"));
            })
            .method_46434(centerX - 60, startY, 120, 20).method_46431());

        startY += 30;

        // Confirm button
        this.method_37063(class_4185.method_46430(net.minecraft.class_2561.method_43471("timer_in_window.setup.start"), b -> {
            long totalSeconds = parseTotalSeconds();
            TimerManager timer = TimerManager.getInstance();
            // reset() comes first, so a disabled or zero-length setup leaves total, remaining and
            // active as reset() left them; only the enabled flag is written.
            timer.reset();
            timer.setTimerEnabled(timerEnabled);
            if (timerEnabled && totalSeconds > 0) {
                timer.setTotalSeconds(totalSeconds);
                timer.setRemainingSeconds(totalSeconds);
                timer.setTimerActive(true);
            }
            onConfirm.accept(totalSeconds);
        }).method_46434(centerX - 60, startY, 120, 20).method_46431());

        this.method_37063(class_4185.method_46430(net.minecraft.class_2561.method_43471("timer_in_window.setup.cancel"), b -> this.field_22787.method_1507(this.parent))
            .method_46434(centerX - 60, startY + 25, 120, 20).method_46431());
    }

    private void setTime(int h, int m, int s) {
        hoursField.method_1852(String.valueOf(h));
        minutesField.method_1852(String.valueOf(m));
        secondsField.method_1852(String.valueOf(s));
    }

    private long parseTotalSeconds() {
        try {
            // An empty field counts as 0.
            int h = hoursField.method_1882().isEmpty()   ? 0 : Integer.parseInt(hoursField.method_1882());
            int m = minutesField.method_1882().isEmpty() ? 0 : Integer.parseInt(minutesField.method_1882());
            int s = secondsField.method_1882().isEmpty() ? 0 : Integer.parseInt(secondsField.method_1882());
            // Example: 1 h, 30 m, 5 s gives 3600 + 1800 + 5 = 5405 seconds.
            return h * 3600L + m * 60L + s;
        } catch (NumberFormatException ignored) {}
        // Reached only when a parse throws NumberFormatException, in which case the total is 3600
        // seconds.
        return 3600L;
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(graphics, mouseX, mouseY, partialTick);
        // Uses the same startY as method_25426 so the title and the H/M/S labels line up with the
        // field row. The label x offsets are fixed numbers and do not follow boxW or gap.
        int centerX = this.field_22789 / 2;
        int startY  = this.field_22790 / 2 - 60;
        graphics.method_25300(this.field_22793,  net.minecraft.class_2561.method_43471("timer_in_window.setup.title").getString(), centerX, startY - 25, 0xFFFFFF00);
        graphics.method_51433(this.field_22793, net.minecraft.class_2561.method_43471("timer_in_window.setup.h").getString(), centerX - 105, startY + 5, 0xFFAAAAAA, false);
        graphics.method_51433(this.field_22793, net.minecraft.class_2561.method_43471("timer_in_window.setup.m").getString(), centerX - 40, startY + 5, 0xFFAAAAAA, false);
        graphics.method_51433(this.field_22793, net.minecraft.class_2561.method_43471("timer_in_window.setup.s").getString(), centerX + 25, startY + 5, 0xFFAAAAAA, false);
    }
}
