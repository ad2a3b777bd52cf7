/*
 * A stand-in for a Firebase Realtime Database error (see FirebaseDatabase). The in-memory database
 * never fails, so none is ever made.
 */
package com.google.firebase.database;

public class DatabaseError {
}
