/*
 * Prints a plain string through the manager's shared output stream in the same sequence as the
 * invoice printer. It reconnects if needed, requires CONNECTED, marks PRINTING, and sends an init
 * command, chunked bytes with per-chunk retries and a paper feed before returning to CONNECTED. A
 * dropped connection leads to one forced reconnect and a resend of the whole text. Other failures
 * set ERROR and return false, while coroutine cancellation is rethrown after the status is set.
 */
package com.calnelin.app.util

import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

class PrintTextBlock(private val manager: PrinterManager, private val text: String) {
    suspend fun run(): Boolean {
        try {
            if (manager.outputStream == null || !manager.isPrinterReady()) {
                // Captured before disconnectPrinter runs; if none is selected or reconnecting
                // fails, false is returned without a status change here.
                val printer = manager.selectedPrinterFlow.value
                    ?: return false
                manager.disconnectPrinter()
                delay(500)
                if (!manager.connectToPrinter(printer)) {
                    return false
                }
            }

            val output = manager.outputStream
            if (output == null) {
                manager.statusFlow.value = PrinterStatus.ERROR
                return false
            }

            // Any status other than CONNECTED, including PRINTING, returns false and leaves the
            // status as is.
            if (manager.statusFlow.value != PrinterStatus.CONNECTED) {
                return false
            }

            manager.statusFlow.value = PrinterStatus.PRINTING

            try {
                val escPosText = manager.toPrinterBytes(text)

                try {
                    val initCmd = byteArrayOf(0x1B, 0x40)
                    // Init write failures are ignored; the text is still sent.
                    manager.outputStream?.write(initCmd)
                    manager.outputStream?.flush()
                    delay(200)
                } catch (e: Exception) {
                }

                // Send in 512-byte chunks, retrying a failed chunk
                val maxRetries = 3
                val chunkSize = 512
                var offset = 0
                var retryCount = 0
                while (offset < escPosText.size) {
                    // Chunks are up to 512 bytes: 1,100 bytes go as 512, 512 and 76.
                    val end = minOf(offset + chunkSize, escPosText.size)
                    val chunk = escPosText.copyOfRange(offset, end)
                    try {
                        manager.outputStream?.write(chunk)
                        manager.outputStream?.flush()
                        delay(50)
                        offset = end
                        retryCount = 0
                    } catch (e: IOException) {
                        // retryCount resets after each sent chunk, so a chunk is tried at most
                        // four times before this throws.
                        if (retryCount >= maxRetries) {
                            throw IOException("Max retries exceeded")
                        }
                        retryCount++
                        delay(200)
                        if (!manager.isPrinterReady()) {
                            val printer = manager.selectedPrinterFlow.value
                                ?: throw IOException("No printer information for recovery")
                            // After recovery the status is left as the reconnect set it; offset is
                            // unchanged, so the same chunk is resent.
                            manager.disconnectPrinter()
                            delay(500)
                            if (!manager.connectToPrinter(printer)) {
                                throw IOException("Failed to recover connection")
                            }
                        }
                    }
                }

                // Paper feed: 4 newlines to push paper out
                val feedCmd = byteArrayOf(0x0A, 0x0A, 0x0A, 0x0A)
                manager.outputStream?.write(feedCmd)
                manager.outputStream?.flush()
                delay(1000)

                manager.statusFlow.value = PrinterStatus.CONNECTED
                return true
            } catch (e: IOException) {
                // Only a dropped connection is recovered: reconnect and resend the whole text
                val connectionDropped = e.message?.contains("Broken pipe") == true ||
                    e.message?.contains("Connection reset") == true
                // The loop throws messages without either phrase, so its failures end here with
                // ERROR.
                if (!connectionDropped) {
                    manager.statusFlow.value = PrinterStatus.ERROR
                    return false
                }
                if (!manager.forceReconnect()) {
                    manager.statusFlow.value = PrinterStatus.ERROR
                    return false
                }
                try {
                    val retryBytes = manager.toPrinterBytes(text)
                    // The resend has no init, no paper feed and no per-chunk retry: 256-byte
                    // chunks 100 ms apart, so 1,100 bytes go as four of 256 and one of 76.
                    val retryChunkSize = 256
                    var retryOffset = 0
                    while (retryOffset < retryBytes.size) {
                        val end = minOf(retryOffset + retryChunkSize, retryBytes.size)
                        val chunk = retryBytes.copyOfRange(retryOffset, end)
                        manager.outputStream?.write(chunk)
                        manager.outputStream?.flush()
                        delay(100)
                        retryOffset = end
                    }
                    manager.statusFlow.value = PrinterStatus.CONNECTED
                    return true
                } catch (e: Exception) {
                    manager.statusFlow.value = PrinterStatus.ERROR
                    // The status is set to ERROR before cancellation is rethrown, so a cancelled
                    // print still leaves ERROR.
                    if (e is CancellationException) throw e
                    return false
                }
            }

        } catch (e: Exception) {
            // Catches failures from the reconnect steps and any non-IOException from printing.
            manager.statusFlow.value = PrinterStatus.ERROR
            if (e is CancellationException) throw e
            return false
        }
    }
}
