/*
 * Function object that applies a chosen PrinterPaperWidth to the receiver, which is cast to
 * PrinterConnectionViewModel on every call and throws if it is another type.
 */
package com.calnelin.app.screens.printer

import com.melnotro.screens.printer.PrinterConnectionViewModel
import com.melnotro.util.PrinterPaperWidth

internal class PrinterPaperWidthReference(
    private val receiver: Any,
) : Function1<PrinterPaperWidth, Unit> {
    override fun invoke(printerPaperWidth: PrinterPaperWidth) {
        (receiver as PrinterConnectionViewModel).setPrinterPaperWidth(printerPaperWidth)
    }
}
