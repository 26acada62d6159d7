// Stand-in for AdMob (see RewardedInterstitialAd).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
