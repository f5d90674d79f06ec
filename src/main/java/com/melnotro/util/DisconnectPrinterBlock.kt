package com.melnotro.util

internal class DisconnectPrinterBlock(private val manager: PrinterManager) {

    /**
     * Each close is attempted on its own, so fields are cleared and status updated even if one close fails.
     */
    fun run() {
        try {
            runCatching { manager.outputStream?.close() }
            runCatching { manager.bluetoothSocket?.close() }
            runCatching { manager.socket?.close() }

            manager.outputStream = null
            manager.bluetoothSocket = null
            manager.socket = null
            manager.printerInfoFlow.value = null
            manager.statusFlow.value = PrinterStatus.DISCONNECTED
        } catch (e: Exception) {
        }
    }
}
