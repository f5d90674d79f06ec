package unnamed

import com.melnotro.util.ConnectionType
import com.melnotro.util.PrinterPaperWidth
import com.melnotro.util.PrinterType

/**
 * A printer the app can connect to. For a built-in POS printer, address is the device file path.
 * id defaults to the address, and connectionType follows from type unless it is given.
 */
data class PrinterInfo(
    val name: String,
    val address: String,
    val type: PrinterType,
    val paperWidth: PrinterPaperWidth,
    val id: String = address,
    val isConnected: Boolean = false,
    val connectionType: ConnectionType = when (type) {
        PrinterType.BLUETOOTH, PrinterType.RAWBT -> ConnectionType.BLUETOOTH
        PrinterType.NETWORK -> ConnectionType.WIFI
        PrinterType.USB -> ConnectionType.POS_DEVICE
    },
    val errorMessage: String? = null
)
