// Stand-in for the Firebase Realtime Database client's snapshot of a path (empty if it holds nothing).
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final Map<?, ?> value;

    DataSnapshot(Object value) {
        this.value = value instanceof Map ? (Map<?, ?>) value : Map.of();
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        for (Object child : value.values()) {
            children.add(new DataSnapshot(child));
        }
        return children;
    }

    /** Builds a T with its no-argument constructor and fills its fields. */
    public <T> T getValue(Class<T> type) {
        try {
            // Firebase returns null for a path with no data; this stub still returns a new object
            // with default fields.
            T object = type.getDeclaredConstructor().newInstance();
            for (Field field : type.getDeclaredFields()) {
                if (value.containsKey(field.getName())) {
                    field.setAccessible(true);
                    field.set(object, value.get(field.getName()));
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
