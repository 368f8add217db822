/*
 * Unit tests of TimerManager. start resets it and sets 1 second total, 1 remaining and active, so
 * each test begins one tick from zero.
 */
package name.modid.timer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TimerManagerTest {
    private final TimerManager timer = TimerManager.getInstance();

    @BeforeEach
    void start() {
        timer.reset();
        timer.setTotalSeconds(1);
        timer.setRemainingSeconds(1);
        timer.setTimerActive(true);
    }

    @Test
    void countStopsAtZeroAndExpires() {
        // One tick takes 1 to 0 and expires the timer. A second tick leaves 0 instead of going
        // negative.
        timer.tick();
        assertTrue(timer.isExpired());
        timer.tick();
        assertEquals(0, timer.getRemainingSeconds());
    }

    @Test
    void noCountWhenOffInactiveAfterDragonOrExpired() {
        // Each of the four switches alone must keep a tick from taking the 1 second away, so start
        // runs again for each case.
        for (Runnable stop : List.<Runnable>of(() -> timer.setTimerEnabled(false), () -> timer.setTimerActive(false),
                () -> timer.setDragonDefeated(true), () -> timer.setExpired(true))) {
            start();
            stop.run();
            timer.tick();
            assertEquals(1, timer.getRemainingSeconds());
        }
    }

    @Test
    void formatWithAndWithoutHours() {
        // 3599 stays in minutes form, and 3600 switches to hours.
        timer.setRemainingSeconds(3599);
        assertEquals("59:59", timer.getFormattedTime());
        timer.setRemainingSeconds(3600);
        assertEquals("01:00:00", timer.getFormattedTime());
    }

    @Test
    void worldWithoutTimerDataIsNotLoaded(@TempDir Path world) {
        // An empty folder has no timer_data.json.
        timer.loadFromWorld(world);
        assertFalse(timer.isLoaded());
    }
}
