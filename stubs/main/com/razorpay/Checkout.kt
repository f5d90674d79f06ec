// Stand-in for the Razorpay checkout SDK (billing; not rebuilt). No payment can be made here: every
// checkout answers unpaid (cancelled), unless a test's own call has set the next answer to paid.
package com.razorpay

import android.app.Activity
import org.json.JSONObject

class Checkout {
    private var keyId: String? = null

    fun setKeyID(keyId: String?) {
        this.keyId = keyId
    }

    fun open(activity: Activity, options: JSONObject) {
        val listener = activity as PaymentResultListener
        val paymentId = nextPaymentId
        nextPaymentId = null
        if (paymentId != null && !keyId.isNullOrEmpty() && options.optDouble("amount") > 0) {
            listener.onPaymentSuccess(paymentId)
        } else {
            listener.onPaymentError(PAYMENT_CANCELED, "Payment cancelled")
        }
    }

    companion object {
        const val PAYMENT_CANCELED = 0

        /** Set only by a test: the next checkout answers paid with this payment id. */
        @JvmStatic
        var nextPaymentId: String? = null
    }
}
