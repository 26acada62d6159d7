// Stand-in for Firebase's network error (see FirebaseAuth): the server could not be reached.
package com.google.firebase;

public class FirebaseNetworkException extends Exception {
    public FirebaseNetworkException(String message) {
        super(message);
    }
}
