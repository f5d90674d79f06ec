/*
 * Keeps the printer screen's state in one StateFlow and runs printer discovery, connection, test
 * printing and printer preferences through PrinterManager and AppPreferences. On creation it
 * starts a collector that copies the manager's status and connected printer, plus the auto-print
 * and paper-width preferences, into the state. It then reads Bluetooth and Wi-Fi or Ethernet
 * availability once. Every action replaces the state with a copy that changes only its own fields,
 * and slow work runs in viewModelScope coroutines, so results arrive later. Outcomes reach the
 * screen through errorMessage and statusMessage, which clearMessages resets.
 */
package com.melnotro.screens.printer

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnotro.R
import com.melnotro.core.AppPreferences
import com.melnotro.util.PrinterManager
import com.melnotro.util.PrinterPaperWidth
import com.melnotro.util.PrinterStatus
import com.melnotro.util.PrinterType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import unnamed.PrinterInfo
import unnamed.PrinterUiState

@HiltViewModel
class PrinterConnectionViewModel @Inject constructor(
    private val printerManager: PrinterManager,
    private val appPreferences: AppPreferences,
) : ViewModel() {

    /**
     * Starting state before any flow emits: all lists empty, no selection, DISCONNECTED, and
     * COMPACT width, which the collector in init keeps as its fallback.
     */
    private val _uiState = MutableStateFlow(
        PrinterUiState(
            discoveredPrinters = emptyList(),
            networkPrinters = emptyList(),
            builtInPrinters = emptyList(),
            selectedPrinter = null,
            isScanning = false,
            connectingPrinter = null,
            status = PrinterStatus.DISCONNECTED,
            errorMessage = null,
            statusMessage = null,
            autoPrintAfterSale = false,
            isBluetoothEnabled = false,
            isNetworkConnected = false,
            manualIpAddress = "",
            manualName = "",
            paperWidth = PrinterPaperWidth.COMPACT
        )
    )

    /**
     * Read-only view of the state; each write below reads the current value and replaces it with a
     * copy.
     */
    val uiState: StateFlow<PrinterUiState> = _uiState

    init {
        // The collector lives as long as viewModelScope, so selectedPrinter and status keep
        // following the manager after connect and disconnect.
        viewModelScope.launch {
            // combine emits nothing until all four flows have emitted once. After that, an
            // emission from any one of them rewrites all four fields together.
            combine(
                printerManager.status,
                printerManager.connectedPrinter,
                appPreferences.autoPrintAfterSale,
                appPreferences.printerPaperWidth,
            ) { status, selected, autoPrint, paperWidth ->
                _uiState.value = _uiState.value.copy(
                    selectedPrinter = selected,
                    status = status,
                    autoPrintAfterSale = autoPrint ?: false,
                    // Nothing saved yet keeps COMPACT, the same default as the initial state.
                    paperWidth = paperWidth?.let { PrinterPaperWidth.valueOf(it) } ?: PrinterPaperWidth.COMPACT,
                )
            }.collect()
        }

        // Check connectivity states
        checkConnectivity()
    }

    private fun checkConnectivity() {
        // A null adapter, meaning the device has no Bluetooth, counts as disabled because of the
        // == true check.
        val bluetoothEnabled = printerManager.bluetoothAdapter?.isEnabled == true
        val connectivityManager =
            printerManager.context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }
        // Only Wi-Fi or Ethernet count. A cellular-only connection, or no active network (null
        // capabilities), gives false.
        val isNetworkConnected =
            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                    capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true

        // This is a one-time snapshot with no listener; refreshConnectivity and refreshPrinterList
        // take it again.
        _uiState.value = _uiState.value.copy(
            isBluetoothEnabled = bluetoothEnabled,
            isNetworkConnected = isNetworkConnected
        )
    }

    // Add manual network printer
    fun addManualNetworkPrinter() {
        val address = _uiState.value.manualIpAddress.trim()
        // A blank or whitespace-only name falls back to a default label, while a blank address is
        // rejected below.
        val name = _uiState.value.manualName.trim().ifEmpty { "Manual Network Printer" }

        if (address.isEmpty()) {
            _uiState.value = _uiState.value.copy(errorMessage = "Please enter a valid IP address")
            return
        }

        // Basic IP validation
        val ipPattern = "^((25[0-5]|(2[0-4]|1\\d|[1-9]|)\\d)\\.?\\b){4}$".toRegex()
        if (!ipPattern.matches(address)) {
            _uiState.value = _uiState.value.copy(
                errorMessage = "Please enter a valid IP address format (e.g., 192.168.1.100)"
            )
            return
        }

        viewModelScope.launch {
            // If the preference cannot be read, the width falls back to COMPACT, the same default as
            // the initial state.
            val paperWidth = try {
                // first() takes the current stored width once and does not keep observing it.
                appPreferences.getPrinterPaperWidth().first()
            } catch (e: Exception) {
                PrinterPaperWidth.COMPACT
            }

            val manualPrinter = PrinterInfo(
                name = name,
                address = address,
                type = PrinterType.NETWORK,
                paperWidth = paperWidth
            )

            val currentNetworkPrinters = _uiState.value.networkPrinters.toMutableList()

            // Check if already exists
            if (currentNetworkPrinters.any { it.address == address }) {
                _uiState.value = _uiState.value.copy(
                    errorMessage = "Printer with this IP address already exists"
                )
                return@launch
            }

            currentNetworkPrinters.add(manualPrinter)

            // The input fields are cleared only here, on success. The list exists only in this
            // state and is not saved through AppPreferences.
            _uiState.value = _uiState.value.copy(
                networkPrinters = currentNetworkPrinters,
                statusMessage = "Network printer added successfully",
                manualIpAddress = "",
                manualName = ""
            )
        }
    }

    /**
     * Only the two message fields change; lists, selection and input text stay as they are.
     */
    fun clearMessages() {
        _uiState.value = _uiState.value.copy(
            errorMessage = null,
            statusMessage = null
        )
    }

    fun connectToPrinter(printer: PrinterInfo) {
        viewModelScope.launch {
            // connectingPrinter marks which printer is in progress, and the old error is cleared
            // so it does not linger during the attempt.
            _uiState.value = _uiState.value.copy(connectingPrinter = printer, errorMessage = null)

            try {
                val success = printerManager.connectToPrinter(printer)
                if (success) {
                    // The copy carries isConnected = true for display.
                    val connectedPrinter = printer.copy(isConnected = true)
                    // A later emission of printerManager.connectedPrinter through the collector in
                    // init replaces this value.
                    _uiState.value = _uiState.value.copy(
                        connectingPrinter = null,
                        selectedPrinter = connectedPrinter,
                        statusMessage = "Connected to ${printer.name}"
                    )
                } else {
                    // A false result from the manager is reported as a failure without an
                    // exception.
                    _uiState.value = _uiState.value.copy(
                        connectingPrinter = null,
                        errorMessage = "Failed to connect to ${printer.name}. Make sure the printer is on and in range."
                    )
                }
            } catch (e: Exception) {
                // The hint is chosen by substring of the exception message. For example, a message
                // containing "socket might closed" gets the power-cycle and re-pair advice, and a
                // null message becomes "Unknown error".
                val errorMsg = when {
                    e.message?.contains("socket might closed") == true ->
                        "Connection failed. Try:\n• Turn printer off and on\n• Re-pair in Bluetooth settings\n• Restart the app without Hot Reload"
                    e.message?.contains("Service discovery failed") == true ->
                        "Printer not responding. Make sure it's powered on and ready."
                    else -> "Connection error: ${e.message ?: "Unknown error"}"
                }
                // Every outcome clears connectingPrinter, so the screen never stays stuck in the
                // connecting state.
                _uiState.value = _uiState.value.copy(
                    connectingPrinter = null,
                    errorMessage = errorMsg
                )
            }
        }
    }

    fun disconnectPrinter() {
        viewModelScope.launch {
            // The selection is cleared only after disconnectPrinter() returns.
            printerManager.disconnectPrinter()
            // Clearing selectedPrinter here gives an immediate result, and the collector in init
            // may overwrite it on its next emission.
            _uiState.value = _uiState.value.copy(
                selectedPrinter = null,
                statusMessage = "Printer disconnected"
            )
        }
    }

    fun refreshConnectivity() {
        // Only the availability flags are re-read; no scan starts.
        checkConnectivity()
    }

    // Re-reads Bluetooth and network state, then scans again
    fun refreshPrinterList() {
        // The flags are updated synchronously before the scan coroutine launches.
        checkConnectivity()
        scanForPrinters()
    }

    // Prints a short test text on the connected printer
    fun testPrint() {
        viewModelScope.launch {
            // The text comes from a string resource. Only failure is reported, and success sets no
            // message.
            val success = printerManager.print(printerManager.context.getString(R.string.testPrint))
            if (!success) {
                _uiState.value = _uiState.value.copy(errorMessage = "Test print failed. Make sure the printer is on and ready.")
            }
        }
    }

    fun scanForPrinters() {
        // A second call returns at once while isScanning is true.
        if (_uiState.value.isScanning) return

        viewModelScope.launch {
            // A scan keeps networkPrinters, so manually added network printers stay listed.
            _uiState.value =
                _uiState.value.copy(
                    isScanning = true,
                    discoveredPrinters = emptyList(),
                    builtInPrinters = emptyList(),
                    errorMessage = null
                )

            try {
                // Add timeout for the entire scanning operation
                val devices = withTimeout(5000L) {
                    // The 5000 ms limit covers only the Bluetooth scan. The preference read and
                    // the built-in printer lookup after it have no timeout.
                    printerManager.scanBluetoothDevices()
                }
                val paperWidth = try {
                    appPreferences.getPrinterPaperWidth().first()
                } catch (e: Exception) {
                    PrinterPaperWidth.COMPACT
                }

                val bluetoothDevices = devices
                    .map { device ->
                        PrinterInfo(
                            name = try {
                                // Reading the name throws SecurityException without the Bluetooth
                                // connect permission on newer Android. A null name gets a generic
                                // label instead.
                                device.name ?: "Unknown Bluetooth Printer"
                            } catch (e: SecurityException) {
                                "Unknown Device (Permission needed)"
                            },
                            address = device.address,
                            type = PrinterType.BLUETOOTH,
                            paperWidth = paperWidth
                        )
                    }

                // Get built-in printers (POS systems) - returns list directly
                val builtInPrinters = printerManager.builtInPrinters()

                // Each exit path sets isScanning back to false so a later scan is allowed.
                _uiState.value =
                    _uiState.value.copy(
                        isScanning = false,
                        discoveredPrinters = bluetoothDevices,
                        builtInPrinters = builtInPrinters
                    )

                // Show helpful message if no devices found
                if (bluetoothDevices.isEmpty() && builtInPrinters.isEmpty()) {
                    // The empty-result hint is set only when both the Bluetooth and built-in lists
                    // are empty; network printers do not count.
                    _uiState.value = _uiState.value.copy(
                        errorMessage = "No printers found. Make sure:\n" +
                                "• Bluetooth is enabled\n" +
                                "• Your printer is paired in Android settings\n" +
                                "• For network printers, add manually using IP address\n" +
                                "• POS built-in printers will appear if available"
                    )
                }
            } catch (timeoutException: kotlinx.coroutines.TimeoutCancellationException) {
                // This catch must stay above the general Exception catch, because
                // TimeoutCancellationException is itself an Exception and would otherwise go to
                // the generic branch.
                _uiState.value =
                    _uiState.value.copy(
                        isScanning = false,
                        discoveredPrinters = emptyList(),
                        builtInPrinters = emptyList(),
                        errorMessage = "Scanning timed out. Please try again."
                    )
            } catch (e: Exception) {
                // builtInPrinters was already emptied when the scan started, so it stays empty
                // here too.
                _uiState.value =
                    _uiState.value.copy(
                        isScanning = false,
                        discoveredPrinters = emptyList(),
                        errorMessage = "Error scanning: ${e.message}\n\nMake sure Bluetooth is enabled and permissions are granted."
                    )
            }
        }
    }

    fun setPrinterPaperWidth(width: PrinterPaperWidth) {
        viewModelScope.launch {
            // Only the preference is written. The visible paperWidth changes when the collector in
            // init receives the new value.
            appPreferences.setPrinterPaperWidth(width)
        }
    }

    fun toggleAutoPrintAfterSale(enabled: Boolean) {
        viewModelScope.launch {
            // As with paper width, the state follows only through the preference flow collected in
            // init.
            appPreferences.setAutoPrintAfterSale(enabled)
        }
    }

    fun updateManualNetworkAddress(address: String) {
        // Stored as typed; trimming and validation happen only in addManualNetworkPrinter.
        _uiState.value = _uiState.value.copy(manualIpAddress = address)
    }

    fun updateManualNetworkName(name: String) {
        _uiState.value = _uiState.value.copy(manualName = name)
    }
}
