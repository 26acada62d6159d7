/*
 * Runs AppActivity under Robolectric as a host driven by hand. Each entry of the keys property
 * goes to the activity and its answer is printed. Any sign-in screen, new permission request or
 * started download service is then answered before the looper is drained. ShadowAppActivity prints
 * the native callbacks as they come.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

/**
 * The start: AppActivity under Robolectric, with the game's C++ side played here.
 * mvn -q test -Dtest=Host -Dkeys=NA_OS,NA_APP_LANG,NETWORK_CHECK [-Danswer=accept|cancel]
 * Each key goes to native_getInfo, an entry NA_EMAIL_LOGIN:email:password to native_emailSign; each
 * returned value and native callback is printed. Sign-in screens and permission requests are answered
 * as the answer option says, and the download service is started and bound as Android would.
 */
public class Host extends GameTest {
    /**
     * Any answer value other than cancel accepts.
     */
    private final boolean accept = !"cancel".equals(System.getProperty("answer", "accept"));
    /**
     * The request already answered, since getLastRequestedPermission keeps returning it on later
     * rounds.
     */
    private ShadowActivity.PermissionsRequest answered;
    private ServiceController<SampleDownloaderService> service;

    @Test
    public void run() {
        service = bindDownloadService();
        ShadowApplication android = shadowOf(activity.getApplication());
        for (String entry : System.getProperty("keys", "NA_OS").split(",")) {
            // For an email entry the parts are key, email and password, so such an entry needs all
            // three.
            String[] email = entry.split(":");
            String value = entry.startsWith("NA_EMAIL_LOGIN:")
                    ? AppActivity.native_emailSign(email[0], email[1], email[2])
                    : AppActivity.native_getInfo(entry);
            // email[0] is the whole entry for a plain key, or NA_EMAIL_LOGIN for an email entry.
            System.out.println(email[0] + " = \"" + value + "\"");
            answer(android);
            idle();
        }
    }

    private void answer(ShadowApplication android) {
        ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
        // Any screen opened for a result that is not a permission request is taken as a sign-in
        // screen and answered with an account or a cancel.
        if (screen != null && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(screen.intent.getAction())) {
            Intent account = accept ? new Intent().putExtra("id", "player").putExtra("token", "token-of-player") : null;
            shadowOf(activity).receiveResult(screen.intent, accept ? Activity.RESULT_OK : Activity.RESULT_CANCELED, account);
        }
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null && request != answered) {
            answered = request;
            answerPermission(request, accept);
        }
        Intent started = android.getNextStartedService();
        if (started != null) {
            service.withIntent(started).startCommand(0, 1);
            // Cleared so the same start is not run again on the next round.
            android.clearStartedServices();
        }
    }
}
