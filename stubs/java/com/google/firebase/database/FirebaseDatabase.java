// Stand-in for Firebase Realtime Database's com.google.firebase.database.FirebaseDatabase (Firebase is not served by Maven Central).
package com.google.firebase.database;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The database that the app reads. There is no Firebase server here: it holds the values that a
 * run sets with {@link #setValue}, one per path.
 */
public class FirebaseDatabase {

    private static final FirebaseDatabase instance = new FirebaseDatabase();

    private static final Map<String, Object> values = new ConcurrentHashMap<>();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }

    /** Sets the value at a path, or removes it when value is null. */
    public static void setValue(String path, Object value) {
        if (value == null) {
            values.remove(path);
        } else {
            values.put(path, value);
        }
    }

    static Object getValue(String path) {
        return values.get(path);
    }
}
