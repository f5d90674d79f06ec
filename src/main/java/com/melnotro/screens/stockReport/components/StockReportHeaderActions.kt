/*
 * Renders the stock report's print and share buttons and builds the two outputs behind them: a
 * fixed-width text receipt sent through PrinterManager, and an A4 PDF written to app storage and
 * handed to a share chooser. Pressing print checks the printer status and the connected printer
 * first. When either is missing it opens PrinterSelectionDialog, whose selection connects and then
 * runs the same text builder. Pressing share builds the PDF on the IO dispatcher and passes the
 * file to sharePdf, which exposes it through FileProvider. The PDF code lays out its table from
 * one column-width array and breaks text into lines with splitTextIntoLines, reached through
 * wrapText and drawWrappedText.
 */
package com.melnotro.screens.stockReport.components

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Print
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import com.melnotro.R
import com.melnotro.components.PrinterSelectionDialog
import com.melnotro.models.ReportType
import com.melnotro.models.Shop
import com.melnotro.models.StockReportItem
import com.melnotro.util.PrinterManager
import com.melnotro.util.PrinterStatus
import java.io.File
import java.io.IOException
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ToastHelper

/**
 * Both buttons stay disabled while stockItems is empty. Each is also disabled while its own job
 * runs, so a second tap cannot start a parallel print or share. The icon tint follows the same
 * condition: white when enabled, gray otherwise.
 */
@Composable
fun StockReportHeaderActions(
    reportType: ReportType,
    retailerId: Long,
    stockItems: List<StockReportItem>,
    printerManager: PrinterManager,
    shopState: Shop,
    startDate: Date?,
    endDate: Date?
) {
    val context = LocalContext.current
    // Jobs launched from this scope are cancelled when this composable leaves the composition,
    // which would stop a print or PDF build partway.
    val coroutineScope = rememberCoroutineScope()

    // isPrinting and isSharing drive the enabled flags below; showPrinterSelection decides whether
    // the dialog at the end is composed.
    var isPrinting by remember { mutableStateOf(false) }
    var isSharing by remember { mutableStateOf(false) }
    var showPrinterSelection by remember { mutableStateOf(false) }

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        IconButton(
            onClick = {
                coroutineScope.launch {
                    // Status and printer are read once, at tap time. Printing goes ahead only when
                    // the status is CONNECTED and a printer is set; otherwise the selection dialog
                    // opens and nothing is printed.
                    val printerStatus = printerManager.status.value
                    val selectedPrinter = printerManager.connectedPrinter.value
                    if (printerStatus != PrinterStatus.CONNECTED || selectedPrinter == null) {
                        showPrinterSelection = true
                        return@launch
                    }

                    // Set before the suspend call so the button stays disabled for the whole
                    // print; it is cleared only after the result toast.
                    isPrinting = true
                    val success = printStockReportToThermalPrinter(
                        printerManager,
                        reportType,
                        retailerId,
                        startDate,
                        endDate,
                        stockItems,
                        shopState
                    )
                    if (success) {
                        ToastHelper.showSuccess(R.string.stock_report_printed)
                    } else {
                        ToastHelper.showError(R.string.print_failed_reconnect)
                    }
                    isPrinting = false
                }
            },
            enabled = !isPrinting && stockItems.isNotEmpty()
        ) {
            Icon(
                Icons.Default.Print,
                contentDescription = "Print to Thermal Printer",
                modifier = Modifier.size(24.dp),
                tint = if (!isPrinting && stockItems.isNotEmpty()) ComposeColor.White else ComposeColor.Gray
            )
        }

        IconButton(
            onClick = {
                coroutineScope.launch {
                    isSharing = true
                    try {
                        // Drawing the PDF and writing the file run on the IO dispatcher, so the UI
                        // thread is not blocked; the share intent is started afterwards from the
                        // launching coroutine.
                        val pdfFile = withContext(Dispatchers.IO) {
                            generateStockReportPDF(
                                stockItems,
                                reportType,
                                startDate,
                                endDate,
                                shopState,
                                retailerId,
                                context
                            )
                        }
                        sharePdf(context, pdfFile)
                    } catch (e: Exception) {
                        // Any failure ends here as an error toast carrying the exception message,
                        // including the IOException that generateStockReportPDF wraps around its
                        // own errors.
                        ToastHelper.showErrorMessage(context.getString(R.string.generate_pdf_failed, e.message))
                    } finally {
                        // Runs on both success and failure, so the share button is always
                        // re-enabled.
                        isSharing = false
                    }
                }
            },
            enabled = !isSharing && stockItems.isNotEmpty()
        ) {
            Icon(
                Icons.Default.Share,
                contentDescription = "Share Report",
                modifier = Modifier.size(24.dp),
                tint = if (!isSharing && stockItems.isNotEmpty()) ComposeColor.White else ComposeColor.Gray
            )
        }
    }

    if (showPrinterSelection) {
        // Choosing a printer closes the dialog at once and then connects. The report is printed
        // only if the connection succeeds, so one choice covers both connecting and printing.
        // Dismissing the dialog, or choosing to add a printer, only closes it.
        PrinterSelectionDialog(
            onPrinterSelected = { printer ->
                showPrinterSelection = false
                coroutineScope.launch {
                    isPrinting = true
                    val connected = printerManager.connectToPrinter(printer)
                    if (connected) {
                        val printSuccess = printStockReportToThermalPrinter(
                            printerManager,
                            reportType,
                            retailerId,
                            startDate,
                            endDate,
                            stockItems,
                            shopState
                        )
                        if (printSuccess) {
                            ToastHelper.showSuccess(R.string.connected_and_printed)
                        } else {
                            ToastHelper.showError(R.string.connected_print_failed)
                        }
                    } else {
                        // The chosen printer's name is passed as the format argument of the
                        // failure string.
                        ToastHelper.showErrorMessage(context.getString(R.string.printer_connection_failed, printer.name))
                    }
                    isPrinting = false
                }
            },
            onDismiss = { showPrinterSelection = false },
            onAddPrinter = { showPrinterSelection = false }
        )
    }
}

/**
 * Builds the receipt as plain text sized to printerManager.getLineWidth() and returns the Boolean
 * from printerManager.print. The text runs top to bottom: title block, shop details, report type
 * and optional date range, column header, then per item a name line, a number line and a blank
 * line, then the footer. A width of 48 or more uses the wide column layout; anything less uses the
 * narrow one.
 */
private suspend fun printStockReportToThermalPrinter(
    printerManager: PrinterManager,
    reportType: ReportType,
    retailerId: Long,
    startDate: Date?,
    endDate: Date?,
    stockItems: List<StockReportItem>,
    shopState: Shop
): Boolean {
    // Every quantity shows exactly three decimals in the device locale, so 2 prints as 2.000 in a
    // locale that uses a dot, and field widths stay predictable.
    val numberFormat = NumberFormat.getInstance(Locale.getDefault()).apply {
        maximumFractionDigits = 3
        minimumFractionDigits = 3
    }
    val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    // This width drives the rule length, the title centring, product truncation and the choice of
    // column layout. A width of zero gives empty rules and, through maxOf, no centring pad.
    val charsPerLine = printerManager.getLineWidth()
    val separator = "=".repeat(charsPerLine)
    val singleLine = "-".repeat(charsPerLine)

    val builder = StringBuilder()
    builder.appendLine(separator)
    // Centre the 12-character title on the paper width
    builder.appendLine(" ".repeat(maxOf(0, (charsPerLine - 12) / 2)) + "STOCK REPORT")
    builder.appendLine(separator)

    builder.appendLine(shopState.cleanedAgencyName)
    // A missing location still prints an empty line, so this block always has the same number of
    // lines.
    builder.appendLine(shopState.other?.location ?: "")
    builder.appendLine("Retailer ID: $retailerId")
    shopState.other?.gstin?.let { gstin ->
        if (gstin.isNotEmpty()) {
            builder.appendLine("GSTIN: $gstin")
        }
    }

    builder.appendLine(singleLine)

    // The when is an exhaustive expression over ReportType. A new enum value will not compile
    // until it gets a label here, in the PDF title and in the PDF file name.
    val reportTypeText = when (reportType) {
        ReportType.DAILY_STOCK -> "Daily"
        ReportType.MONTHLY_STOCK -> "Monthly"
        ReportType.QUARTERLY_STOCK -> "Quarterly"
        ReportType.YEARLY_STOCK -> "Yearly"
        ReportType.CUSTOM_STOCK -> "Custom"
    }
    builder.appendLine("Type: $reportTypeText Report")

    // The range is printed only when both ends are set; if either date is null, both lines are
    // dropped.
    if (startDate != null && endDate != null) {
        builder.appendLine("From: ${dateFormat.format(startDate)}")
        builder.appendLine("To: ${dateFormat.format(endDate)}")
    }

    builder.appendLine(singleLine)

    builder.appendLine("Product")
    // The wide header is spaced for nine-character fields and the narrow one for seven-character
    // fields, matching the padding applied to each item below.
    if (charsPerLine >= 48) {
        builder.appendLine("Open     Rcvd     Total    Sold     Close")
    } else {
        builder.appendLine("Open   Rcvd   Total  Sold   Close")
    }
    builder.appendLine(singleLine)

    for (item in stockItems) {
        val productText = "${item.company} ${item.bagName}"
        // Names longer than the line lose their tail. At 32 characters per line, the first 29
        // characters are kept and three dots fill the rest, so the line is exactly 32 wide.
        if (productText.length > charsPerLine - 3) {
            builder.appendLine("${productText.take(charsPerLine - 3)}...")
        } else {
            builder.appendLine(productText)
        }

        if (charsPerLine >= 48) {
            // Four fields padded to 9 fill 36 of the 48 characters, and the closing value takes
            // the rest. Each value keeps a space before it, so values never run together;
            // padStart never truncates, so a value of 9 characters or more pushes later fields
            // right.
            val openingText = (" " + numberFormat.format(item.opening)).padStart(9)
            // Worked case: an opening of 12.5 formats as 12.500, the leading space makes it 7
            // characters, and padStart(9) adds two more spaces in front.
            val receivedText = (" " + numberFormat.format(item.received)).padStart(9)
            val totalText = (" " + numberFormat.format(item.total)).padStart(9)
            val soldText = (" " + numberFormat.format(item.sold)).padStart(9)
            val closingText = " " + numberFormat.format(item.closing)
            builder.appendLine("$openingText$receivedText$totalText$soldText$closingText")
        } else {
            // The narrow layout uses seven-character fields, so four values take 28 characters and
            // the closing value fills the rest of a 32-character line. As in the wide layout,
            // padStart never truncates a longer value.
            val openingText = (" " + numberFormat.format(item.opening)).padStart(7)
            val receivedText = (" " + numberFormat.format(item.received)).padStart(7)
            val totalText = (" " + numberFormat.format(item.total)).padStart(7)
            val soldText = (" " + numberFormat.format(item.sold)).padStart(7)
            val closingText = " " + numberFormat.format(item.closing)
            builder.appendLine("$openingText$receivedText$totalText$soldText$closingText")
        }

        builder.appendLine()
    }

    builder.appendLine(singleLine)
    builder.appendLine("*All values in MT")
    builder.appendLine("Printed: ${dateFormat.format(Date())}")
    builder.appendLine(separator)

    // The whole receipt is built in memory and sent in one print call; three extra line breaks
    // follow the closing rule.
    builder.append("\n\n\n")

    val escPosData = builder.toString()
    // The Boolean returned here decides between the success and failure toasts in the caller.
    return printerManager.print(escPosData)
}

/**
 * Wraps the file in a content URI from FileProvider using the authority packageName.provider. That
 * authority has to match a declared provider whose paths cover the file's directory; otherwise
 * getUriForFile throws and the error toast is shown. The read-URI-permission flag lets the
 * receiving app open the URI, and the chooser asks the user for a target every time.
 */
fun sharePdf(context: Context, pdfFile: File) {
    try {
        val uri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.provider",
            pdfFile
        )

        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "application/pdf"
            putExtra(Intent.EXTRA_STREAM, uri)
            putExtra(Intent.EXTRA_TEXT, "Stock Report PDF")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        context.startActivity(Intent.createChooser(intent, "Share Stock Report PDF"))
    } catch (e: Exception) {
        ToastHelper.showErrorMessage(context.getString(R.string.share_pdf_failed, e.message))
    }
}

/**
 * Public entry to the same word wrapping that drawWrappedText uses. The PDF code calls it to count
 * lines before drawing, and that count sets header and row heights.
 */
fun wrapText(text: String, paint: Paint, maxWidth: Float): List<String> {
    return splitTextIntoLines(text, paint, maxWidth)
}

fun drawWrappedText(
    canvas: android.graphics.Canvas,
    text: String,
    x: Float,
    y: Float,
    paint: Paint,
    maxWidth: Float
) {
    val lines = splitTextIntoLines(text, paint, maxWidth)
    var currentY = y
    var lineHeight = 12f

    lines.forEach { line ->
        canvas.drawText(line, x, currentY, paint)
        currentY += lineHeight
    }
}

/**
 * Greedy wrap: words join the current line while paint.measureText of the joined line is within
 * maxWidth. When a word does not fit, the line is closed and the word starts a new one. A word
 * wider than maxWidth on its own is split character by character. The result is never an empty
 * list.
 */
private fun splitTextIntoLines(text: String, paint: Paint, maxWidth: Float): List<String> {
    // Splitting on single spaces turns runs of spaces into empty words, and each empty word adds
    // one space to the current line, so the spacing is kept.
    val words = text.split(" ")
    val lines = mutableListOf<String>()
    var currentLine = ""

    words.forEach { word ->
        val testLine = if (currentLine.isEmpty()) word else "$currentLine $word"
        if (paint.measureText(testLine) <= maxWidth) {
            currentLine = testLine
        } else {
            // The current line is closed and the word starts a fresh line only if the word fits on
            // its own; otherwise control falls through to character splitting.
            if (currentLine.isNotEmpty() && paint.measureText(word) <= maxWidth) {
                lines.add(currentLine)
                currentLine = word
            } else {
                if (currentLine.isNotEmpty()) lines.add(currentLine)
                // A single word wider than the column is broken up character by character
                var remaining = word
                var partial = ""
                // Example: for a three-character word where only two characters fit, the first two
                // become a line and the third stays in partial. That partial becomes currentLine,
                // so the next word may join it.
                remaining.forEach { ch ->
                    val test = partial + ch
                    if (paint.measureText(test) <= maxWidth) {
                        partial = test
                    } else {
                        if (partial.isNotEmpty()) {
                            lines.add(partial)
                            partial = ch.toString()
                        } else {
                            // A character wider than maxWidth on its own still gets a line of its
                            // own, so no character is lost and the loop always advances.
                            lines.add(ch.toString())
                            partial = ""
                        }
                    }
                }
                currentLine = partial
            }
        }
    }
    if (currentLine.isNotEmpty()) {
        lines.add(currentLine)
    }
    // For empty text, split yields one empty word that fits but is never added to lines. This
    // fallback then returns one empty line, so callers always get at least one.
    return if (lines.isEmpty()) listOf("") else lines
}

/**
 * Draws the report onto A4-sized pages of 595 by 842 points, writes it into filesDir and returns
 * the file. Order: a centred title in parentheses, the shop name, a line with retailer, license
 * and GSTIN, an optional location, a thick rule, then a table with rows grouped by bag name and a
 * bold total row after each group, then the footer notes. Any exception closes the document and is
 * rethrown as IOException.
 */
private fun generateStockReportPDF(
    stockItems: List<StockReportItem>,
    reportType: ReportType,
    startDate: Date?,
    endDate: Date?,
    shopState: Shop,
    retailerId: Long,
    context: Context
): File {
    val numberFormat = NumberFormat.getInstance(Locale.getDefault()).apply {
        maximumFractionDigits = 3
        minimumFractionDigits = 3
    }
    val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    // PdfDocument holds native resources, so it is closed on both the success path and the failure
    // path below.
    val pdfDocument = PdfDocument()

    try {
        val pageWidth = 595
        val pageHeight = 842
        val margin = 30f
        val startX = margin
        var pageNumber = 1

        // This one PageInfo is reused for every page started later, so all pages share the same
        // size.
        val pageInfo = PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageNumber).create()
        var page = pdfDocument.startPage(pageInfo)
        var canvas = page.canvas

        val normalFont = Typeface.DEFAULT

        val textPaint = Paint().apply {
            color = Color.BLACK
            textSize = 11f
            typeface = normalFont
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
        }

        val borderPaint = Paint().apply {
            style = Paint.Style.STROKE
            color = Color.BLACK
            strokeWidth = 1f
        }

        val tablePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            textSize = 10f
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            textAlign = Paint.Align.CENTER
        }

        val tableTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            textSize = 10f
            typeface = normalFont
        }

        val tableAlignPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            textSize = 10f
            typeface = normalFont
            textAlign = Paint.Align.RIGHT
        }

        val centeredPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            textSize = 10f
            typeface = normalFont
            textAlign = Paint.Align.CENTER
        }

        val shopDisplayName = shopState.cleanedAgencyName
        val district = shopState.other?.district
        val address = shopState.other?.address
        val gstin = shopState.other?.gstin
        val licenseNo = shopState.other?.licenseNumber

        val displayTitle = when (reportType) {
            ReportType.DAILY_STOCK -> {
                if (startDate != null) {
                    "Daily Stock Report for ${SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(startDate)}"
                } else {
                    "Daily Stock Report"
                }
            }
            ReportType.MONTHLY_STOCK -> {
                if (startDate != null) {
                    "Monthly Stock Report for ${SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(startDate)}"
                } else {
                    "Monthly Stock Report"
                }
            }
            ReportType.QUARTERLY_STOCK -> {
                if (startDate != null && endDate != null) {
                    "Quarterly Stock Report - ${dateFormat.format(startDate)} to ${dateFormat.format(endDate)}"
                } else {
                    "Quarterly Stock Report"
                }
            }
            ReportType.YEARLY_STOCK -> {
                if (startDate != null) {
                    // Only the calendar year of startDate is used: a start in year Y gives the
                    // title April Y to March Y+1.
                    val cal = java.util.Calendar.getInstance().apply { time = startDate }
                    val year = cal.get(java.util.Calendar.YEAR)
                    "Yearly Stock Report - April $year to March ${year + 1}"
                } else {
                    "Yearly Stock Report"
                }
            }
            ReportType.CUSTOM_STOCK -> {
                if (startDate != null && endDate != null) {
                    "Stock Report - ${dateFormat.format(startDate)} to ${dateFormat.format(endDate)}"
                } else {
                    "Stock Report"
                }
            }
        }

        // The title's baseline sits at the 30-point margin, and the shop name is drawn 20 points
        // below it.
        canvas.drawText("($displayTitle)", pageWidth / 2f, margin, textPaint)

        val titlePaint = Paint().apply {
            color = Color.BLACK
            textSize = 20f
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
        }

        val subtitlePaint = Paint().apply {
            color = Color.BLACK
            textSize = 11f
            typeface = normalFont
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
        }

        val normalTextPaint = Paint().apply {
            color = Color.BLACK
            textSize = 11f
            typeface = normalFont
            isAntiAlias = true
        }

        canvas.drawText(shopDisplayName, pageWidth / 2f, margin + 20f, titlePaint)

        var headerY = margin + 45f

        val retailerText = "RetailerId: $retailerId"
        canvas.drawText(retailerText, startX, headerY, normalTextPaint)

        // License and GSTIN are drawn at fixed offsets of 150 and 415 points from the left margin,
        // and each is skipped when null.
        if (licenseNo != null) {
            canvas.drawText("Form A/License No: $licenseNo", startX + 150f, headerY, normalTextPaint)
        }

        if (gstin != null) {
            canvas.drawText("GSTIN: $gstin", startX + 415f, headerY, normalTextPaint)
        }

        headerY += 20f

        // Location joins address and district when both exist, otherwise it uses whichever one
        // exists. With neither, nothing is drawn and the 15-point advance is skipped.
        val locationText = if (address != null && district != null) {
            "$address, Dist: $district"
        } else {
            address ?: (if (district != null) "Dist: $district" else "")
        }
        if (address != null || district != null) {
            canvas.drawText(locationText, pageWidth / 2f, headerY, subtitlePaint)
            headerY += 15f
        }

        headerY += 20f

        val separatorPaint = Paint().apply {
            color = Color.BLACK
            strokeWidth = 6f
        }
        // A filled band 6 points high, spanning both margins, separates the header block from the
        // table.
        canvas.drawRect(startX, headerY, pageWidth - startX, headerY + 6f, separatorPaint)

        headerY += 20f

        val tableColumns = arrayOf("S.No", "Product", "Company", "Open", "Receipt", "Total", "Sales", "Close")

        // The widths sum to 535, which is the page width of 595 minus two 30-point margins, so the
        // last column ends at the right margin. Cell positions below are startX plus the sum of
        // the first n widths. For example, take(4) is 278.2, so Open values are right-aligned at
        // 30 + 278.2 - 5 = 303.2, 5 points inside that column's right edge.
        val columnWidths = floatArrayOf(32.1f, 117.7f, 64.2f, 64.2f, 64.2f, 64.2f, 64.2f, 64.2f)

        val headerHeight = 25f
        val headerRect = RectF(startX, headerY, pageWidth - startX, headerY + headerHeight)

        val headerBgPaint = Paint().apply {
            color = Color.parseColor("#DDDDDD")
            style = Paint.Style.FILL
        }
        canvas.drawRect(headerRect, headerBgPaint)
        canvas.drawRect(headerRect, borderPaint)

        var colX = startX
        tableColumns.forEachIndexed { index, col ->
            val currentWidth = columnWidths[index]

            val textWidth = currentWidth - 4f
            // Labels are wrapped to the column width minus 4 and drawn 10 points apart, starting
            // 12 below the top. The header stays 25 points high however many lines a label wraps
            // to.
            val wrappedLines = wrapText(col, tablePaint, textWidth)
            var textStartY = headerY + 12f
            wrappedLines.forEach { line ->
                canvas.drawText(line, colX + currentWidth / 2f, textStartY, tablePaint)
                textStartY += 10f
            }
            // Dividers follow every column except the last, whose right side is the border
            // rectangle.
            if (index < tableColumns.size - 1) {
                canvas.drawLine(colX + currentWidth, headerY, colX + currentWidth, headerY + headerHeight, borderPaint)
            }
            colX += currentWidth
        }

        headerY += headerHeight

        var serialNo = 1
        // groupBy keeps the order in which each bag name first appears and gathers a bag's items
        // together even if they were apart in stockItems. serialNo keeps counting across groups.
        val groupedItems = stockItems.groupBy { it.bagName }

        groupedItems.forEach { (bagName, items) ->
            val totalOpening = items.sumOf { it.opening }
            val totalReceived = items.sumOf { it.received }
            val totalSold = items.sumOf { it.sold }
            val totalClosing = items.sumOf { it.closing }

            items.forEachIndexed { index, item ->
                if (headerY > 760f) {
                    pdfDocument.finishPage(page)
                    page = pdfDocument.startPage(pageInfo)
                    canvas = page.canvas
                    headerY = 40f

                    val pageHeaderRect = RectF(startX, headerY, pageWidth - startX, headerY + headerHeight)
                    canvas.drawRect(pageHeaderRect, headerBgPaint)
                    canvas.drawRect(pageHeaderRect, borderPaint)

                    var printX = startX
                    tableColumns.forEachIndexed { i, col ->
                        val currentWidth = columnWidths[i]

                        val textWidth = currentWidth - 4f
                        val wrappedHeader = wrapText(col, tablePaint, textWidth)
                        var textStartY = headerY + 12f
                        wrappedHeader.forEach { line ->
                            canvas.drawText(line, printX + currentWidth / 2f, textStartY, tablePaint)
                            textStartY += 10f
                        }
                        if (i < tableColumns.size - 1) {
                            canvas.drawLine(printX + currentWidth, headerY, printX + currentWidth, headerY + headerHeight, borderPaint)
                        }
                        printX += currentWidth
                    }
                    headerY += headerHeight
                }

                val textWidthProduct = columnWidths[1] - 10f
                val textWidthCompany = columnWidths[2] - 10f
                // The bag name appears only on a group's first row. Later rows pass a single empty
                // line, so only the company text sets their height.
                val wrappedBagName = if (index == 0) wrapText(bagName, tableTextPaint, textWidthProduct) else listOf("")
                val wrappedCompany = wrapText(item.company, tableTextPaint, textWidthCompany)

                val maxLines = maxOf(wrappedBagName.size, wrappedCompany.size, 1)
                // Rows are at least 25 points tall and grow by 12 per wrapped line. One line gives
                // 16 and rounds up to 25; two lines give 12 * 2 + 4 = 28; three give 40.
                val calculatedRowHeight = maxOf(25f, 12f * maxLines + 4f)
                val rowBottom = headerY + calculatedRowHeight

                val itemRowRect = RectF(startX, headerY, pageWidth - startX, rowBottom)
                canvas.drawRect(itemRowRect, borderPaint)

                // S.No is centred in the first column at (30 + 30 + 32.1) / 2 = 46.05; the
                // post-increment numbers rows continuously across all groups.
                canvas.drawText((serialNo++).toString(), (startX + startX + columnWidths.take(1).sum()) / 2f, headerY + 16f, centeredPaint)

                if (index == 0) {
                    // Wrapped text starts 14 points below the row top and 5 points inside its
                    // column, while single-line values use a baseline 16 points down.
                    drawWrappedText(canvas, bagName, startX + columnWidths.take(1).sum() + 5f, headerY + 14f, tableTextPaint, textWidthProduct)
                }
                drawWrappedText(canvas, item.company, startX + columnWidths.take(2).sum() + 5f, headerY + 14f, tableTextPaint, textWidthCompany)
                canvas.drawText(numberFormat.format(item.opening), startX + columnWidths.take(4).sum() - 5f, headerY + 16f, tableAlignPaint)
                canvas.drawText(numberFormat.format(item.received), startX + columnWidths.take(5).sum() - 5f, headerY + 16f, tableAlignPaint)
                canvas.drawText(numberFormat.format(item.total), startX + columnWidths.take(6).sum() - 5f, headerY + 16f, tableAlignPaint)
                canvas.drawText(numberFormat.format(item.sold), startX + columnWidths.take(7).sum() - 5f, headerY + 16f, tableAlignPaint)
                canvas.drawText(numberFormat.format(item.closing), startX + columnWidths.take(8).sum() - 5f, headerY + 16f, tableAlignPaint)

                var lineX = startX
                // A divider is drawn at the right edge of every column, including the last, where
                // it overlaps the row border.
                columnWidths.forEach { width ->
                    lineX += width
                    canvas.drawLine(lineX, headerY, lineX, rowBottom, borderPaint)
                }

                headerY += calculatedRowHeight
            }

            // After a group's items, the same page-break check runs again, so a total row never
            // starts below y 760.
            if (headerY > 760f) {
                pdfDocument.finishPage(page)
                page = pdfDocument.startPage(pageInfo)
                canvas = page.canvas
                headerY = 40f

                val pageHeaderRect = RectF(startX, headerY, pageWidth - startX, headerY + headerHeight)
                canvas.drawRect(pageHeaderRect, headerBgPaint)
                canvas.drawRect(pageHeaderRect, borderPaint)

                var printX = startX
                tableColumns.forEachIndexed { i, col ->
                    val currentWidth = columnWidths[i]

                    val textWidth = currentWidth - 4f
                    val wrappedHeader = wrapText(col, tablePaint, textWidth)
                    var textStartY = headerY + 12f
                    wrappedHeader.forEach { line ->
                        canvas.drawText(line, printX + currentWidth / 2f, textStartY, tablePaint)
                        textStartY += 10f
                    }
                    if (i < tableColumns.size - 1) {
                        canvas.drawLine(printX + currentWidth, headerY, printX + currentWidth, headerY + headerHeight, borderPaint)
                    }
                    printX += currentWidth
                }
                headerY += headerHeight
            }

            val totalPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.BLACK
                textSize = 10f
                typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                textAlign = Paint.Align.LEFT
            }

            val totalAmountPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.BLACK
                textSize = 10f
                typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                textAlign = Paint.Align.RIGHT
            }

            val totalDisplayText = "Total $bagName"
            val totalTextWidth = columnWidths[1] - 10f
            // The total label wraps within the Product column, and the total row's height uses the
            // same 25-point minimum formula as item rows.
            val wrappedTotalText = wrapText(totalDisplayText, totalPaint, totalTextWidth)
            val totalRowHeight = maxOf(25f, 12f * wrappedTotalText.size + 4f)

            val totalRowBottom = headerY + totalRowHeight
            val totalRowRect = RectF(startX, headerY, pageWidth - startX, totalRowBottom)
            canvas.drawRect(totalRowRect, borderPaint)

            drawWrappedText(canvas, totalDisplayText, startX + columnWidths.take(1).sum() + 5f, headerY + 14f, totalPaint, totalTextWidth)

            canvas.drawText(numberFormat.format(totalOpening), startX + columnWidths.take(4).sum() - 5f, headerY + 16f, totalAmountPaint)
            canvas.drawText(numberFormat.format(totalReceived), startX + columnWidths.take(5).sum() - 5f, headerY + 16f, totalAmountPaint)
            // Total-row numbers use a bold right-aligned paint at the same x positions as item
            // rows; the Total column shows totalOpening plus totalReceived.
            canvas.drawText(numberFormat.format(totalOpening + totalReceived), startX + columnWidths.take(6).sum() - 5f, headerY + 16f, totalAmountPaint)
            canvas.drawText(numberFormat.format(totalSold), startX + columnWidths.take(7).sum() - 5f, headerY + 16f, totalAmountPaint)
            canvas.drawText(numberFormat.format(totalClosing), startX + columnWidths.take(8).sum() - 5f, headerY + 16f, totalAmountPaint)

            var totalLineX = startX
            columnWidths.forEach { width ->
                totalLineX += width
                canvas.drawLine(totalLineX, headerY, totalLineX, totalRowBottom, borderPaint)
            }

            // The next group's first row starts directly under this total row.
            headerY = totalRowBottom
        }

        // Footer notes go on a new page when too little room is left
        if (headerY > 700f) {
            // The 700 threshold leaves room for the footer, which advances about 60 points (10 +
            // 15 + 15, plus 20 for the last line).
            pdfDocument.finishPage(page)
            page = pdfDocument.startPage(pageInfo)
            canvas = page.canvas
            headerY = 40f
        }

        val footerPaint = Paint().apply {
            color = Color.BLACK
            textSize = 11f
            typeface = normalFont
            isAntiAlias = true
        }

        headerY += 10f
        canvas.drawText("*All quantities are shown in MT (Metric Ton)", startX, headerY, footerPaint)
        headerY += 15f
        canvas.drawText("*Received includes quantities from cancelled orders.", startX, headerY, footerPaint)
        headerY += 15f
        canvas.drawText("*Sold includes quantities from acknowledged orders.", startX, headerY, footerPaint)
        // The last line is drawn 20 below the third note without moving headerY, since nothing
        // follows it.
        canvas.drawText("This is a digitally generated stock report.", startX, headerY + 20f, footerPaint)

        // Only the page in progress is finished here; each earlier page was finished at its break.
        pdfDocument.finishPage(page)

        val reportTypeStr = when (reportType) {
            ReportType.DAILY_STOCK -> "daily"
            ReportType.MONTHLY_STOCK -> "monthly"
            ReportType.QUARTERLY_STOCK -> "quarterly"
            ReportType.YEARLY_STOCK -> "yearly"
            ReportType.CUSTOM_STOCK -> "custom"
        }
        // The name depends only on the report type and retailer id. A new PDF of the same kind
        // therefore replaces the earlier file, because outputStream truncates it.
        val fileName = "stock_report_${reportTypeStr}_$retailerId.pdf"
        val file = File(context.filesDir, fileName)

        // use closes the stream even if writeTo throws; the document itself is closed after
        // writing.
        file.outputStream().use { pdfDocument.writeTo(it) }
        pdfDocument.close()
        return file
    } catch (e: Exception) {
        pdfDocument.close()
        // The caught exception is kept as the cause, and its message is repeated in the text that
        // the share button's toast shows.
        throw IOException("Failed to generate PDF: ${e.message}", e)
    }
}
