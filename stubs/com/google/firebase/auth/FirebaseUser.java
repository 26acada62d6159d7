// Stand-in for Firebase Auth (see FirebaseAuth): an account of the in-memory server.
package com.google.firebase.auth;

import java.util.UUID;

public class FirebaseUser {
    private final String uid = UUID.randomUUID().toString();
    private final String email;

    FirebaseUser(String email) {
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    /**
     * This is always null here, unlike Firebase, which gives the profile's name.
     */
    public String getDisplayName() {
        return null;
    }
}
