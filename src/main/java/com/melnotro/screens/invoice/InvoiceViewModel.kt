/*
 * Backs the invoice screen. It holds a single InvoiceUiState that every action replaces with an
 * updated copy, and it offers printing, PDF export and cancellation of that invoice. setInvoice
 * must run first, because the print, PDF and cancel actions read the invoice (and the PDF action
 * also reads the shop) from that state; if it is missing they only post an error message. Printing
 * goes through PrinterManager, and if no printer is connected the printer selection dialog opens
 * instead. generatePdf renders the file on the IO dispatcher and flags it for sharing, while
 * deleteInvoice asks the repository to cancel the bill and then adjusts StockStore.
 */
package com.melnotro.screens.invoice

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnotro.cache.StockStore
import com.melnotro.core.ShopStore
import com.melnotro.models.Invoice
import com.melnotro.models.Response
import com.melnotro.models.Shop
import com.melnotro.util.PrinterManager
import com.melnotro.util.PrinterStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import kotlin.math.floor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.Analytics
import unnamed.AuthRepository
import unnamed.DbtRepository
import unnamed.FirestoreRepository
import unnamed.InvoiceUiState
import unnamed.formatAmount
import unnamed.formatQuantity
import unnamed.PrinterInfo

/**
 * Hilt builds this view model with its dependencies injected. Every asynchronous action runs in
 * viewModelScope, so its work is cancelled when the view model is cleared.
 */
@HiltViewModel
class InvoiceViewModel @Inject constructor(
    private val printerManager: PrinterManager,
    private val dbtRepository: DbtRepository,
    private val firestoreRepository: FirestoreRepository,
    private val authRepository: AuthRepository,
    private val stockStore: StockStore,
    private val shopStore: ShopStore
) : ViewModel() {

    /**
     * The single source of screen state. Every write copies the current value and changes only the
     * named fields, so flags and messages not mentioned in a write keep their earlier values.
     */
    private val _uiState = MutableStateFlow(InvoiceUiState())
    /**
     * Read-only view collected by the UI; only this class can replace the state.
     */
    val uiState: StateFlow<InvoiceUiState> = _uiState.asStateFlow()

    /**
     * Set the invoice data for display along with the current shop from ShopStore
     */
    fun setInvoice(invoice: Invoice) {
        // Take shop data from the ShopStore singleton
        val shopData = shopStore.getCurrentShop()
        
        // Replaces both invoice and shop on every call, so a later call discards the earlier shop
        // even when the store now returns none. generatePdf refuses to run while shop is null.
        _uiState.value = _uiState.value.copy(
            invoice = invoice,
            shop = shopData
        )
    }

    /**
     * Generate PDF document for the invoice
     */
    fun generatePdfDocument(context: Context, invoice: Invoice, shop: Shop): String {
        // The document holds native page resources, so the finally block closes it on the success
        // path and on every failure path.
        val pdfDocument = PdfDocument()
        try {
            val location = shop.other?.location ?: ""
            val district = shop.other?.district ?: ""
            // Worked example: district "North" and location "Market Road" give "North, Market
            // Road". If location is empty, "North, " is trimmed to "North," and the suffix removal
            // leaves "North". If both are empty the result is "". If only district is empty, the
            // leading ", " stays in the text.
            val fullLocation = "${district}, ${location}".trim().removeSuffix(",")
            
            // A4 dimensions (595x842 points); item and total rows go on to further pages of the
            // same size when they reach the footer area.
            val pageInfo = PdfDocument.PageInfo.Builder(595, 842, 1).create()
            // page and canvas are vars because newPageIfNeeded swaps them for a fresh page when
            // the rows run long.
            var page = pdfDocument.startPage(pageInfo)
            
            var canvas = page.canvas
            
            // Paint styles
            val titlePaint = Paint().apply {
                color = Color.BLACK
                textSize = 24f
                typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                isAntiAlias = true
            }
            
            val headingPaint = Paint().apply {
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
            
            // Shop name - Center aligned
            val shopNamePaint = Paint().apply {
                color = Color.BLACK
                textSize = 20f
                typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                isAntiAlias = true
                // With CENTER alignment, the x of 297.5 used by the header lines is half the
                // 595-point page width, so those lines are centred on the page.
                textAlign = Paint.Align.CENTER
            }
            
            // Shop location
            val shopLocationPaint = Paint().apply {
                color = Color.DKGRAY
                textSize = 11f
                typeface = Typeface.DEFAULT
                isAntiAlias = true
                textAlign = Paint.Align.CENTER
            }
            
            // yPosition is the text baseline, measured in points from the top of the current page.
            // Every drawn row advances it by that row's spacing.
            var yPosition = 40f
            
            // Page 1 Header - Shop Name (Center aligned)
            canvas.drawText(shop.agencyName.uppercase(), 297.5f, yPosition, shopNamePaint)
            yPosition += 25f
            
            // Shop location (formatted as "district, location")
            canvas.drawText(fullLocation, 297.5f, yPosition, shopLocationPaint)
            yPosition += 15f
            
            // Page 1 Header - GSTIN (Center aligned) - only if GSTIN exists
            if (!shop.other?.gstin.isNullOrEmpty()) {
                // The 15-point step happens only when a GSTIN line is drawn, so every later row
                // sits 15 points higher when the shop has no GSTIN.
                canvas.drawText("GSTIN: ${shop.other?.gstin}", 297.5f, yPosition, shopLocationPaint)
                yPosition += 15f
            }
            
            // Page 1 Header - Retailer ID (Center aligned)
            canvas.drawText("Retailer ID: ${shop.retailerId}", 297.5f, yPosition, shopLocationPaint)
            yPosition += 25f
            
            // Page 1 Header - Line separator
            canvas.drawLine(50f, yPosition, 545f, yPosition, headingPaint)
            yPosition += 20f
            
            // Page 1 Header - INVOICE title
            canvas.drawText("INVOICE", 50f, yPosition, titlePaint)
            yPosition += 30f
            
            // Page 1 Header - Invoice details
            canvas.drawText("Invoice #${invoice.invoiceNumber}", 50f, yPosition, headingPaint)
            // The date and time go in a right-hand column that starts at x = 395, on the same
            // baseline as the invoice number.
            canvas.drawText("${invoice.formattedDate}" + "${invoice.formattedInvoiceTime}", 395f, yPosition, bodyPaint)
            yPosition += 30f
            
            // Page 1 Header - Line separator
            canvas.drawLine(50f, yPosition, 545f, yPosition, bodyPaint)
            yPosition += 25f
            
            // Page 1 Header - Customer info
            canvas.drawText("Bill To:", 50f, yPosition, headingPaint)
            yPosition += 20f
            canvas.drawText(invoice.buyerName, 50f, yPosition, bodyPaint)
            yPosition += 15f
            canvas.drawText(invoice.buyerAddress, 50f, yPosition, bodyPaint)
            yPosition += 15f

            canvas.drawText("" + invoice.maskedAadhaar, 50f, yPosition, bodyPaint)
            yPosition += 30f

            // Items table header
            canvas.drawText("Items:", 50f, yPosition, headingPaint)
            yPosition += 20f

            // Table headers
            canvas.drawText("Item", 50f, yPosition, bodyPaint)
            // Columns start at x = 50, 350, 400 and 500. The tax and total rows further down reuse
            // 350 for labels and 500 for amounts, so those numbers must change together.
            canvas.drawText("Qty", 350f, yPosition, bodyPaint)
            canvas.drawText("Price", 400f, yPosition, bodyPaint)
            canvas.drawText("Total", 500f, yPosition, bodyPaint)
            yPosition += 15f

            // Header line separator
            canvas.drawLine(50f, yPosition, 545f, yPosition, bodyPaint)
            yPosition += 15f

            // Rows below 740 would reach the footer at 760, so they move to a new page.
            fun newPageIfNeeded() {
                // Worked example: with a GSTIN line, the first item baseline is 355 and each row
                // adds 15. Item index 25 lands at 730 and is drawn, while index 26 would land at
                // 745, so a new page starts and that row goes to y = 40. Without a GSTIN line, the
                // first page holds one more row. The header is not repeated on continuation pages.
                if (yPosition > 740f) {
                    // The current page has to be finished before another is started, because
                    // PdfDocument allows only one open page at a time.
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
                // Each row's y is checked by the newPageIfNeeded call just before it, so rows are
                // never split across pages.
                canvas.drawText(item.bagName, 50f, yPosition, bodyPaint)
                canvas.drawText(formatQuantity(item.quantity), 350f, yPosition, bodyPaint)
                canvas.drawText(formatAmount(item.price), 400f, yPosition, bodyPaint)
                canvas.drawText(formatAmount(item.total), 500f, yPosition, bodyPaint)
                yPosition += 15f
            }

            // Total section
            yPosition += 5f
            // The 5-point gap is added before the check, so the separator line itself can also
            // move to a new page.
            newPageIfNeeded()
            canvas.drawLine(50f, yPosition, 545f, yPosition, bodyPaint)
            yPosition += 20f

            // Tax details section (only if taxes exist)
            if (invoice.taxes.isNotEmpty()) {
                // Individual tax components
                invoice.taxes.forEach { tax ->
                    newPageIfNeeded()
                    // One row per tax component, with the label under the Qty/Price columns and
                    // the amount under Total.
                    canvas.drawText("${tax.name.uppercase()} (${tax.percentage}%):", 350f, yPosition, bodyPaint)
                    // Amounts with no fractional part, such as 18.0, equal their floor and print
                    // as the integer "18".
                    canvas.drawText("${if (tax.amount == floor(tax.amount)) tax.amount.toInt().toString() else String.format("", tax.amount).trimEnd('0').trimEnd(*charArrayOf())}", 500f, yPosition, bodyPaint)
                    yPosition += 15f
                }
                
                // Total tax amount
                newPageIfNeeded()
                canvas.drawText("Total Tax Amount:", 350f, yPosition, bodyPaint)
                canvas.drawText("${if (invoice.totalTaxAmount == floor(invoice.totalTaxAmount)) invoice.totalTaxAmount.toInt().toString() else String.format("", invoice.totalTaxAmount).trimEnd('0').trimEnd(*charArrayOf())}", 500f, yPosition, bodyPaint)
                // A 20-point step here, instead of 15, leaves extra space before the separator
                // that closes the tax block.
                yPosition += 20f

                // Line separator
                newPageIfNeeded()
                canvas.drawLine(50f, yPosition, 545f, yPosition, bodyPaint)
                yPosition += 20f
            }

            // Final Total Amount
            newPageIfNeeded()
            // The grand total is the last positioned row, so yPosition is not advanced after it.
            // The footer below uses fixed coordinates instead.
            canvas.drawText("Total Amount:", 350f, yPosition, headingPaint)
            canvas.drawText("${if (invoice.totalAmount == floor(invoice.totalAmount)) invoice.totalAmount.toInt().toString() else String.format("", invoice.totalAmount).trimEnd('0').trimEnd(*charArrayOf())}", 500f, yPosition, headingPaint)

            // Footer
            canvas.drawText("Thank you for your business!", 50f, 760f, smallPaint)
            
            // Footer note
            val footerPaint = Paint().apply {
                color = Color.GRAY
                textSize = 9f
                typeface = Typeface.create(Typeface.DEFAULT, Typeface.ITALIC)
                isAntiAlias = true
            }
            // The footer lines use fixed baselines of 760 and 780 on whichever page is open at
            // this point, so they appear only on the last page. The 740 page-break threshold keeps
            // rows above them.
            canvas.drawText("This is a digitally generated invoice.", 50f, 780f, footerPaint)

            // The last page must be finished before writeTo, which does not accept a document with
            // an open page.
            pdfDocument.finishPage(page)

            val fileName = "invoice_${invoice.invoiceNumber.replace(Regex(""), "_")}.pdf"
            // The file is written to the app's private files directory under a name built from the
            // invoice number. An existing file with the same name is overwritten.
            val file = File(context.filesDir, fileName)

            try {
                // use closes the stream even when writeTo throws.
                FileOutputStream(file).use { outputStream ->
                    pdfDocument.writeTo(outputStream)
                }
            } catch (e: IOException) {
                // The outer catch wraps this exception again, so the final message reads "Failed
                // to generate PDF document: Failed to save PDF: " followed by the original text.
                throw IOException("Failed to save PDF: ${e.message}", e)
            }

            return file.absolutePath

        } catch (e: Exception) {
            // Any failure, including one raised while drawing, reaches the caller as an
            // IOException. The finally block still closes the document.
            throw IOException("Failed to generate PDF document: ${e.message}", e)
        } finally {
            pdfDocument.close()
        }
    }

    /**
     * Print the invoice - shows printer selection if no printer is connected
     */
    fun printInvoice() {
        // Launched on the main dispatcher, so the state copies below run in order with the other
        // actions' updates.
        viewModelScope.launch {
            try {
                val invoice = _uiState.value.invoice
                if (invoice == null) {
                    _uiState.value = _uiState.value.copy(errorMessage = "Invoice data not available")
                    return@launch
                }

                // Check if printer is connected
                val printerStatus = printerManager.status.value
                val connectedPrinter = printerManager.connectedPrinter.value

                // Printing starts only when the status is CONNECTED and a printer object is
                // present. Otherwise the dialog opens, and isPrinting is never set, so no progress
                // is shown.
                if (printerStatus != PrinterStatus.CONNECTED || connectedPrinter == null) {
                    // No printer connected - show selection dialog, don't start printing
                    _uiState.value = _uiState.value.copy(
                        showPrinterSelection = true,
                        errorMessage = null // Clear any previous errors
                    )
                    return@launch
                }

                // Printer is connected - proceed with printing
                _uiState.value = _uiState.value.copy(isPrinting = true, errorMessage = null)

                // The printer reports success as a boolean. A false result is handled below, while
                // thrown exceptions go to the catch.
                val success = printerManager.printInvoice(invoice)

                // Log analytics event for printing
                if (success) {
                    Analytics.logEvent(
                        Analytics.instance,
                        "invoice_printed"
                    )
                }

                // A failed print shows no error text. Instead it reopens the printer selection so
                // the user can pick or reconnect a printer.
                val successMessage = if (success) "Invoice printed successfully" else null
                if (!success) {
                    // Show selection if printing failed
                    _uiState.value = _uiState.value.copy(showPrinterSelection = true)
                }
                
                // isPrinting is cleared on both outcomes, and errorMessage is reset so an older
                // error does not outlive this attempt.
                _uiState.value = _uiState.value.copy(
                    isPrinting = false,
                    successMessage = successMessage,
                    errorMessage = null // Clear any previous errors
                )

            } catch (e: Exception) {
                // This path leaves showPrinterSelection as it was and only reports the exception
                // text.
                _uiState.value = _uiState.value.copy(
                    isPrinting = false,
                    errorMessage = "Print error: ${e.message}"
                )
            }
        }
    }

    /**
     * Connect to printer and then print
     */
    fun connectAndPrint(printer: PrinterInfo) {
        // isPrinting covers both the connection attempt and the print that follows it.
        viewModelScope.launch {
            try {
                // Clear any previous error and show connecting state
                _uiState.value = _uiState.value.copy(
                    isPrinting = true,
                    errorMessage = null
                )
                
                // Connection is attempted before the invoice is checked, so the printer can end up
                // connected even when there is nothing to print.
                val success = printerManager.connectToPrinter(printer)
                if (success) {
                    // Connection successful, now close dialog and print
                    _uiState.value = _uiState.value.copy(showPrinterSelection = false)

                    // Double-check invoice is available
                    val invoice = _uiState.value.invoice
                    // The invoice is read again after the suspending connect call, which picks up
                    // any replacement made while connecting.
                    if (invoice == null) {
                        _uiState.value = _uiState.value.copy(
                            isPrinting = false,
                            errorMessage = "Invoice data not available"
                        )
                        return@launch
                    }

                    val printSuccess = printerManager.printInvoice(invoice)
                    // Exactly one of successMessage or errorMessage is set, depending on the print
                    // result.
                    _uiState.value = _uiState.value.copy(
                        isPrinting = false,
                        successMessage = if (printSuccess) "Connected and printed successfully" else null,
                        errorMessage = if (!printSuccess) "Connected but failed to print. Try again." else null
                    )
                } else {
                    // A failed connection keeps the selection dialog open, because
                    // showPrinterSelection is not cleared, so another printer can be chosen.
                    _uiState.value = _uiState.value.copy(
                        isPrinting = false,
                        errorMessage = "Failed to connect to ${printer.name}. Make sure the printer is on and ready."
                    )
                }
            } catch (e: Exception) {
                // Exceptions from either the connect or the print step end up here. The dialog
                // flag is left unchanged.
                _uiState.value = _uiState.value.copy(
                    isPrinting = false,
                    errorMessage = "Connection error: ${e.message}"
                )
            }
        }
    }

    /**
     * Generate PDF and show share option
     */
    fun generatePdf(context: Context) {
        // isLoading brackets the whole export and is cleared on every exit path below.
        viewModelScope.launch {
            try {
                _uiState.value = _uiState.value.copy(
                    isLoading = true,
                    errorMessage = null
                )

                val invoice = _uiState.value.invoice
                val shop = _uiState.value.shop
                // Both values are required because the PDF header is built from shop fields.
                if (invoice == null || shop == null) {
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        errorMessage = "Invoice data not available"
                    )
                    return@launch
                }

                // Generate PDF on the IO dispatcher
                val pdfPath = withContext(Dispatchers.IO) {
                    // PDF drawing and file writing are blocking, so they run on the IO dispatcher.
                    // The result returns to the main dispatcher before the state is written.
                    generatePdfDocument(context, invoice, shop)
                }

                // The UI shares the file at pdfPath when showSharePdf is raised. clearSharePdfFlag
                // later lowers the flag but leaves the path in place.
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    pdfPath = pdfPath,
                    showSharePdf = true
                )

            } catch (e: Exception) {
                // Provide more specific error messages
                val errorMessage = when {
                    // The wrapped messages from generatePdfDocument still contain the original
                    // exception text, so these substring checks can match file system errors such
                    // as "Permission denied".
                    e.message?.contains("Permission denied") == true ->
                        "Permission denied. Please check app permissions."
                    e.message?.contains("No space left") == true ->
                        "Not enough storage space available."
                    else ->
                        "Failed to generate PDF: ${e.message}"
                }

                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    errorMessage = errorMessage
                )
            }
        }
    }

    /**
     * Show delete confirmation dialog
     */
    fun showDeleteConfirmation() {
        _uiState.value = _uiState.value.copy(showDeleteConfirmation = true)
    }

    /**
     * Hide delete confirmation dialog
     */
    fun hideDeleteConfirmation() {
        _uiState.value = _uiState.value.copy(showDeleteConfirmation = false)
    }

    /**
     * Hide printer selection dialog
     */
    fun hidePrinterSelection() {
        // Only closes the dialog. Any message or printing flag stays as it is.
        _uiState.value = _uiState.value.copy(showPrinterSelection = false)
    }

    /**
     * Delete the invoice
     */
    fun deleteInvoice() {
        viewModelScope.launch {
            try {
                val invoice = _uiState.value.invoice
                if (invoice == null) {
                    _uiState.value = _uiState.value.copy(
                        errorMessage = "Invoice data not available"
                    )
                    return@launch
                }

                // The confirmation dialog stays visible during the call, with isDeleting marking
                // progress.
                _uiState.value = _uiState.value.copy(isDeleting = true, errorMessage = null)

                // Delete the invoice
                val result = dbtRepository.deleteBill(invoice)

                // Only Success and Failure are handled, and each branch clears isDeleting.
                when (result) {
                    is Response.Success -> {
                        // Update the invoice to cancelled state locally
                        val cancelledInvoice = invoice.copy(isCancelled = true)

                        // Update local stock to reflect the cancellation
                        stockStore.updateStockAfterInvoiceDeletion(invoice)

                        // Log analytics event for invoice cancellation
                        Analytics.logEvent(
                            Analytics.instance,
                            "invoice_cancelled"
                        )

                        // The invoice stays in state, marked as cancelled, rather than being
                        // removed. The confirmation dialog closes only on this success path.
                        _uiState.value = _uiState.value.copy(
                            invoice = cancelledInvoice, // Update the invoice with cancelled state
                            isDeleting = false,
                            successMessage = "Cancelled Invoice",
                            showDeleteConfirmation = false
                        )
                    }
                    is Response.Failure -> {
                        // On failure the confirmation dialog stays open, and the error falls back
                        // to a fixed text when the exception has no message.
                        _uiState.value = _uiState.value.copy(
                            isDeleting = false,
                            errorMessage = result.e.message ?: "Failed to cancel invoice"
                        )
                    }
                }

            } catch (e: Exception) {
                // Catches exceptions from the repository call and from the stock update. In the
                // second case the repository call has already succeeded.
                _uiState.value = _uiState.value.copy(
                    isDeleting = false,
                    errorMessage = e.message ?: "Failed to cancel invoice"
                )
            }
        }
    }

    /**
     * Clear success and error messages
     */
    fun clearMessages() {
        // Resets only the two messages. The dialog, loading and printing flags are left untouched.
        _uiState.value = _uiState.value.copy(
            errorMessage = null,
            successMessage = null
        )
    }

    /**
     * Clear share flag
     */
    fun clearSharePdfFlag() {
        // Lowers only the share trigger, so the same pdfPath is shared again if the flag is raised
        // later.
        _uiState.value = _uiState.value.copy(showSharePdf = false)
    }
}
