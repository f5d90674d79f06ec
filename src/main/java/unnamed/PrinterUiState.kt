package unnamed

import com.melnotro.util.PrinterPaperWidth
import com.melnotro.util.PrinterStatus

/**
 * State of the printer connection screen and the printer selection dialog. discoveredPrinters are
 * the paired Bluetooth printers, builtInPrinters the POS device printers and networkPrinters the
 * ones added by IP address; selectedPrinter is the connected printer.
 */
data class PrinterUiState(
    val discoveredPrinters: List<PrinterInfo>,
    val networkPrinters: List<PrinterInfo>,
    val builtInPrinters: List<PrinterInfo>,
    val selectedPrinter: PrinterInfo?,
    val isScanning: Boolean,
    val connectingPrinter: PrinterInfo?,
    val status: PrinterStatus,
    val errorMessage: String?,
    val statusMessage: String?,
    val autoPrintAfterSale: Boolean,
    val isBluetoothEnabled: Boolean,
    val isNetworkConnected: Boolean,
    val manualIpAddress: String,
    val manualName: String,
    val paperWidth: PrinterPaperWidth
)
