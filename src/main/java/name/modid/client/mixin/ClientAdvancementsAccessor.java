/*
 * Client-only Mixin accessor that exposes class_632's field_3681, a map from class_8779 to
 * class_167, as the getter timer_in_window$getProgress.
 */
package name.modid.client.mixin;

import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_167;
import net.minecraft.class_632;
import net.minecraft.class_8779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(class_632.class)
public interface ClientAdvancementsAccessor {
    @Accessor("field_3681") Map<class_8779, class_167> timer_in_window$getProgress();
}
