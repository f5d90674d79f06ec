package com.melnotro.util

internal class DisconnectPrinterBlock(private val manager: PrinterManager) {

    /**
     * Closing stops at the first exception, leaving fields uncleared and status unchanged.
     */
    fun run() {
        try {
            manager.outputStream?.close()
            manager.bluetoothSocket?.close()
            manager.socket?.close()

            manager.outputStream = null
            manager.bluetoothSocket = null
            manager.socket = null
            manager.printerInfoFlow.value = null
            manager.statusFlow.value = PrinterStatus.DISCONNECTED
        } catch (e: Exception) {
        }
    }
}
