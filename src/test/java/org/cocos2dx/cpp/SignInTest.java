/*
 * Tests sign-in through native_getInfo and native_emailSign, reading results from the
 * callbackCppFunction recorded last. Google and Facebook open a screen for a result, which
 * answer() fills with an account intent or a cancel. Email sign-in completes on the main looper,
 * so idle() runs before each callback is checked.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.ShadowAppActivity.call;
import static org.cocos2dx.cpp.ShadowAppActivity.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** Sign-in: login check, Google, Facebook and email login. */
public class SignInTest extends GameTest {
    /** The sign-in screen the activity opened, answered as the host would. */
    void answer(int resultCode, Intent data) {
        ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
        // Fails the test if no screen was opened for a result.
        assertNotNull(screen);
        shadowOf(activity).receiveResult(screen.intent, resultCode, data);
        idle();
    }

    static Intent account(String name) {
        // Extras id and token make up the chosen account; the token is built from the name, so
        // each account's token differs.
        return new Intent().putExtra("id", name).putExtra("token", "token-of-" + name);
    }

    static String uid() {
        // The id of the user signed in last.
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    @Test
    public void loginCheckAnswersOnceSignedIn() {
        // Before any sign-in the check answers empty; after one it answers the fixed success
        // message.
        assertEquals("", AppActivity.native_getInfo("LOGIN_CHECK"));
        AppActivity.native_emailSign("NA_EMAIL_LOGIN", "check@example.com", "secret1");
        idle();
        assertEquals("로그인 성공", AppActivity.native_getInfo("LOGIN_CHECK"));
    }

    @Test
    public void googleLoginSignsInTheAccountOrTellsOfTheCancel() {
        assertEquals("", AppActivity.native_getInfo("NA_GOOGLE_LOGIN"));
        answer(Activity.RESULT_OK, account("google-player"));
        // Google success is state 1 with the new user's id; a cancel is 2 with a message.
        assertEquals(call("callbackCppFunction", 1, "", uid(), ""), last());

        AppActivity.native_getInfo("NA_GOOGLE_LOGIN");
        answer(Activity.RESULT_CANCELED, null);
        assertEquals(call("callbackCppFunction", 2, " Cancel Google login", "", ""), last());
    }

    @Test
    public void facebookLoginSignsInTheTokensUserOrTellsOfTheCancel() {
        AppActivity.native_getInfo("NA_FACEBOOK_LOGIN");
        answer(Activity.RESULT_OK, account("facebook-player"));
        // Facebook uses 5 and 6, and its cancel carries no message.
        assertEquals(call("callbackCppFunction", 5, "", uid(), ""), last());

        AppActivity.native_getInfo("NA_FACEBOOK_LOGIN");
        answer(Activity.RESULT_CANCELED, null);
        assertEquals(call("callbackCppFunction", 6, "", "", ""), last());
    }

    @Test
    public void emailLoginCreatesThenSignsInAndRefusesAWrongPasswordOrNoNetwork() {
        AppActivity.native_emailSign("NA_EMAIL_LOGIN", "mama@example.com", "brave123");
        idle();
        String uid = uid();
        // State 3 first creates the account; the same call again signs the same uid back in.
        assertEquals(call("callbackCppFunction", 3, "", uid, ""), last());

        AppActivity.native_emailSign("NA_EMAIL_LOGIN", "mama@example.com", "brave123");
        idle();
        assertEquals(call("callbackCppFunction", 3, "", uid, ""), last());

        // A wrong password gives 4 with the error text.
        AppActivity.native_emailSign("NA_EMAIL_LOGIN", "mama@example.com", "wrong-password");
        idle();
        assertEquals(call("callbackCppFunction", 4,
                "The password is invalid or the user does not have a password", "", ""), last());

        // With no active network the login fails with 4 and no message.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AppActivity.native_emailSign("NA_EMAIL_LOGIN", "mama@example.com", "brave123");
        idle();
        assertEquals(call("callbackCppFunction", 4, "", "", ""), last());
    }
}
