// Stand-in for the realtime database client and its server, which can't be had here: one process-wide
// tree of values (nested maps, leaves stored as given). The server's data outlives the app: it starts
// from server-data.json beside this file (the values the app's admin sets) and stays for the life of
// the JVM. Listener registrations belong to the app process that made them (under Robolectric each
// test is a new application), and every callback is posted to the main looper, as the real client does.
package com.google.firebase.database;

import android.app.ActivityThread;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    private static Object server;
    private static FirebaseDatabase instance;

    private final Application process;
    private final List<Registration> registrations = new ArrayList<>();

    private FirebaseDatabase(Application process) {
        this.process = process;
    }

    public static synchronized FirebaseDatabase getInstance() {
        Application process = ActivityThread.currentApplication();
        if (instance == null) {
            server = toTree(readStartingData());
        }
        if (instance == null || instance.process != process) {
            instance = new FirebaseDatabase(process);
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    void write(String path, Object value) {
        synchronized (FirebaseDatabase.class) {
            // Splits on every slash, so a path like a//b gives an empty key, where the client
            // drops empty segments.
            server = put(server, path.isEmpty() ? new String[0] : path.split("/"), 0, value);
        }
        // Calls every listener on an overlapping path even when its value is unchanged, where the
        // client raises a value event only on an actual change.
        for (Registration registration : new ArrayList<>(registrations)) {
            String other = registration.path;
            if (path.isEmpty() || other.isEmpty() || other.equals(path)
                    || other.startsWith(path + "/") || path.startsWith(other + "/")) {
                deliver(registration.path, registration.listener, false);
            }
        }
    }

    void listen(String path, ValueEventListener listener, boolean once) {
        if (!once) {
            registrations.add(new Registration(path, listener));
        }
        deliver(path, listener, once);
    }

    // A listener removed before its data arrives hears nothing more.
    void unlisten(String path, ValueEventListener listener) {
        registrations.removeIf(registration -> registration.path.equals(path) && registration.listener == listener);
    }

    // Throws, as the client does, for a path with a character that database keys can't hold.
    static String checkPath(String path) {
        // Throws IllegalArgumentException, where the client throws its DatabaseException.
        if (path.matches(".*[.#$\\[\\]].*")) {
            throw new IllegalArgumentException("Invalid database path: " + path);
        }
        return path;
    }

    private void deliver(String path, ValueEventListener listener, boolean once) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!once && registrations.stream().noneMatch(r -> r.path.equals(path) && r.listener == listener)) {
                return;
            }
            Object value;
            synchronized (FirebaseDatabase.class) {
                value = copy(new DataSnapshot(server).child(path).getValue());
            }
            listener.onDataChange(new DataSnapshot(value));
        });
    }

    // Returns the node with value set at keys[i..]; a branch left empty is removed, as the server does.
    @SuppressWarnings("unchecked")
    private static Object put(Object node, String[] keys, int i, Object value) {
        if (i == keys.length) {
            return value;
        }
        Map<String, Object> branch = node instanceof Map ? (Map<String, Object>) node : new HashMap<>();
        Object child = put(branch.get(keys[i]), keys, i + 1, value);
        if (child == null) {
            branch.remove(keys[i]);
        } else {
            branch.put(keys[i], child);
        }
        return branch.isEmpty() ? null : branch;
    }

    private static Object copy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> copy = new HashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            copy.put((String) entry.getKey(), copy(entry.getValue()));
        }
        return copy;
    }

    private static JSONObject readStartingData() {
        try (InputStream in = FirebaseDatabase.class.getResourceAsStream("server-data.json")) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("server-data.json unreadable", e);
        }
    }

    private static Object toTree(Object json) {
        if (!(json instanceof JSONObject)) {
            return json;
        }
        JSONObject object = (JSONObject) json;
        Map<String, Object> branch = new HashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            branch.put(key, toTree(object.opt(key)));
        }
        return branch;
    }

    private static final class Registration {
        final String path;
        final ValueEventListener listener;

        Registration(String path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }
}
