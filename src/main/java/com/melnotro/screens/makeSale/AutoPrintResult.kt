package com.melnotro.screens.makeSale

/** Outcome of the automatic invoice print after a sale. */
enum class AutoPrintResult {
    // Auto-print is switched off, so nothing was printed
    AUTO_PRINT_DISABLED,
    PRINT_SUCCESS,
    PRINT_FAILED
}
