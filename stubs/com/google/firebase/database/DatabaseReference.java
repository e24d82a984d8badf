/* Stand-in for the Firebase database client: a node of FirebaseDatabase's tree. */
package com.google.firebase.database;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path);
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(database, path.isEmpty() ? name : path + "/" + name);
    }

    /**
     * Returns nothing, unlike Firebase's Task.
     */
    public void setValue(Object value) {
        database.set(path, value);
    }
}
