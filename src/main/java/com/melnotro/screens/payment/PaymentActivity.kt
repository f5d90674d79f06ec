/*
 * Opens a Razorpay checkout using the amount, retailer ID and API key from its launching Intent,
 * then finishes with a result for the caller. Razorpay reports back through the
 * PaymentResultListener callbacks, and each one sets a result carrying a paymentStatus extra. If
 * building the options or opening checkout throws, the activity ends with RESULT_CANCELED instead.
 */
package com.melnotro.screens.payment

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.ExperimentalComposeUiApi
import com.razorpay.Checkout
import com.razorpay.PaymentResultListener
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class)
@ExperimentalComposeUiApi
class PaymentActivity : Hilt_PaymentActivity(), PaymentResultListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "amount" extra defaults to 0.0, so checkout opens with an amount of 0.
        val amount = intent.getDoubleExtra("amount", .0)
        val retailerId = intent.getStringExtra("retailerId")
        val rzpKey = intent.getStringExtra("razorpayAPIKey")

        val checkout = Checkout()
        checkout.setKeyID(rzpKey)

        try {
            val options = JSONObject()
            options.put("description", retailerId)
            options.put("currency", "INR")
            // Razorpay takes amounts in the smallest currency unit, so rupees become paise: 12.5
            // becomes 1250.0.
            options.put("amount", amount * 100)

            checkout.open(this, options)
        } catch (e: Exception) {
            Toast.makeText(this, "Error: ${e.message}", Toast.LENGTH_LONG).show()
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    override fun onPaymentSuccess(razorpayPaymentID: String?) {
        val resultIntent = Intent().apply {
            putExtra("paymentStatus", "success")
            putExtra("razorpayPaymentId", razorpayPaymentID)
        }
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    override fun onPaymentError(code: Int, response: String?) {
        val resultIntent = Intent().apply {
            putExtra("paymentStatus", "failure")
            putExtra("errorCode", code)
            putExtra("errorMessage", response)
        }
        // Failure also returns RESULT_OK, so callers must read paymentStatus to tell success from
        // failure.
        setResult(RESULT_OK, resultIntent)
        finish()
    }
}
