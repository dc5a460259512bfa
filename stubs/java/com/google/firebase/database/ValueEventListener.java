// Stand-in for Firebase Realtime Database's com.google.firebase.database.ValueEventListener (Firebase is not served by Maven Central).
package com.google.firebase.database;

/** Receives the value read from a {@link DatabaseReference}. */
public interface ValueEventListener {

    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
