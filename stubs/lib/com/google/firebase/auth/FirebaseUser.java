// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), not served: a signed-in
// account of the in-memory FirebaseAuth.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final FirebaseAuth auth;

    FirebaseUser(FirebaseAuth auth) {
        this.auth = auth;
    }

    /** Deleting the signed-in account signs it out. */
    public Task<Void> delete() {
        if (auth.getCurrentUser() == this) auth.signOut();
        return Tasks.forResult(null);
    }
}
