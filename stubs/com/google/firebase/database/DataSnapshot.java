/* Stand-in for the Firebase database client: a node's value as it was when read. */
package com.google.firebase.database;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public String getKey() {
        // For the root reference the key here is an empty string, unlike Firebase, which returns
        // null for the root's key.
        return ref.path.substring(ref.path.lastIndexOf('/') + 1);
    }

    public DatabaseReference getRef() {
        return ref;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        for (Map.Entry<String, Object> child : FirebaseDatabase.children(value).entrySet()) {
            children.add(new DataSnapshot(ref.child(child.getKey()), child.getValue()));
        }
        return children;
    }

    // A model object is built through its setters by the names its getters are written under.
    public <T> T getValue(Class<T> type) {
        if (value == null || type.isInstance(value)) {
            return type.cast(value);
        }
        try {
            T object = type.newInstance();
            for (Method method : type.getMethods()) {
                if (method.getName().startsWith("set") && method.getParameterTypes().length == 1) {
                    Object field = FirebaseDatabase.children(value).get(FirebaseDatabase.property(method));
                    Class<?> to = method.getParameterTypes()[0];
                    if (field instanceof Number && (to == Double.class || to == double.class)) {
                        field = ((Number) field).doubleValue();
                    }
                    if (field != null) {
                        method.invoke(object, field);
                    }
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException(e.toString());
        }
    }
}
