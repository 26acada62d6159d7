// Stand-in for Google Sign-In (no sign-in service here; see README). The sign-in screen is opened for
// a result; the host answers with an Intent holding the account's "id" and "token", or cancels.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {
    static final int SIGN_IN_CANCELLED = 12501;

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        // Any answer lacking a token counts as cancelled here; the real call gives other failures
        // other codes.
        if (data == null || data.getStringExtra("token") == null) {
            return new Task<>(null, new ApiException(SIGN_IN_CANCELLED));
        }
        return new Task<>(new GoogleSignInAccount(data.getStringExtra("id"), data.getStringExtra("token")), null);
    }
}
