/* Stand-in for the Firebase Realtime Database: an in-memory tree takes the server's place.
   Listeners are called later on the main thread, as on Android. */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;
    private static final Object NONE = new Object();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Listener> listeners = new ArrayList<>();
    private Object root;

    private static class Listener {
        String path;
        Object listener;
        boolean child;
        Object seen = NONE;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    void listen(String path, Object listener, boolean child) {
        Listener entry = new Listener();
        entry.path = path;
        entry.listener = listener;
        entry.child = child;
        listeners.add(entry);
        post();
    }

    void forget(Object listener) {
        for (Iterator<Listener> i = listeners.iterator(); i.hasNext(); ) {
            if (i.next().listener == listener) {
                i.remove();
            }
        }
    }

    void set(String path, Object value) {
        if (value instanceof ServerValue) {
            Object now = get(path);
            // An increment here always leaves a double, so 3 plus 1 stores 4.0, unlike Firebase,
            // which keeps a whole number when both the stored value and the delta are integers.
            value = (now instanceof Number ? ((Number) now).doubleValue() : 0) + ((ServerValue) value).delta;
        }
        root = put(root, path.isEmpty() ? new String[0] : path.split("/"), 0, toTree(value));
        post();
    }

    private void post() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                dispatch();
            }
        });
    }

    private void dispatch() {
        for (Listener entry : new ArrayList<>(listeners)) {
            if (!listeners.contains(entry)) {
                continue;
            }
            DatabaseReference ref = new DatabaseReference(this, entry.path);
            Object was = entry.seen;
            Object now = get(entry.path);
            entry.seen = now;
            if (!entry.child) {
                if (!Objects.equals(was, now)) {
                    ((ValueEventListener) entry.listener).onDataChange(new DataSnapshot(ref, now));
                }
                continue;
            }
            ChildEventListener listener = (ChildEventListener) entry.listener;
            Map<String, Object> before = children(was), after = children(now);
            for (String key : before.keySet()) {
                if (!after.containsKey(key)) {
                    listener.onChildRemoved(new DataSnapshot(ref.child(key), before.get(key)));
                }
            }
            String previous = null;
            for (Map.Entry<String, Object> child : after.entrySet()) {
                DataSnapshot snapshot = new DataSnapshot(ref.child(child.getKey()), child.getValue());
                if (!before.containsKey(child.getKey())) {
                    listener.onChildAdded(snapshot, previous);
                } else if (!child.getValue().equals(before.get(child.getKey()))) {
                    listener.onChildChanged(snapshot, previous);
                }
                previous = child.getKey();
            }
        }
    }

    private Object get(String path) {
        Object now = root;
        for (String key : path.isEmpty() ? new String[0] : path.split("/")) {
            now = children(now).get(key);
        }
        return now;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> children(Object node) {
        return node instanceof Map ? (Map<String, Object>) node : Collections.<String, Object>emptyMap();
    }

    // Copies the nodes on the way down, so that a value already handed out never changes.
    private static Object put(Object node, String[] keys, int i, Object value) {
        if (i == keys.length) {
            return value;
        }
        // Children here sort as plain strings, so key "10" comes before "9", unlike Firebase,
        // which orders keys that parse as integers first and numerically.
        TreeMap<String, Object> map = new TreeMap<>(children(node));
        map.put(keys[i], put(map.get(keys[i]), keys, i + 1, value));
        map.values().removeAll(Collections.singleton(null));
        return map.isEmpty() ? null : map;
    }

    // A model object is written through its getters: getaName is aName.
    private static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        TreeMap<String, Object> map = new TreeMap<>();
        try {
            for (Method method : value.getClass().getMethods()) {
                if (method.getName().startsWith("get") && method.getParameterTypes().length == 0
                        && method.getDeclaringClass() != Object.class) {
                    map.put(property(method), toTree(method.invoke(value)));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException(e.toString());
        }
        map.values().removeAll(Collections.singleton(null));
        return map.isEmpty() ? null : map;
    }

    static String property(Method method) {
        String name = method.getName();
        return Character.toLowerCase(name.charAt(3)) + name.substring(4);
    }
}
