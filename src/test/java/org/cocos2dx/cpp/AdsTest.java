/*
 * Checks the ad paths through native_getInfo and the rewarded-ad callback recorded last, whose
 * final argument tells the game whether an ad was watched (6) or not (0). Each test starts from
 * the activity GameTest set up, and idle() runs the posted work before the next assertion.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.ShadowAppActivity.call;
import static org.cocos2dx.cpp.ShadowAppActivity.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.AdError;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/** Ads and consent: interstitial, rewarded video and rewarded interstitial. */
public class AdsTest extends GameTest {
    /**
     * Expected callback once an ad has been watched: empty key, no money, status 6.
     */
    static final List<Object> WATCHED = call("nativeCallBackSuccessRewardedVideoAd", "", 0, 6);
    static final List<Object> NOT_READY = call("nativeCallBackSuccessRewardedVideoAd", "", 0, 0);

    @Test
    public void startLoadsAdsAndResolvesTheConsentThroughItsForm() {
        assertTrue(Appodeal.isLoaded(Appodeal.INTERSTITIAL));
        assertTrue(Appodeal.isLoaded(Appodeal.REWARDED_VIDEO));
        // Log messages in order, so indexOf tells when each consent step happened.
        List<String> log = ShadowLog.getLogsForTag("cocos2d-x").stream().map(l -> l.msg).collect(Collectors.toList());
        int shown = log.indexOf("onConsentFormLoaded ");
        // The form loads only after consent was found to be needed, and both its closing and the
        // main activity's start come after it.
        assertTrue(shown > log.indexOf("resolveUserConsent ShouldShow.TRUE "));
        assertTrue(log.indexOf("onConsentFormClosed ") > shown);
        assertTrue(log.indexOf("startMainActivity 2") > shown);
    }

    @Test
    public void interstitialAnswersSixOnceClosedAndZeroWhenNoneIsLoadedOrItFailsToShow() {
        AppActivity.native_getInfo("NA_SHOWREWARD_1");
        assertEquals(WATCHED, last());
        // A fresh callback reporting a failed show sends status 0.
        new InterstitialAdCallback(activity).onAdFailedToShowFullScreenContent(new AdError("The ad has expired."));
        assertEquals(NOT_READY, last());
        // The interstitial was used up and none is loaded, so status 0.
        AppActivity.native_getInfo("NA_SHOWREWARD_1");
        assertEquals(NOT_READY, last());
    }

    @Test
    public void rewardedVideoAnswersSixWhenWatchedAndZeroWhenNoneIsLoaded() {
        AppActivity.native_getInfo("NA_SHOWREWARD_2");
        assertEquals(WATCHED, last());
        AppActivity.native_getInfo("NA_SHOWREWARD_2");
        assertEquals(NOT_READY, last());
    }

    @Test
    public void rewardedInterstitialLoadsOnFirstCallThenShowsButNotInTheBackground() {
        // The first request only starts loading, so it answers 0; idle lets the load finish.
        AppActivity.native_getInfo("NA_SHOWREWARD_3");
        assertEquals(NOT_READY, last());
        idle();
        AppActivity.native_getInfo("NA_SHOWREWARD_3");
        assertEquals(WATCHED, last());
        idle();
        // Paused, the activity is in the background and the show answers 0.
        controller.pause();
        AppActivity.native_getInfo("NA_SHOWREWARD_3");
        idle();
        assertEquals(NOT_READY, last());
    }
}
