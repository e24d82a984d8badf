/* Stand-in for Firebase Authentication: any non-empty e-mail and password sign in, and the same
   e-mail keeps the same uid. */
package com.google.firebase.auth;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    private final List<AuthStateListener> listeners = new ArrayList<>();
    private FirebaseUser currentUser;

    public interface AuthStateListener {
        void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth);
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        listener.onAuthStateChanged(this);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) {
            return new Task<>(false);
        }
        // Sign-in here happens at once and notifies auth-state listeners before the task is
        // returned, unlike Firebase, where it is asynchronous and checked by the server.
        changeUser(new FirebaseUser("user" + Integer.toHexString(email.hashCode())));
        return new Task<>(true);
    }

    public void signOut() {
        changeUser(null);
    }

    private void changeUser(FirebaseUser user) {
        currentUser = user;
        for (AuthStateListener listener : new ArrayList<>(listeners)) {
            listener.onAuthStateChanged(this);
        }
    }
}
