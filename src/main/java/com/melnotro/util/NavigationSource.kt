package com.melnotro.util

/**
 * Where the invoice screen was opened from; it decides where back leads.
 */
enum class NavigationSource {
    MAKE_SALE,
    HOME
}
