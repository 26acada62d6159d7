// Stand-in for AdMob: only a field type here.
package com.google.android.gms.ads.admanager;

public class AdManagerInterstitialAd {
}
