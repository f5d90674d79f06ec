/*
 * Response fields from GSTIN OTP generation; any may be null.
 */
package com.melnotro.models

data class GenerateGSTINOTPResponseBody(
    val refNo: String?,
    val sNo: String?,
    val rid: String?,
    val mobileNo: String?,
    val statusCode: String?,
    val description: String?,
)
