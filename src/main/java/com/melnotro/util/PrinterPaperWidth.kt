package com.melnotro.util

/**
 * Receipt paper widths a printer can be set to; the constant name is what AppPreferences stores.
 * COMPACT is 2.25 inches (58 mm) and STANDARD 3.15 inches (80 mm); charWidth is the characters
 * a receipt line holds.
 */
enum class PrinterPaperWidth(val charWidth: Int) {
    COMPACT(32),
    STANDARD(48)
}
