/*
 * Stand-in for the Firebase Realtime Database client and its server, which no reachable registry
 * serves: an in-memory tree of maps. A file named by the system property "firebase.database.file"
 * (JSON) is loaded into it when the first instance is made.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private Object root;
    private final Map<ValueEventListener, String> listeners = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The client needs an initialized FirebaseApp and reads from a server. This stub needs no app
     * and starts either empty or from the file.
     */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
            String file = System.getProperty("firebase.database.file");
            if (file != null) {
                try {
                    instance.root = fromJson(new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)));
                } catch (IOException | JSONException e) {
                    throw new IllegalStateException("cannot load " + file, e);
                }
            }
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    synchronized Object read(String path) {
        Object node = root;
        for (String key : segments(path)) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    synchronized void write(String path, Object value) {
        List<String> keys = segments(path);
        if (keys.isEmpty()) {
            root = normalize(value);
        } else {
            if (!(root instanceof Map)) root = new TreeMap<String, Object>();
            Map<String, Object> node = (Map<String, Object>) root;
            for (String key : keys.subList(0, keys.size() - 1)) {
                if (!(node.get(key) instanceof Map)) node.put(key, new TreeMap<String, Object>());
                node = (Map<String, Object>) node.get(key);
            }
            Object stored = normalize(value);
            if (stored == null) node.remove(keys.get(keys.size() - 1));
            else node.put(keys.get(keys.size() - 1), stored);
        }
        // Every listener at, above or below the written path sees a changed value.
        for (Map.Entry<ValueEventListener, String> entry : new ArrayList<>(listeners.entrySet())) {
            String listened = entry.getValue();
            if (isUnder(path, listened) || isUnder(listened, path)) deliver(entry.getKey(), listened);
        }
    }

    /**
     * Listeners here only ever get onDataChange. The client also calls onCancelled, for example
     * when the server refuses the read.
     */
    synchronized void addListener(String path, ValueEventListener listener) {
        listeners.put(listener, path);
        deliver(listener, path);
    }

    synchronized void removeListener(ValueEventListener listener) {
        listeners.remove(listener);
    }

    /** Calls back on the main thread, as the real client does, unless the listener is gone by then. */
    private void deliver(final ValueEventListener listener, final String path) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (path.equals(listeners.get(listener))) listener.onDataChange(new DataSnapshot(path, read(path)));
            }
        });
    }

    static List<String> segments(String path) {
        List<String> keys = new ArrayList<>();
        for (String key : path.split("/")) if (!key.isEmpty()) keys.add(key);
        return keys;
    }

    private static boolean isUnder(String path, String ancestor) {
        return ancestor.isEmpty() || path.equals(ancestor) || path.startsWith(ancestor + "/");
    }

    /** Maps become sorted maps, as the server orders children by key; empty maps are no value. */
    private static Object normalize(Object value) {
        if (!(value instanceof Map)) return value;
        Map<String, Object> map = new TreeMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            Object child = normalize(entry.getValue());
            if (child != null) map.put(String.valueOf(entry.getKey()), child);
        }
        return map.isEmpty() ? null : map;
    }

    private static Object fromJson(Object json) throws JSONException {
        if (json == JSONObject.NULL) return null;
        Map<String, Object> map = new TreeMap<>();
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(object.get(key)));
            }
        } else if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            for (int i = 0; i < array.length(); i++) map.put(String.valueOf(i), fromJson(array.get(i)));
        } else {
            return json;
        }
        return normalize(map);
    }
}
