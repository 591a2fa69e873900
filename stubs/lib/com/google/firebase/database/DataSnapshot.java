// Stand-in for the Firebase Realtime Database (com.google.firebase:firebase-database), not served:
// the value of a node when it was read.
package com.google.firebase.database;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** Null for a node that holds nothing. */
    public Object getValue() {
        return value;
    }
}
