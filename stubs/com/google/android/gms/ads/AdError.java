// Stand-in for AdMob (no ad network runs here; see RewardedInterstitialAd).
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    /**
     * Only a message here; the real AdError also carries a code and a domain.
     */
    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
