/*
 * Receives full-screen callbacks for the AdMob interstitial held in AppActivity.interstitialAd.
 * Each showing sends a status to native code: 6 or 7 on dismissal, chosen by m_intAdSucc, and 0 on
 * failure.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class InterstitialAdCallback extends FullScreenContentCallback {
    final AppActivity activity;

    InterstitialAdCallback(final AppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed. onAdDismissedFullScreenContent  닫힘 ");
        // Clears the used ad so it is not shown twice. It then resets the flow state and
        // re-registers the Appodeal interstitial callbacks.
        AppActivity.appActivity.interstitialAd = null;
        if (this.activity.m_intAdSucc == 1) {
            AppActivity.nativeCallBackSuccessRewardedVideoAd("", 0, 6);
        }
        else {
            AppActivity.nativeCallBackSuccessRewardedVideoAd("", 0, 7);
        }
        this.activity.m_actState = 0;
        this.activity.setAdinit();
        Log.d("cocos2d-x", "setAdinit onAdDismissedFullScreenContent : " + this.activity.m_actState);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(final AdError adError) {
        // Called when fullscreen content failed to show.
        Log.d("TAG", "The ad failed to show.");
        AppActivity.appActivity.interstitialAd = null;
        this.activity.m_intAdSucc = 0;
        AppActivity.nativeCallBackSuccessRewardedVideoAd("", 0, 0);
        this.activity.m_actState = 0;
        this.activity.setAdinit();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        Log.d("TAG", "The ad was shown.");
        // Showing alone marks success, so a shown-then-dismissed ad reports 6.
        this.activity.m_intAdSucc = 1;
    }
}
