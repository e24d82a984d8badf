/* Stand-in for the Firebase database client: what goes wrong in it. */
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {

    public DatabaseException(String message) {
        super(message);
    }
}
