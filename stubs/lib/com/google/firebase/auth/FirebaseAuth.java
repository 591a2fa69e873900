// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), not served, with no
// Firebase project on this host: one in-memory sign-in per process. Any e-mail and password are
// accepted (the accounts live on the presenter's side, which is not here); empty ones fail as
// Firebase fails them.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (email == null || email.isEmpty() || password == null || password.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("Given String is empty or null"));
        }
        FirebaseUser user = new FirebaseUser(this);
        currentUser = user;
        return Tasks.forResult(new AuthResult() {
        });
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }
}
