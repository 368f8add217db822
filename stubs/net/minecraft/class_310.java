// Stand-in for Minecraft's client (MinecraftClient): one client thread at 20 ticks a second, driven by the
// player's commands, one a line on standard input; it prints what the player would see. See the README.
package net.minecraft;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.loader.api.FabricLoader;

public class class_310 {
    private static class_310 instance;
    public class_638 field_1687;
    public class_746 field_1724;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public class_437 field_1755;
    final Path saves = FabricLoader.getInstance().getGameDir().resolve("saves");
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private class_1132 server;
    private class_634 networkHandler;
    private class_437 pauseMenu;

    public static class_310 method_1551() { return instance; }
    /**
     * True only while the Game Menu opened by esc is shown, in or out of a world. Minecraft
     * instead reports a paused flag that it recomputes from the open screen and the running
     * integrated server.
     */
    public boolean method_1493() { return field_1755 != null && field_1755 == pauseMenu; }
    public class_634 method_1562() { return networkHandler; }
    public class_1132 method_1576() { return server; }
    public void execute(Runnable task) { tasks.add(task); }

    /**
     * Only stores the screen, null included. Minecraft's setScreen also calls removed on the old
     * screen and, with no world loaded, replaces null with the title screen.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            System.out.println("screen: " + screen.method_25440().getString());
            screen.init(this);
        }
    }

    /** Leaves the world: stops the integrated server and shows that screen. */
    public void method_76795(class_437 screen, boolean transferring) {
        server = null;
        networkHandler = null;
        field_1687 = null;
        field_1724 = null;
        method_1507(screen);
    }

    /** Starts an integrated server on saves/NAME and joins it. */
    void startWorld(String name) {
        UUID uuid = UUID.randomUUID();
        server = new class_1132(saves.resolve(name), uuid);
        networkHandler = new class_634();
        field_1687 = new class_638();
        field_1724 = new class_746(uuid);
        method_1507(null);
        System.out.println("joined world " + name);
    }

    private void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    public static void main() throws IOException, InterruptedException {
        instance = new class_310();
        instance.method_1507(new class_442());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); instance.tick()) {
            instance.command(line.trim());
        }
        if (instance.field_1687 != null) instance.method_76795(new class_442(), false);
        instance.tick();
    }

    private void command(String line) throws InterruptedException {
        System.out.println("> " + line);
        String[] words = line.split(" ", 2);
        String arg = words.length > 1 ? words[1] : "";
        if (field_1687 != null && (words[0].equals("create") || words[0].equals("load"))) {
            System.out.println("leave the world first");
            return;
        }
        switch (words[0]) {
            case "create" -> method_1507(new class_525(arg));
            case "load" -> {
                if (Files.isDirectory(saves.resolve(arg))) startWorld(arg);
                else System.out.println("no world " + arg);
            }
            case "screen" -> {
                if (field_1755 == null) return;
                System.out.println("title: " + field_1755.method_25440().getString());
                field_1755.method_25394(new class_332(), 0, 0, 0);
            }
            case "click" -> {
                class_4185 button = field_1755 == null ? null : field_1755.button(arg);
                if (button == null) System.out.println("no button " + arg);
                else button.press();
            }
            case "type" -> {
                String[] field = arg.split(" ", 2);
                class_342 textField = field_1755 == null ? null : field_1755.textField(Integer.parseInt(field[0]));
                if (textField == null) System.out.println("no text field " + field[0]);
                else textField.method_1852(field.length > 1 ? field[1] : "");
            }
            case "hud" -> HudRenderCallback.EVENT.invoker().onHudRender(new class_332(), new class_9779());
            case "wait" -> {
                for (int i = 0; i < 20 * Integer.parseInt(arg); i++) {
                    Thread.sleep(50);
                    tick();
                }
            }
            case "esc" -> method_1507(method_1493() ? null : (pauseMenu = new class_437(class_2561.method_43471("Game Menu")) {}));
            case "f1" -> field_1690.field_1842 = !field_1690.field_1842;
            case "advancement" -> {
                if (networkHandler != null) networkHandler.method_2869().done(arg);
            }
            case "credits" -> method_1507(new class_445());
            case "leave" -> method_76795(new class_442(), false);
            case "mods" -> {
                for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
                    method_1507(api.getModConfigScreenFactory().create(field_1755));
                }
            }
            default -> System.out.println("unknown command " + words[0]);
        }
    }
}
