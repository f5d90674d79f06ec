/*
 * Returns the view model's name updater as a one-string callback bound to it.
 */
package com.calnelin.app.components

import com.melnotro.screens.printer.PrinterConnectionViewModel

internal fun manualNetworkNameSetter(viewModel: PrinterConnectionViewModel): (String) -> Unit {
    return viewModel::updateManualNetworkName
}
