/*
 * Drives the invoice screen by keeping one InvoiceUiState flow and replacing it with updated
 * copies as the user renders the invoice to a PDF, cancels it or prints it. setInvoice has to run
 * first: generatePdf, onDeleteClick, verifyCancelOtp, deleteInvoice and both print methods read
 * the invoice from that state, and they stop with an error message or do nothing when it is
 * missing. onDeleteClick picks one of two cancel paths. One is a confirmation dialog ending in
 * deleteInvoice; the other is an Aadhaar OTP sheet driven by sendCancelOtp and then
 * verifyCancelOtp. Printing goes straight through printInvoice when a printer is connected, and
 * otherwise through the printer selection flag and connectAndPrint.
 */
package com.calnelin.app.screens.invoice

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnelin.app.cache.StockStore
import com.calnelin.app.core.ShopStore
import com.calnelin.app.models.Invoice
import com.calnelin.app.models.Response
import com.calnelin.app.models.Shop
import com.calnelin.app.util.PrinterManager
import com.calnelin.app.util.PrinterStatus
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.Analytics
import unnamed.AuthRepository
import unnamed.DbtRepository
import unnamed.FirestoreRepository
import unnamed.InvoiceUiState
import unnamed.PrinterConnection
import unnamed.formatMoney
import unnamed.formatQuantity

/**
 * All six collaborators are constructor-injected. Results from the repositories and the printer
 * manager come back only as flags and messages in uiState, never as return values.
 */
class InvoiceViewModel(
    private val printerManager: PrinterManager,
    private val dbtRepository: DbtRepository,
    private val firestoreRepository: FirestoreRepository,
    private val authRepository: AuthRepository,
    private val stockStore: StockStore,
    private val shopStore: ShopStore
) : ViewModel() {

    /**
     * Every method updates state by copying the current value and writing it back, so fields it
     * does not name keep their values. Those updates run in viewModelScope; only the PDF drawing
     * and file writing move to Dispatchers.IO.
     */
    private val _uiState = MutableStateFlow(InvoiceUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * The shop is read from shopStore at this moment and kept with the invoice. A later shop
     * change does not affect PDFs until setInvoice is called again.
     */
    fun setInvoice(invoice: Invoice) {
        _uiState.value = _uiState.value.copy(
            invoice = invoice,
            shop = shopStore.getCurrentShop()
        )
    }

    /**
     * The flow is: set the busy flag, check that both invoice and shop are present, build the file
     * off the main thread, and then set generatedPdfPath together with shouldSharePdf. Any
     * exception clears the busy flag and sets one readable error message.
     */
    fun generatePdf(
        context: Context,
    ) {
        viewModelScope.launch {
            try {
                _uiState.value = _uiState.value.copy(isGeneratingPdf = true, errorMessage = null)
                
                val invoice = _uiState.value.invoice
                val shop = _uiState.value.shop
                if (invoice == null || shop == null) {
                    _uiState.value = _uiState.value.copy(
                        isGeneratingPdf = false,
                        errorMessage = "Invoice data not available"
                    )
                    return@launch
                }

                // Generate PDF on IO thread
                val pdfFilePath = withContext(Dispatchers.IO) {
                    generatePdfDocument(context, invoice, shop)
                }
                
                // Set the generated PDF path and trigger sharing
                _uiState.value = _uiState.value.copy(
                    isGeneratingPdf = false,
                    generatedPdfPath = pdfFilePath,
                    shouldSharePdf = true
                )
                
            } catch (e: Exception) {
                // generatePdfDocument wraps its failures in messages that still contain the
                // original text, so these substring checks also match wrapped errors. For example,
                // "Failed to generate PDF document: Failed to save PDF: ... Permission denied"
                // maps to the permission message.
                val errorMsg = when {
                    e.message?.contains("Permission denied") == true -> "Permission denied. Please check app permissions."
                    e.message?.contains("No space left") == true -> "Not enough storage space available."
                    else -> "Failed to generate PDF: ${e.message}"
                }
                _uiState.value = _uiState.value.copy(
                    isGeneratingPdf = false,
                    errorMessage = errorMsg
                )
            }
        }
    }
    
    /**
     * shouldSharePdf stays true in the state flow until this reset. Without it, every new
     * collector or recomposition would see the same share request again.
     */
    fun clearSharePdfFlag() {
        _uiState.value = _uiState.value.copy(shouldSharePdf = false)
    }

    /**
     * Draws the invoice with android.graphics.pdf.PdfDocument and writes it to the app files
     * directory, returning the absolute path. Every failure is rethrown as an IOException after
     * the document is closed.
     */
    @SuppressLint("UseKtx")
    private fun generatePdfDocument(context: Context, invoice: Invoice, shop: Shop): String {
        val pdfDocument = PdfDocument()
        // The separator comma is trimmed when the location is missing. For example, district
        // "North" with no location gives "North, ", then "North," after trim, then "North".
        val address = "${shop.other?.district ?: ""}, ${shop.other?.location ?: ""}".trim().removeSuffix(",")
        
        // The page is 595 by 842 points. Layout works top-down with one yPosition cursor: each
        // drawn row advances it by a fixed step, and the drawText y value is the text baseline.
        try {
            // Create page info
            val pageInfo = PdfDocument.PageInfo.Builder(595, 842, 1).create()
            // The page is 595 x 842 points, which is A4 at 72 points per inch. Item and total rows
            // continue on further pages of the same size when they reach the footer area.
            var page = pdfDocument.startPage(pageInfo)
            // page and canvas are vars because newPageIfNeeded swaps both of them for the next
            // page partway through drawing.
            var canvas = page.canvas
        
        // Paint objects for different styles
        val titlePaint = Paint().apply {
            color = Color.BLACK
            textSize = 24f
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            isAntiAlias = true
        }
        
        val headerPaint = Paint().apply {
            color = Color.BLACK
            textSize = 16f
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            isAntiAlias = true
        }
        
        val bodyPaint = Paint().apply {
            color = Color.BLACK
            textSize = 12f
            typeface = Typeface.DEFAULT
            isAntiAlias = true
        }
        
        val smallPaint = Paint().apply {
            color = Color.GRAY
            textSize = 10f
            typeface = Typeface.DEFAULT
            isAntiAlias = true
        }
        
        val centerPaint = Paint().apply {
            color = Color.BLACK
            textSize = 20f
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
        }

        val centerBodyPaint = Paint().apply {
            color = Color.DKGRAY
            textSize = 11f
            typeface = Typeface.DEFAULT
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
        }
        
        // The margins leave 50 points on each side of the 595-point width, so centerX is (50 +
        // 545) / 2 = 297.5 for the centred header.
        var yPosition = 40f
        val leftMargin = 50f
        val rightMargin = 545f
        
        // Header - Shop Details (Centered)
        val centerX = (leftMargin + rightMargin) / 2f
        // The centred header block always takes the agency name, address and retailer ID rows; the
        // GSTIN row is added only when that value is non-empty.
        canvas.drawText(shop.agencyName.uppercase(), centerX, yPosition, centerPaint)
        yPosition += 25f
        canvas.drawText(address, centerX, yPosition, centerBodyPaint)
        yPosition += 15f
        if (!shop.other?.gstin.isNullOrEmpty()) {
            canvas.drawText("GSTIN: ${shop.other?.gstin}", centerX, yPosition, centerBodyPaint)
            yPosition += 15f
        }
        canvas.drawText("Retailer ID: ${shop.retailerId}", centerX, yPosition, centerBodyPaint)
        yPosition += 25f
        
        // Draw line under header
        canvas.drawLine(leftMargin, yPosition, rightMargin, yPosition, headerPaint)
        yPosition += 20f
        
        // Invoice Title
        canvas.drawText("INVOICE", leftMargin, yPosition, titlePaint)
        yPosition += 30f
        
        // Invoice Number and Date
        canvas.drawText("Invoice #${invoice.invoiceNumber}", leftMargin, yPosition, headerPaint)
        // The date and time start 150 points left of the right margin, at x = 395, on the same
        // baseline as the invoice number.
        canvas.drawText("${invoice.formattedDate} • ${invoice.formattedInvoiceTime}", rightMargin - 150f, yPosition, bodyPaint)
        yPosition += 30f
        
        // Draw line separator
        canvas.drawLine(leftMargin, yPosition, rightMargin, yPosition, bodyPaint)
        yPosition += 25f
        
        // Buyer Details
        canvas.drawText("Bill To:", leftMargin, yPosition, headerPaint)
        yPosition += 20f
        canvas.drawText(invoice.buyerName, leftMargin, yPosition, bodyPaint)
        yPosition += 15f
        canvas.drawText(invoice.buyerAddress, leftMargin, yPosition, bodyPaint)
        yPosition += 15f
        canvas.drawText("Aadhaar: ${invoice.maskedAadhaar}", leftMargin, yPosition, bodyPaint)
        yPosition += 30f
        
        // Items Table Header
        canvas.drawText("Items:", leftMargin, yPosition, headerPaint)
        yPosition += 20f
        
        // Table headers with proper spacing
        canvas.drawText("Item", leftMargin, yPosition, bodyPaint)
        canvas.drawText("Qty", leftMargin + 300f, yPosition, bodyPaint)
        canvas.drawText("Price", leftMargin + 350f, yPosition, bodyPaint)
        canvas.drawText("Total", leftMargin + 450f, yPosition, bodyPaint)
        yPosition += 15f
        
        // Draw line under headers
        canvas.drawLine(leftMargin, yPosition, rightMargin, yPosition, bodyPaint)
        yPosition += 15f
        
        // Whole amounts print without decimals and other amounts keep up to two, without trailing
        // zeros. For example, 250.0 gives "250", 12.5 gives "12.50" and then "12.5", and 12.003
        // gives "12.00", then "12.", then "12".
        fun formatAmount(amount: Double): String {
            return if (amount == Math.floor(amount)) "${amount.toInt()}" else "%.2f".format(amount).trimEnd('0').trimEnd('.')
        }

        // Rows below 740 would reach the footer at 760, so they move to a new page.
        fun newPageIfNeeded() {
            // The check happens before a row is drawn. A row whose baseline would be 745 therefore
            // goes to a fresh page at y = 40, which is numbered one more than the finished page.
            if (yPosition > 740f) {
                pdfDocument.finishPage(page)
                page = pdfDocument.startPage(
                    PdfDocument.PageInfo.Builder(595, 842, page.info.pageNumber + 1).create()
                )
                canvas = page.canvas
                yPosition = 40f
            }
        }

        // Items
        invoice.itemsList.forEach { item ->
            newPageIfNeeded()
            // Columns sit at fixed x offsets from the left margin: item name at 50, quantity at
            // 350, price at 400 and total at 500. The header row above uses the same offsets.
            canvas.drawText(item.bagName, leftMargin, yPosition, bodyPaint)
            canvas.drawText(formatQuantity(item.quantity), leftMargin + 300f, yPosition, bodyPaint)
            canvas.drawText(formatMoney(item.price), leftMargin + 350f, yPosition, bodyPaint)
            canvas.drawText(formatMoney(item.total), leftMargin + 450f, yPosition, bodyPaint)
            yPosition += 15f
        }
        
        // This check and the ones before each totals row let the separator and the totals also
        // move to a new page, instead of only the item rows.
        yPosition += 5f
        newPageIfNeeded()
        canvas.drawLine(leftMargin, yPosition, rightMargin, yPosition, bodyPaint)
        yPosition += 20f
        
        // Tax breakdown + Total
        if (invoice.taxes.isNotEmpty()) {
            // The tax block, its total-tax row and its closing line are drawn only when the
            // invoice lists taxes; otherwise the Total Amount row follows the item separator
            // directly.
            invoice.taxes.forEach { tax ->
                newPageIfNeeded()
                canvas.drawText("${tax.name.uppercase()} (${tax.percentage}%):", leftMargin + 300f, yPosition, bodyPaint)
                canvas.drawText("₹${formatAmount(tax.amount)}", leftMargin + 450f, yPosition, bodyPaint)
                yPosition += 15f
            }
            newPageIfNeeded()
            canvas.drawText("Total Tax Amount:", leftMargin + 300f, yPosition, bodyPaint)
            canvas.drawText("₹${formatAmount(invoice.totalTaxAmount)}", leftMargin + 450f, yPosition, bodyPaint)
            yPosition += 20f
            newPageIfNeeded()
            canvas.drawLine(leftMargin, yPosition, rightMargin, yPosition, bodyPaint)
            yPosition += 20f
        }
        
        // Total Amount
        newPageIfNeeded()
        // Total Amount is drawn in the bold header paint, unlike the body rows. Its baseline is
        // whatever the cursor reached, on whichever page is current.
        canvas.drawText("Total Amount:", leftMargin + 300f, yPosition, headerPaint)
        canvas.drawText("₹${formatAmount(invoice.totalAmount)}", leftMargin + 450f, yPosition, headerPaint)
        
        // Footer
        yPosition = 760f // Push footer to bottom
        // The footer is pinned to baselines 760 and 780 on the last page, whatever height the
        // totals ended at. Page breaks at 740 keep the content rows above it.
        canvas.drawText("Thank you for your business!", leftMargin, yPosition, smallPaint)
        
        yPosition += 20f
        val generatedPaint = Paint().apply {
            color = Color.GRAY
            textSize = 9f
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.ITALIC)
            isAntiAlias = true
        }
        canvas.drawText("This is a digitally generated invoice.", leftMargin, yPosition, generatedPaint)
        
        // The last page must be finished before writeTo. Earlier pages were finished by
        // newPageIfNeeded.
        pdfDocument.finishPage(page)

        // Save to app's files directory
        val sanitizedInvoiceNumber = invoice.invoiceNumber.replace(Regex("[^a-zA-Z0-9._-]"), "_")
        // Any character outside letters, digits, dot, underscore and hyphen in the invoice number
        // becomes "_". For example, "A/7 B" becomes invoice_A_7_B.pdf. The same invoice number
        // always maps to the same file, which FileOutputStream overwrites.
        val fileName = "invoice_$sanitizedInvoiceNumber.pdf"
        
        try {
            val file = File(context.filesDir, fileName)
            // use closes the stream even if writeTo throws; the document itself is closed
            // separately on each path.
            FileOutputStream(file).use { fos ->
                pdfDocument.writeTo(fos)
            }
            pdfDocument.close()
            return file.absolutePath
        } catch (e: IOException) {
            pdfDocument.close()
            // This wrapped exception is caught by the outer handler below and wrapped once more,
            // so generatePdf sees a message with both prefixes.
            throw IOException("Failed to save PDF: ${e.message}", e)
        }
        } catch (e: Exception) {
            pdfDocument.close()
            throw IOException("Failed to generate PDF document: ${e.message}", e)
        }
    }

    /**
     * The branch depends on invoice.txnId: with one, the confirmation dialog leads to
     * deleteInvoice; without one, cancelling needs buyer authentication by OTP.
     */
    fun onDeleteClick() {
        val invoice = _uiState.value.invoice ?: return
        
        if (invoice.txnId != null) {
            // txnId present -> show confirmation first
            showDeleteConfirmation()
        } else {
            // txnId null -> authenticate via Aadhaar OTP
            val digits = invoice.buyerAadhaarNo.filter { it.isDigit() }
            // Only the digits are counted, so "1234 5678 9012" counts as complete, while a masked
            // value such as "XXXX XXXX 1234" has four digits and is treated as incomplete. In that
            // case the sheet starts with an empty Aadhaar for the user to enter.
            val aadhaarComplete = digits.length >= 12
            _uiState.value = _uiState.value.copy(
                showCancelAuthSheet = true,
                cancelAuthAadhaar = if (aadhaarComplete) digits else "",
                isAadhaarIncomplete = !aadhaarComplete,
                cancelOtpTxnId = null,
                cancelOtpMobile = null
            )
        }
    }

    /**
     * On success, the OTP transaction id and mobile number are stored along with the Aadhaar used.
     * verifyCancelOtp needs those stored values.
     */
    fun sendCancelOtp(aadhaar: String) {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isSendingCancelOtp = true, errorMessage = null)
            when (val response = dbtRepository.sendOTPForCancelInvoice(aadhaar)) {
                is Response.Success -> {
                    val data = response.data
                    _uiState.value = _uiState.value.copy(
                        isSendingCancelOtp = false,
                        cancelOtpTxnId = data.txnId,
                        cancelOtpMobile = data.mobileNumber,
                        cancelAuthAadhaar = aadhaar
                    )
                }
                is Response.Failure -> {
                    _uiState.value = _uiState.value.copy(
                        isSendingCancelOtp = false,
                        errorMessage = response.e.message
                    )
                }
            }
        }
    }

    fun verifyCancelOtp(otp: String) {
        viewModelScope.launch {
            // Both guards return before the busy flag is set. Calling this before an OTP was sent
            // therefore leaves the state unchanged rather than showing a spinner.
            val invoice = _uiState.value.invoice ?: return@launch
            val txnId = _uiState.value.cancelOtpTxnId ?: return@launch
            val aadhaar = _uiState.value.cancelAuthAadhaar
            _uiState.value = _uiState.value.copy(isVerifyingCancelOtp = true, errorMessage = null)

            when (val response = dbtRepository.verifyOTPForCancelInvoice(aadhaar, otp, txnId, invoice.invoiceNumber)) {
                is Response.Success -> {
                    // Stock is updated from the original invoice, and only the local copy is
                    // marked cancelled. On success all OTP sheet fields are reset, matching
                    // hideCancelAuthSheet.
                    val cancelledInvoice = invoice.copy(isCancelled = true)
                    stockStore.updateStockAfterInvoiceDeletion(invoice)
                    Analytics.logEvent(Analytics.category, "invoice_cancelled")
                    _uiState.value = _uiState.value.copy(
                        invoice = cancelledInvoice,
                        isVerifyingCancelOtp = false,
                        successMessage = response.data,
                        showCancelAuthSheet = false,
                        cancelAuthAadhaar = "",
                        isAadhaarIncomplete = false,
                        cancelOtpTxnId = null,
                        cancelOtpMobile = null
                    )
                }
                is Response.Failure -> {
                    _uiState.value = _uiState.value.copy(
                        isVerifyingCancelOtp = false,
                        errorMessage = response.e.message
                    )
                }
            }
        }
    }

    /**
     * This clears the busy flags too. A send or verify coroutine that is still running is not
     * cancelled and will still write its own result when it finishes.
     */
    fun hideCancelAuthSheet() {
        _uiState.value = _uiState.value.copy(
            showCancelAuthSheet = false,
            cancelAuthAadhaar = "",
            isAadhaarIncomplete = false,
            cancelOtpTxnId = null,
            cancelOtpMobile = null,
            isSendingCancelOtp = false,
            isVerifyingCancelOtp = false
        )
    }

    fun showDeleteConfirmation() {
        _uiState.value = _uiState.value.copy(showDeleteConfirmation = true)
    }
    
    fun hideDeleteConfirmation() {
        _uiState.value = _uiState.value.copy(showDeleteConfirmation = false)
    }
    
    /**
     * This is the confirmation-dialog path for invoices that have a txnId. It calls cancelBill
     * without any OTP, and closes the dialog only on success so a failure can be retried from it.
     */
    fun deleteInvoice() {
        viewModelScope.launch {
            try {
                val invoice = _uiState.value.invoice
                if (invoice == null) {
                    _uiState.value = _uiState.value.copy(errorMessage = "Invoice data not available")
                    return@launch
                }
                
                _uiState.value = _uiState.value.copy(
                    isDeletingInvoice = true,
                    errorMessage = null
                )
                
                // Call cancel bill API
                val cancelResponse = dbtRepository.cancelBill(invoice)
                
                when (cancelResponse) {
                    is Response.Success -> {
                        // Update stock for the cancelled invoice
                        val updatedInvoice = invoice.copy(isCancelled = true)
                        // The stock update and the analytics event run only after the cancel call
                        // succeeds, so a failed cancel leaves stock untouched.
                        stockStore.updateStockAfterInvoiceDeletion(invoice)

                        Analytics.logEvent(Analytics.category, "invoice_cancelled")

                        _uiState.value = _uiState.value.copy(
                            isDeletingInvoice = false,
                            invoice = updatedInvoice,
                            successMessage = cancelResponse.data,
                            showDeleteConfirmation = false
                        )
                    }

                    is Response.Failure -> {
                        _uiState.value = _uiState.value.copy(
                            isDeletingInvoice = false,
                            errorMessage = cancelResponse.e.message
                        )
                    }
                }
                
            } catch (e: Exception) {
                _uiState.value = _uiState.value.copy(
                    isDeletingInvoice = false,
                    errorMessage = e.message
                )
            }
        }
    }

    /**
     * This path runs from the printer selection sheet. It connects first, hides the sheet only
     * once connected, and then prints the current invoice.
     */
    fun connectAndPrint(connection: PrinterConnection) {
        viewModelScope.launch {
            try {
                _uiState.value = _uiState.value.copy(
                    isPrinting = true,
                    errorMessage = null
                )

                val connected = printerManager.connectToPrinter(connection)
                if (!connected) {
                    _uiState.value = _uiState.value.copy(
                        isPrinting = false,
                        errorMessage = "Failed to connect to ${connection.name}. Make sure the printer is on and ready."
                    )
                    return@launch
                }

                _uiState.value = _uiState.value.copy(
                    showPrinterSelection = false
                )

                // The invoice is checked only after connecting. A missing invoice therefore still
                // leaves the printer connected, with the selection sheet already hidden.
                val invoice = _uiState.value.invoice
                if (invoice == null) {
                    _uiState.value = _uiState.value.copy(
                        isPrinting = false,
                        errorMessage = "Invoice data not available"
                    )
                    return@launch
                }

                // Exactly one of successMessage and errorMessage is set here, depending on
                // success.
                val success = printerManager.printInvoice(invoice)
                _uiState.value = _uiState.value.copy(
                    isPrinting = false,
                    successMessage = if (success) "Connected and printed successfully" else null,
                    errorMessage = if (!success) "Connected but failed to print. Try again." else null
                )

            } catch (e: Exception) {
                _uiState.value = _uiState.value.copy(
                    isPrinting = false,
                    errorMessage = "Connection error: ${e.message}"
                )
            }
        }
    }

    /**
     * Reads a snapshot of the printer manager's status and selected printer. If either shows no
     * usable connection, it opens printer selection without an error, so the user continues
     * through connectAndPrint.
     */
    fun printInvoice() {
        viewModelScope.launch {
            try {
                val invoice = _uiState.value.invoice
                if (invoice == null) {
                    _uiState.value = _uiState.value.copy(
                        errorMessage = "Invoice data not available"
                    )
                    return@launch
                }

                val status = printerManager.status.value
                val selectedPrinter = printerManager.selectedPrinter.value

                if (status != PrinterStatus.CONNECTED || selectedPrinter == null) {
                    _uiState.value = _uiState.value.copy(
                        errorMessage = null,
                        showPrinterSelection = true
                    )
                    return@launch
                }

                _uiState.value = _uiState.value.copy(
                    isPrinting = true,
                    errorMessage = null
                )

                // A failed print sets no error message; it reopens printer selection instead. On
                // success the selection flag keeps its current value.
                val success = printerManager.printInvoice(invoice)
                if (success) Analytics.logEvent(Analytics.category, "invoice_printed")
                _uiState.value = _uiState.value.copy(
                    isPrinting = false,
                    successMessage = if (success) "Invoice printed successfully" else null,
                    errorMessage = null,
                    showPrinterSelection = if (!success) true else _uiState.value.showPrinterSelection
                )

            } catch (e: Exception) {
                _uiState.value = _uiState.value.copy(
                    isPrinting = false,
                    errorMessage = "Print error: ${e.message}"
                )
            }
        }
    }

    /**
     * Only the sheet flag changes; the printer connection held by printerManager stays as it is.
     */
    fun hidePrinterSelection() {
        _uiState.value = _uiState.value.copy(showPrinterSelection = false)
    }

    /**
     * Both messages are cleared together, because a single operation can have set either one.
     */
    fun clearMessages() {
        _uiState.value = _uiState.value.copy(
            errorMessage = null,
            successMessage = null
        )
    }
}
