/*
 * Produces a stock report either on a thermal printer through PrinterManager or as an A4 PDF that
 * is then shared. The two print entry points differ only in how they get a connection. One needs
 * an existing CONNECTED status and a selected printer, while the other first connects to a chosen
 * printer. Both then call printStockReportToThermalPrinter and report the outcome through
 * SnackbarController. The PDF path builds the document on Dispatchers.IO with
 * generateStockReportPDF and passes the resulting file to shareStockReportPdf, while a
 * caller-owned isPrinting state is raised before each job and lowered after its result is
 * reported.
 */
package com.calnelin.app.screens.stockReport.components

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument

import androidx.compose.runtime.MutableState

import com.melnotro.R
import com.calnelin.app.models.ReportType
import com.calnelin.app.models.Shop
import com.calnelin.app.models.StockReportItem
import com.calnelin.app.util.PrinterManager
import com.calnelin.app.util.PrinterStatus

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import unnamed.PrinterInfo
import unnamed.SnackbarController

// ===== Print to already-connected thermal printer =====
suspend fun printStockReportIfConnected(
    printerViewModel: PrinterManager,
    reportType: ReportType,
    retailerId: Long,
    startDate: Date,
    endDate: Date,
    stockItems: List<StockReportItem>,
    shop: Shop,
    showNotConnectedDialog: MutableState<Boolean>,
    isPrinting: MutableState<Boolean>
) {
    // Both values are read once from the manager's state; the selected printer only gates the call
    // and is not passed to the print function.
    val printerStatus = printerViewModel.status.value
    val selectedPrinter = printerViewModel.selectedPrinter.value
    // Either a non-CONNECTED status or a missing printer returns here before isPrinting is
    // touched, so only the not-connected dialog flag changes.
    if (printerStatus != PrinterStatus.CONNECTED || selectedPrinter == null) {
        showNotConnectedDialog.value = true
        return
    }

    // Raised before the suspending print call so the busy state covers its whole duration; it is
    // lowered after the outcome message is requested.
    isPrinting.value = true
    val printResult = printStockReportToThermalPrinter(
        printerViewModel = printerViewModel,
        reportType = reportType,
        retailerId = retailerId,
        startDate = startDate,
        endDate = endDate,
        stockItems = stockItems,
        shop = shop
    )
    if (printResult) {
        SnackbarController.showSuccessResource(R.string.stock_report_printed)
    } else {
        SnackbarController.showErrorResource(R.string.print_failed_reconnect)
    }
    isPrinting.value = false
}

// ===== Connect chosen printer and print the stock report =====
suspend fun connectAndPrintStockReport(
    printerViewModel: PrinterManager,
    printer: PrinterInfo,
    reportType: ReportType,
    retailerId: Long,
    startDate: Date,
    endDate: Date,
    stockItems: List<StockReportItem>,
    shop: Shop,
    context: Context,
    isPrinting: MutableState<Boolean>
) {
    // The busy state is raised before connecting because connectToPrinter is awaited here, and the
    // flag must cover the connection attempt as well as the print.
    isPrinting.value = true
    val connected = printerViewModel.connectToPrinter(printer)
    // A failed connection must clear isPrinting itself, since this early return skips the reset at
    // the end of the function.
    if (!connected) {
        // A formatted string is used so the message names the printer that could not be connected.
        SnackbarController.showErrorMessage(context.getString(R.string.printer_connection_failed, printer.name))
        isPrinting.value = false
        return
    }

    // Only reached after a successful connection; the Boolean print result then picks the success
    // or failure message.
    val printResult = printStockReportToThermalPrinter(
        printerViewModel = printerViewModel,
        reportType = reportType,
        retailerId = retailerId,
        startDate = startDate,
        endDate = endDate,
        stockItems = stockItems,
        shop = shop
    )
    if (printResult) {
        SnackbarController.showSuccessResource(R.string.connected_and_printed)
    } else {
        SnackbarController.showErrorResource(R.string.connected_print_failed)
    }
    isPrinting.value = false
}

// ===== Generate + share PDF on demand =====
suspend fun generateAndShareStockReportPdf(
    context: Context,
    reportType: ReportType,
    retailerId: Long,
    startDate: Date,
    endDate: Date,
    stockItems: List<StockReportItem>,
    shop: Shop,
    isPrinting: MutableState<Boolean>
) {
    isPrinting.value = true
    try {
        // Drawing the PDF and writing the file run on Dispatchers.IO, off the caller's thread; the
        // suspended caller resumes with the finished File.
        val pdfFile = withContext(Dispatchers.IO) {
            generateStockReportPDF(
                stockItems = stockItems,
                reportType = reportType,
                startDate = startDate,
                endDate = endDate,
                shop = shop,
                retailerId = retailerId,
                context = context
            )
        }
        // Sharing runs back on the caller's dispatcher after withContext returns; a failure here
        // is caught by the same handler as a generation failure.
        shareStockReportPdf(context, pdfFile)
    } catch (e: Exception) {
        // The exception message is inserted into the string; failures from generateStockReportPDF
        // already carry the "Failed to generate PDF:" prefix in that message.
        SnackbarController.showErrorMessage(context.getString(R.string.generate_pdf_failed, e.message))
    } finally {
        // finally clears the busy flag whether generation failed, sharing failed or both
        // succeeded.
        isPrinting.value = false
    }
}

// ===== STOCK REPORT PDF MODE =====
fun generateStockReportPDF(
    stockItems: List<StockReportItem>,
    reportType: ReportType,
    startDate: Date?,
    endDate: Date?,
    shop: Shop,
    retailerId: Long,
    context: Context
): File {
    // Every quantity is printed with exactly three decimals in the device locale, e.g. 12.5
    // becomes 12.500 where the locale uses a dot; grouping and separator characters follow the
    // locale.
    val numberFormat = NumberFormat.getInstance(Locale.getDefault()).apply {
        maximumFractionDigits = 3
        minimumFractionDigits = 3
    }
    val dateFormat  = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    // The document is closed before return on success and in the catch block on failure.
    val pdfDocument = PdfDocument()
    try {
        // 595 by 842 points is the A4 size; this same PageInfo is reused for every page started at
        // a page break.
        val pageInfo    = PdfDocument.PageInfo.Builder(595, 842, 1).create()
        // page and canvas are var because page breaks replace them, and every later draw must go
        // through the current canvas.
        var page        = pdfDocument.startPage(pageInfo)
        var canvas      = page.canvas

        // The text paints differ only in size, weight and alignment; with CENTER or RIGHT
        // alignment the x given to drawText is the middle or right end of the text, not its start.
        val paint = Paint().apply {
            color     = Color.BLACK
            textSize  = 11f
            typeface  = Typeface.DEFAULT
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
        }
        val titlePaint = Paint().apply {
            color     = Color.BLACK
            textSize  = 20f
            typeface  = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
        }
        val companyPaint = Paint().apply {
            color     = Color.BLACK
            textSize  = 11f
            typeface  = Typeface.DEFAULT
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
        }
        val smallPaint = Paint().apply {
            color     = Color.BLACK
            textSize  = 11f
            typeface  = Typeface.DEFAULT
            isAntiAlias = true
        }
        val tableHeaderPaint = Paint().apply {
            color     = Color.BLACK
            textSize  = 10f
            typeface  = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
        }
        val productNamePaint = Paint().apply {
            color     = Color.BLACK
            textSize  = 10f
            typeface  = Typeface.DEFAULT
            isAntiAlias = true
        }
        val dataCellPaint = Paint().apply {
            color     = Color.BLACK
            textSize  = 10f
            typeface  = Typeface.DEFAULT
            isAntiAlias = true
            textAlign = Paint.Align.RIGHT
        }
        val centerDataCellPaint = Paint().apply {
            color     = Color.BLACK
            textSize  = 10f
            typeface  = Typeface.DEFAULT
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
        }
        val footerPaint = Paint().apply {
            color     = Color.BLACK
            textSize  = 11f
            typeface  = Typeface.DEFAULT
            isAntiAlias = true
        }

        // Local aggregate for one bagName group: its item rows plus the four column sums used by
        // the group's total row.
        data class ProductInfo(
            val name: String,
            val items: List<StockReportItem>,
            val totalOpening: Double,
            val totalReceived: Double,
            val totalSold: Double,
            val totalClosing: Double
        )

        // groupBy keeps groups in the order their first item appears and keeps item order within
        // each group, so the PDF follows the input order without sorting.
        val groupedItems = stockItems.groupBy { it.bagName }
        val productInfos = groupedItems.map { (productName, items) ->
            ProductInfo(
                name = productName,
                items = items,
                totalOpening = items.sumOf { it.opening },
                totalReceived = items.sumOf { it.received },
                totalSold = items.sumOf { it.sold },
                totalClosing = items.sumOf { it.closing }
            )
        }

        // Coordinates are in points from the top-left; the margins bound the table, and centerX
        // (297.5) anchors the centred header lines.
        var yPosition = 30f
        val leftMargin = 30f
        val rightMargin = 565f
        val centerX = (leftMargin + rightMargin) / 2f

        // The title depends on the report type and on which dates are present; a missing date
        // falls back to a plain title.
        val headerText = when (reportType) {
            ReportType.DAILY   -> if (startDate != null) "Daily Stock Report for ${SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(startDate)}" else "Daily Stock Report"
            ReportType.MONTHLY -> if (startDate != null) "Monthly Stock Report for ${SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(startDate)}" else "Monthly Stock Report"
            ReportType.QUARTERLY -> if (startDate != null && endDate != null) "Quarterly Stock Report - ${dateFormat.format(startDate)} to ${dateFormat.format(endDate)}" else "Quarterly Stock Report"
            // The calendar year of startDate is used as the first year of an April-to-March span,
            // so a start year Y prints as April Y to March Y+1.
            ReportType.YEARLY  -> if (startDate != null) {
                val c = Calendar.getInstance().apply { time = startDate }
                val fy = c.get(Calendar.YEAR)
                "Yearly Stock Report - April $fy to March ${fy + 1}"
            } else "Yearly Stock Report"
            ReportType.CUSTOM  -> if (startDate != null && endDate != null) "Stock Report - ${dateFormat.format(startDate)} to ${dateFormat.format(endDate)}" else "Stock Report"
        }
        // Each header line advances yPosition by a fixed step that leaves room for the next line's
        // text size.
        canvas.drawText("($headerText)", centerX, yPosition, paint)
        yPosition += 20f
        canvas.drawText(shop.cleanedAgencyName, centerX, yPosition, titlePaint)
        yPosition += 25f
        // RetailerId, license and GSTIN share one baseline at x = 30, 180 and 445; an absent
        // license or GSTIN just leaves its slot empty.
        canvas.drawText("RetailerId: $retailerId", leftMargin, yPosition, smallPaint)
        val license = shop.other?.licenseNumber
        if (license != null) {
            canvas.drawText("Form A/License No: $license", leftMargin + 150f, yPosition, smallPaint)
        }
        val gstin = shop.other?.gstin
        if (gstin != null) {
            canvas.drawText("GSTIN: $gstin", leftMargin + 415f, yPosition, smallPaint)
        }
        yPosition += 20f
        val address = shop.other?.address
        val district = shop.other?.district
        // At most one address line is drawn, and yPosition only moves 15 down when one is, so a
        // shop with neither value gets a shorter header.
        when {
            address != null && district != null -> {
                canvas.drawText("$address, Dist: $district", centerX, yPosition, companyPaint)
                yPosition += 15f
            }
            address != null -> {
                canvas.drawText(address, centerX, yPosition, companyPaint)
                yPosition += 15f
            }
            district != null -> {
                canvas.drawText("Dist: $district", centerX, yPosition, companyPaint)
                yPosition += 15f
            }
        }
        yPosition += 20f
        // The paint keeps the default fill style, so drawRect paints a solid 6-point bar across
        // the table width.
        val linePaint = Paint().apply { color = Color.BLACK; strokeWidth = 6f }
        canvas.drawRect(leftMargin, yPosition, rightMargin, yPosition + 6f, linePaint)
        yPosition += 20f
        val headerHeight = 25f
        val rowPadding = 4f
        // Nine x edges bound the eight columns of columnHeaders, with column i spanning edges i
        // and i+1; S.No is 32.1 points wide, Product 117.7, and Company through Close about 64.2
        // each.
        val columnPositions = arrayOf(
            leftMargin, 62.1f, 179.79999f, 243.99998f,
            308.19998f, 372.39996f, 436.59998f,
            500.8f, 565f
        )
        val tableOuterPaint = Paint().apply { color = Color.BLACK; strokeWidth = 1f; style = Paint.Style.STROKE }
        val headerFillPaint = Paint().apply { color = Color.parseColor("#DDDDDD"); style = Paint.Style.FILL }
        // Table header row
        val headerRect = RectF(leftMargin, yPosition, rightMargin, yPosition + headerHeight)
        // The fill is drawn before the stroke so the grey background does not cover the border.
        canvas.drawRect(headerRect, headerFillPaint)
        canvas.drawRect(headerRect, tableOuterPaint)
        val columnHeaders = arrayOf("S.No", "Product", "Company", "Open", "Receipt", "Total", "Sales", "Close")
        // Labels wrap to the column width minus padding, e.g. Product gets 179.8 - 62.1 - 4 =
        // 113.7 points; lines start 12 below the row top and step by 10, so two lines fit in the
        // 25-point header.
        for (i in 0..7) {
            val colWidth = columnPositions[i + 1] - columnPositions[i] - rowPadding
            val lines = wrapText(columnHeaders[i], tableHeaderPaint, colWidth)
            var y = yPosition + 12f
            for (line in lines) {
                val x = (columnPositions[i] + columnPositions[i + 1]) / 2f
                canvas.drawText(line, x, y, tableHeaderPaint)
                y += 10f
            }
            // Only inner dividers are drawn; the outer left and right edges come from the stroked
            // header rectangle.
            if (i < 7) {
                canvas.drawLine(columnPositions[i + 1], yPosition, columnPositions[i + 1], yPosition + headerHeight, tableOuterPaint)
            }
        }
        yPosition += headerHeight
        // Fill data rows
        val pageBreakThreshold = 760f
        val bottomMargin = 710f
        val lineSpacing = 12f
        val minRowHeight = 25f
        // Repeats the table header at the top of a freshly started page
        fun drawTableHeader() {
            val headerRectNew = RectF(leftMargin, 40f, rightMargin, 40f + headerHeight)
            canvas.drawRect(headerRectNew, headerFillPaint)
            canvas.drawRect(headerRectNew, tableOuterPaint)
            for (i in 0..7) {
                val colWidth = columnPositions[i + 1] - columnPositions[i] - rowPadding
                val lines = wrapText(columnHeaders[i], tableHeaderPaint, colWidth)
                var y = 40f + 12f
                for (line in lines) {
                    val x = (columnPositions[i] + columnPositions[i + 1]) / 2f
                    canvas.drawText(line, x, y, tableHeaderPaint)
                    y += 10f
                }
                if (i < 7) {
                    canvas.drawLine(columnPositions[i + 1], 40f, columnPositions[i + 1], 40f + headerHeight, tableOuterPaint)
                }
            }
        }
        // serialNumber runs across all groups rather than restarting per product, and total rows
        // do not consume a number.
        var serialNumber = 1
        var currentYPosition = yPosition
        for (productInfo in productInfos) {
            // The total row's Total cell is the sum of the opening and received sums, while item
            // rows print each item's own total field.
            val productTotalRow = productInfo.totalReceived + productInfo.totalOpening
            val productTotalSales = productInfo.totalSold
            val productTotalClosing = productInfo.totalClosing
            val productTotalOpening = productInfo.totalOpening
            for ((index, item) in productInfo.items.withIndex()) {
                val productName = productInfo.name
                // Once the cursor has passed 760, the page is finished before the next row, and
                // the new page gets the repeated header.
                if (currentYPosition > pageBreakThreshold) {
                    pdfDocument.finishPage(page)
                    page = pdfDocument.startPage(pageInfo)
                    canvas = page.canvas
                    currentYPosition = 65f
                    drawTableHeader()
                }
                // The widths leave 10 points for a 5-point inset on each side, e.g. Product is
                // 179.8 - 62.1 - 10 = 107.7 points.
                val productWidthPx = columnPositions[2] - columnPositions[1] - 10f
                val companyWidthPx = columnPositions[3] - columnPositions[2] - 10f
                // The product name is drawn only on a group's first row, so later rows count zero
                // product lines toward their height.
                val productLines = if (index == 0) wrapText(productName, productNamePaint, productWidthPx) else emptyList()
                val companyLines = wrapText(item.company, productNamePaint, companyWidthPx)
                val maxLines = maxOf(productLines.size, companyLines.size, 1)
                // Row height fits the tallest wrapped cell at 12 points per line plus 4 padding,
                // with 25 as the minimum: three lines give 3 * 12 + 4 = 40, while one line gives
                // 16, so 25 is used.
                val rowHeight = maxOf(minRowHeight, (maxLines * lineSpacing) + rowPadding)
                val rowRect = RectF(leftMargin, currentYPosition, rightMargin, currentYPosition + rowHeight)
                canvas.drawRect(rowRect, tableOuterPaint)
                // Single-line cells use a baseline 16 below the row top and wrapped text starts at
                // 14, so both sit near the top of taller rows.
                canvas.drawText(serialNumber.toString(), (columnPositions[0] + columnPositions[1]) / 2f, currentYPosition + 16f, centerDataCellPaint)
                if (index == 0) {
                    drawWrappedText(canvas, productInfo.name, columnPositions[1] + 5f, currentYPosition + 14f, productNamePaint, productWidthPx)
                }
                drawWrappedText(canvas, item.company, columnPositions[2] + 5f, currentYPosition + 14f, productNamePaint, companyWidthPx)
                // Numbers are right-aligned 5 points inside their column's right edge, so the Open
                // value anchors at columnPositions[4] - 5.
                canvas.drawText(numberFormat.format(item.opening), columnPositions[4] - 5f, currentYPosition + 16f, dataCellPaint)
                canvas.drawText(numberFormat.format(item.received), columnPositions[5] - 5f, currentYPosition + 16f, dataCellPaint)
                canvas.drawText(numberFormat.format(item.total), columnPositions[6] - 5f, currentYPosition + 16f, dataCellPaint)
                canvas.drawText(numberFormat.format(item.sold), columnPositions[7] - 5f, currentYPosition + 16f, dataCellPaint)
                canvas.drawText(numberFormat.format(item.closing), columnPositions[8] - 5f, currentYPosition + 16f, dataCellPaint)
                // Dividers at edges 1 through 8 include the right border, and the left border
                // comes from the row rectangle.
                for (i in 1..8) {
                    canvas.drawLine(columnPositions[i], currentYPosition, columnPositions[i], currentYPosition + rowHeight, tableOuterPaint)
                }
                currentYPosition += rowHeight
                serialNumber++
            }
            // The same break check guards the total row, so a group's total can land at the top of
            // the next page under a repeated header.
            if (currentYPosition > pageBreakThreshold) {
                pdfDocument.finishPage(page)
                page = pdfDocument.startPage(pageInfo)
                canvas = page.canvas
                currentYPosition = 65f
                drawTableHeader()
            }
            // Bold paints for the total row: right-aligned for the numbers and default left
            // alignment for the label.
            val totalRowPaintBold = Paint().apply {
                color = Color.BLACK; textSize = 10f; typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                isAntiAlias = true; textAlign = Paint.Align.RIGHT
            }
            val totalRowLabelPaint = Paint().apply {
                color = Color.BLACK; textSize = 10f; typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                isAntiAlias = true
            }
            val totalLabel = "Total ${productInfo.name}"
            val totalLabelMaxWidth = columnPositions[2] - columnPositions[1] - 10f
            val totalLabelLines = wrapText(totalLabel, totalRowLabelPaint, totalLabelMaxWidth)
            // The total row grows with its wrapped label the same way item rows do, and the "Total
            // " prefix can push a long name onto an extra line.
            val totalRowHeight = maxOf(minRowHeight, totalLabelLines.size * lineSpacing + rowPadding)
            val totalRowRect = RectF(leftMargin, currentYPosition, rightMargin, currentYPosition + totalRowHeight)
            canvas.drawRect(totalRowRect, tableOuterPaint)
            drawWrappedText(canvas, totalLabel, columnPositions[1] + 5f, currentYPosition + 14f, totalRowLabelPaint, totalLabelMaxWidth)
            canvas.drawText(numberFormat.format(productTotalOpening), columnPositions[4] - 5f, currentYPosition + 16f, totalRowPaintBold)
            canvas.drawText(numberFormat.format(productInfo.totalReceived), columnPositions[5] - 5f, currentYPosition + 16f, totalRowPaintBold)
            canvas.drawText(numberFormat.format(productTotalRow), columnPositions[6] - 5f, currentYPosition + 16f, totalRowPaintBold)
            canvas.drawText(numberFormat.format(productTotalSales), columnPositions[7] - 5f, currentYPosition + 16f, totalRowPaintBold)
            canvas.drawText(numberFormat.format(productTotalClosing), columnPositions[8] - 5f, currentYPosition + 16f, totalRowPaintBold)
            for (i in 1..8) {
                canvas.drawLine(columnPositions[i], currentYPosition, columnPositions[i], currentYPosition + totalRowHeight, tableOuterPaint)
            }
            currentYPosition += totalRowHeight
        }
        // The footer takes about 60 points below the cursor (10 + 15 + 15 + 20), so past 700 it
        // moves to a new page that starts at 40 and has no table header.
        if (currentYPosition > bottomMargin - 10f) {
            pdfDocument.finishPage(page)
            page = pdfDocument.startPage(pageInfo)
            canvas = page.canvas
            currentYPosition = 40f
        }
        currentYPosition += 10f
        canvas.drawText("*All quantities are shown in MT (Metric Ton)", leftMargin, currentYPosition, footerPaint)
        currentYPosition += 15f
        canvas.drawText("*Received includes quantities from cancelled orders.", leftMargin, currentYPosition, footerPaint)
        currentYPosition += 15f
        canvas.drawText("*Sold includes quantities from acknowledged orders.", leftMargin, currentYPosition, footerPaint)
        currentYPosition += 20f
        canvas.drawText("This is a digitally generated stock report.", leftMargin, currentYPosition, footerPaint)
        // The last page must be finished before writeTo, which PdfDocument refuses while a page is
        // still open.
        pdfDocument.finishPage(page)

        val filePrefix = when (reportType) {
            ReportType.DAILY   -> "daily"
            ReportType.MONTHLY -> "monthly"
            ReportType.QUARTERLY -> "quarterly"
            ReportType.YEARLY  -> "yearly"
            ReportType.CUSTOM  -> "custom"
        }
        // The name depends only on report type and retailerId, e.g. stock_report_monthly_42.pdf,
        // so a later report of the same kind for the same retailer overwrites the earlier file in
        // filesDir.
        val fileName = "stock_report_${filePrefix}_$retailerId.pdf"
        val file = File(context.filesDir, fileName)
        // use closes the stream even if writeTo throws, and that exception then reaches the catch
        // below.
        FileOutputStream(file).use { outputStream -> pdfDocument.writeTo(outputStream) }
        pdfDocument.close()
        return file
    } catch (e: Exception) {
        pdfDocument.close()
        // Any failure, including one while drawing, is rethrown as IOException with the cause
        // kept, and generateAndShareStockReportPdf turns it into an error message.
        throw IOException("Failed to generate PDF: ${e.message}", e)
    }
}
