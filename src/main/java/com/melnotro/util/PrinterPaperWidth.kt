package com.melnotro.util

/**
 * Receipt paper widths a printer can be set to; the constant name is what AppPreferences stores.
 * COMPACT is 2.25 inches (58 mm) and STANDARD 3.15 inches (80 mm).
 */
enum class PrinterPaperWidth {
    COMPACT,
    STANDARD
}
