/*
 * Forwards the checked value captured at construction to the callback, once per invoke.
 */
package com.calnelin.app.screens.home.components.currentStockTable

internal class CheckedChangeEffect(
    private val onCheckedChange: (Boolean) -> Unit,
    private val checked: Boolean,
) {
    operator fun invoke() {
        onCheckedChange(checked)
    }
}
