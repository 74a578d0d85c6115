// Stand-in for the Firebase Realtime Database client's reference to a path such as "a/b".
package com.google.firebase.database;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Writes into its FirebaseDatabase's in-memory tree, then notifies listeners at the path and its
 * ancestors.
 */
public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String key) {
        if (key.matches(".*[.#$\\[\\]].*")) {
            throw new IllegalArgumentException("Invalid key: " + key);
        }
        return new DatabaseReference(database, path + "/" + key);
    }

    @SuppressWarnings("unchecked")
    public void setValue(Object value) {
        // Unlike Firebase, which stores strings, numbers and maps as they are, this stub always
        // stores a map of the value's getter results.
        Map<String, Object> properties = new TreeMap<>();
        for (Method getter : value.getClass().getMethods()) {
            String name = getter.getName();
            if (name.startsWith("get") && getter.getDeclaringClass() != Object.class) {
                try {
                    properties.put(Character.toLowerCase(name.charAt(3)) + name.substring(4), getter.invoke(value));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        String[] keys = path.split("/");
        Map<String, Object> node = database.root;
        for (int i = 0; i < keys.length - 1; i++) {
            node = (Map<String, Object>) node.computeIfAbsent(keys[i], k -> new TreeMap<>());
        }
        node.put(keys[keys.length - 1], properties);
        for (String at = path; at != null; at = at.contains("/") ? at.substring(0, at.lastIndexOf('/')) : null) {
            DataSnapshot snapshot = database.read(at);
            for (ValueEventListener listener : database.listeners.getOrDefault(at, List.of())) {
                listener.onDataChange(snapshot);
            }
        }
    }

    public void addValueEventListener(ValueEventListener listener) {
        database.listeners.computeIfAbsent(path, p -> new ArrayList<>()).add(listener);
        listener.onDataChange(database.read(path));
    }

    public void removeEventListener(ValueEventListener listener) {
        database.listeners.get(path).remove(listener);
    }
}
