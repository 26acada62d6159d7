// Stand-in for the Facebook SDK (no sign-in service here; see LoginManager): the token of the last login.
package com.facebook;

public class AccessToken {
    /**
     * Memory only; the real SDK keeps the token across restarts.
     */
    private static AccessToken current;
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }

    public String getToken() {
        return token;
    }

    // Tokens here carry no expiry.
    public boolean isExpired() {
        return false;
    }
}
