/*
 * Loads a retailer's invoices for a date into an observable UI state, and renders a loaded list
 * into one multi-page A4 PDF saved in app storage. loadInvoices fills uiState and selectedDate.
 * generateAllInvoicesPdf reads the LoadedState list, runs generateConsolidatedPdf off the main
 * thread and publishes the file path or an error through pdfState. The PDF's header date and file
 * name come from selectedDate, so they reflect whichever date was set last. Each StateFlow is
 * written only inside this class and exposed read-only.
 */
package com.melnotro.screens.invoices

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnotro.models.Invoice
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlin.math.floor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.FirestoreRepository
import unnamed.InvoiceShareState
import unnamed.InvoicesUiState
import unnamed.InvoicesUiState.ErrorState
import unnamed.InvoicesUiState.LoadedState
import unnamed.InvoicesUiState.LoadingState
import unnamed.formatAmount
import unnamed.formatQuantity

/**
 * Hilt builds this view model with the repository injected; the coroutines it starts run in
 * viewModelScope and end when the view model is cleared.
 */
@HiltViewModel
class InvoicesViewModel @Inject constructor(
    private val firestoreRepository: FirestoreRepository
) : ViewModel() {

    /**
     * Starts as LoadingState, so the screen shows loading until the first loadInvoices call
     * finishes; each load resets it to LoadingState before fetching.
     */
    private val _uiState = MutableStateFlow<InvoicesUiState>(LoadingState)
    val uiState: StateFlow<InvoicesUiState> = _uiState.asStateFlow()

    // PDF Generation state
    private val _pdfState = MutableStateFlow(InvoiceShareState())
    /**
     * Holds the loading flag, result path and error of the last PDF request; clearPdfState resets
     * it to a default InvoiceShareState.
     */
    val pdfState: StateFlow<InvoiceShareState> = _pdfState.asStateFlow()

    // Selected date for invoices
    private val _selectedDate = MutableStateFlow(Date())
    /**
     * Initialised to the time of construction; generateConsolidatedPdf reads it for the header
     * line and the file name.
     */
    val selectedDate: StateFlow<Date> = _selectedDate.asStateFlow()

    // Error events for the UI
    private val _errorEvents = MutableSharedFlow<String>(replay = 0)
    val errorEvents = _errorEvents.asSharedFlow()

    // The latest load; a new one cancels it, so an older date's result cannot overwrite a newer one.
    private var loadJob: Job? = null

    /**
     * Load invoices for the given retailer and date.
     */
    fun loadInvoices(retailerId: Long, date: Date): Job = viewModelScope.launch {
        // Reset first so that a previous LoadedState or ErrorState is not shown while the new
        // fetch runs.
        _uiState.value = LoadingState
        // The date is set before the fetch, so selectedDate shows the requested date even if the
        // fetch then fails.
        _selectedDate.value = date
        try {
            // If a newer load cancels this job, the resulting CancellationException is rethrown
            // below, so this job writes no state.
            val invoices = firestoreRepository.getInvoices(retailerId, date)
            _uiState.value = LoadedState(invoices)
        } catch (e: CancellationException) {
            // Rethrown so that cancellation by a newer load ends the coroutine instead of being
            // shown to the user as an ErrorState.
            throw e
        } catch (e: Exception) {
            // Any other failure becomes ErrorState with the exception message, or with the fixed
            // text when the message is null.
            _uiState.value = ErrorState(e.message ?: "Something went wrong")
        }
    }.also { loadJob?.cancel(); loadJob = it }


    /**
     * Generate consolidated PDF for all invoices in the list.
     * @param context Android context for file operations
     * @param invoices List of invoices to include in the PDF
     * @param shopName Shop name for PDF header
     * @param retailerId Retailer ID for PDF header
     * @param shopAddress Shop address for PDF header
     * @param shopGstin GSTIN for PDF header
     * @return The path to the generated PDF file
     * @throws IOException if PDF generation fails
     */
    fun generateConsolidatedPdf(
        context: Context,
        invoices: List<Invoice>,
        shopName: String,
        retailerId: Long? = null,
        shopAddress: String? = null,
        shopGstin: String? = null
    ): String {
        // Created before the try so that the finally block can close it whether rendering succeeds
        // or fails.
        val pdf = PdfDocument()
        try {
            // Day/month/year in the device locale; the same string feeds the header line and the
            // file name.
            val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            val dateStr = dateFormat.format(_selectedDate.value)

            // Sort invoices for the PDF
            val orderedInvoices = invoices.sortedWith(compareBy { it.invoiceNumber })

            // A4 page in points
            val pageInfo = PdfDocument.PageInfo.Builder(595, 842, 1).create()

            var pageNum = 1
            var page = pdf.startPage(pageInfo)
            var canvas = page.canvas

            // Paint definitions
            val titlePaint = Paint().apply {
                color = Color.BLACK
                textSize = 24f
                typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                isAntiAlias = true
                textAlign = Paint.Align.CENTER
            }
            val subtitlePaint = Paint().apply {
                color = Color.DKGRAY
                textSize = 11f
                typeface = Typeface.DEFAULT
                isAntiAlias = true
                textAlign = Paint.Align.CENTER
            }
            val datePaint = Paint().apply {
                color = Color.BLACK
                textSize = 14f
                typeface = Typeface.DEFAULT
                isAntiAlias = true
                textAlign = Paint.Align.CENTER
            }
            val boldPaint = Paint().apply {
                color = Color.BLACK
                textSize = 14f
                typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                isAntiAlias = true
            }
            val textPaint = Paint().apply {
                color = Color.BLACK
                textSize = 11f
                typeface = Typeface.DEFAULT
                isAntiAlias = true
            }
            val footerPaint = Paint().apply {
                color = Color.GRAY
                textSize = 9f
                typeface = Typeface.DEFAULT
                isAntiAlias = true
            }
            val addressPaint = Paint().apply {
                color = Color.BLACK
                textSize = 11f
                typeface = Typeface.DEFAULT
                isAntiAlias = true
            }

            // Horizontal centre of the 595-point page width; leftX and rightX leave a 50-point
            // margin on each side.
            val centerX = 297.5f
            val leftX = 50f
            val rightX = 545f

            // Draws the shop block at the top of the current canvas and returns the y where body
            // content may start. With an address and at least one detail, the rows fall at 85 and
            // 100, the date row at 120 and the rule at 140, so it returns 160. With neither, it
            // returns 125. It reads canvas, so after startNewPage it draws on the new page.
            fun drawHeader(): Float {
                canvas.drawText(shopName.uppercase(), centerX, 40f, titlePaint)
                var y = 100f
                canvas.drawLine(centerX - 100f, 70f, centerX + 100f, 70f, Paint().apply {
                    color = Color.GRAY
                    strokeWidth = 2f
                })
                // With no address, its row at 85 is reused by the next line, which moves
                // everything below it up by 15 points.
                if (shopAddress != null) {
                    canvas.drawText(shopAddress, centerX, 85f, subtitlePaint)
                } else {
                    y = 85f
                }
                val details = ArrayList<String>()
                if (retailerId != null) {
                    details.add("Retailer ID: $retailerId")
                }
                if (shopGstin != null) {
                    details.add("GSTIN: $shopGstin")
                }
                if (details.isNotEmpty()) {
                    canvas.drawText(details.joinToString(""), centerX, y, subtitlePaint)
                    y += 20f
                }
                // The rule and the returned start position sit at fixed offsets of 20 points each
                // below the date row.
                canvas.drawText("All Invoices - $dateStr", centerX, y, datePaint)
                val lineY = y + 20f
                canvas.drawLine(leftX, lineY, rightX, lineY, Paint().apply {
                    color = Color.BLACK
                    strokeWidth = 1f
                })
                return lineY + 20f
            }

            // Draws text word by word, wrapping at maxWidth; returns the y below the last line
            fun drawWrappedText(text: String, x: Float, startY: Float, maxWidth: Float, paint: Paint): Float {
                // Each drawn line advances y by 12 points, whatever the paint's text size.
                var y = startY
                var line = ""
                for (word in text.split(" ")) {
                    // Greedily extends the current line while its measured width stays within
                    // maxWidth.
                    val candidate = if (line.isEmpty()) word else "$line $word"
                    if (paint.measureText(candidate) <= maxWidth) {
                        line = candidate
                        continue
                    }
                    // A word that does not fit flushes the pending line and starts the next one;
                    // that word is kept whole even if it is wider than maxWidth.
                    if (line.isNotEmpty()) {
                        canvas.drawText(line, x, y, paint)
                        y += 12f
                        line = word
                        continue
                    }
                    // Reached only when line is empty and the word alone is too wide: the word is
                    // drawn on a line by itself and line stays empty.
                    canvas.drawText(word, x, y, paint)
                    y += 12f
                }
                // Flushes the last partial line; an empty text splits into one empty word, draws
                // nothing and returns startY unchanged.
                if (line.isNotEmpty()) {
                    canvas.drawText(line, x, y, paint)
                    y += 12f
                }
                return y
            }

            // Returns an empty string for null or empty input, which the caller uses to skip
            // drawing the time; a parse failure or a null parse result returns the input
            // unchanged.
            fun formatTime12Hour(time: String?): String {
                if (time.isNullOrEmpty()) return ""
                return try {
                    val inputFormat: DateFormat = when {
                        time.contains("") -> SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                        Regex("").matches(time) -> SimpleDateFormat("", Locale.getDefault())
                        Regex("").matches(time) -> SimpleDateFormat("", Locale.getDefault())
                        time.contains("/") && time.contains(" ") ->
                            SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
                        else -> SimpleDateFormat("", Locale.getDefault())
                    }
                    val outputFormat: DateFormat = SimpleDateFormat("", Locale.getDefault())
                    val date = inputFormat.parse(time)
                    date?.let { outputFormat.format(it) } ?: time
                } catch (e: Exception) {
                    time
                }
            }

            // Finishes the current page and opens the next with the same A4 info. It replaces page
            // and canvas so that the local drawing functions, which read these vars, draw on the
            // new page. Both callers redraw the header instead of using the returned 40.
            fun startNewPage(): Float {
                pdf.finishPage(page)
                pageNum++
                page = pdf.startPage(pageInfo)
                canvas = page.canvas
                return 40f
            }

            // The first page gets the header before any invoice; from here y tracks the baseline
            // of the next row, in points from the top.
            var y = drawHeader()

            // Before each invoice, a y past 650 starts a new page with a repeated header; items
            // can still break across pages through the 780 check below.
            orderedInvoices.forEachIndexed { index, invoice ->
                if (y > 650f) {
                    startNewPage()
                    y = drawHeader()
                }
                // The invoice number sits at the left margin and the time, when present, at x 465
                // on the same baseline.
                canvas.drawText("INVOICE #${invoice.invoiceNumber}", 50f, y, boldPaint)
                val time = formatTime12Hour(invoice.invoiceTime)
                if (time.isNotEmpty()) {
                    canvas.drawText(time, 465f, y, textPaint)
                }
                y += 20f
                canvas.drawText("Bill To:", 50f, y, boldPaint)
                y += 15f
                canvas.drawText(invoice.buyerName, 50f, y, textPaint)
                // The address wraps within 148.5 points, starting one line below the buyer name; 5
                // points of space follow the last wrapped line.
                y = drawWrappedText(invoice.buyerAddress, 50f, y + 12f, 148.5f, addressPaint) + 5f
                val aadhaarLine = if (invoice.buyerAadhaarNo.length >= 4) {
                    "" + invoice.buyerAadhaarNo.takeLast(4)
                } else {
                    "" + invoice.buyerAadhaarNo
                }
                canvas.drawText(aadhaarLine, 50f, y, textPaint)
                y += 20f

                // Item table header
                canvas.drawText("Item", 50f, y, textPaint)
                canvas.drawText("Qty", 350f, y, textPaint)
                canvas.drawText("Price", 400f, y, textPaint)
                canvas.drawText("Total", 500f, y, textPaint)
                y += 12f
                // The rule under the column titles is drawn with textPaint and its default stroke
                // width.
                canvas.drawLine(50f, y, 545f, y, textPaint)
                y += 10f

                // Rows follow the iteration order of the items map, and each row takes 12 points.
                for (item in invoice.items.values) {
                    // A row past 780 moves to a new page that repeats the full shop header, but
                    // not the invoice heading or the column titles.
                    if (y > 780f) {
                        startNewPage()
                        y = drawHeader()
                    }
                    canvas.drawText(item.bagName, 50f, y, textPaint)
                    canvas.drawText(formatQuantity(item.quantity), 350f, y, textPaint)
                    canvas.drawText(formatAmount(item.price), 400f, y, textPaint)
                    canvas.drawText(formatAmount(item.total), 500f, y, textPaint)
                    y += 12f
                }

                y += 5f
                canvas.drawLine(350f, y, 545f, y, textPaint)
                y += 15f
                canvas.drawText("Invoice Total:", 350f, y, boldPaint)
                val totalAmount = invoice.totalAmount
                // Whole totals print without decimals, so 250.0 becomes 250; fractional totals
                // take the formatted branch with trailing '0' characters trimmed.
                val totalStr = if (totalAmount == floor(totalAmount)) {
                    totalAmount.toInt().toString()
                } else {
                    String.format("", totalAmount).trimEnd('0').trimEnd(*charArrayOf())
                }
                canvas.drawText("" + totalStr, 500f, y, boldPaint)
                y += 25f

                // Separator between invoices
                if (index < orderedInvoices.size - 1) {
                    // Drawn only between invoices, not after the last, so the grand-total block
                    // follows the last invoice directly.
                    canvas.drawLine(50f, y, 545f, y, footerPaint)
                    y += 20f
                }
            }

            // The grand-total block needs about 40 points plus the footer at 800; past 750, it
            // moves to a fresh page under a header.
            if (y > 750f) {
                startNewPage()
                y = drawHeader()
            }

            y += 20f
            canvas.drawLine(50f, y, 545f, y, boldPaint)
            y += 20f

            // Sums totalAmount over the invoices as a Double, and the label counts the list size.
            // For example, invoices of 100, 250.5 and 50 give 400.5, labelled with 3 invoices.
            val grandTotal = orderedInvoices.sumOf { it.totalAmount }
            canvas.drawText("GRAND TOTAL (${orderedInvoices.size} invoices):", 50f, y, boldPaint)
            val grandTotalStr = if (grandTotal == floor(grandTotal)) {
                grandTotal.toInt().toString()
            } else {
                String.format("", grandTotal).trimEnd('0').trimEnd(*charArrayOf())
            }
            canvas.drawText("" + grandTotalStr, 400f, y, boldPaint)

            // Fixed at y 800 and drawn only on the final page, which is finished right after.
            canvas.drawText("This is a digitally generated document.", 50f, 800f, footerPaint)

            pdf.finishPage(page)

            // Slashes in the date become underscores, so dd/MM/yyyy turns into dd_MM_yyyy; a
            // second PDF for the same date overwrites the same file in filesDir.
            val fileName = "INVOICES_${dateStr.replace("/", "_")}.pdf"
            val file = File(context.filesDir, fileName)
            // use closes the stream after writeTo, even if writing throws.
            FileOutputStream(file).use { pdf.writeTo(it) }
            return file.absolutePath
        } catch (e: Exception) {
            // Every failure, including one from writeTo, is rethrown as an IOException whose
            // message contains the original message; generateAllInvoicesPdf then matches on that
            // message.
            throw IOException("Failed to generate detailed invoices PDF: ${e.message}", e)
        } finally {
            // Runs on both success and failure, so the document is closed exactly once on every
            // path out of the try.
            pdf.close()
        }
    }

    /**
     * Set the date whose invoices are shown.
     */
    fun updateSelectedDate(date: Date) {
        // Changes only the date. uiState keeps the invoices from the last load until loadInvoices
        // is called again, while the next PDF uses this date.
        _selectedDate.value = date
    }

    /**
     * Clear PDF generation state after use.
     */
    fun clearPdfState() {
        // Call this once the path or error has been consumed, so the same result is not acted on
        // twice.
        _pdfState.value = InvoiceShareState()
    }

    /**
     * Generate PDF for all invoices in the current list.
     * @param context Android context
     * @param shopName Shop name for PDF header
     * @param retailerId Retailer ID for PDF header
     * @param shopAddress Shop address for PDF header
     * @param shopGstin GSTIN for PDF header
     */
    fun generateAllInvoicesPdf(
        context: Context,
        shopName: String,
        retailerId: Long? = null,
        shopAddress: String? = null,
        shopGstin: String? = null
    ) {
        // Returns at once; the outcome arrives only through pdfState.
        viewModelScope.launch {
            try {
                // Clears any old path and error before the checks, so a stale result never appears
                // alongside the new loading flag.
                _pdfState.value = _pdfState.value.copy(isLoading = true, pdfPath = null, error = null)
                val currentState = _uiState.value
                // Loading and error states produce an error message instead of a PDF.
                if (currentState !is LoadedState) {
                    _pdfState.value = _pdfState.value.copy(
                        isLoading = false,
                        error = "No invoices available"
                    )
                    return@launch
                }

                val invoices = currentState.invoices
                // An empty LoadedState is refused separately, so the PDF never holds zero
                // invoices.
                if (invoices.isEmpty()) {
                    _pdfState.value = _pdfState.value.copy(
                        isLoading = false,
                        error = "No invoices found for the selected date"
                    )
                    return@launch
                }

                // Drawing and file writing run on the IO dispatcher; the coroutine resumes here
                // with the path, or with the thrown IOException.
                val pdfPath = withContext(Dispatchers.IO) {
                    generateConsolidatedPdf(context, invoices, shopName, retailerId, shopAddress, shopGstin)
                }

                // Always explicitly set all fields for a complete state update
                _pdfState.value = _pdfState.value.copy(isLoading = false, pdfPath = pdfPath, error = null)
            } catch (e: Exception) {
                // Map specific exceptions to user-friendly messages
                val errorMessage = when {
                    // Matches on substrings of the message. Because generateConsolidatedPdf keeps
                    // the cause's message in its IOException, the text of an underlying file error
                    // can still match here.
                    e.message?.contains("Permission denied") == true ->
                        "Permission denied. Please check app permissions."
                    e.message?.contains("No space left") == true ->
                        "Not enough storage space available."
                    else -> "Failed to generate PDF: ${e.message}"
                }

                // Every failure clears the path and the loading flag together with setting the
                // error message.
                _pdfState.value = _pdfState.value.copy(
                    isLoading = false,
                    pdfPath = null,
                    error = errorMessage
                )
            }
        }
    }
}
