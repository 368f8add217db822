/*
 * Gives Mod Menu a factory for the settings screen. The constructor reference receives Mod Menu's
 * current screen as the parent, so Done returns to it.
 */
package name.modid.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import name.modid.client.gui.TimerSettingsScreen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return TimerSettingsScreen::new;
    }
}
