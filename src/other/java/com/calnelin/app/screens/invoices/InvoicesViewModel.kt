/*
 * Loads a retailer's invoices for one date into an observable UI state and renders that loaded
 * list into a multi-page A4 PDF in the app's internal files directory. loadInvoices records the
 * date and moves the state through Loading to Success or Failure. generateAllInvoicesPdf only
 * builds a PDF after a successful load with at least one invoice. It runs the drawing and file
 * writing on the IO dispatcher in generateConsolidatedPdf, which returns the file path, and
 * reports progress, the path or a readable error through pdfState. The local drawing helpers share
 * the current page and canvas, so each page break redraws the header and later text lands on the
 * new page.
 */
package com.calnelin.app.screens.invoices

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnelin.app.models.Invoice
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.floor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.FirestoreRepository
import unnamed.Formatters
import unnamed.InvoicesUiState
import unnamed.ShareState

class InvoicesViewModel(private val firestoreRepository: FirestoreRepository) : ViewModel() {
    // UI State
    private val _uiState = MutableStateFlow<InvoicesUiState>(InvoicesUiState.Loading)
    val uiState = _uiState.asStateFlow()

    // Share State
    private val _pdfState = MutableStateFlow(ShareState())
    val pdfState = _pdfState.asStateFlow()

    // Events
    private val _errorEvents = MutableSharedFlow<String>()
    val errorEvents = _errorEvents.asSharedFlow()

    // Current date for PDF generation
    private val _selectedDate = MutableStateFlow(Date())
    /**
     * Holds the date of the latest loadInvoices call, which the PDF uses for its heading and file
     * name; until the first load it is the construction time.
     */
    val selectedDate = _selectedDate.asStateFlow()

    /**
     * Returns the Job so a caller can wait for or cancel the load. The date is stored before the
     * fetch, so a later PDF uses this date even when the fetch fails.
     */
    fun loadInvoices(retailerId: Long, date: Date): Job = viewModelScope.launch {
        _uiState.value = InvoicesUiState.Loading
        _selectedDate.value = date
        try {
            val invoices = firestoreRepository.getInvoices(retailerId, date)
            _uiState.value = InvoicesUiState.Success(invoices)
        } catch (e: Exception) {
            // A failure without a message still gives the UI readable text instead of null.
            _uiState.value = InvoicesUiState.Failure(e.message ?: "Something went wrong")
        }
    }

    /**
     * Replaces the whole share state with a default ShareState(); a plain copy() would keep an
     * earlier pdfPath or error.
     */
    fun clearPdfState() {
        _pdfState.value = ShareState()
    }

    /**
     * Builds the PDF from invoices already held in uiState and does not fetch anything, so it only
     * works after loadInvoices has succeeded.
     */
    fun generateAllInvoicesPdf(
        context: Context,
        retailerName: String,
        retailerId: Long? = null,
        subtitle: String? = null,
        gstin: String? = null
    ) {
        viewModelScope.launch {
            try {
                // Clears an earlier error but keeps any earlier pdfPath until a new one replaces
                // it or clearPdfState resets the state.
                _pdfState.value = _pdfState.value.copy(isGenerating = true, error = null)

                val currentState = _uiState.value
                if (currentState !is InvoicesUiState.Success) {
                    _pdfState.value = _pdfState.value.copy(
                        isGenerating = false,
                        error = "No invoices available"
                    )
                    return@launch
                }

                val invoices = currentState.invoices
                if (invoices.isEmpty()) {
                    _pdfState.value = _pdfState.value.copy(
                        isGenerating = false,
                        error = "No invoices found for the selected date"
                    )
                    return@launch
                }

                // Drawing and writing run off the main thread; the state updates after it run back
                // in viewModelScope's context.
                val pdfPath = withContext(Dispatchers.IO) {
                    generateConsolidatedPdf(
                        context = context,
                        invoices = invoices,
                        retailerName = retailerName,
                        retailerId = retailerId,
                        subtitle = subtitle,
                        gstin = gstin
                    )
                }

                _pdfState.value = _pdfState.value.copy(
                    isGenerating = false,
                    pdfPath = pdfPath
                )
            } catch (e: Exception) {
                _pdfState.value = _pdfState.value.copy(
                    isGenerating = false,
                    error = when {
                        // generateConsolidatedPdf wraps errors in an IOException whose message
                        // includes the original message, so these substring checks still see texts
                        // such as "No space left" from the underlying failure.
                        e.message?.contains("Permission denied") == true ->
                            "Permission denied. Please check app permissions."

                        e.message?.contains("No space left") == true ->
                            "Not enough storage space available."

                        else -> "Failed to generate PDF: ${e.message}"
                    }
                )
            }
        }
    }

    /**
     * Draws every invoice onto pages of a PdfDocument, writes the document to filesDir and returns
     * the absolute path. It throws IOException on any failure and closes the document on every
     * path.
     */
    private fun generateConsolidatedPdf(
        context: Context,
        invoices: List<Invoice>,
        retailerName: String,
        retailerId: Long? = null,
        subtitle: String? = null,
        gstin: String? = null
    ): String {
        val pdfDocument = PdfDocument()
        try {
            // 595 × 842 points is the A4 page size. Text runs between x = 50 and x = 545.
            val pageWidth = 595
            val pageHeight = 842
            val leftMargin = 50f
            val rightMargin = 545f
            val baseYIncrement = 10f

            val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            val selectedDateStr = dateFormat.format(_selectedDate.value)

            // Sort invoices by invoice number
            val sortedInvoices = invoices.sortedBy { it.invoiceNumber }

            // Initialize first page
            val pageInfo = PdfDocument.PageInfo.Builder(pageWidth, pageHeight, 1).create()
            var pageNumber = 1
            // currentPage and canvas are vars because startNewPage swaps them. drawWrappedText
            // reads the captured canvas, so it always draws on the current page.
            var currentPage = pdfDocument.startPage(pageInfo)
            var canvas = currentPage.canvas

            // Create paints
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

            val headerPaint = Paint().apply {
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

            val itemPaint = Paint().apply {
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

            val valuePaint = Paint().apply {
                color = Color.BLACK
                textSize = 11f
                typeface = Typeface.DEFAULT
                isAntiAlias = true
            }

            // Function to start a new page
            fun startNewPage(): Float {
                // Finishes the open page before starting the next, since PdfDocument allows only
                // one open page at a time. Callers discard the returned 40 and take the next y
                // from drawHeader.
                pdfDocument.finishPage(currentPage)
                pageNumber++
                currentPage = pdfDocument.startPage(pageInfo)
                canvas = currentPage.canvas
                return 40f
            }

            // Draw header
            fun drawHeader(canvas: Canvas): Float {
                // Draws the title, rule, optional subtitle and ID line, and the date line, then
                // returns the y where the body starts. With a subtitle and both IDs: IDs at 100,
                // date at 120, separator at 140, returns 160. With neither: date at 85, returns
                // 125.
                val centerX = pageWidth / 2f

                // Title
                canvas.drawText(retailerName.uppercase(), centerX, 40f, titlePaint)
                var y = 100f

                // Decorative line
                val linePaint = Paint().apply {
                    color = Color.GRAY
                    strokeWidth = 2f
                }
                canvas.drawLine(centerX - 100f, 70f, centerX + 100f, 70f, linePaint)

                // Retailer info
                if (subtitle != null) {
                    canvas.drawText(subtitle, centerX, 85f, subtitlePaint)
                } else {
                    // Without a subtitle, the ID line moves up into the subtitle's slot at 85.
                    y = 85f
                }

                // Retailer ID and GSTIN
                val contactInfo = listOfNotNull(
                    retailerId?.let { "Retailer ID: $it" },
                    gstin?.let { "GSTIN: $it" }
                ).joinToString(" • ")
                // When both retailerId and gstin are null the joined string is empty, so the line
                // is skipped and the date line takes its y.
                if (contactInfo.isNotEmpty()) {
                    canvas.drawText(contactInfo, centerX, y, subtitlePaint)
                    y += 20f
                }

                // Date
                canvas.drawText("All Invoices - $selectedDateStr", centerX, y, headerPaint)

                // Line separator
                val lineY = y + 20f
                canvas.drawLine(leftMargin, lineY, rightMargin, lineY, Paint().apply {
                    color = Color.BLACK
                    strokeWidth = 1f
                })

                return lineY + 20f
            }

            // Function to draw wrapped text
            fun drawWrappedText(text: String, x: Float, startY: Float, maxWidth: Float): Float {
                // Greedy word wrap. Words are added to the line while its measured width stays
                // within maxWidth; otherwise the line is drawn and the word starts a new one. Each
                // drawn line adds 12 to y, and the y after the last line is returned. Text split
                // on single spaces gives empty words for repeated spaces.
                var y = startY
                val words = text.split(" ")
                var line = ""
                val lineHeight = 12f

                for (word in words) {
                    val testLine = if (line.isEmpty()) word else "$line $word"
                    if (valuePaint.measureText(testLine) <= maxWidth) {
                        line = testLine
                    } else if (line.isNotEmpty()) {
                        canvas.drawText(line, x, y, valuePaint)
                        y += lineHeight
                        line = word
                    } else {
                        // A single word wider than the line is drawn on its own
                        canvas.drawText(word, x, y, valuePaint)
                        // The line stays empty here, so the next word starts a fresh line.
                        y += lineHeight
                    }
                }
                // Flushes the last partial line; an empty text draws nothing and returns startY.
                if (line.isNotEmpty()) {
                    canvas.drawText(line, x, y, valuePaint)
                    y += lineHeight
                }
                return y
            }

            // Draw header on first page
            var currentY = drawHeader(canvas)

            // Draw invoices
            for ((index, invoice) in sortedInvoices.withIndex()) {
                // Check if we need a new page
                if (currentY > 650f) {
                    // A new invoice starts only while y ≤ 650; otherwise a fresh page with its
                    // header is used, so its heading and buyer block begin at the top of a page.
                    startNewPage()
                    currentY = drawHeader(canvas)
                }

                // Invoice header
                canvas.drawText("INVOICE #${invoice.invoiceNumber}", leftMargin, currentY, boldPaint)
                // An empty time result, from null or empty input, leaves the heading without a
                // time.
                val timeText = formatTime12Hour(invoice.invoiceTime)
                if (timeText.isNotEmpty()) {
                    canvas.drawText(timeText, rightMargin - 80f, currentY, itemPaint)
                }
                currentY += 20f

                // Buyer info
                canvas.drawText("Bill To:", leftMargin, currentY, boldPaint)
                currentY += 15f
                canvas.drawText(invoice.buyerName, leftMargin, currentY, itemPaint)
                currentY += 12f

                val formattedAddress = invoice.buyerAddress
                // The address wraps within 148.5 points starting at the left margin, so a long
                // address takes several 12-point lines.
                currentY = drawWrappedText(formattedAddress, leftMargin, currentY, 148.5f)
                currentY += 5f

                // Only the last four characters are shown: a 12-character value ending in 9012
                // prints as "Aadhaar: ****-****-9012". A value shorter than four characters prints
                // as it is.
                val aadhaar = if (invoice.buyerAadhaarNo.length < 4) {
                    "Aadhaar: ${invoice.buyerAadhaarNo}"
                } else {
                    val lastDigits = invoice.buyerAadhaarNo.takeLast(4)
                    "Aadhaar: ****-****-$lastDigits"
                }
                canvas.drawText(aadhaar, leftMargin, currentY, itemPaint)
                currentY += 20f

                // Table header
                canvas.drawText("Item", leftMargin, currentY, itemPaint)
                canvas.drawText("Qty", 350f, currentY, itemPaint)
                canvas.drawText("Price", 400f, currentY, itemPaint)
                canvas.drawText("Total", 500f, currentY, itemPaint)
                currentY += 12f
                // Draws the line with itemPaint, whose default stroke width applies.
                canvas.drawLine(leftMargin, currentY, rightMargin, currentY, itemPaint)
                currentY += baseYIncrement

                // Line items
                for (item in invoice.items.values) {
                    // Check if we need a new page
                    if (currentY > 780f) {
                        // Items can break across pages at y > 780, and the redrawn header follows.
                        // Item order follows the iteration order of the items map.
                        startNewPage()
                        currentY = drawHeader(canvas)
                    }

                    canvas.drawText(item.bagName, leftMargin, currentY, itemPaint)
                    canvas.drawText(Formatters.formatQuantity(item.quantity), 350f, currentY, itemPaint)
                    canvas.drawText(Formatters.formatAmount(item.price), 400f, currentY, itemPaint)
                    canvas.drawText(Formatters.formatAmount(item.total), 500f, currentY, itemPaint)
                    currentY += 12f
                }

                // Total for this invoice
                currentY += baseYIncrement / 2
                canvas.drawLine(350f, currentY, rightMargin, currentY, itemPaint)
                currentY += 15f
                canvas.drawText("Invoice Total:", 350f, currentY, boldPaint)
                val totalText = "₹" + invoice.totalAmount.let {
                    // Whole amounts print without decimals, e.g. 1250.0 → "₹1250". Otherwise two
                    // decimals are trimmed: 12.5 → "12.50" → "12.5".
                    if (it == floor(it)) it.toInt().toString() else "%.2f".format(it).trimEnd('0').trimEnd('.')
                }
                canvas.drawText(totalText, 500f, currentY, boldPaint)
                currentY += 25f

                // Divider between invoices (except last one)
                if (index < sortedInvoices.size - 1) {
                    // No divider after the last invoice, so the grand total follows the last
                    // invoice total directly.
                    canvas.drawLine(leftMargin, currentY, rightMargin, currentY, footerPaint)
                    currentY += 20f
                }
            }

            // Calculate total of all invoices
            var grandTotal = 0.0
            var totalInvoices = 0
            // Sums every invoice's totalAmount. The count always equals the list size, which is
            // non-empty because the caller rejects empty lists.
            for (invoice in sortedInvoices) {
                grandTotal += invoice.totalAmount
                totalInvoices++
            }

            // Check if we need a new page for grand total
            if (currentY > 750f) {
                // The grand total block uses about 40 points plus text, so past y = 750 it moves
                // to a new page with its own header.
                startNewPage()
                currentY = drawHeader(canvas)
            }

            // Grand total section
            currentY += 20f
            canvas.drawLine(leftMargin, currentY, rightMargin, currentY, boldPaint)
            currentY += 20f
            canvas.drawText("GRAND TOTAL ($totalInvoices invoices):", leftMargin, currentY, boldPaint)
            val grandTotalText = "₹" + grandTotal.let {
                if (it == floor(it)) it.toInt().toString() else "%.2f".format(it).trimEnd('0').trimEnd('.')
            }
            canvas.drawText(grandTotalText, 400f, currentY, boldPaint)

            // Footer
            canvas.drawText("This is a digitally generated document.", leftMargin, pageHeight - 42f, footerPaint)

            // Finish the last page
            pdfDocument.finishPage(currentPage)

            // Save PDF to file
            val fileName = "INVOICES_${selectedDateStr.replace("/", "_")}.pdf"
            val file = File(context.filesDir, fileName)
            // The stream is closed by use even if writeTo throws.
            FileOutputStream(file).use { outputStream ->
                pdfDocument.writeTo(outputStream)
            }

            val filePath = file.absolutePath
            return filePath
        } catch (e: Exception) {
            // Every failure, including drawing errors, leaves as an IOException that keeps the
            // cause and its message for the caller's matching.
            throw IOException("Failed to generate detailed invoices PDF: ${e.message}", e)
        } finally {
            // Releases the document's resources on success and on failure.
            pdfDocument.close()
        }
    }

    // Converts a stored invoice time to 12-hour form; unparseable text is returned unchanged
    private fun formatTime12Hour(timeStr: String?): String {
        // Null or empty time gives an empty string, which the caller treats as "draw no time".
        if (timeStr.isNullOrEmpty()) return ""

        try {
            val sdfWithSeconds: SimpleDateFormat
            val sdfWithoutSeconds: SimpleDateFormat

            // The first matching branch wins, so the seconds pattern is checked before the bare
            // HH:mm one, which would also match "14:30:00". Every branch formats output the same
            // way, as "hh:mm a".
            when {
                timeStr.contains("T") -> {
                    sdfWithSeconds = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                    sdfWithoutSeconds = SimpleDateFormat("hh:mm a", Locale.getDefault())
                }

                Regex("\\d{2}:\\d{2}:\\d{2}").containsMatchIn(timeStr) -> {
                    sdfWithSeconds = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
                    sdfWithoutSeconds = SimpleDateFormat("hh:mm a", Locale.getDefault())
                }

                Regex("\\d{2}:\\d{2}").containsMatchIn(timeStr) -> {
                    sdfWithSeconds = SimpleDateFormat("HH:mm", Locale.getDefault())
                    sdfWithoutSeconds = SimpleDateFormat("hh:mm a", Locale.getDefault())
                }

                timeStr.contains("/") && timeStr.contains(" ") -> {
                    sdfWithSeconds = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
                    sdfWithoutSeconds = SimpleDateFormat("hh:mm a", Locale.getDefault())
                }

                else -> {
                    sdfWithSeconds = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
                    sdfWithoutSeconds = SimpleDateFormat("hh:mm a", Locale.getDefault())
                }
            }

            // SimpleDateFormat.parse reads from the start of the string and may ignore trailing
            // text. Input whose start does not fit the chosen pattern throws, and the catch
            // returns it unchanged. In an English locale, "14:30:00" becomes "02:30 PM".
            val time = sdfWithSeconds.parse(timeStr)
            // A null parse result also falls back to the raw input string.
            return sdfWithoutSeconds.format(time ?: return timeStr)
        } catch (_: Exception) {
            return timeStr
        }
    }
}
