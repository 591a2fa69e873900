// Stand-in for com.android.billingclient.api.SkuDetails (Google Play Billing, not served): a store
// product as the store lists it, handed to a purchase flow. The stand-in's BillingClient lists none.
package com.android.billingclient.api;

public final class SkuDetails {
    private SkuDetails() {}
}
