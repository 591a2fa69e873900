// Stand-in for the Firebase Realtime Database (com.google.firebase:firebase-database), not served:
// a node of the always-empty database (see FirebaseDatabase).
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(path + "/" + pathString);
    }

    /** Nothing is ever written here, so the listener is never called. */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
    }

    public Task<DataSnapshot> get() {
        return Tasks.forResult(new DataSnapshot(null));
    }

    /** The node is already empty. */
    public Task<Void> removeValue() {
        return Tasks.forResult(null);
    }
}
