/*
 * Carries an Aadhaar number, user name and PID data as one input.
 */
package com.calnelin.app.models

import androidx.annotation.Keep

@Keep
data class AddSalesPersonInput (
    val aadhaarNumber: String,
    val userName: String,
    val pidData: String
)
