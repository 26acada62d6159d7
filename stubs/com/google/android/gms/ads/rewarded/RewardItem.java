// Stand-in for AdMob (see RewardedInterstitialAd): the reward of a blank ad.
package com.google.android.gms.ads.rewarded;

/**
 * Empty here; the real item gives the reward's amount and type.
 */
public interface RewardItem {
}
