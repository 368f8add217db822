/*
 * Entry point that Fabric runs on both client and server; here it only logs one startup line.
 * MOD_ID also names the logger.
 */
package name.modid;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Timer_in_window implements ModInitializer {
    public static final String MOD_ID = "timer_in_window";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("[TimerMod] Mod initialized!");
    }
}
