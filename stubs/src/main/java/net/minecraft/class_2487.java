package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

// Stand-in for Minecraft's NBT compound: typed values by key; a missing key reads as empty.
public class class_2487 {
    private final Map<String, Object> values = new LinkedHashMap<>();

    private <T> Optional<T> get(String key, Class<T> type) {
        // Only the exact stored type is read here; Minecraft's numeric getters also convert
        // between number types.
        return Optional.ofNullable(values.get(key)).filter(type::isInstance).map(type::cast);
    }

    public Optional<Integer> method_10550(String key) {
        return get(key, Integer.class);
    }

    public Optional<Long> method_10537(String key) {
        return get(key, Long.class);
    }

    public Optional<String> method_10558(String key) {
        return get(key, String.class);
    }

    public class_2487 method_10543(class_2487 other) {
        values.putAll(other.values);
        return this;
    }

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    public void method_10544(String key, long value) {
        values.put(key, value);
    }

    public void method_10582(String key, String value) {
        values.put(key, value);
    }
}
