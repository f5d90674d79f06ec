/*
 * Renders a stock report for the given ReportUiState, either as a status message or as a table.
 * StockReportTable branches on the state: nothing while idle, a progress bar while loading, and a
 * centred message for an error or an empty result. On success it shows a note on units followed by
 * a six-column table. StockReportMessage is the shared message text, and it uses the error colour
 * only when isError is set.
 */
package com.melnotro.screens.stockReport.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.melnotro.components.ProgressBar
import com.melnotro.components.Table
import unnamed.ReportUiState
import unnamed.TableCellSpec
import java.text.NumberFormat
import java.util.Locale

@Composable
private fun StockReportMessage(
    message: String,
    isError: Boolean = false,
) {
    Text(
        text = message,
        modifier = Modifier.fillMaxWidth(),
        color = if (isError) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium,
        textAlign = TextAlign.Center,
    )
}
@Composable
fun StockReportTable(state: ReportUiState) {
    // The formatter uses the device's default locale, so grouping and decimal separators follow
    // the user's settings. It always shows exactly three fraction digits, so 12.5 formats as
    // "12.500" in an English locale.
    val numberFormat = NumberFormat.getInstance(Locale.getDefault()).apply {
        maximumFractionDigits = 3
        minimumFractionDigits = 3
    }
    // The Idle state deliberately emits nothing, so the area stays empty until a report is
    // requested.
    when (state) {
        is ReportUiState.Idle -> Unit
        is ReportUiState.Loading -> ProgressBar()
        is ReportUiState.Error -> StockReportMessage(state.message, isError = true)
        is ReportUiState.Success -> {
            val reports = state.data
            if (reports.isEmpty()) {
                StockReportMessage("No report found for the selected period")
            } else {
                // Each report becomes one row of six strings in header order. The first is the
                // product label, made from the company and bag name joined by a space, followed by
                // the opening, received, total, sold and closing quantities.
                val tableRow =
                    reports.map {
                        listOf(
                            "${it.company} ${it.bagName}",
                            numberFormat.format(it.opening),
                            numberFormat.format(it.received),
                            numberFormat.format(it.total),
                            numberFormat.format(it.sold),
                            numberFormat.format(it.closing)
                        )
                    }
                Text(
                    text = "*All the numbers shown below are in MT",
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.bodySmall,
                    textAlign = TextAlign.Center
                )
                // The six cell specs must match the six headers and the six values in each row.
                // The product column gets 0.5 and each numeric column gets 0.3. The numeric
                // columns are right-aligned, so their fixed three-decimal values line up.
                Table(
                    cells = listOf(
                        TableCellSpec(0.5f),
                        TableCellSpec(0.3f, align = TextAlign.Right),
                        TableCellSpec(0.3f, align = TextAlign.Right),
                        TableCellSpec(0.3f, align = TextAlign.Right),
                        TableCellSpec(0.3f, align = TextAlign.Right),
                        TableCellSpec(0.3f, align = TextAlign.Right),
                    ),
                    headers = listOf("Product", "Open", "Recvd", "Total", "Sold", "Close"),
                    rows = tableRow
                )
            }
        }
    }
}
