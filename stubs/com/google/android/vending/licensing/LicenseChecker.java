// Stand-in for the licence server's checker (there is no licence server here; see README): it always refuses.
package com.google.android.vending.licensing;

import android.content.Context;

public class LicenseChecker {
    public interface Callback {
        void dontAllow();
    }

    public LicenseChecker(Context context, String publicKey) {
    }

    /**
     * The key is unused; the real checker verifies the server's signed reply with it.
     */
    public void checkAccess(Callback callback) {
        callback.dontAllow();
    }
}
