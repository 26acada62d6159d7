// Stand-in for Appodeal's consent manager (no consent server here; see README): the consent stays
// unknown, since nobody answers the form here, and the form should show while it is unknown.
package com.explorestack.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ConsentManager {
    private static ConsentManager instance;
    private final Consent consent = new Consent();

    public static ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager();
        }
        return instance;
    }

    public Consent getConsent() {
        return consent;
    }

    /**
     * No server is asked and the app key is ignored, so unlike the real manager this never fails.
     */
    public void requestConsentInfoUpdate(String appKey, ConsentInfoUpdateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentInfoUpdated(consent));
    }

    public Consent.ShouldShow shouldShowConsentDialog() {
        return consent.getStatus() == Consent.Status.UNKNOWN ? Consent.ShouldShow.TRUE : Consent.ShouldShow.FALSE;
    }
}
