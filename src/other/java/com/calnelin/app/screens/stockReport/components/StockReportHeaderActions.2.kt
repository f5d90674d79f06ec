/*
 * Builds the stock report's print and share actions as a Compose row of two icon buttons, plus
 * text helpers for fitting text to a pixel width. Pressing print launches a coroutine that builds
 * a fixed-width plain-text report, sized to the detected printer width, and passes it to
 * PrinterManager.printText. If that throws, a printer selection dialog opens; choosing an entry
 * retries the print once and shows any second failure as a toast. Pressing share generates a PDF
 * and offers it to other apps through a FileProvider URI in a system chooser. splitTextToWidth
 * does the greedy word wrapping behind wrapText and drawWrappedText.
 */
package com.calnelin.app.screens.stockReport.components

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.widget.Toast
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Print
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import com.melnotro.R
import com.calnelin.app.components.PrinterSelectionDialog
import com.calnelin.app.models.ReportType
import com.calnelin.app.models.Shop
import com.calnelin.app.models.StockReportItem
import com.calnelin.app.util.PrinterManager
import kotlinx.coroutines.launch
import unnamed.SnackbarController
import java.io.File
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Both buttons stay disabled while items is empty. The busy flags and the dialog flag are
 * remembered, so recomposition keeps their values.
 */
@Composable
fun renderStockReport(
    reportType: ReportType,
    shopId: Long,
    items: List<StockReportItem>,
    printerManager: PrinterManager,
    shop: Shop,
    fromDate: Date?,
    toDate: Date?
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The direct print and the retry from the dialog both set this flag, so either one disables
    // the print button and shows the spinner.
    var isPrinting by remember { mutableStateOf(false) }
    var isSharing by remember { mutableStateOf(false) }
    var showPrinterDialog by remember { mutableStateOf(false) }

    Row {
        // Print on the thermal printer; ask for a printer when printing fails
        IconButton(
            onClick = {
                scope.launch {
                    isPrinting = true
                    try {
                        printStockReportToThermalPrinter(
                            printerManager, reportType, shopId, fromDate, toDate, items, shop
                        )
                    } catch (e: Exception) {
                        // Every exception opens the printer dialog, whatever its cause, and the
                        // exception's message is discarded here.
                        showPrinterDialog = true
                    } finally {
                        // The finally block re-enables the button after success, failure or
                        // coroutine cancellation alike.
                        isPrinting = false
                    }
                }
            },
            enabled = !isPrinting && items.isNotEmpty()
        ) {
            if (isPrinting) CircularProgressIndicator() else Icon(Icons.Default.Print, contentDescription = null)
        }
        IconButton(
            onClick = {
                scope.launch {
                    isSharing = true
                    // This block has no catch; the finally block only guarantees that the share
                    // button comes back.
                    try {
                        val pdfFile = generateStockReportPdf(
                            context, reportType, shopId, fromDate, toDate, items, shop
                        )
                        shareStockReportPdf(context, pdfFile)
                    } finally {
                        isSharing = false
                    }
                }
            },
            enabled = !isSharing && items.isNotEmpty()
        ) {
            if (isSharing) CircularProgressIndicator() else Icon(Icons.Default.Share, contentDescription = null)
        }
    }
    // The dialog appears only after a failed print attempt.
    if (showPrinterDialog) {
        // The first lambda ignores the chosen value and reruns the same print call. The other two
        // lambdas only close the dialog.
        PrinterSelectionDialog(
            { _ ->
                showPrinterDialog = false
                scope.launch {
                    isPrinting = true
                    try {
                        printStockReportToThermalPrinter(
                            printerManager, reportType, shopId, fromDate, toDate, items, shop
                        )
                    } catch (e: Exception) {
                        // A second failure shows the exception message, or an empty toast if the
                        // message is null.
                        Toast.makeText(context, e.message ?: "", Toast.LENGTH_SHORT).show()
                    } finally {
                        isPrinting = false
                    }
                }
            },
            { showPrinterDialog = false },
            { showPrinterDialog = false }
        )
    }
}

/**
 * Returns whatever printerManager.printText returns for the assembled text.
 */
suspend fun printStockReportToThermalPrinter(
    printerManager: PrinterManager,
    reportType: ReportType,
    shopId: Long,
    fromDate: Date?,
    toDate: Date?,
    items: List<StockReportItem>,
    shop: Shop
): Any? {

    // Every quantity is printed with exactly three decimals, so 12.5 becomes "12.500" in an
    // English locale. The grouping and decimal marks follow the default locale.
    val formatter = NumberFormat.getInstance(Locale.getDefault()).apply {
        maximumFractionDigits = 3
        minimumFractionDigits = 3
    }
    val dateFormatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    // The character width drives the separators, the title centring, the column width and the
    // truncation of names.
    val printerWidth = printerManager.detectPrinterWidth()
    val reportText = buildString {
        // ===== HEADER =====
        val separator = "=".repeat(printerWidth)
        val h = "STOCK REPORT"
        // At width 32, the 12-character title gets (32-12)/2 = 10 spaces of padding. coerceAtLeast
        // stops the padding from going negative on a narrower printer.
        val p = " ".repeat(0.coerceAtLeast((printerWidth - h.length) / 2))
        appendLine(separator)
        appendLine(p + h)
        appendLine(separator)

        appendLine(shop.cleanedAgencyName)
        // A missing location still prints an empty line.
        appendLine(shop.other?.location.orEmpty())
        appendLine("Retailer ID: $shopId")

        shop.other?.gstin?.let {
            if (it.isNotEmpty()) appendLine("GSTIN: $it")
        }

        appendLine("-".repeat(printerWidth))
        val reportTypeText = when (reportType) {
            ReportType.DAILY -> "Daily"
            ReportType.MONTHLY -> "Monthly"
            ReportType.QUARTERLY -> "Quarterly"
            ReportType.YEARLY -> "Yearly"
            ReportType.CUSTOM -> "Custom"
        }

        appendLine("Type: $reportTypeText Report")
        // The date range is printed only when both ends are set.
        if (fromDate != null && toDate != null) {
            appendLine("From: ${dateFormatter.format(fromDate)}")
            appendLine("To: ${dateFormatter.format(toDate)}")
        }

        appendLine("-".repeat(printerWidth))

        // ===== TABLE HEADER =====
        appendLine("Product")
        // Printers with 48 or more columns use 9-character columns, while narrower ones use 7.
        // These header spacings line up with the widths chosen below.
        if (printerWidth >= 48) {
            appendLine("Open     Rcvd     Total    Sold     Close")
        } else {
            appendLine("Open   Rcvd   Total  Sold   Close")
        }
        appendLine("-".repeat(printerWidth))

        // ===== ROWS =====
        items.forEach { item ->

            // Truncate long product names
            val productName = "${item.company} ${item.bagName}"
            // At width 32, names longer than 29 characters are cut to 29 characters plus "...",
            // which fills exactly 32.
            val maxProductWidth =
                printerWidth - 3 // Reserve space for "..."
            if (productName.length <= maxProductWidth) {
                appendLine(productName)  // Only add single newline after full product name
            } else {
                val truncated = productName.take(maxProductWidth) + "..."
                appendLine(truncated)  // Only add single newline
            }
            val col = when {
                printerWidth >= 48 -> 9
                else -> 7
            }

            // Each of the first four values gets a trailing space and is padded to col, so with
            // col 7 "1.250" becomes "1.250  ". padEnd never truncates, so a longer value pushes
            // the following columns right. The closing value is left unpadded.
            appendLine(
                // Data row
                (formatter.format(item.opening) + " ").padEnd(col) +
                        (formatter.format(item.received) + " ").padEnd(col) +
                        (formatter.format(item.total) + " ").padEnd(col) +
                        (formatter.format(item.sold) + " ").padEnd(col) +
                        formatter.format(item.closing)
            )
            appendLine() // Add extra line for visual separation
        }

        // ===== FOOTER =====
        appendLine("-".repeat(printerWidth))
        appendLine("*All values in MT")
        appendLine("Printed: ${dateFormatter.format(Date())}")
        appendLine("=".repeat(printerWidth))
        // Three blank lines after the final separator feed the paper past the print head.
        appendLine("")       // Feed 3 extra lines
        appendLine("")
        appendLine("")
    }
    return printerManager.printText(reportText)
}

/**
 * Shares a PDF file through the system chooser
 */
fun shareStockReportPdf(
    context: Context,
    pdfFile: File
) {

    try {

        // The authority must match a FileProvider declared for this package. A file outside its
        // configured paths makes getUriForFile throw, which lands in the catch below.
        val uri = androidx.core.content.FileProvider.getUriForFile(
            context, "${context.packageName}.provider", pdfFile
        )

        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "application/pdf"
            putExtra(Intent.EXTRA_STREAM, uri)
            putExtra(Intent.EXTRA_TEXT, "Stock Report PDF")
            // The read grant lets the receiving app open the content URI without storage
            // permission.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        context.startActivity(Intent.createChooser(shareIntent, "Share Stock Report PDF"))

    } catch (e: Exception) {
        // Any failure, including a missing provider or no app to handle the chooser, is reported
        // as a snackbar message instead of being thrown.
        SnackbarController.showErrorMessage(
            context.getString(R.string.share_pdf_failed, e.message)
        )
    }
}

/**
 * Delegates unchanged to splitTextToWidth.
 */
fun wrapText(text: String, paint: Paint, maxWidth: Float): List<String> {
    return splitTextToWidth(text, paint, maxWidth)
}

/**
 * Draws text wrapped to maxWidth, one line every 12 pixels
 */
fun drawWrappedText(
    canvas: Canvas,
    text: String,
    x: Float,
    startY: Float,
    paint: Paint,
    maxWidth: Float
) {
    val lines = splitTextToWidth(text, paint, maxWidth)
    var currentY = startY

    for (line in lines) {
        canvas.drawText(line, x, currentY, paint)
        // Lines advance by a fixed 12 pixels whatever the paint's text size, so larger text sizes
        // can overlap.
        currentY += 12f
    }
}

/**
 * Wraps greedily: each word joins the current line while the measured width stays within maxWidth.
 * Otherwise the line is flushed and a new one starts. Words wider than maxWidth on their own are
 * split character by character.
 */
fun splitTextToWidth(text: String, paint: Paint, maxWidth: Float): List<String> {
    // Splitting on a single space means repeated spaces produce empty words, which add extra
    // spaces to the line.
    val words = text.split(" ")
    val lines = mutableListOf<String>()
    var currentLine = ""

    for (word in words) {
        val testLine = if (currentLine.isEmpty()) word else "$currentLine $word"
        if (paint.measureText(testLine) <= maxWidth) {
            currentLine = testLine
        } else {
            // The word fits on its own, so the finished line is flushed and the word starts the
            // next line.
            if (currentLine.isNotEmpty() && paint.measureText(word) <= maxWidth) {
                lines.add(currentLine)
                currentLine = word
            } else {
                if (currentLine.isNotEmpty()) lines.add(currentLine)
                currentLine = ""
                // word itself too long → split hard
                var part = ""
                // If "abcdef" fits only four characters per line, "abcd" is emitted here and "ef"
                // is carried on.
                for (c in word) {
                    val t = part + c
                    if (paint.measureText(t) <= maxWidth) {
                        part = t
                    } else if (part.isNotEmpty()) {
                        lines.add(part)
                        part = c.toString()
                    } else {
                        // A single character wider than maxWidth is emitted on its own line,
                        // because it cannot be split further.
                        lines.add(c.toString())
                    }
                }
                // The leftover fragment becomes the current line, so following words can still
                // join it.
                if (part.isNotEmpty()) {
                    currentLine = part
                }
            }
        }
    }

    if (currentLine.isNotEmpty()) {
        lines.add(currentLine)
    }

    // Empty input leaves lines empty, so one empty string is returned. This guarantees callers
    // always get at least one line.
    return if (lines.isEmpty()) listOf("") else lines
}
