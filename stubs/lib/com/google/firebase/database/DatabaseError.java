// Stand-in for the Firebase Realtime Database (com.google.firebase:firebase-database), not served:
// why a listener was cancelled (never, here).
package com.google.firebase.database;

public class DatabaseError {
}
