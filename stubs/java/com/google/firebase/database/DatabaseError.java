// Stand-in for Firebase Realtime Database's com.google.firebase.database.DatabaseError (Firebase is not served by Maven Central).
package com.google.firebase.database;

/** Why a read was cancelled. */
public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public Exception toException() {
        return new RuntimeException("Firebase Database error: " + message);
    }
}
