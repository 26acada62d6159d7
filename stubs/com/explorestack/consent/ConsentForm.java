// Stand-in for Appodeal's consent form (see ConsentManager): it loads on the main looper and, shown,
// closes with the consent as it stands.
package com.explorestack.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ConsentForm {
    private final Context context;
    private final ConsentFormListener listener;
    private boolean loaded;

    private ConsentForm(Context context, ConsentFormListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static class Builder {
        private final Context context;
        private ConsentFormListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(context, listener);
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            listener.onConsentFormLoaded();
        });
    }

    /**
     * No screen opens here: opened and closed fire at once with the unchanged consent, where the
     * real form waits for the user.
     */
    public void showAsActivity() {
        listener.onConsentFormOpened();
        listener.onConsentFormClosed(ConsentManager.getInstance(context).getConsent());
    }
}
