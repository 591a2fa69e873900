// Stand-in for com.android.billingclient.api.BillingClientStateListener (Google Play Billing, not
// served): the answer to BillingClient.startConnection.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
