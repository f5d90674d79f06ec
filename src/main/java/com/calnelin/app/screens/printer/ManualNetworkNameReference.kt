/*
 * Function object that forwards each string to the manual network name update; any other receiver
 * type throws.
 */
package com.calnelin.app.screens.printer

import com.melnotro.screens.printer.PrinterConnectionViewModel

internal class ManualNetworkNameReference(
    private val receiver: Any,
) : Function1<String, Unit> {
    override fun invoke(string: String) {
        (receiver as PrinterConnectionViewModel).updateManualNetworkName(string)
    }
}
