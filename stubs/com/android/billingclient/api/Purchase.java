// Stand-in for the Play billing library (see BillingClient): a paid purchase of one product.
package com.android.billingclient.api;

import java.util.List;
import java.util.UUID;

public class Purchase {
    public static final class PurchaseState {
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }

    public static class PurchasesResult {
        private final List<Purchase> purchases;

        PurchasesResult(List<Purchase> purchases) {
            this.purchases = purchases;
        }

        public List<Purchase> getPurchasesList() {
            return purchases;
        }
    }

    private final String purchaseToken;

    Purchase(String sku) {
        purchaseToken = sku + "." + UUID.randomUUID();
    }

    /**
     * Always PURCHASED here, while the library reports PENDING for a purchase not yet paid.
     */
    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    @Override
    public String toString() {
        return "Purchase " + purchaseToken;
    }
}
