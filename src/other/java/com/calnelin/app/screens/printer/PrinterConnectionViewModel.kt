/*
 * Holds the printer settings screen's state in a single StateFlow and turns user actions into
 * calls on a printer manager and a preferences store. On construction it starts a collector that
 * copies connection status, selected printer, auto-print flag and paper width into the state, then
 * reads Bluetooth and Wi-Fi/Ethernet availability once. Scanning, manual network entry, connecting
 * and disconnecting write their results back into the same state. Error and success messages stay
 * set until clearMessages is called or a new scan or connect clears the error.
 */
package com.calnelin.app.screens.printer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnelin.app.util.PrinterType
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import unnamed.PrinterConnection
import unnamed.PrinterConnectionState

class PrinterConnectionViewModel(
    private val printerManager: com.calnelin.app.util.PrinterManager,
    private val appPreferences: com.calnelin.app.core.AppPreferences
) : ViewModel() {
    /**
     * Only this private flow is written; uiState exposes the same object under the read-only
     * StateFlow type.
     */
    private val _uiState = MutableStateFlow(PrinterConnectionState())
    val uiState: StateFlow<PrinterConnectionState> = _uiState

    init {
        // Combine all state flows from PrinterManager and AppPreferences
        viewModelScope.launch {
            // combine emits only after all four sources have emitted at least once, so until then
            // the state keeps its defaults. The transform writes the state as a side effect, and
            // the empty collect keeps the pipeline running for the life of viewModelScope. A later
            // emission from any source overwrites selectedPrinter, including a value set by
            // connectToPrinter.
            combine(
                printerManager.connectionStatus,
                printerManager.selectedPrinter,
                appPreferences.autoPrintAfterSale,
                appPreferences.printerPaperWidth
            ) { printerStatus, selectedPrinter, autoPrint, paperWidth ->
                _uiState.value = _uiState.value.copy(
                    selectedPrinter = selectedPrinter,
                    printerStatus = printerStatus,
                    autoPrintAfterSale = autoPrint,
                    printerPaperWidth = paperWidth
                )
            }.collect { }
        }

        // Check connectivity status
        checkConnectivity()
    }

    /**
     * Takes a one-time snapshot and does not listen for changes, so the UI must call
     * refreshConnectivity to update these flags.
     */
    private fun checkConnectivity() {
        val currentState = _uiState.value

        // Check Bluetooth status
        val bluetoothAdapter = printerManager.bluetoothAdapter
        // A null adapter, as on a device without Bluetooth, counts as disabled.
        val bluetoothEnabled = bluetoothAdapter?.isEnabled == true

        // Check network connectivity
        val connectivityManager = printerManager.context.getSystemService("connectivity") as android.net.ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
        // Only Wi-Fi or Ethernet counts, so a cellular-only connection or no active network gives
        // false.
        val hasNetwork = networkCapabilities?.hasTransport(android.net.NetworkCapabilities.TRANSPORT_WIFI) == true ||
            networkCapabilities?.hasTransport(android.net.NetworkCapabilities.TRANSPORT_ETHERNET) == true

        _uiState.value = currentState.copy(
            isBluetoothEnabled = bluetoothEnabled,
            isNetworkAvailable = hasNetwork
        )
    }

    fun refreshConnectivity() {
        checkConnectivity()
    }

    fun toggleAutoPrintAfterSale(enabled: Boolean) {
        viewModelScope.launch {
            // Only the stored preference is written; the state picks up the new value through the
            // combine collector in init.
            appPreferences.setAutoPrintAfterSale(enabled)
        }
    }

    fun setPrinterPaperWidth(width: com.calnelin.app.util.PrinterPaperWidth) {
        viewModelScope.launch {
            // As with auto-print, the state changes only when the preference flow emits the new
            // width.
            appPreferences.setPrinterPaperWidth(width)
        }
    }

    fun scanForPrinters() {
        // viewModelScope dispatches on Dispatchers.Main.immediate, so a main-thread call sets
        // isScanning before returning and a second tap is ignored.
        if (_uiState.value.isScanning) return

        viewModelScope.launch {
            // Empties both scan result lists and the old error, but keeps discoveredPrinters,
            // which holds manually added printers.
            _uiState.value = _uiState.value.copy(
                isScanning = true,
                bluetoothPrinters = emptyList(),
                discoveredPrinters = _uiState.value.discoveredPrinters,
                availablePrinters = emptyList(),
                errorMessage = null
            )

            try {
                // Use timeout to prevent hanging indefinitely
                val bluetoothDevices = withTimeout(5000) { // 5 second timeout for BT printer discovery
                    // Scan for Bluetooth printers
                    printerManager.scanForBluetoothPrinters()
                }
                // Reads the current width once for all entries; any failure falls back to 58 mm.
                val paperWidth = try {
                    appPreferences.printerPaperWidth.first()
                } catch (e: Exception) {
                    com.calnelin.app.util.PrinterPaperWidth.MM_58
                }
                val bluetoothPrinters = bluetoothDevices.map { device ->
                    // Get device name, with a fallback if it is unavailable
                    val deviceName = try {
                        // A null name and a SecurityException from reading the name each give a
                        // placeholder, so one device cannot abort the scan.
                        device.name ?: "Unknown Bluetooth Printer"
                    } catch (e: SecurityException) {
                        "Unknown Device (Permission needed)"
                    }

                    PrinterConnection(
                        name = deviceName,
                        address = device.address,
                        type = PrinterType.BLUETOOTH,
                        paperWidth = paperWidth
                    )
                }

                // Also look for other available printers
                val networkPrinters = printerManager.findPrinters()

                // discoveredPrinters is kept, so manually added network printers survive a
                // rescan.
                _uiState.value = _uiState.value.copy(
                    isScanning = false,
                    bluetoothPrinters = bluetoothPrinters,
                    discoveredPrinters = _uiState.value.discoveredPrinters,
                    availablePrinters = networkPrinters
                )

                // Manual printers in discoveredPrinters do not count here, so the hint appears
                // even if some were added by hand.
                if (bluetoothPrinters.isEmpty() && networkPrinters.isEmpty()) {
                    _uiState.value = _uiState.value.copy(
                        errorMessage = "No printers found. Make sure:\n• Bluetooth is enabled\n• Your printer is paired in Android settings\n• For network printers, add manually using IP address\n• POS built-in printers will appear if available"
                    )
                }
            } catch (e: TimeoutCancellationException) {
                // This catch must come before the generic Exception catch, since
                // TimeoutCancellationException is itself an Exception and would otherwise be
                // caught there.
                _uiState.value = _uiState.value.copy(
                    isScanning = false,
                    bluetoothPrinters = emptyList(),
                    discoveredPrinters = _uiState.value.discoveredPrinters,
                    availablePrinters = emptyList(),
                    errorMessage = "Scanning timed out. Please try again."
                )
            } catch (e: Exception) {
                // availablePrinters is not named here, so it keeps the empty list set at the start
                // of the scan.
                _uiState.value = _uiState.value.copy(
                    isScanning = false,
                    bluetoothPrinters = emptyList(),
                    discoveredPrinters = _uiState.value.discoveredPrinters,
                    errorMessage = "Error scanning: ${e.message}\n\nMake sure Bluetooth is enabled and permissions are granted."
                )
            }
        }
    }

    fun updateManualNetworkAddress(address: String) {
        // Stored as typed; trimming and validation happen only in addManualNetworkPrinter.
        _uiState.value = _uiState.value.copy(manualNetworkAddress = address)
    }

    fun updateManualNetworkName(name: String) {
        _uiState.value = _uiState.value.copy(manualNetworkName = name)
    }

    fun addManualNetworkPrinter() {
        val ipAddress = _uiState.value.manualNetworkAddress.trim()
        val name = _uiState.value.manualNetworkName.trim().takeIf { it.isNotEmpty() } ?: "Manual Network Printer"

        if (ipAddress.isEmpty()) {
            _uiState.value = _uiState.value.copy(
                errorMessage = "Please enter a valid IP address"
            )
            return
        }

        // Basic IP address validation
        val ipPattern = """^((25[0-5]|(2[0-4]|1\d|[1-9]|)\d)\.?\b){4}$""".toRegex()
        if (!ipPattern.matches(ipAddress)) {
            _uiState.value = _uiState.value.copy(
                errorMessage = "Please enter a valid IP address format (e.g., 192.168.1.100)"
            )
            return
        }

        viewModelScope.launch {
            // Reading the paper width suspends, which is why the printer is built inside a
            // coroutine.
            val printer = PrinterConnection(
                name = name,
                address = ipAddress,
                type = PrinterType.NETWORK,
                paperWidth = try {
                    appPreferences.printerPaperWidth.first()
                } catch (e: Exception) {
                    com.calnelin.app.util.PrinterPaperWidth.MM_58
                }
            )

            // Add to discovered printers if not already present
            val currentPrinters = _uiState.value.discoveredPrinters.toMutableList()
            // Duplicates are detected by address alone, so the same IP under a different name is
            // rejected.
            if (!currentPrinters.any { it.address == ipAddress }) {
                currentPrinters.add(printer)
                // The input fields are cleared only on success, so a rejected duplicate keeps what
                // the user typed.
                _uiState.value = _uiState.value.copy(
                    discoveredPrinters = currentPrinters,
                    successMessage = "Network printer added successfully",
                    manualNetworkAddress = "",
                    manualNetworkName = ""
                )
            } else {
                _uiState.value = _uiState.value.copy(
                    errorMessage = "Printer with this IP address already exists"
                )
            }
        }
    }

    fun connectToPrinter(printer: PrinterConnection) {
        viewModelScope.launch {
            // connectingPrinter marks the printer being tried and is reset to null on every
            // outcome below.
            _uiState.value = _uiState.value.copy(
                connectingPrinter = printer,
                errorMessage = null
            )

            try {
                val success = printerManager.connectToPrinter(printer)
                if (success) {
                    // The local copy is flagged connected, but a later emission of the manager's
                    // selectedPrinter through the init collector replaces it.
                    _uiState.value = _uiState.value.copy(
                        selectedPrinter = printer.copy(isConnected = true),
                        connectingPrinter = null,
                        successMessage = "Connected to ${printer.name}"
                    )
                } else {
                    _uiState.value = _uiState.value.copy(
                        connectingPrinter = null,
                        errorMessage = "Failed to connect to ${printer.name}. Make sure the printer is on and in range."
                    )
                }
            } catch (e: Exception) {
                // Known message fragments are matched as case-sensitive substrings, and a null
                // message gets the generic text with "Unknown error".
                val errorMsg = when {
                    e.message?.contains("socket might closed") == true ->
                        "Connection failed. Try:\n• Turn printer off and on\n• Re-pair in Bluetooth settings\n• Restart the app without Hot Reload"
                    e.message?.contains("Service discovery failed") == true ->
                        "Printer not responding. Make sure it's powered on and ready."
                    else -> "Connection error: ${e.message ?: "Unknown error"}"
                }
                _uiState.value = _uiState.value.copy(
                    connectingPrinter = null,
                    errorMessage = errorMsg
                )
            }
        }
    }

    fun disconnectPrinter() {
        viewModelScope.launch {
            // The state is cleared only after the manager call returns; if that call throws, the
            // coroutine ends and the state is left unchanged.
            printerManager.disconnectPrinter()
            _uiState.value = _uiState.value.copy(
                selectedPrinter = null,
                successMessage = "Printer disconnected"
            )
        }
    }

    fun clearMessages() {
        // No timer clears messages, so the UI is expected to call this after showing them.
        _uiState.value = _uiState.value.copy(
            errorMessage = null,
            successMessage = null
        )
    }
}
