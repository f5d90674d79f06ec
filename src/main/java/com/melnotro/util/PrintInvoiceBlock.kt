/*
 * Sends one invoice receipt through PrinterManager's shared outputStream and status. run first
 * makes sure a connection exists, reconnecting from the last published printer info if needed. It
 * then renders and encodes the receipt for the current shop and writes it in 512-byte chunks,
 * retrying each chunk. An IOException that escapes the chunk loop gets one more chance through
 * reprintAfterReconnect; every other failure sets ERROR and returns false.
 */
package com.melnotro.util

import kotlinx.coroutines.CancellationException
import com.melnotro.models.Invoice
import com.melnotro.models.Shop
import kotlinx.coroutines.delay
import java.io.IOException
import kotlin.collections.sliceArray
import kotlin.ranges.until

internal class PrintInvoiceBlock(
    private val manager: PrinterManager,
    private val invoice: Invoice,
) {

    suspend fun run(): Boolean {
        // Without a current shop nothing is printed and the status is left untouched.
        val shop = manager.sessionManager.getCurrentShop()
            ?: return false

        try {
            if (manager.outputStream == null || !manager.isConnected()) {
                val info = manager.printerInfoFlow.value
                    ?: return false
                manager.disconnectPrinter()
                delay(500)
                if (!manager.connectToPrinter(info)) {
                    return false
                }
            }

            if (manager.outputStream == null) {
                return fail()
            }
            // Any status other than CONNECTED, such as PRINTING, returns false without changing
            // it.
            if (manager.statusFlow.value != PrinterStatus.CONNECTED) {
                return false
            }
            manager.statusFlow.value = PrinterStatus.PRINTING

            try {
                val receipt = manager.generateReceiptText(invoice, shop)
                val receiptBytes = manager.encode(receipt)

                val initCommand = byteArrayOf(0x1B, 0x40)
                try {
                    manager.outputStream?.write(initCommand)
                    manager.outputStream?.flush()
                    delay(200)
                } catch (e: Exception) {
                }

                val chunkSize = 512
                var offset = 0
                var retries = 0
                val maxRetries = 3

                // offset only moves after a chunk is written, so a failed chunk is sent again. For
                // example, 1200 bytes go as 0–512, 512–1024 and 1024–1200. retries resets after
                // each success, so each chunk may fail three times, and a fourth failure throws
                // Max retries exceeded.
                while (offset < receiptBytes.size) {
                    val end = minOf(offset + chunkSize, receiptBytes.size)
                    val chunk = receiptBytes.sliceArray(offset until end)

                    try {
                        manager.outputStream?.write(chunk)
                        manager.outputStream?.flush()
                        delay(50)
                        offset = end
                        retries = 0
                    } catch (e: IOException) {
                        if (retries >= maxRetries) {
                            throw IOException("Max retries exceeded")
                        }
                        retries++
                        delay(200)
                        // Re-establish the connection before retrying the chunk
                        if (!manager.isConnected()) {
                            val info = manager.printerInfoFlow.value
                                ?: throw IOException("No printer information for recovery")
                            manager.disconnectPrinter()
                            delay(500)
                            if (!manager.connectToPrinter(info)) {
                                throw IOException("Failed to recover connection")
                            }
                            manager.statusFlow.value = PrinterStatus.PRINTING
                        }
                    }
                }

                // The newlines and the 1 s wait follow the body only on this normal path; the
                // status returns to CONNECTED before true.
                val newlines = byteArrayOf(0x0A, 0x0A, 0x0A, 0x0A)
                manager.outputStream?.write(newlines)
                manager.outputStream?.flush()
                delay(1000)
                manager.statusFlow.value = PrinterStatus.CONNECTED
                return true
            } catch (e: IOException) {
                return reprintAfterReconnect(e, shop)
            }
        } catch (e: Exception) {
            // Cancellation still marks the status ERROR before it propagates.
            if (e is CancellationException) { fail(); throw e }
            return fail()
        }
    }

    // On a dropped connection, force a reconnect and send the whole receipt again
    private suspend fun reprintAfterReconnect(e: IOException, shop: Shop): Boolean {
        // Only messages containing Broken pipe or Connection reset get a resend. A null message,
        // or Max retries exceeded from the loop, fails at once. The resend uses 256-byte chunks
        // with 100 ms pauses and sends neither the init command nor the trailing newlines.
        val message = e.message
        if (message?.contains("Broken pipe") != true && message?.contains("Connection reset") != true) {
            return fail()
        }
        if (!manager.forceReconnect()) {
            return fail()
        }
        manager.statusFlow.value = PrinterStatus.PRINTING
        try {
            val receiptBytes = manager.encode(manager.generateReceiptText(invoice, shop))
            val chunkSize = 256
            var offset = 0
            while (offset < receiptBytes.size) {
                val end = minOf(offset + chunkSize, receiptBytes.size)
                manager.outputStream?.write(receiptBytes.sliceArray(offset until end))
                manager.outputStream?.flush()
                offset = end
                delay(100)
            }
            manager.statusFlow.value = PrinterStatus.CONNECTED
            return true
        } catch (printError: Exception) {
            if (printError is CancellationException) { fail(); throw printError }
            return fail()
        }
    }

    private fun fail(): Boolean {
        manager.statusFlow.value = PrinterStatus.ERROR
        return false
    }
}
