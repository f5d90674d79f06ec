/*
 * Holds one printer connection, which can be Bluetooth, a TCP socket or a built-in device file,
 * and builds fixed-width receipt text from invoices. Connection state is shared through statusFlow
 * and printerInfoFlow and three nullable handles: bluetoothSocket, socket and outputStream. The
 * connect, disconnect and print calls switch to Dispatchers.IO, then build a helper block that is
 * given this manager and run it. Receipt width comes from preferences, then from the connected
 * printer's paper width, then 32 columns. builtInPrinters finds local printers by probing device
 * files and the device's build strings.
 */
package com.melnotro.util

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothSocket
import android.content.Context
import com.melnotro.core.AppPreferences
import com.melnotro.core.ShopStore
import com.melnotro.models.Invoice
import com.melnotro.models.Shop
import java.io.File
import java.io.OutputStream
import java.net.Socket
import java.nio.charset.Charset
import java.util.UUID
import javax.inject.Singleton
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import unnamed.PrinterInfo
import unnamed.formatAmount
import unnamed.formatQuantity

/**
 * The connection handles are mutable fields that the helper blocks receive through this instance;
 * forceReconnect closes and clears all three together.
 */
@Singleton
class PrinterManager(
    internal val context: Context,
    internal val preferences: AppPreferences,
    internal val sessionManager: ShopStore
) {
    /**
     * Null when the system service is not a BluetoothManager or the device reports no adapter.
     */
    internal val bluetoothAdapter: BluetoothAdapter? = (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter
    
    internal val statusFlow = MutableStateFlow(PrinterStatus.DISCONNECTED)
    /**
     * Read-only view of statusFlow, which starts as DISCONNECTED.
     */
    val status: StateFlow<PrinterStatus> = statusFlow
    
    /**
     * Null means no printer is recorded; isConnected and forceReconnect both return false in that
     * case.
     */
    internal val printerInfoFlow = MutableStateFlow<PrinterInfo?>(null)
    val connectedPrinter: StateFlow<PrinterInfo?> = printerInfoFlow
    
    internal var bluetoothSocket: BluetoothSocket? = null
    internal var socket: Socket? = null
    internal var outputStream: OutputStream? = null
    
    companion object {
        /**
         * Parsed only on first access.
         */
        val sppUuid: UUID by lazy { UUID.fromString("") }
    }

    /**
     * Unlike the connect and print calls, this runs on the caller's thread.
     */
    fun scanBluetoothDevices(): List<BluetoothDevice> = ScanForBluetoothPrintersBlock(this).run()

    suspend fun connectToPrinter(info: PrinterInfo): Boolean = withContext(Dispatchers.IO) {
        ConnectToPrinterBlock(this@PrinterManager, info).run()
    }

    suspend fun disconnectPrinter() = withContext(Dispatchers.IO) {
        DisconnectPrinterBlock(this@PrinterManager).run()
    }

    /**
     * Needs a recorded printer. It marks CONNECTING, tears down every handle, waits two seconds
     * and reconnects to the remembered printer, setting ERROR only when that attempt fails.
     */
    suspend fun forceReconnect(): Boolean {
        val printer = printerInfoFlow.value ?: return false
        statusFlow.value = PrinterStatus.CONNECTING
        // Each close has its own try, so a failing close does not stop the others from closing.
        try { outputStream?.close() } catch (_: Exception) {}
        try { bluetoothSocket?.close() } catch (_: Exception) {}
        try { socket?.close() } catch (_: Exception) {}
        outputStream = null
        bluetoothSocket = null
        socket = null
        // Clearing the printer info makes isConnected return false during the wait.
        printerInfoFlow.value = null
        delay(2000)
        val success = connectToPrinter(printer)
        if (!success) statusFlow.value = PrinterStatus.ERROR
        return success
    }

    /**
     * Each connection type counts as connected only when its own handle is live and outputStream
     * is set.
     */
    fun isConnected(): Boolean {
        val printer = printerInfoFlow.value ?: return false
        return when (printer.connectionType) {
            ConnectionType.BLUETOOTH -> {
                // Reading the remote address can throw; an exception becomes null, which reports
                // not connected.
                val addr = try { bluetoothSocket?.remoteDevice?.address } catch (_: Exception) { null }
                bluetoothSocket != null && bluetoothSocket?.isConnected == true && outputStream != null && addr != null
            }
            ConnectionType.WIFI -> {
                socket != null && socket?.isConnected == true && socket?.isClosed == false && outputStream != null
            }
            ConnectionType.POS_DEVICE -> {
                // Any exception while checking the device file counts as not connected.
                outputStream != null && try {
                    val f = File(printerInfoFlow.value?.address ?: "")
                    f.exists() && f.canWrite()
                } catch (_: Exception) { false }
            }
        }
    }

    suspend fun printInvoice(invoice: Invoice): Boolean = withContext(Dispatchers.IO) {
        PrintInvoiceBlock(this@PrinterManager, invoice).run()
    }

    suspend fun print(text: String): Boolean = withContext(Dispatchers.IO) {
        PrintTextBlock(this@PrinterManager, text).run()
    }

    /**
     * Bytes go out in a fixed order: leading command bytes, the sanitized text in the named
     * charset, then trailing command bytes.
     */
    fun encode(text: String): ByteArray {
        val buffer = mutableListOf<Byte>()
        
        // Command bytes before the text
        buffer.addAll(byteArrayOf().toList())
        buffer.addAll(byteArrayOf().toList())
        buffer.addAll(byteArrayOf().toList())
        
        // Sanitize text before encoding
        val sanitized = text
            .replace("", "")
            .replace("", "-")
            .replace("", "-")
            .replace(", \"\\\"\")\n            .replace(", "\"")
            .replace("'", "'")
            .replace("'", "'")
            
        // Characters that match the regex become "?" before conversion to bytes.
        buffer.addAll(sanitized.replace(Regex(""), "?").toByteArray(Charset.forName("")).toList())
        
        // Command bytes after the text
        buffer.addAll(byteArrayOf().toList())
        buffer.addAll(byteArrayOf().toList())
        
        return buffer.toByteArray()
    }

    /**
     * Suspends only because getLineWidth reads preferences. Sections follow a fixed order: header,
     * seller, buyer, items, taxes, total, subsidy, then the closing line. With width 32, "INVOICE"
     * (7 chars) gets 12 leading spaces.
     */
    suspend fun generateReceiptText(invoice: Invoice, shop: Shop): String {
        val width = getLineWidth()
        val builder = StringBuilder()
        val lineSeparator = "=".repeat(width)
        val dashSeparator = "-".repeat(width)

        // Header
        builder.append(centerText(width, "INVOICE") + "\n")
        // A separator as wide as the line gets zero padding.
        builder.append(centerText(width, lineSeparator) + "\n")
        builder.append("Invoice #: ${invoice.invoiceNumber}\n")
        builder.append("Date: ${invoice.formattedDate}\n")
        builder.append("Time: ${invoice.formattedInvoiceTime}\n")
        builder.append(dashSeparator)
        builder.append("\n")

        // Seller Details
        builder.append("FROM:\n")
        builder.append("${shop.agencyName}\n")
        // With location missing, "District, " trims to "District," and the comma is then removed,
        // giving "District".
        val loc = "${shop.other?.district ?: ""}, ${shop.other?.location ?: ""}".trim().removeSuffix(",")
        builder.append("${loc}\n")
        builder.append("Retailer ID: ${shop.retailerId}\n")
        // The later !! relies on this null-or-empty check.
        if (!shop.other?.gstin.isNullOrEmpty()) {
            builder.append("GSTIN: ${shop.other!!.gstin}\n")
        }
        // A fixed 32 dashes, independent of width.
        builder.append("--------------------------------\n")

        // Buyer Details
        builder.append("BILL TO:\n")
        builder.append("${invoice.buyerName}\n")
        builder.append("${invoice.buyerAddress}\n")
        builder.append("${invoice.maskedAadhaar}\n")
        builder.append(dashSeparator)
        builder.append("\n")

        // Columns
        builder.append("ITEMS:\n")
        builder.append(dashSeparator)
        builder.append("\n")
        val h = String.format("", "Qty", "Price", "Total")
        builder.append(h + "\n")
        builder.append(dashSeparator)
        builder.append("\n")

        invoice.itemsList.forEach { item ->
            val name = if (item.bagName.length > width) item.bagName.take(width - 3) + "..." else item.bagName
            builder.append("$name\n")
            val line = String.format("", formatQuantity(item.quantity), formatAmount(item.price), formatAmount(item.total))
            // Each item is followed by a blank line.
            builder.append("$line\n\n")
        }

        // Totals
        builder.append(lineSeparator)
        builder.append("\n")
        
        if (invoice.taxes.isNotEmpty()) {
            invoice.taxes.forEach { tax ->
                val taxStr = "${tax.name.uppercase()} (${tax.percentage}%): ${tax.amount.formatNoTrailingZeros()}"
                // padStart right-aligns the text; strings already longer than width are left as
                // they are.
                builder.append("${taxStr.padStart(width)}\n")
            }
            val taxSummary = "Total Tax Amount: ${invoice.totalTaxAmount.formatNoTrailingZeros()}"
            builder.append("${taxSummary.padStart(width)}\n")
            builder.append(dashSeparator)
            builder.append("\n")
        }

        val finalAmt = "TOTAL: ${formatAmount(invoice.totalAmount)}"
        builder.append("${finalAmt.padStart(width)}\n")
        builder.append(lineSeparator)
        builder.append("\n")

        // Subsidy
        if ((invoice.subsidyPaid ?: 0.0) > 0) {
            builder.append("Subsidy Paid: ${formatAmount(invoice.subsidyPaid ?: 0.0)}\n")
            builder.append(dashSeparator)
            builder.append("\n")
        }

        builder.append(centerText(width, "Thank you for your business!"))
        // Trailing newlines feed paper past the last line.
        builder.append("\n\n\n\n") // Extra feed

        return builder.toString()
    }

    /**
     * Any exception from the preference read falls through to the printer's paper width, and then
     * to 32 columns.
     */
    suspend fun getLineWidth(): Int {
        try {
            val dbWidth = preferences.getPrinterPaperWidth().first()
            return dbWidth.charWidth
        } catch (_: Exception) {}
        
        val printerWidth = printerInfoFlow.value?.paperWidth
        return printerWidth?.charWidth ?: 32
    }

    private fun centerText(width: Int, text: String): String {
        // Integer division: width 32 and a 27-char text gives padding 2. Text wider than the line
        // gets no padding.
        val padding = (width - text.length) / 2
        return " ".repeat(max(0, padding)) + text
    }

    private fun Double.formatNoTrailingZeros(): String {
        // Whole values drop the decimal part, so 18.0 prints as "18".
        return if (this == Math.floor(this)) {
            this.toInt().toString()
        } else {
            "".format(this).trimEnd('0').trimEnd('.')
        }
    }

    /**
     * Brand, manufacturer, model and product are lowercased and checked for any keyword as a
     * substring. Short words like "pos" match any build string containing them. Any exception
     * gives false.
     */
    private fun isPosDevice(): Boolean {
        try {
            val brand = android.os.Build.BRAND.lowercase()
            val manufacturer = android.os.Build.MANUFACTURER.lowercase()
            val model = android.os.Build.MODEL.lowercase()
            val product = android.os.Build.PRODUCT.lowercase()
            val posKeywords = listOf("sunmi", "newland", "", "verifone", "ingenico",
                "castles", "", "pos", "terminal", "retail", "payment", "cash", "register")
            return posKeywords.any { kw ->
                brand.contains(kw) || manufacturer.contains(kw) || model.contains(kw) || product.contains(kw)
            }
        } catch (_: Exception) { return false }
    }

    /**
     * Each candidate path that exists and is writable becomes a POS_DEVICE entry with compact
     * paper.
     */
    fun builtInPrinters(): List<PrinterInfo> {
        val printers = mutableListOf<PrinterInfo>()
        try {
            val candidates = listOf(
                "", "", "", "",
                "", "", "", "",
                "", "", "", ""
            )
            for (path in candidates) {
                val file = File(path)
                if (file.exists() && file.canWrite()) {
                    // The display name is the part after the last slash, so "/dev/abc" shows as
                    // "abc".
                    val displayName = if (path.lastIndexOf("/") != -1)
                        path.substring(path.lastIndexOf("/") + 1)
                    else path
                    printers.add(PrinterInfo(
                        name = "Built-in POS Printer ($displayName)",
                        address = path,
                        type = PrinterType.USB,
                        connectionType = ConnectionType.POS_DEVICE,
                        paperWidth = PrinterPaperWidth.COMPACT
                    ))
                }
            }
            // A generic entry is added only when no file matched and the build strings look like a
            // POS device.
            if (isPosDevice() && printers.isEmpty()) {
                printers.add(PrinterInfo(
                    name = "Built-in POS Printer",
                    address = "",
                    type = PrinterType.USB,
                    connectionType = ConnectionType.POS_DEVICE,
                    paperWidth = PrinterPaperWidth.COMPACT
                ))
            }
        } catch (_: Exception) {}
        // Because exceptions are swallowed, this may be a partial list or an empty one.
        return printers
    }
}
