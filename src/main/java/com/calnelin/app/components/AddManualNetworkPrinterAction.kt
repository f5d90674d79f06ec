/*
 * Wraps the view model's manual printer adding as a no-argument callback.
 */
package com.calnelin.app.components

import com.melnotro.screens.printer.PrinterConnectionViewModel

internal fun addManualNetworkPrinterAction(viewModel: PrinterConnectionViewModel): () -> Unit {
    return viewModel::addManualNetworkPrinter
}
