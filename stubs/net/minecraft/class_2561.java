// Stand-in for Minecraft's Text: a translation key and its arguments, translated through the mods'
// assets/<id>/lang/en_us.json; a key with no translation reads as itself.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class class_2561 {
    private static final Map<String, String> LANG = new HashMap<>();
    private final String key;
    private final Object[] args;

    static {
        ClassLoader loader = class_2561.class.getClassLoader();
        try {
            for (URL mod : Collections.list(loader.getResources("fabric.mod.json"))) {
                try (InputStream json = mod.openStream()) {
                    String id = JsonParser.parseReader(new InputStreamReader(json, StandardCharsets.UTF_8)).getAsJsonObject().get("id").getAsString();
                    try (InputStream in = loader.getResourceAsStream("assets/" + id + "/lang/en_us.json")) {
                        if (in != null) LANG.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() {}.getType()));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private class_2561(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public static class_2561 method_43471(String key) { return new class_2561(key, new Object[0]); }
    public static class_2561 method_43469(String key, Object... args) { return new class_2561(key, args); }

    /**
     * String.format accepts any Java format here; Minecraft's translations handle only %s,
     * positional %1$s and %% placeholders.
     */
    public String getString() { return String.format(LANG.getOrDefault(key, key), args); }
}
