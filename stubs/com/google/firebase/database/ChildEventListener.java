/* Stand-in for the Firebase database client: hears the children of a node come, change and go. */
package com.google.firebase.database;

/**
 * Lacks onChildMoved and onCancelled of the Firebase interface.
 */
public interface ChildEventListener {

    void onChildAdded(DataSnapshot dataSnapshot, String previousChildName);

    void onChildChanged(DataSnapshot dataSnapshot, String previousChildName);

    void onChildRemoved(DataSnapshot dataSnapshot);
}
