/*
 * Zero-argument function object that casts its receiver to PrinterConnectionViewModel and adds a
 * manual network printer.
 */
package com.calnelin.app.screens.printer

import com.melnotro.screens.printer.PrinterConnectionViewModel

internal class AddManualNetworkPrinterReference(
    private val receiver: Any,
) : Function0<Unit> {
    override fun invoke() {
        (receiver as PrinterConnectionViewModel).addManualNetworkPrinter()
    }
}
