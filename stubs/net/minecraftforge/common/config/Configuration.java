package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Forge's Configuration: a config file of "[category]" headers, "# comment" lines and "key=value" lines.
 * A key that the file lacks takes its default and marks the file changed, so that save() writes it back.
 */
public class Configuration {

    private final File file;
    private final Map<String, String> values = new HashMap<>();
    private final Map<String, StringBuilder> categories = new LinkedHashMap<>();
    private boolean changed;

    public Configuration(File file) {
        this.file = file;
    }

    public void load() {
        if (!file.exists()) {
            return;
        }
        try {
            String category = "";
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                line = line.trim();
                int eq = line.indexOf('=');
                if (line.startsWith("[") && line.endsWith("]")) {
                    category = line.substring(1, line.length() - 1).trim();
                } else if (!line.startsWith("#") && eq > 0) {
                    values.put(category + "." + line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private String get(String name, String category, String defaultValue, String comment) {
        String value = values.get(category + "." + name);
        if (value == null) {
            value = defaultValue;
            changed = true;
        }
        categories.computeIfAbsent(category, c -> new StringBuilder())
                .append("# ").append(comment).append('\n').append(name).append('=').append(value).append('\n');
        return value;
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        return Boolean.parseBoolean(get(name, category, Boolean.toString(defaultValue), comment));
    }

    /** The value, kept within min and max; the default where it is not a number. */
    public float getFloat(String name, String category, float defaultValue, float minValue, float maxValue, String comment) {
        try {
            float value = Float.parseFloat(get(name, category, Float.toString(defaultValue), comment));
            return Math.max(minValue, Math.min(maxValue, value));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public boolean hasChanged() {
        return changed;
    }

    public void save() {
        StringBuilder out = new StringBuilder();
        for (Map.Entry<String, StringBuilder> category : categories.entrySet()) {
            out.append('[').append(category.getKey()).append("]\n").append(category.getValue()).append('\n');
        }
        try {
            file.getAbsoluteFile().getParentFile().mkdirs();
            Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
