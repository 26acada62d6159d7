// Stand-in for the Appodeal ad network (no ad network runs here; see README). After initialize, one
// blank ad of each type asked loads on the main looper and is reported to the callbacks set by then;
// show plays it, or returns false when none is loaded, and the next ad of that type loads after.
package com.appodeal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.explorestack.consent.Consent;

public class Appodeal {
    public static final int INTERSTITIAL = 1;
    public static final int REWARDED_VIDEO = 2;

    private static int loaded;
    private static InterstitialCallbacks interstitialCallbacks;
    private static RewardedVideoCallbacks rewardedVideoCallbacks;

    /**
     * The app key and consent are ignored here; the real SDK sends the key to its ad servers.
     */
    public static void initialize(Activity activity, String appKey, int adTypes, Consent consent) {
        loaded = 0;
        load(adTypes & INTERSTITIAL);
        load(adTypes & REWARDED_VIDEO);
    }

    // Every ad here is a blank test ad.
    public static void setTesting(boolean testing) {
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
        rewardedVideoCallbacks = callbacks;
    }

    public static boolean isLoaded(int adType) {
        return (loaded & adType) != 0;
    }

    public static boolean show(Activity activity, int adType) {
        if (!isLoaded(adType)) {
            return false;
        }
        loaded &= ~adType;
        // Shown and closed fire at once inside show here, unlike the real SDK, which reports them
        // as the ad screen opens and closes.
        if (adType == INTERSTITIAL && interstitialCallbacks != null) {
            interstitialCallbacks.onInterstitialShown();
            interstitialCallbacks.onInterstitialClosed();
        } else if (adType == REWARDED_VIDEO && rewardedVideoCallbacks != null) {
            rewardedVideoCallbacks.onRewardedVideoShown();
            rewardedVideoCallbacks.onRewardedVideoFinished(1, "reward");
            rewardedVideoCallbacks.onRewardedVideoClosed(true);
        }
        load(adType);
        return true;
    }

    private static void load(int adType) {
        if (adType == 0) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded |= adType;
            if (adType == INTERSTITIAL && interstitialCallbacks != null) {
                interstitialCallbacks.onInterstitialLoaded(false);
            } else if (adType == REWARDED_VIDEO && rewardedVideoCallbacks != null) {
                rewardedVideoCallbacks.onRewardedVideoLoaded(false);
            }
        });
    }
}
