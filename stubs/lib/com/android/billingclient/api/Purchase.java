// Stand-in for com.android.billingclient.api.Purchase (Google Play Billing, not served): a
// store purchase, read for its token. The stand-in's BillingClient makes none.
package com.android.billingclient.api;

public final class Purchase {
    private final String purchaseToken;

    private Purchase(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
