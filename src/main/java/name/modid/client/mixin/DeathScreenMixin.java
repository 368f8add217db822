/*
 * Hooks the end of class_418's method_25426 on the client; the handler gets the client from
 * class_310.method_1551 and returns if method_1576 yields null, taking no other action.
 */
package name.modid.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_418;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_418.class)
public class DeathScreenMixin {

    @Inject(method = "method_25426", at = @At("TAIL"))
    private void onDeathScreenInit(CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        if (client.method_1576() == null) return;
    }
}
