/*
 * Runs each scenario in a fresh JVM started with net.fabricmc.loader.impl.Knot as its main class
 * and the test's temporary folder as its argument. The test feeds it newline-separated commands on
 * standard input, then checks the combined output and the files it leaves. play starts the process
 * and returns its output after asserting exit code 0. world and timerData write and read
 * saves/NAME/timer_data.json under that folder, so a test prepares worlds before play and inspects
 * them afterwards.
 */
package name.modid;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The jobs, each through the mod as the stand-in game loads it, in a game process of its own. */
class GameTest {
    /**
     * JUnit gives each test method its own folder here. saves/ and config/ live under it, and it
     * is passed to Knot as its one argument, so no state carries between tests.
     */
    @TempDir
    Path dir;

    private String play(String... commands) throws Exception {
        // Uses the same java binary and class path as the test run, so the game process sees the
        // compiled classes and libraries. stderr is merged into stdout, so the returned text holds
        // both.
        Process game = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
            "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.impl.Knot", dir.toString())
            .redirectErrorStream(true).start();
        // Closing the writer at the end of this block flushes the buffered commands and closes the
        // process's standard input. Without it, the commands could stay in the buffer while
        // readAllBytes waits for the game to exit.
        try (Writer in = new OutputStreamWriter(game.getOutputStream())) {
            // Joins the commands one per line, with a trailing newline so the last one is a
            // complete line too.
            in.write(String.join("\n", commands) + "\n");
        }
        // Blocks until the process closes its output. Reading before waitFor keeps a full pipe
        // from stalling the game.
        String out = new String(game.getInputStream().readAllBytes());
        // A non-zero exit fails the test with the whole output as the message.
        assertEquals(0, game.waitFor(), out);
        return out;
    }

    /** A world whose timer_data.json holds a running timer. */
    private void world(String name, long total, long remaining) throws IOException {
        // Also makes saves/ when missing, and does not fail if the world folder already exists.
        Path world = Files.createDirectories(dir.resolve("saves/" + name));
        Files.writeString(world.resolve("timer_data.json"),
            "{\"totalSeconds\": " + total + ", \"remainingSeconds\": " + remaining + ", \"timerActive\": true, \"timerEnabled\": true}");
    }

    private String timerData(String world) throws IOException {
        return Files.readString(dir.resolve("saves/" + world + "/timer_data.json"));
    }

    @Test
    void modStartLogs() throws Exception {
        // Only quit is sent, so the line must come from startup.
        assertTrue(play("quit").contains("[TimerMod] Mod initialized!"));
    }

    @Test
    void clientStartLoadsConfigForHud() throws Exception {
        Files.createDirectories(dir.resolve("config"));
        // With cornerPosition 2 the text lands at 5,223, near the bottom left of the 427 by 240
        // window, instead of the 392,5 seen elsewhere. 100 seconds shows as 01:40.
        Files.writeString(dir.resolve("config/timer_in_window.json"), "{\"cornerPosition\": 2}");
        world("w", 100, 100);
        assertTrue(play("load w", "hud").contains("text \"01:40\" 5,223 #FFFFFFFF"));
    }

    @Test
    void newWorldAsksForTimeLimit() throws Exception {
        // Fields 1 to 3 take hours, minutes and seconds, so 0, 0 and 15 give 00:15.
        String out = play("create w1", "click Create New World", "type 1 0", "type 2 0", "type 3 15", "click Start", "hud");
        assertTrue(out.contains("screen: Time limit\n"), out);
        // With 6 pixels a character, "00:15" is 30 wide, so it runs from 392 to 422. The box from
        // 389 to 425 extends 3 pixels past the text on each side.
        assertTrue(out.contains("joined world w1\n> hud\nfill 389,2 425,17 #80000000\ntext \"00:15\" 392,5 #FFFFFFFF"), out);
    }

    @Test
    void setupScreenInput() throws Exception {
        // Sets up three worlds: a with non-numeric and empty fields, b with the timer switched
        // off, and c where a preset is picked and then Cancel backs out.
        String out = play("create a", "click Create New World", "type 1 abc", "type 2", "type 3 5", "click Start", "hud", "leave",
            "create b", "click Create New World", "click Timer: ON", "click Start", "hud", "leave",
            "create c", "click Create New World", "click 2h", "screen", "click Cancel", "screen");
        // "abc" for hours and an empty minutes field still give 1 hour, 0 minutes and 5 seconds.
        assertTrue(out.contains("text \"01:00:05\""), out);
        // In world b, hud prints nothing, so the next prompt follows directly.
        assertTrue(out.contains("joined world b\n> hud\n> leave"), out);
        // The 2h preset shows 2 in the hours field and 0 in minutes.
        assertTrue(out.contains("title: Time limit\ntext \"[2]\" 127,66 #FFE0E0E0\ntext \"[0]\""), out);
        assertTrue(out.contains("> click Cancel\nscreen: Create New World\n> screen\ntitle: Create New World"), out);
        // Cancel returns to the create screen without making saves/c.
        assertFalse(Files.exists(dir.resolve("saves/c")));
    }

    @Test
    void countdownSavesAndResumes() throws Exception {
        // 100 seconds minus 2 waited leaves 98 in the file after the run, which shows as 01:38
        // once the world is reloaded.
        world("w", 100, 100);
        String out = play("load w", "wait 2", "leave", "load w", "hud");
        assertTrue(timerData("w").contains("\"remainingSeconds\": 98"));
        assertTrue(out.contains("text \"01:38\""), out);
    }

    @Test
    void hudColourByTimeLeftAndHiddenByF1() throws Exception {
        // 600, 500, 250 and 100 seconds left out of 1000 are checked below as white, yellow,
        // orange and red.
        world("a", 1000, 600);
        world("b", 1000, 500);
        world("c", 1000, 250);
        world("d", 1000, 100);
        String out = play("load a", "hud", "leave", "load b", "hud", "leave", "load c", "hud", "leave", "load d", "hud", "f1", "hud", "leave");
        assertTrue(out.contains("text \"10:00\" 392,5 #FFFFFFFF"), out);
        assertTrue(out.contains("text \"08:20\" 392,5 #FFFFFF00"), out);
        assertTrue(out.contains("text \"04:10\" 392,5 #FFFF6600"), out);
        assertTrue(out.contains("text \"01:40\" 392,5 #FFFF0000"), out);
        // After f1, hud prints nothing.
        assertTrue(out.contains("> f1\n> hud\n> leave"), out);
    }

    @Test
    void dragonStopsTimer() throws Exception {
        world("a", 100, 100);
        world("b", 100, 100);
        // World a stops through the kill_dragon advancement and world b through the credits
        // screen. Afterwards a's hud draws nothing, and both files record dragonDefeated.
        String out = play("load a", "advancement minecraft:end/kill_dragon", "wait 1", "hud", "leave", "load b", "credits", "leave");
        assertTrue(out.contains("> hud\n> leave"), out);
        assertTrue(timerData("a").contains("\"dragonDefeated\": true"));
        assertTrue(timerData("b").contains("\"dragonDefeated\": true"));
    }

    @Test
    void timeOutKillsPlayerAndDeletesWorld() throws Exception {
        // With 2 seconds left and 9 waited, the player is killed, the world is left with the
        // reason World deleted, and its folder is removed.
        world("w", 100, 2);
        String out = play("load w", "wait 9");
        assertTrue(out.contains("player killed\nscreen: You Died!\nleft the world: World deleted\nscreen: Title Screen"), out);
        assertFalse(Files.exists(dir.resolve("saves/w")));
    }

    @Test
    void settingsMovesHudAndPersist() throws Exception {
        // Three clicks cycle Top Right through Bottom Left and Bottom Right to Top Left, which is
        // stored as cornerPosition 0 and shown again in a second run.
        String out = play("mods", "click Position: Top Right", "click Position: Bottom Left", "click Position: Bottom Right", "click Done");
        assertTrue(out.endsWith("> click Done\nscreen: Title Screen\n"), out);
        assertTrue(Files.readString(dir.resolve("config/timer_in_window.json")).contains("\"cornerPosition\": 0"));
        assertTrue(play("mods", "screen").contains("[Position: Top Left]"));
    }
}
