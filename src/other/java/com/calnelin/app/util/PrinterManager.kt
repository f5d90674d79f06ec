package com.calnelin.app.util

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothSocket
import android.content.Context
import com.calnelin.app.core.AppPreferences
import com.calnelin.app.core.ShopStore
import com.calnelin.app.models.Invoice
import com.calnelin.app.models.Shop
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.Socket
import java.nio.charset.Charset
import java.util.UUID
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import unnamed.PrinterConnection
import unnamed.formatAmount
import unnamed.formatQuantity

class PrinterManager(
    private val context: Context,
    private val preferences: AppPreferences,
    private val shopStore: ShopStore
) {
    private val bluetoothAdapter: BluetoothAdapter? = (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter
    
    private val _status = MutableStateFlow(PrinterStatus.DISCONNECTED)
    val status: StateFlow<PrinterStatus> = _status
    
    private val _selectedPrinter = MutableStateFlow<PrinterConnection?>(null)
    val selectedPrinter: StateFlow<PrinterConnection?> = _selectedPrinter
    
    private var btSocket: BluetoothSocket? = null
    private var tcpSocket: Socket? = null
    private var outputStream: OutputStream? = null
    
    companion object {
        val PRINTER_UUID: UUID = UUID.fromString("")
    }

    @SuppressLint("MissingPermission")
    suspend fun scanForBluetoothPrinters(): List<PrinterConnection> = withContext(Dispatchers.IO) {
        val printers = mutableListOf<PrinterConnection>()
        
        // 1. Check Paired Devices
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled) {
            val bondedDevices = bluetoothAdapter.bondedDevices
            bondedDevices?.forEach { device ->
                val deviceClass = device.bluetoothClass
                val isPrinterClass = deviceClass?.majorDeviceClass == android.bluetooth.BluetoothClass.Device.Major.IMAGING
                val isPrinterName = device.name?.lowercase() == "printer" || device.name?.lowercase()?.contains("thermal") == true || device.name?.lowercase()?.contains("pos") == true
                
                if (isPrinterClass || isPrinterName) {
                    printers.add(
                        PrinterConnection(
                            name = device.name ?: "Bluetooth Printer (${device.address})",
                            address = device.address,
                            type = PrinterType.BLUETOOTH,
                            isBonded = device.bondState == BluetoothDevice.BOND_BONDED
                        )
                    )
                }
            }
        }

        // 2. Check built-in POS printers
        printers.addAll(findPrinters())
        return@withContext printers
    }

    suspend fun connectToPrinter(printerConnection: PrinterConnection): Boolean = withContext(Dispatchers.IO) {
        try {
            _status.value = PrinterStatus.CONNECTING
            disconnectPrinter() // Clean up first

            when (printerConnection.type) {
                PrinterType.BLUETOOTH -> {
                    val address = printerConnection.address ?: return@withContext false
                    if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled) {
                        _status.value = PrinterStatus.ERROR
                        return@withContext false
                    }

                    val device = bluetoothAdapter.getRemoteDevice(address)
                    btSocket = device.createRfcommSocketToServiceRecord(PRINTER_UUID)
                    
                    bluetoothAdapter.cancelDiscovery() // Stop discovery before connecting
                    
                    btSocket?.connect() ?: throw IOException("Could not create Bluetooth socket")
                    outputStream = btSocket?.outputStream
                    _selectedPrinter.value = printerConnection
                    _status.value = PrinterStatus.CONNECTED
                    true
                }
                PrinterType.NETWORK -> {
                    val host = printerConnection.address ?: return@withContext false
                    val port = printerConnection.port

                    // Create TCP socket with 15 second timeout
                    tcpSocket = Socket()
                    tcpSocket?.connect(InetSocketAddress(host, port), 15000)
                    outputStream = tcpSocket?.getOutputStream()
                    _selectedPrinter.value = printerConnection
                    _status.value = PrinterStatus.CONNECTED
                    true
                }
                PrinterType.POS_BUILTIN -> {
                    val path = printerConnection.address ?: "/dev/ttyS1"
                    try {
                        val file = File(path)
                        outputStream = FileOutputStream(file, true)
                        _selectedPrinter.value = printerConnection
                        _status.value = PrinterStatus.CONNECTED
                        true
                    } catch (e: Exception) {
                        // Fallback: just mark as connected, we'll try at print time
                        outputStream = null
                        _selectedPrinter.value = printerConnection
                        _status.value = PrinterStatus.CONNECTED
                        true
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            disconnectPrinter()
            _status.value = PrinterStatus.ERROR
            return@withContext false
        }
    }

    suspend fun disconnectPrinter() = withContext(Dispatchers.IO) {
        try {
            outputStream?.close()
            outputStream = null
            
            btSocket?.close()
            btSocket = null
            
            tcpSocket?.close()
            tcpSocket = null
            
            _status.value = PrinterStatus.DISCONNECTED
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun forceReconnect(): Boolean {
        val printer = _selectedPrinter.value ?: return false
        _status.value = PrinterStatus.CONNECTING
        try { outputStream?.close() } catch (_: Exception) {}
        try { btSocket?.close() } catch (_: Exception) {}
        try { tcpSocket?.close() } catch (_: Exception) {}
        outputStream = null
        btSocket = null
        tcpSocket = null
        _selectedPrinter.value = null
        delay(2000)
        val success = connectToPrinter(printer)
        if (!success) _status.value = PrinterStatus.ERROR
        return success
    }

    fun isPrinterReady(): Boolean {
        val printer = _selectedPrinter.value ?: return false
        return when (printer.type) {
            PrinterType.BLUETOOTH -> {
                val addr = try { btSocket?.remoteDevice?.address } catch (_: Exception) { null }
                btSocket != null && btSocket?.isConnected == true && outputStream != null && addr != null
            }
            PrinterType.NETWORK -> {
                tcpSocket != null && tcpSocket?.isConnected == true && tcpSocket?.isClosed == false && outputStream != null
            }
            PrinterType.POS_BUILTIN -> {
                outputStream != null && try {
                    val f = File(_selectedPrinter.value?.address ?: "")
                    f.exists() && f.canWrite()
                } catch (_: Exception) { false }
            }
        }
    }

    suspend fun printInvoice(invoice: Invoice): Result<Boolean> = withContext(Dispatchers.IO) {
        if (!isPrinterReady()) {
            if (!forceReconnect()) {
                return@withContext Result.failure(PrinterException("Printer not connected"))
            }
        }

        try {
            val shop = shopStore.shop.first() ?: return@withContext Result.failure(PrinterException("Shop not found"))
            
            // Build Thermal Receipts
            val receiptText = generateReceiptText(invoice, shop)
            
            // Convert to Bytes
            val receiptBytes = toPrinterBytes(receiptText)
            
            outputStream?.write(receiptBytes)
            outputStream?.flush()
            
            Result.success(true)
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is IOException && _selectedPrinter.value != null) {
                android.util.Log.d("PRINTER_MGR", "Write failed, disconnecting...")
                disconnectPrinter()
            }
            Result.failure(PrinterException("IO Error", e))
        }
    }

    suspend fun printText(text: String): Result<Boolean> = withContext(Dispatchers.IO) {
        if (!isPrinterReady()) {
            return@withContext Result.failure(PrinterException("Printer not connected"))
        }

        try {
            val textBytes = toPrinterBytes(text)
            outputStream?.write(textBytes)
            outputStream?.flush()
            Result.success(true)
        } catch (e: Exception) {
            Result.failure(PrinterException("IO Error", e))
        }
    }

    private fun toPrinterBytes(text: String): ByteArray {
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
            
        buffer.addAll(sanitized.replace(Regex(""), "?").toByteArray(Charset.forName("")).toList())
        
        // Command bytes after the text
        buffer.addAll(byteArrayOf().toList())
        buffer.addAll(byteArrayOf().toList())
        
        return buffer.toByteArray()
    }

    private suspend fun generateReceiptText(invoice: Invoice, shop: Shop): String {
        val width = detectPrinterWidth()
        val builder = StringBuilder()
        val lineSeparator = "=".repeat(width)
        val dashSeparator = "-".repeat(width)

        // Header
        builder.append(centerText(width, "INVOICE") + "\n")
        builder.append(centerText(width, lineSeparator) + "\n")
        builder.append("Invoice #: ${invoice.invoiceNumber}\n")
        builder.append("Date: ${invoice.formattedDate}\n")
        builder.append("Time: ${invoice.formattedInvoiceTime}\n")
        builder.append(dashSeparator)
        builder.append("\n")

        // Seller Details
        builder.append("FROM:\n")
        builder.append("${shop.agencyName}\n")
        val loc = "${shop.other?.district ?: ""}, ${shop.other?.location ?: ""}".trim().removeSuffix(",")
        builder.append("${loc}\n")
        builder.append("Retailer ID: ${shop.retailerId}\n")
        if (!shop.other?.gstin.isNullOrEmpty()) {
            builder.append("GSTIN: ${shop.other!!.gstin}\n")
        }
        builder.append("--------------------------------\n")

        // Buyer Details
        builder.append("BILL TO:\n")
        builder.append("${invoice.buyerName}\n")
        builder.append("${invoice.buyerAddress}\n")
        builder.append("${invoice.getMaskedAadhaar()}\n")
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
            val line = String.format("", item.quantity.formatQuantity(), item.price.formatAmount(), item.total.formatAmount())
            builder.append("$line\n\n")
        }

        // Totals
        builder.append(lineSeparator)
        builder.append("\n")
        
        if (invoice.taxes.isNotEmpty()) {
            invoice.taxes.forEach { tax ->
                val taxStr = "${tax.name.uppercase()} (${tax.percentage}%): ${tax.amount.formatNoTrailingZeros()}"
                builder.append("${taxStr.padStart(width)}\n")
            }
            val taxSummary = "Total Tax Amount: ${invoice.totalTaxAmount.formatNoTrailingZeros()}"
            builder.append("${taxSummary.padStart(width)}\n")
            builder.append(dashSeparator)
            builder.append("\n")
        }

        val finalAmt = "TOTAL: ${invoice.totalAmount.formatAmount()}"
        builder.append("${finalAmt.padStart(width)}\n")
        builder.append(lineSeparator)
        builder.append("\n")

        // Subsidy
        if ((invoice.subsidyPaid ?: 0.0) > 0) {
            builder.append("Subsidy Paid: ${(invoice.subsidyPaid ?: 0.0).formatAmount()}\n")
            builder.append(dashSeparator)
            builder.append("\n")
        }

        builder.append(centerText(width, "Thank you for your business!"))
        builder.append("\n\n\n\n") // Extra feed

        return builder.toString()
    }

    private suspend fun detectPrinterWidth(): Int {
        try {
            val dbWidth = preferences.printerPaperWidth.first()
            return dbWidth.charWidth
        } catch (_: Exception) {}
        
        val printerWidth = _selectedPrinter.value?.paperWidth
        return printerWidth?.charWidth ?: 32
    }

    private fun centerText(width: Int, text: String): String {
        val padding = (width - text.length) / 2
        return " ".repeat(max(0, padding)) + text
    }

    private fun Double.formatNoTrailingZeros(): String {
        return if (this == Math.floor(this)) {
            this.toInt().toString()
        } else {
            "".format(this).trimEnd('0').trimEnd('.')
        }
    }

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

    private fun findPrinters(): List<PrinterConnection> {
        val printers = mutableListOf<PrinterConnection>()
        try {
            val candidates = listOf(
                "", "", "", "",
                "", "", "", "",
                "", "", "", ""
            )
            for (path in candidates) {
                val file = File(path)
                if (file.exists() && file.canWrite()) {
                    val displayName = if (path.lastIndexOf("/") != -1)
                        path.substring(path.lastIndexOf("/") + 1)
                    else path
                    printers.add(PrinterConnection(
                        name = "Built-in POS Printer ($displayName)",
                        address = path,
                        type = PrinterType.POS_BUILTIN,
                        isBonded = false,
                        paperWidth = PrinterPaperWidth.MM_58
                    ))
                }
            }
            if (isPosDevice() && printers.isEmpty()) {
                printers.add(PrinterConnection(
                    name = "Built-in POS Printer",
                    address = "",
                    type = PrinterType.POS_BUILTIN,
                    isBonded = false,
                    paperWidth = PrinterPaperWidth.MM_58
                ))
            }
        } catch (_: Exception) {}
        return printers
    }
}

class PrinterException(message: String, cause: Throwable? = null) : Exception(message, cause)
