/*
 * Stand-in for the Firebase Realtime Database client's snapshot: the value at one path of the
 * in-memory tree, read when the listener is called.
 */
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The client's getValue also uses setters, converts leaf numbers and throws DatabaseException.
 * This stub fills only public fields, casts leaves as they are and throws
 * IllegalArgumentException.
 */
public class DataSnapshot {
    private final String path;
    private final Object value;

    DataSnapshot(String path, Object value) {
        this.path = path;
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    public String getKey() {
        int slash = path.lastIndexOf('/');
        return path.isEmpty() ? null : path.substring(slash + 1);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot(path + "/" + entry.getKey(), entry.getValue()));
            }
        }
        return children;
    }

    /** Fills the class's public fields from the stored map, by name; a leaf is returned as it is. */
    public <T> T getValue(Class<T> valueType) {
        if (!(value instanceof Map)) return valueType.cast(value);
        try {
            T object = valueType.getDeclaredConstructor().newInstance();
            for (Field field : valueType.getFields()) {
                Object stored = ((Map<?, ?>) value).get(field.getName());
                if (stored == null || Modifier.isStatic(field.getModifiers())) continue;
                Class<?> type = field.getType();
                if (type == String.class) field.set(object, String.valueOf(stored));
                else if (type == long.class || type == Long.class) field.set(object, ((Number) stored).longValue());
                else if (type == int.class || type == Integer.class) field.set(object, ((Number) stored).intValue());
                else if (type == double.class || type == Double.class) field.set(object, ((Number) stored).doubleValue());
                else field.set(object, stored);
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot make " + valueType.getName(), e);
        }
    }
}
