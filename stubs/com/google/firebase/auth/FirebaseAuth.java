// Stand-in for Firebase Auth (no auth server here; see README). Accounts are kept in memory; the
// signed-in user belongs to the running app, as the real one keeps it in the app's own storage.
// Email sign-in and sign-up need the network, as the real server does.
package com.google.firebase.auth;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseNetworkException;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {
    // The server's accounts: by email, or by a provider's token.
    private static final Map<String, FirebaseUser> users = new HashMap<>();
    private static final Map<String, String> passwords = new HashMap<>();
    private static FirebaseAuth instance;

    private final Application app;
    private FirebaseUser currentUser;

    private FirebaseAuth(Application app) {
        this.app = app;
    }

    public static FirebaseAuth getInstance() {
        Application app = ActivityThread.currentApplication();
        if (instance == null || instance.app != app) {
            instance = new FirebaseAuth(app);
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (offline()) {
            return new Task<>(null, new FirebaseNetworkException("A network error has occurred."));
        }
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return new Task<>(null, new FirebaseAuthInvalidCredentialsException("The email address is badly formatted."));
        }
        if (password.length() < 6) {
            // A short password fails with this base class here, while the real Firebase Auth
            // throws its subclass FirebaseAuthWeakPasswordException.
            return new Task<>(null, new FirebaseAuthInvalidCredentialsException("The password must be 6 characters long or more."));
        }
        if (users.containsKey(email)) {
            // An email already in use fails here with IllegalStateException, whereas the real
            // Firebase Auth fails with FirebaseAuthUserCollisionException.
            return new Task<>(null, new IllegalStateException("The email address is already in use by another account."));
        }
        users.put(email, new FirebaseUser(email));
        passwords.put(email, password);
        return signIn(users.get(email));
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (offline()) {
            return new Task<>(null, new FirebaseNetworkException("A network error has occurred."));
        }
        if (!users.containsKey(email)) {
            return new Task<>(null, new FirebaseAuthInvalidUserException("There is no user record corresponding to this identifier."));
        }
        if (!password.equals(passwords.get(email))) {
            return new Task<>(null, new FirebaseAuthInvalidCredentialsException("The password is invalid."));
        }
        return signIn(users.get(email));
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        // Any token is accepted here, even offline, whereas the real Firebase Auth verifies it
        // with the server.
        return signIn(users.computeIfAbsent(credential.provider + ":" + credential.token, key -> new FirebaseUser(null)));
    }

    private boolean offline() {
        NetworkInfo network = ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network == null || !network.isConnected();
    }

    private Task<AuthResult> signIn(FirebaseUser user) {
        currentUser = user;
        return new Task<>(new AuthResult() {
        }, null);
    }
}
