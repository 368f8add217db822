/*
 * Mixin that adds a call to Timer_in_windowClient.onCreditsShown at the end of class_445's
 * method_25426, so the client code is told each time that method finishes on the client side.
 */
package name.modid.client.mixin;

import name.modid.client.Timer_in_windowClient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_445;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_445.class)
public class CreditsScreenMixin {

    @Inject(method = "method_25426", at = @At("TAIL"))
    private void onCreditsScreenInit(CallbackInfo ci) {
        Timer_in_windowClient.onCreditsShown();
    }
}
