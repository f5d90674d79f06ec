/*
 * Shows the stock report for the current shop. The view model's report state and selected date
 * range are collected as Compose state, and the content area turns each date-range choice into a
 * call to StockReportViewModel.getStockReport. The selected tab index lives only in this
 * composable and picks the ReportType handed to the header actions. Those actions appear only for
 * a successful, non-empty report, and they get the loaded items and the dates of the request that
 * produced them.
 */
package com.melnotro.screens.stockReport

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.melnotro.components.StyledScreen
import com.melnotro.models.ReportType
import com.melnotro.screens.stockReport.components.StockReportContent
import com.melnotro.screens.stockReport.components.StockReportHeaderActions
import com.melnotro.viewModels.GlobalViewModel
import unnamed.ReportUiState

@Composable
fun StockReportScreen(
    onBackClick: () -> Unit,
    stockReportViewModel: StockReportViewModel = hiltViewModel(),
    globalViewModel: GlobalViewModel = hiltViewModel()
) {
    // Without a shop the screen emits nothing at all, not even the scaffold or its back button.
    val shop = globalViewModel.getShop() ?: return
    val uiState by stockReportViewModel.uiState.collectAsState()
    val startDate by stockReportViewModel.startDate.collectAsState()
    val endDate by stockReportViewModel.endDate.collectAsState()

    // Track selected report type locally
    val selectedTypeIndex = remember { mutableIntStateOf(0) }
    // Maps the index from onTabSelected to a report type, and any index outside 0 to 4, such as 7,
    // falls back to DAILY_STOCK.
    val selectedReportType = when (selectedTypeIndex.intValue) {
        0 -> ReportType.DAILY_STOCK
        1 -> ReportType.MONTHLY_STOCK
        2 -> ReportType.QUARTERLY_STOCK
        3 -> ReportType.YEARLY_STOCK
        4 -> ReportType.CUSTOM_STOCK
        else -> ReportType.DAILY_STOCK
    }

    StyledScreen(
        onBackClick = onBackClick,
        title = "Stock Report",
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(paddingValues),
                contentAlignment = Alignment.TopStart
            ) {
                // A date change goes straight to the view model and replaces the shown state,
                // while a tab change only updates the local index and starts no new fetch.
                StockReportContent(
                    report = uiState,
                    onDateRangeChanged = stockReportViewModel::getStockReport,
                    onTabSelected = { idx -> selectedTypeIndex.intValue = idx },
                    modifier = Modifier.padding(horizontal = 5.dp, vertical = 10.dp)
                )
            }
        },
        actions = {
            val state = uiState
            if (state is ReportUiState.Success && state.data.isNotEmpty()) {
                // Reached only for a non-empty Success, so the actions are hidden while a new
                // range loads or after an error.
                StockReportHeaderActions(
                    reportType = selectedReportType,
                    retailerId = shop.retailerId,
                    stockItems = state.data,
                    printerManager = stockReportViewModel.printerManager,
                    shopState = shop,
                    startDate = startDate,
                    endDate = endDate
                )
            }
        }
    )
}
