/*
 * Opens a printer connection over Bluetooth, a raw TCP socket or a writable device file, and
 * leaves the stream in PrinterManager's shared fields, which the print and disconnect blocks read.
 * run sets CONNECTING, picks a paper width and opens the transport, then finish primes the
 * printer, publishes and saves the info and sets CONNECTED. Any exception along the way goes to
 * fail, which sets ERROR. Both paths log a Firebase Analytics event tagged with the connection
 * type.
 */
package com.melnotro.util

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.os.Bundle
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import unnamed.Analytics
import unnamed.PrinterInfo
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Method
import java.net.InetSocketAddress
import java.net.Socket

internal class ConnectToPrinterBlock(
    private val manager: PrinterManager,
    private val info: PrinterInfo,
) {

    suspend fun run(): Boolean {
        manager.statusFlow.value = PrinterStatus.CONNECTING

        try {
            // The stored preference wins; if reading it throws, the width carried in info is used,
            // and only updatedInfo carries that choice onward.
            val paperWidth = try {
                manager.preferences.getPrinterPaperWidth().first()
            } catch (e: Exception) {
                info.paperWidth
            }
            val updatedInfo = info.copy(paperWidth = paperWidth)

            when (info.connectionType) {
                ConnectionType.BLUETOOTH -> {
                    // A null adapter ends the attempt with ERROR, but with no analytics event and
                    // no disconnect, unlike the failures sent to fail.
                    val device = manager.bluetoothAdapter?.getRemoteDevice(info.address)
                        ?: run {
                            manager.statusFlow.value = PrinterStatus.ERROR
                            return false
                        }
                    try {
                        // Any socket left from an earlier attempt is closed and dropped first;
                        // cancellation is rethrown, while other close errors are ignored.
                        manager.bluetoothSocket?.close()
                        manager.bluetoothSocket = null
                        delay(100)
                    } catch (e: kotlinx.coroutines.CancellationException) {
                        throw e
                    } catch (e: Exception) {
                    }
                    connectBluetooth(device)
                    return finish(updatedInfo)
                }
                ConnectionType.WIFI -> {
                    val sock = Socket()
                    // The socket is stored before connect, so the manager can still reach it when
                    // connect throws or hits its 10000 ms timeout.
                    manager.socket = sock
                    sock.connect(InetSocketAddress(info.address, 9100), 10000)
                    manager.outputStream = manager.socket?.outputStream
                    return finish(updatedInfo)
                }
                ConnectionType.POS_DEVICE -> {
                    // Here the address is a file path; a missing or unwritable file throws an
                    // IOException that run passes to fail.
                    val file = File(info.address)
                    if (!file.exists() || !file.canWrite()) {
                        throw IOException("POS device not accessible: ${info.address}")
                    }
                    manager.outputStream = FileOutputStream(file)
                    return finish(updatedInfo)
                }
            }
        } catch (e: Exception) {
            return fail(e)
        }
    }

    /**
     * Tries up to three sockets, each only if the previous one failed, with 500 ms between them:
     * secure, insecure, then the reflective channel-1 socket. A failed socket is closed and
     * cleared from the manager before the next try. If all three fail, the last exception is
     * thrown to run.
     */
    private suspend fun connectBluetooth(device: BluetoothDevice) {
        var bluetoothConnected = false
        var lastException: Exception? = null

        try {
            val sock = device.createRfcommSocketToServiceRecord(PrinterManager.sppUuid)
            manager.bluetoothSocket = sock
            sock?.connect()
            bluetoothConnected = true
        } catch (e: IOException) {
            lastException = e
            manager.bluetoothSocket?.close()
            manager.bluetoothSocket = null
        }

        if (!bluetoothConnected) {
            delay(500)
            try {
                val sock = device.createInsecureRfcommSocketToServiceRecord(PrinterManager.sppUuid)
                manager.bluetoothSocket = sock
                sock?.connect()
                bluetoothConnected = true
            } catch (e: IOException) {
                lastException = e
                manager.bluetoothSocket?.close()
                manager.bluetoothSocket = null
            }
        }

        if (!bluetoothConnected) {
            delay(500)
            // Fall back to the hidden createRfcommSocket(int) method on channel 1
            try {
                val method: Method = device.javaClass.getDeclaredMethod("createRfcommSocket", Int::class.javaPrimitiveType)
                val sock = method.invoke(device, 1) as BluetoothSocket
                manager.bluetoothSocket = sock
                sock.connect()
                bluetoothConnected = true
            } catch (e: Exception) {
                lastException = e
                manager.bluetoothSocket?.close()
                manager.bluetoothSocket = null
            }
        }

        if (!bluetoothConnected) {
            throw lastException ?: IOException("Failed to connect to Bluetooth device")
        }

        manager.outputStream = manager.bluetoothSocket?.outputStream
    }

    /**
     * A null stream fails here without calling fail, so nothing is disconnected. Otherwise it
     * waits 2 s and writes resetBytes and wakeUpBytes with 500 ms pauses, ignoring write errors so
     * that priming never decides the outcome. It then publishes updatedInfo with its error
     * cleared, sets CONNECTED, saves address, name and width, and logs success.
     */
    private suspend fun finish(updatedInfo: PrinterInfo): Boolean {
        if (manager.outputStream == null) {
            manager.statusFlow.value = PrinterStatus.ERROR
            val params = Bundle().apply {
                putString("printer_type", info.connectionType.name)
                putString("error_code", "no_output_stream")
            }
            Analytics.getFirebaseAnalytics().logEvent("printer_conn_failed", params)
            return false
        }

        delay(2000)

        try {
            val resetBytes = byteArrayOf(0x1B, 0x40, 0x1B, 0x21, 0x00, 0x1B, 0x61, 0x00)
            manager.outputStream?.write(resetBytes)
            manager.outputStream?.flush()
            delay(500)
            val wakeUpBytes = byteArrayOf(0x0A)
            manager.outputStream?.write(wakeUpBytes)
            manager.outputStream?.flush()
            delay(500)
        } catch (e: Exception) {
        }

        manager.printerInfoFlow.value = updatedInfo.copy(errorMessage = null)
        manager.statusFlow.value = PrinterStatus.CONNECTED
        manager.preferences.savePrinterInfo(updatedInfo.address, updatedInfo.name, updatedInfo.paperWidth)
        val params = Bundle().apply {
            putString("printer_type", info.connectionType.name)
        }
        Analytics.getFirebaseAnalytics().logEvent("printer_connected", params)
        return true
    }

    /**
     * error_code is the message cut to its first 40 characters, so a 60-character message keeps
     * only 40; with no message it is unknown. disconnectPrinter runs last, after the event is
     * logged.
     */
    private suspend fun fail(e: Exception): Boolean {
        manager.statusFlow.value = PrinterStatus.ERROR
        val errorCode = e.message?.take(40) ?: "unknown"
        val params = Bundle().apply {
            putString("printer_type", info.connectionType.name)
            putString("error_code", errorCode)
        }
        Analytics.getFirebaseAnalytics().logEvent("printer_conn_failed", params)
        manager.disconnectPrinter()
        return false
    }
}
