/*
 * Holds a fixed English message for fingerprint capture attempted before the shop is loaded.
 */
package com.melnotro.fingerprint

object Translations {
    const val ERROR_FINGERPRINT_NO_SHOP = "Fingerprint capture needs the shop to be loaded"
}
