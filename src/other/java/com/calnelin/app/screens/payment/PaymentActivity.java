/*
 * Opens a Razorpay checkout using the key, retailer id and amount from the launching intent, then
 * reports the outcome to the caller through setResult and finishes. Both PaymentResultListener
 * callbacks return RESULT_OK with a paymentStatus extra, while a failure to open the checkout
 * returns RESULT_CANCELED.
 */
package com.calnelin.app.screens.payment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import org.json.JSONObject;

public final class PaymentActivity extends Hilt_PaymentActivity implements PaymentResultListener {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String keyId = this.getIntent()
                .getStringExtra("razorpayAPIKey");
        String retailerId = this.getIntent()
                .getStringExtra("retailerId");
        double amount = this.getIntent()
                .getDoubleExtra("amount", 0.0);

        Checkout checkout = new Checkout();
        checkout.setKeyID(keyId);
        try {
            JSONObject options = new JSONObject();
            options.put("description", retailerId);
            options.put("currency", "INR");
            // Converted to paise, the smallest INR unit, so 249.5 becomes 24950.0.
            options.put("amount", amount * 100.0d);
            checkout.open(this, options);
        } catch (Exception error) {
            Toast.makeText(this, "Error: " + error.getMessage(), Toast.LENGTH_LONG).show();
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onPaymentError(int errorCode, String errorMessage) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("paymentStatus", "failure");
        resultIntent.putExtra("errorCode", errorCode);
        resultIntent.putExtra("errorMessage", errorMessage);
        // Errors still use RESULT_OK, so callers must read paymentStatus to tell a failure from a
        // success.
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void onPaymentSuccess(String paymentId) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("paymentStatus", "success");
        resultIntent.putExtra("razorpayPaymentId", paymentId);
        setResult(RESULT_OK, resultIntent);
        finish();
    }
}
