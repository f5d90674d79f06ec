// Stand-in for the Razorpay checkout SDK (billing; not rebuilt): the callbacks a paying Activity gets.
package com.razorpay

interface PaymentResultListener {
    fun onPaymentSuccess(razorpayPaymentID: String?)
    fun onPaymentError(code: Int, response: String?)
}
