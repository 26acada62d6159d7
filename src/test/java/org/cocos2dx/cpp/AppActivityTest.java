/*
 * Exercises AppActivity's start and native_getInfo's plain answers: device and app facts, language
 * codes, connectivity, and opening a link. Each key is a string the C++ side sends, and an unknown
 * key answers the empty string.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.view.WindowManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

/** Start, device and app info, and links. */
public class AppActivityTest extends GameTest {
    @Test
    public void startRunsThroughAndASecondActivityThatIsNotTaskRootFinishes() {
        // The set-up in GameTest left a running activity with the screen kept on and the start
        // logged.
        assertFalse(activity.isFinishing());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue(ShadowLog.getLogsForTag("cocos2d-x").stream().anyMatch(l -> l.msg.equals("startMainActivity 2")));

        // A second instance that is not task root finishes during onCreate, and the static
        // appActivity still points at the first one.
        ActivityController<AppActivity> second = Robolectric.buildActivity(AppActivity.class);
        shadowOf(second.get()).setIsTaskRoot(false);
        assertTrue(second.create().get().isFinishing());
        assertEquals(activity, AppActivity.appActivity);
    }

    @Test
    public void infoAnswersEachKey() {
        assertEquals("and", AppActivity.native_getInfo("NA_OS"));
        assertEquals(Build.MODEL, AppActivity.native_getInfo("NA_OS_MODEL"));
        assertEquals(Build.VERSION.RELEASE, AppActivity.native_getInfo("NA_VER"));
        assertEquals("1.1.1", AppActivity.native_getInfo("NA_APP_VER"));
        assertEquals("", AppActivity.native_getInfo("NO_SUCH_KEY"));
    }

    @Test
    public void appLanguageFollowsTheLocale() {
        // Each row is language, region and the expected code; a locale without its own code, as
        // sv-SE, answers en.
        String[][] expected = {{"ko", "KR", "ko"}, {"zh", "CN", "cn"}, {"zh", "TW", "tw"}, {"es", "ES", "gl"},
                {"ja", "JP", "ja"}, {"sv", "SE", "en"}};
        for (String[] row : expected) {
            // Qualifiers in the lang-rREGION form switch the locale of Robolectric's configuration
            // before each query.
            RuntimeEnvironment.setQualifiers(row[0] + "-r" + row[1]);
            assertEquals(row[0] + "_" + row[1], row[2], AppActivity.native_getInfo("NA_APP_LANG"));
        }
    }

    @Test
    public void networkCheckTellsWhetherConnected() {
        assertEquals("1", AppActivity.native_getInfo("NETWORK_CHECK"));
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the check answers 0.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals("0", AppActivity.native_getInfo("NETWORK_CHECK"));
    }

    @Test
    public void aLinkOpensInAViewIntentAndEndsTheProcess() {
        // A key that is a URL answers empty, opens the URL in a VIEW intent and then kills the
        // process.
        assertEquals("", AppActivity.native_getInfo("https://www.example.com/event"));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.example.com/event", opened.getDataString());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
