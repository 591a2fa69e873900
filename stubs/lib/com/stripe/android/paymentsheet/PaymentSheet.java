// Stand-in for com.stripe.android.paymentsheet.PaymentSheet (Stripe's Android SDK, not served): the
// card sheet that takes a payment intent's payment. A payment is a billing service, not rebuilt
// (PROJECT.md, "Payments in the shop"): no sheet opens and the payment never completes; the result,
// on the main thread as the sheet gives it, is Failed, so the booking stays unpaid.
package com.stripe.android.paymentsheet;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.stripe.android.PaymentConfiguration;

public final class PaymentSheet {
    private final Fragment fragment;
    private final PaymentSheetResultCallback callback;

    public PaymentSheet(Fragment fragment, PaymentSheetResultCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    public void presentWithPaymentIntent(String paymentIntentClientSecret, Configuration configuration) {
        PaymentConfiguration.getInstance(fragment.requireContext());
        new Handler(Looper.getMainLooper()).post(() -> callback.onPaymentSheetResult(
                new PaymentSheetResult.Failed(new IllegalStateException("Card payments are not available on this device"))));
    }

    /** What the sheet shows: the shop's name. */
    public static final class Configuration {
        private final String merchantDisplayName;

        public Configuration(String merchantDisplayName) {
            this.merchantDisplayName = merchantDisplayName;
        }
    }
}
