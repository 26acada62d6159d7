// Stand-in for Firebase Auth (see FirebaseAuth): a malformed email, a weak or a wrong password.
package com.google.firebase.auth;

/**
 * This extends Exception directly, unlike Firebase, where it extends FirebaseAuthException.
 */
public class FirebaseAuthInvalidCredentialsException extends Exception {
    FirebaseAuthInvalidCredentialsException(String message) {
        super(message);
    }
}
