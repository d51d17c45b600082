// Stand-in for Minecraft 1.20.1's Language: en_us only, merged from every assets/<namespace>/lang/en_us.json
// found in the classpath's folders, as the game merges its resource packs.
package net.minecraft.locale;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

public class Language {
    private static Language instance;
    private final Map<String, String> entries = new HashMap<>();

    public static synchronized Language m_128107_() {
        if (instance == null) instance = load();
        return instance;
    }

    /** getOrDefault: a missing key shows as the key. */
    public String m_6834_(String key) {
        return entries.getOrDefault(key, key);
    }

    /** has */
    public boolean m_6722_(String key) {
        return entries.containsKey(key);
    }

    private static Language load() {
        Language lang = new Language();
        try {
            ClassLoader loader = Language.class.getClassLoader();
            Enumeration<URL> roots = loader.getResources("assets");
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                // Only folder roots are read; the game also reads lang files packed inside jars.
                if ("file".equals(root.getProtocol())) {
                    File[] namespaces = new File(root.toURI()).listFiles(File::isDirectory);
                    if (namespaces == null) continue;
                    for (File ns : namespaces) {
                        File file = new File(ns, "lang/en_us.json");
                        // listFiles has no set order, so a key found in two files keeps the last
                        // one read, not the top pack's value as in the game.
                        if (file.isFile()) lang.read(file.toURI().toURL().openStream());
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read lang files", e);
        }
        return lang;
    }

    private void read(InputStream in) throws Exception {
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            json.entrySet().forEach(e -> entries.put(e.getKey(), e.getValue().getAsString()));
        }
    }
}
