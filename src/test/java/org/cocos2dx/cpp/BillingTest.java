/*
 * Drives in-app purchases through native_getInfo and reads each outcome from the callbackInApp
 * recorded last. The BillingClient here keeps its purchases in a static list, so nothingOwned can
 * open a fresh client to see what is still unconsumed. A purchase is paid only after
 * payNextPurchase.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.ShadowAppActivity.call;
import static org.cocos2dx.cpp.ShadowAppActivity.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetailsParams;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

/** In-app purchases: prices, purchase and consumption. */
public class BillingTest extends GameTest {
    static boolean nothingOwned() {
        return BillingClient.newBuilder(null).build().queryPurchases(BillingClient.SkuType.INAPP).getPurchasesList().isEmpty();
    }

    @Test
    public void pricesAreTheCatalogues() {
        // Any price key answers with state 1 and all four catalogue prices at once.
        AppActivity.native_getInfo("PAY_INAPP0_PRICE");
        assertEquals(call("callbackInApp", 1, "$0.99", "$2.99", "$4.99", "$9.99"), last());
    }

    @Test
    public void anUnpaidPurchaseIsRefusedAndAPaidOneIsConsumed() {
        // Without payNextPurchase the purchase comes back cancelled, which the activity answers
        // with state 3.
        AppActivity.native_getInfo("PAY_INAPP0");
        idle();
        assertEquals(call("callbackInApp", 3, "", "", "", ""), last());

        // A paid purchase gives state 2 and is consumed, leaving nothing owned.
        BillingClient.payNextPurchase();
        AppActivity.native_getInfo("PAY_INAPP3");
        idle();
        assertEquals(call("callbackInApp", 2, "", "", "", ""), last());
        assertTrue(nothingOwned());
    }

    @Test
    public void anOwnedPurchaseIsConsumedAtStart() {
        // Another client buys and leaves the purchase unconsumed, as a crash mid-purchase would.
        BillingClient store = BillingClient.newBuilder(activity).setListener((result, purchases) -> { }).build();
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(Arrays.asList("loadmamabrave2"))
                .setType(BillingClient.SkuType.INAPP).build();
        store.querySkuDetailsAsync(params, (result, details) -> {
            BillingClient.payNextPurchase();
            store.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(details.get(0)).build());
        });
        idle();
        assertEquals(1, store.queryPurchases(BillingClient.SkuType.INAPP).getPurchasesList().size());

        // A new activity's start finds the owned purchase and consumes it.
        Robolectric.buildActivity(AppActivity.class).setup();
        idle();
        assertTrue(nothingOwned());
    }
}
