/*
 * Settings screen with one button that cycles the HUD corner through 0–3 and a Done button that
 * returns to the parent screen. It edits the shared Timer_in_windowClient.CONFIG object in place
 * and saves it on every click. The HUD reads that same object, so it picks up the new corner on
 * its next frame.
 */
package name.modid.client.gui;

import name.modid.client.Timer_in_windowClient;
import name.modid.config.TimerConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * Opened from Mod Menu. Lets the player change the HUD position.
 */
@Environment(EnvType.CLIENT)
public class TimerSettingsScreen extends class_437 {
    private final class_437 parent;
    /**
     * Same object as Timer_in_windowClient.CONFIG, captured at construction, so changes here are
     * seen directly by the HUD.
     */
    private final TimerConfig config;

    public TimerSettingsScreen(class_437 parent) {
        super(net.minecraft.class_2561.method_43471("timer_in_window.settings.title"));
        this.parent = parent;
        this.config = Timer_in_windowClient.CONFIG;
    }

    @Override
    protected void method_25426() {
        int centerX = this.field_22789 / 2;
        int startY  = this.field_22790 / 2 - 30;

        // Position cycle button
        this.method_37063(class_4185.method_46430(
            net.minecraft.class_2561.method_43469("timer_in_window.settings.position", getCornerName(config.cornerPosition)),
            b -> {
                // Example: corner 3 becomes (3 + 1) % 4 = 0. An out-of-range stored value such as
                // 7 also wraps to 0.
                config.cornerPosition = (config.cornerPosition + 1) % 4;
                // The label is rebuilt after the change so it names the new corner.
                b.method_25355(net.minecraft.class_2561.method_43469("timer_in_window.settings.position", getCornerName(config.cornerPosition)));
                config.save();
            })
            .method_46434(centerX - 100, startY, 200, 20)
            .method_46431());

        startY += 35;

        // Done button
        this.method_37063(class_4185.method_46430(
            net.minecraft.class_2561.method_43471("timer_in_window.settings.done"),
            b -> this.field_22787.method_1507(this.parent))
            .method_46434(centerX - 60, startY, 120, 20)
            .method_46431());
    }

    /**
     * Maps 0–3 to translated corner names. Any other value shows the top-right name, which matches
     * the HUD's default case.
     */
    private String getCornerName(int corner) {
        return switch (corner) {
            case 0 -> net.minecraft.class_2561.method_43471("timer_in_window.corner.top_left").getString();
            case 1 -> net.minecraft.class_2561.method_43471("timer_in_window.corner.top_right").getString();
            case 2 -> net.minecraft.class_2561.method_43471("timer_in_window.corner.bottom_left").getString();
            case 3 -> net.minecraft.class_2561.method_43471("timer_in_window.corner.bottom_right").getString();
            default -> net.minecraft.class_2561.method_43471("timer_in_window.corner.top_right").getString();
        };
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(graphics, mouseX, mouseY, partialTick);
        int centerX = this.field_22789 / 2;
        // Recomputes the same startY as method_25426, so the title sits 20 pixels above the
        // position button.
        int startY  = this.field_22790 / 2 - 30;
        graphics.method_25300(this.field_22793,
            net.minecraft.class_2561.method_43471("timer_in_window.settings.title").getString(), centerX, startY - 20, 0xFFFFFF00);
    }
}
