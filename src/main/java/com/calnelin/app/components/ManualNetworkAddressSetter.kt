/*
 * Returns the view model's address updater as a one-string callback bound to it.
 */
package com.calnelin.app.components

import com.melnotro.screens.printer.PrinterConnectionViewModel

internal fun manualNetworkAddressSetter(viewModel: PrinterConnectionViewModel): (String) -> Unit {
    return viewModel::updateManualNetworkAddress
}
