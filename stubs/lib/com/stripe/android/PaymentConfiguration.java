// Stand-in for com.stripe.android.PaymentConfiguration (Stripe's Android SDK, stripe-android, not
// served; only the server-side stripe-java is): the shop's publishable key, which the card sheet
// (paymentsheet.PaymentSheet, also a stand-in) needs before it opens. Kept; nothing reaches Stripe.
package com.stripe.android;

import android.content.Context;

public final class PaymentConfiguration {
    private static volatile PaymentConfiguration instance;

    private final String publishableKey;

    private PaymentConfiguration(String publishableKey) {
        this.publishableKey = publishableKey;
    }

    public static void init(Context context, String publishableKey) {
        instance = new PaymentConfiguration(publishableKey);
    }

    public static PaymentConfiguration getInstance(Context context) {
        if (instance == null) throw new IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().");
        return instance;
    }
}
