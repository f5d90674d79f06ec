package com.calnelin.app.util

/**
 * A failed close skips the later resets, so the fields and the status stay unchanged.
 */
class DisconnectPrinterBlock(private val manager: PrinterManager) {
    fun run() {
        try {
            manager.outputStream?.close()
            manager.btSocket?.close()
            manager.tcpSocket?.close()
            manager.outputStream = null
            manager.btSocket = null
            manager.tcpSocket = null
            manager.selectedPrinterFlow.value = null
            manager.statusFlow.value = PrinterStatus.DISCONNECTED
        } catch (e: Exception) {
        }
    }
}
