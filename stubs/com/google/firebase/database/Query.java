/* Stand-in for the Firebase database client: a place in FirebaseDatabase's tree to listen to. */
package com.google.firebase.database;

public class Query {

    final FirebaseDatabase database;
    final String path;

    Query(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(path, listener, false);
        return listener;
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.listen(path, listener, true);
        return listener;
    }

    /**
     * Drops the listener at every path, unlike Firebase, which removes it only here.
     */
    public void removeEventListener(ValueEventListener listener) {
        database.forget(listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        database.forget(listener);
    }
}
