/*
 * Holds back class_525's method_2736 on the client until TimerSetupScreen reports completion, then
 * restores the original screen and calls method_2736 again through CreateWorldScreenAccessor.
 */
package name.modid.client.mixin;

import name.modid.client.gui.TimerSetupScreen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_525;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_525.class)
public class CreateWorldScreenMixin {
    /**
     * Per-screen flag that is set before the re-invocation, so the second pass reaches the
     * original method instead of reopening the setup screen.
     */
    @Unique
    private boolean timer_in_window$configured = false;

    @Inject(method = "method_2736", at = @At("HEAD"), cancellable = true)
    private void timer_in_window$onCreate(CallbackInfo ci) {
        if (timer_in_window$configured) return; // 2回目は通す

        // Cancelling at HEAD stops the original method entirely for this first call.
        ci.cancel();
        class_310 client = class_310.method_1551();
        class_525 screen = (class_525) (Object) this;

        client.method_1507(new TimerSetupScreen(screen, totalSeconds -> {
            timer_in_window$configured = true;
            client.method_1507(screen);
            // 設定完了後に世界生成を手動実行
            ((CreateWorldScreenAccessor) screen).timer_in_window$invokeOnCreate();
        }));
    }
}
