// Stand-in for Mod Menu's ModMenuApi: a "modmenu" entrypoint names its config screen.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
