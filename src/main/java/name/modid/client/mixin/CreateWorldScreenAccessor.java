/*
 * Client-only Mixin invoker for class_525's method_2736, which CreateWorldScreenMixin uses to
 * rerun the call it cancelled earlier.
 */
package name.modid.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_525;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * タイマー設定完了後に method_2736（世界生成開始）を手動で呼ぶためのアクセサ
 */
@Environment(EnvType.CLIENT)
@Mixin(class_525.class)
public interface CreateWorldScreenAccessor {
    @Invoker("method_2736")
    void timer_in_window$invokeOnCreate();
}
