// Stand-in for Firebase Realtime Database's com.google.firebase.database.DatabaseReference (Firebase is not served by Maven Central).
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

/** A path in {@link FirebaseDatabase}. */
public class DatabaseReference {

    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    /**
     * Reads the value once and reports it on the main thread: onDataChange with the value, or
     * onCancelled when the path holds none.
     */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        final Object value = FirebaseDatabase.getValue(path);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (value == null) {
                    listener.onCancelled(new DatabaseError("No value at " + path));
                } else {
                    listener.onDataChange(new DataSnapshot(value));
                }
            }
        });
    }
}
