// Stand-in for com.android.billingclient.api.SkuDetailsResponseListener (Google Play Billing, not
// served): the answer to a product query.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
