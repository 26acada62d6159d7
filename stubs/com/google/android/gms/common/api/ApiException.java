// Stand-in for Play services (see README): a failed call, with its status code.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    /**
     * Built from a bare code here, with no getStatusCode; the real exception wraps a Status.
     */
    public ApiException(int statusCode) {
        super(statusCode + ": sign-in was not completed");
    }
}
