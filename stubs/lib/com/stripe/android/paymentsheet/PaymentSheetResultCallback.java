// Stand-in for com.stripe.android.paymentsheet.PaymentSheetResultCallback (Stripe's Android SDK, not
// served): how the card sheet (PaymentSheet, a stand-in) hands back its result.
package com.stripe.android.paymentsheet;

public interface PaymentSheetResultCallback {
    void onPaymentSheetResult(PaymentSheetResult paymentSheetResult);
}
