// Stand-in for Firebase Auth (see FirebaseAuth): no account for that email.
package com.google.firebase.auth;

/**
 * This extends Exception directly, unlike Firebase, where it extends FirebaseAuthException.
 */
public class FirebaseAuthInvalidUserException extends Exception {
    FirebaseAuthInvalidUserException(String message) {
        super(message);
    }
}
