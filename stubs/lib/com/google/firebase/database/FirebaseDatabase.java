// Stand-in for the Firebase Realtime Database (com.google.firebase:firebase-database), not served,
// with no Firebase project on this host. Only a presenter writes the rooms' nodes, and no presenter
// is here, so every node reads as empty; no listener is ever called.
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
