// Stand-in for Firebase Auth: a plain sign-in held in memory for the process. Each sign-in makes
// a user with a new uid; there is no server and no password.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private volatile FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInAnonymously() {
        return signIn(true);
    }

    /** Used by the sign-in screen stand-in (com.firebase.ui.auth.KickoffActivity). */
    public Task<AuthResult> signInWithNewUser() {
        return signIn(false);
    }

    private Task<AuthResult> signIn(boolean anonymous) {
        FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""), anonymous);
        currentUser = user;
        return Tasks.forResult(() -> user);
    }
}
