// Stand-in for Fabric Loader's Knot launcher: reads each fabric.mod.json on the class path, applies its mixin
// configs with the real Mixin library through this class loader, calls the "main" and "client" entrypoints,
// keeps the others (Mod Menu's "modmenu"), then starts the stand-in game. Argument: the game folder (default run).
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class Knot extends ClassLoader {
    /** Left to the parent: the JDK, the libraries and Fabric Loader itself; the game, Fabric API, Mod Menu and the mods are defined here. */
    private static final List<String> PARENT_PACKAGES = List.of("java.", "javax.", "jdk.", "sun.", "org.", "com.google.", "net.fabricmc.loader.", "net.fabricmc.api.");
    static final Knot LOADER = new Knot();
    static IMixinTransformer transformer;

    private Knot() {
        super(Knot.class.getClassLoader());
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (PARENT_PACKAGES.stream().anyMatch(name::startsWith)) return super.loadClass(name, resolve);
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                byte[] bytes = transformer.transformClassBytes(name, name, bytes(name));
                c = defineClass(name, bytes, 0, bytes.length);
            }
            return c;
        }
    }

    static byte[] bytes(String name) throws ClassNotFoundException {
        try (InputStream in = Knot.class.getClassLoader().getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) throw new ClassNotFoundException(name);
            return in.readAllBytes();
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    public static void main(String[] args) throws Exception {
        Map<String, List<Object>> entrypoints = new HashMap<>();
        FabricLoader fabric = new FabricLoader(Path.of(args.length > 0 ? args[0] : "run"), entrypoints);
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(LOADER.getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
                // Fabric Loader treats "mixins" as optional and accepts object entries tied to an
                // environment. Here a mod without the array fails with a NullPointerException, and
                // every entry must be a plain string.
                mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
                mods.add(mod);
            }
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        for (JsonObject mod : mods) {
            // "entrypoints" must also be present here, and each entry must be a class name string.
            // Fabric's object form with an adapter, and its Class::member references, are not
            // handled.
            for (Map.Entry<String, JsonElement> key : mod.getAsJsonObject("entrypoints").entrySet()) {
                for (JsonElement name : key.getValue().getAsJsonArray()) {
                    entrypoints.computeIfAbsent(key.getKey(), k -> new ArrayList<>())
                        .add(LOADER.loadClass(name.getAsString()).getDeclaredConstructor().newInstance());
                }
            }
        }
        fabric.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        fabric.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        LOADER.loadClass("net.minecraft.class_310").getMethod("main").invoke(null);
    }
}
