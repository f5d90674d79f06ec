/*
 * Function object that passes each Boolean to the auto-print-after-sale toggle; the receiver must
 * be a PrinterConnectionViewModel or the cast throws.
 */
package com.calnelin.app.screens.printer

import com.melnotro.screens.printer.PrinterConnectionViewModel

internal class AutoPrintReference(
    private val receiver: Any,
) : Function1<Boolean, Unit> {
    override fun invoke(booleanValue: Boolean) {
        (receiver as PrinterConnectionViewModel).toggleAutoPrintAfterSale(booleanValue)
    }
}
