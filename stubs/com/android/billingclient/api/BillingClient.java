// Stand-in for the Play billing library's client (no store runs here; see README). It connects OK,
// answers product queries from catalogue.tsv and every purchase unpaid; only a test's own call to
// payNextPurchase() makes the next purchase paid, and that purchase is owned until it is consumed.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
    }

    // The store account's purchases: they outlive any one client, as on a device.
    private static final List<Purchase> owned = new ArrayList<>();
    private static boolean payNext;

    private final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** A test's own call: the next purchase is paid. */
    public static void payNextPurchase() {
        payNext = true;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Builds with whatever was set, even with no context, no listener or no
         * enablePendingPurchases call, all of which the library's build rejects.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    /**
     * Never calls onBillingServiceDisconnected, unlike the library, whose connection can drop.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        handler.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> found = new ArrayList<>();
        for (String sku : params.skus) {
            SkuDetails details = SkuDetails.find(sku);
            if (details != null) {
                found.add(details);
            }
        }
        handler.post(() -> responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), found));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (params.skuDetails == null) {
            return new BillingResult(BillingResponseCode.ITEM_UNAVAILABLE);
        }
        final boolean paid = payNext;
        payNext = false;
        final Purchase purchase = new Purchase(params.skuDetails.getSku());
        if (paid) {
            owned.add(purchase);
        }
        handler.post(() -> listener.onPurchasesUpdated(
                new BillingResult(paid ? BillingResponseCode.OK : BillingResponseCode.USER_CANCELED),
                paid ? Collections.singletonList(purchase) : null));
        return new BillingResult(BillingResponseCode.OK);
    }

    /**
     * The type is ignored here, so every owned purchase comes back, where the library lists only
     * purchases of the type asked for.
     */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(new ArrayList<>(owned));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener) {
        boolean consumed = owned.removeIf(p -> p.getPurchaseToken().equals(params.purchaseToken));
        handler.post(() -> consumeListener.onConsumeResponse(new BillingResult(consumed
                ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED), params.purchaseToken));
    }
}
