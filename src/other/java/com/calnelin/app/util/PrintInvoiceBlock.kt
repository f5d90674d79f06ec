/*
 * Prints one invoice as a receipt through the manager's shared output stream, first reconnecting
 * to the selected printer when the stream is missing or not ready. It sets the status to PRINTING,
 * writes an init command, then sends the receipt bytes in chunks with per-chunk retries and a
 * paper feed, and returns to CONNECTED on success. A dropped connection, recognised by its
 * exception message, triggers one forced reconnect and a plainer resend; every other failure ends
 * in ERROR and false.
 */
package com.calnelin.app.util

import com.calnelin.app.models.Invoice
import java.io.IOException
import kotlinx.coroutines.delay

class PrintInvoiceBlock(
    private val manager: PrinterManager,
    private val invoice: Invoice
) {
    suspend fun run(): Boolean {
        // Without a current shop the method returns false before touching the connection or
        // status.
        val currentShop = manager.shopStore.getCurrentShop() ?: return false

        try {
            if (manager.outputStream == null || !manager.isPrinterReady()) {
                // The printer is read before disconnectPrinter, so the reconnect uses the one
                // selected before teardown; with none selected the print returns false.
                val printer = manager.selectedPrinterFlow.value ?: return false
                manager.disconnectPrinter()
                delay(500)
                if (!manager.connectToPrinter(printer)) return false
            }
        } catch (e: Exception) {
            return printFailed(e, PrinterStatus.ERROR)
        }

        val output = manager.outputStream ?: run { manager.statusFlow.value = PrinterStatus.ERROR; return false }
        // A status other than CONNECTED, such as PRINTING or ERROR, returns false without changing
        // it.
        if (manager.statusFlow.value != PrinterStatus.CONNECTED) return false

        manager.statusFlow.value = PrinterStatus.PRINTING
        try {
            try {
                val receiptText = manager.generateReceiptText(invoice, currentShop)
                val receiptBytes = manager.toPrinterBytes(receiptText)

                // ESC/POS initialize printer command
                try {
                    manager.outputStream?.write(byteArrayOf(0x1B, 0x40))
                    manager.outputStream?.flush()
                    delay(200)
                } catch (e: Exception) {
                }

                // Send in 512-byte chunks with 50ms delay between chunks, retrying a failed chunk
                val maxRetries = 3
                val chunkSize = 512
                var offset = 0
                var retryCount = 0
                while (offset < receiptBytes.size) {
                    // Each pass sends up to 512 bytes: a 1,300-byte receipt goes as 512, 512 and
                    // 276.
                    val end = minOf(offset + chunkSize, receiptBytes.size)
                    val chunk = receiptBytes.copyOfRange(offset, end)
                    try {
                        manager.outputStream?.write(chunk)
                        manager.outputStream?.flush()
                        delay(50)
                        offset = end
                        retryCount = 0
                    } catch (e: IOException) {
                        // The count resets after each sent chunk, so one chunk gets its first try
                        // plus 3 retries; the fourth failure throws.
                        if (retryCount >= maxRetries) {
                            throw IOException("Max retries exceeded")
                        }
                        retryCount++
                        delay(200)
                        if (!manager.isPrinterReady()) {
                            val printer = manager.selectedPrinterFlow.value
                                ?: throw IOException("No printer information for recovery")
                            manager.disconnectPrinter()
                            delay(500)
                            if (!manager.connectToPrinter(printer)) {
                                throw IOException("Failed to recover connection")
                            }
                            // Restores PRINTING after the reconnect; offset is unchanged, so the
                            // failed chunk is resent.
                            manager.statusFlow.value = PrinterStatus.PRINTING
                        }
                    }
                }

                // Paper feed: 4 newlines to push paper out
                manager.outputStream?.write(byteArrayOf(0x0A, 0x0A, 0x0A, 0x0A))
                manager.outputStream?.flush()

                delay(1000) // Wait 1s before releasing busy flag
                manager.statusFlow.value = PrinterStatus.CONNECTED
                return true
            } catch (e: IOException) {
                // Only a dropped connection is recovered: reconnect and resend the whole receipt
                val connectionDropped = e.message?.contains("Broken pipe") == true ||
                    e.message?.contains("Connection reset") == true
                // Chunk-write errors are handled in the loop, and the messages it throws contain
                // neither phrase, so those failures end here as ERROR.
                if (!connectionDropped) {
                    return printFailed(e, PrinterStatus.ERROR)
                }
                if (!manager.forceReconnect()) {
                    return printFailed(e, PrinterStatus.ERROR)
                }
                try {
                    val retryText = manager.generateReceiptText(invoice, currentShop)
                    val retryBytes = manager.toPrinterBytes(retryText)
                    // The resend skips the init command, the paper feed and per-chunk retries, and
                    // uses 256-byte chunks 100 ms apart: 1,300 bytes go as five of 256 and one of
                    // 20.
                    val retryChunkSize = 256
                    var retryOffset = 0
                    while (retryOffset < retryBytes.size) {
                        val end = minOf(retryOffset + retryChunkSize, retryBytes.size)
                        manager.outputStream?.write(retryBytes.copyOfRange(retryOffset, end))
                        manager.outputStream?.flush()
                        delay(100)
                        retryOffset = end
                    }
                    manager.statusFlow.value = PrinterStatus.CONNECTED
                    return true
                } catch (e: Exception) {
                    return printFailed(e, PrinterStatus.ERROR)
                }
            }
        } catch (e: Exception) {
            return printFailed(e, PrinterStatus.ERROR)
        }
    }

    /**
     * Ignores the exception and sets the given status; every caller here passes ERROR.
     */
    private suspend fun printFailed(e: Exception, errorStatus: PrinterStatus): Boolean {
        manager.statusFlow.value = errorStatus
        return false
    }
}
