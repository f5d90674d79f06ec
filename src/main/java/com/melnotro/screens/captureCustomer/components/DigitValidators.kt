package com.melnotro.screens.captureCustomer.components

/** Checks for the mobile number typed into the capture modal. */
object DigitValidators {
    /** Keeps only the digits, at most ten, e.g. "98765 43210" becomes "9876543210". */
    fun normalize(v: String): String = v.filter { it.isDigit() }.take(10)

    /** True for exactly ten digits. */
    fun isTenDigits(d: String): Boolean = d.length == 10 && d.all { it.isDigit() }
}
