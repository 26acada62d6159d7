// Stand-in for AdMob: only a field type here.
package com.google.android.gms.ads.rewarded;

public class RewardedAd {
}
