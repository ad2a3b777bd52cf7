/*
 * A stand-in for the Firebase Realtime Database's listener to a reference's children (see
 * FirebaseDatabase). onChildRemoved, onChildMoved and onCancelled are never called by it.
 */
package com.google.firebase.database;

public interface ChildEventListener {
    void onChildAdded(DataSnapshot snapshot, String previousChildName);

    void onChildChanged(DataSnapshot snapshot, String previousChildName);

    void onChildRemoved(DataSnapshot snapshot);

    void onChildMoved(DataSnapshot snapshot, String previousChildName);

    void onCancelled(DatabaseError error);
}
