package com.calnelin.app.util

/**
 * A failed close does not skip the later closes or resets, so the fields and the status are always reset.
 */
class DisconnectPrinterBlock(private val manager: PrinterManager) {
    fun run() {
        try {
            runCatching { manager.outputStream?.close() }
            runCatching { manager.btSocket?.close() }
            runCatching { manager.tcpSocket?.close() }
            manager.outputStream = null
            manager.btSocket = null
            manager.tcpSocket = null
            manager.selectedPrinterFlow.value = null
            manager.statusFlow.value = PrinterStatus.DISCONNECTED
        } catch (e: Exception) {
        }
    }
}
