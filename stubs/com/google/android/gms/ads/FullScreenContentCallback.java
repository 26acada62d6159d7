// Stand-in for AdMob (see RewardedInterstitialAd).
package com.google.android.gms.ads;

/**
 * The real class also has impression and click callbacks, absent here.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
