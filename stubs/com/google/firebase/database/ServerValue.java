/* Stand-in for the Firebase database client: a value the store works out. */
package com.google.firebase.database;

public class ServerValue {

    final double delta;

    private ServerValue(double delta) {
        this.delta = delta;
    }

    public static Object increment(long delta) {
        return new ServerValue(delta);
    }
}
