/*
 * Opens a connection to one configured printer over Bluetooth RFCOMM, a TCP socket or a writable
 * device file, and stores the socket and output stream on the shared manager. Progress goes to the
 * manager's status flow: CONNECTING first, then CONNECTED on success or ERROR on failure. On
 * success it sends an init sequence, publishes the config with the stored paper width as the
 * selected printer, saves it to preferences and logs an analytics event. Exceptions end in a
 * logged failure and a call to disconnectPrinter.
 */
package com.calnelin.app.util

import android.bluetooth.BluetoothSocket
import android.os.Bundle
import unnamed.Analytics
import unnamed.PrinterInfo
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.flow.first

class ConnectToPrinterBlock(
    private val manager: PrinterManager,
    private val printerConfig: PrinterInfo
) {
    suspend fun run(): Boolean {
        manager.statusFlow.value = PrinterStatus.CONNECTING
        var lastError: Exception? = null

        try {
            // Read paper width from user-configured setting
            val paperWidth = try {
                // Takes only the first value of the stored preference flow; if reading it throws,
                // the width already in printerConfig is kept.
                manager.preferences.getPrinterPaperWidth().first()
            } catch (e: Exception) {
                printerConfig.paperWidth
            }
            // Only the copy carries the preference width; the transport choice and address still
            // come from printerConfig.
            val updatedConfig = printerConfig.copy(paperWidth = paperWidth)

            when (printerConfig.type) {
                PrinterType.BLUETOOTH_LE -> {
                    // A null adapter also lands here, setting ERROR and returning false without
                    // logging or disconnecting.
                    val device = manager.bluetoothAdapter?.getRemoteDevice(printerConfig.address)
                        ?: run { manager.statusFlow.value = PrinterStatus.ERROR; return false }

                    // Close any stale socket before attempting
                    try {
                        // Errors from closing the old socket are ignored, but cancellation during
                        // the 100 ms pause is rethrown so the coroutine still stops.
                        manager.btSocket?.close(); manager.btSocket = null
                        kotlinx.coroutines.delay(100)
                    } catch (e: kotlinx.coroutines.CancellationException) {
                        throw e
                    } catch (e: Exception) {
                    }

                    // Try 1: Standard secure SPP
                    var connected = false
                    try {
                        manager.btSocket = device.createRfcommSocketToServiceRecord(PrinterManager.SPP_UUID)
                        manager.btSocket?.connect()
                        connected = true
                    } catch (e: IOException) {
                        // Each attempt overwrites lastError, so the exception finally thrown comes
                        // from the last attempt that ran.
                        lastError = e
                        manager.btSocket?.close(); manager.btSocket = null
                    }

                    // Try 2: Insecure SPP
                    if (!connected) {
                        kotlinx.coroutines.delay(500)
                        try {
                            manager.btSocket = device.createInsecureRfcommSocketToServiceRecord(PrinterManager.SPP_UUID)
                            manager.btSocket?.connect()
                            connected = true
                        } catch (e: IOException) {
                            // The socket from this failed attempt stays in the manager until the
                            // close before Try 3.
                            lastError = e
                        }
                    }

                    // Try 3: Reflection fallback using channel 1, skipped while Live Edit classes are loaded
                    if (!connected) {
                        manager.btSocket?.close(); manager.btSocket = null
                        val liveEditPresent = try {
                            // The check only tests whether this class can be loaded; when it
                            // loads, Try 3 is skipped and the Try 2 error is thrown.
                            Class.forName("com.android.tools.deploy.liveedit.LiveEditClass")
                            true
                        } catch (e: ClassNotFoundException) {
                            false
                        }
                        if (!liveEditPresent) {
                            try {
                                kotlinx.coroutines.delay(500)
                                val m = device.javaClass.getDeclaredMethod(
                                    "createRfcommSocket", Int::class.javaPrimitiveType
                                )
                                // Reflection, invocation or cast failures are all caught as
                                // Exception and recorded as lastError.
                                manager.btSocket = m.invoke(device, 1) as BluetoothSocket
                                manager.btSocket?.connect()
                                connected = true
                            } catch (e: Exception) {
                                lastError = e
                            }
                        }
                    }

                    if (!connected) {
                        manager.btSocket?.close(); manager.btSocket = null
                        // The thrown error reaches the outer catch, which logs at most the first
                        // 40 characters of its message.
                        throw lastError ?: IOException("Failed to connect to Bluetooth device")
                    }
                    manager.outputStream = manager.btSocket?.outputStream
                }

                PrinterType.LAN -> {
                    manager.tcpSocket = Socket()
                    // Port 9100 with a 10,000 ms connect timeout; a refused or timed-out connect
                    // throws into the outer catch.
                    manager.tcpSocket?.connect(InetSocketAddress(printerConfig.address, 9100), 10000)
                    manager.outputStream = manager.tcpSocket?.getOutputStream()
                }

                PrinterType.POS -> {
                    // For POS the address is a filesystem path, opened for writing only if it
                    // exists and is writable.
                    val file = File(printerConfig.address)
                    if (file.exists() && file.canWrite()) {
                        manager.outputStream = file.outputStream()
                    } else {
                        throw IOException("POS device not accessible: ${printerConfig.address}")
                    }
                }
            }

            // Guards any branch that left outputStream null; this path sets ERROR and logs
            // no_output_stream but does not call disconnectPrinter.
            if (manager.outputStream == null) { manager.statusFlow.value = PrinterStatus.ERROR; logEvent("printer_conn_failed", Bundle().apply { putString("printer_type", printerConfig.type.name); putString("error_code", "no_output_stream") }); return false }

            // Wait 2s for printer to be ready, then send ESC/POS init commands
            kotlinx.coroutines.delay(2000)
            try {
                // Write failures in this block are ignored, so the connection still counts as
                // CONNECTED; with the pauses, setup waits at least 3 s after the stream opens.
                val escInit = byteArrayOf(0x1B, 0x40, 0x1B, 0x21, 0x00, 0x1B, 0x61, 0x00)
                manager.outputStream?.write(escInit)
                manager.outputStream?.flush()

                kotlinx.coroutines.delay(500)
                val lf = byteArrayOf(0x0A)
                manager.outputStream?.write(lf)
                manager.outputStream?.flush()

                kotlinx.coroutines.delay(500)
            } catch (e: Exception) {
            }

            // errorMessage is cleared so the published printer carries no earlier failure text.
            manager.selectedPrinterFlow.value = updatedConfig.copy(errorMessage = null)
            manager.statusFlow.value = PrinterStatus.CONNECTED

            // This runs after CONNECTED is published, so if saving throws, the catch below still
            // sets ERROR and disconnects.
            manager.preferences.savePrinterInfo(
                updatedConfig.address,
                updatedConfig.name,
                updatedConfig.paperWidth
            )

            logEvent("printer_connected", Bundle().apply { putString("printer_type", printerConfig.type.name) })
            return true
        } catch (e: Exception) {
            manager.statusFlow.value = PrinterStatus.ERROR
            logEvent("printer_conn_failed", Bundle().apply { putString("printer_type", printerConfig.type.name); putString("error_code", e.message?.take(40) ?: "unknown") })
            manager.disconnectPrinter()
            return false
        }
    }

    /**
     * Forwards the event name and parameters to the tracker of the Analytics singleton.
     */
    private fun logEvent(name: String, params: Bundle) {
        Analytics.getInstance().tracker.zzh(name, params)
    }
}
