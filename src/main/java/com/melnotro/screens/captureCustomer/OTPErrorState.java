/*
 * Lists the error states an OTP step can report, with NONE meaning no error.
 */
package com.melnotro.screens.captureCustomer;

public enum OTPErrorState {
    NONE,
    EMPTY_OTP,
    PARTIAL_OTP,
    VERIFICATION_FAILED,
    FLOOD_ERROR,
    SEND_ERROR
}
