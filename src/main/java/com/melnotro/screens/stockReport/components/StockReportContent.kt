/*
 * Renders the stock report screen: a centred shop header, then a tab row for picking a date span,
 * the matching date selector, and the stock table. Which tab is selected is kept in local
 * remembered state, and the parent is only told about changes through onTabSelected. Each selector
 * turns what the user picks into a start and end date and passes them up through
 * onDateRangeChanged. The table is drawn from the report passed in, so a new range shows only
 * after the caller supplies a new report.
 */
package com.melnotro.screens.stockReport.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.melnotro.components.dateSelectors.CustomDateRangeSelector
import com.melnotro.components.dateSelectors.DateSelector
import com.melnotro.components.dateSelectors.FinancialYearSelector
import com.melnotro.components.dateSelectors.MonthSelector
import com.melnotro.components.dateSelectors.QuarterSelector
import com.melnotro.models.Shop

import java.util.Date

import unnamed.ReportUiState

/**
 * Shows the shop name in bold, with the retailer ID and location on a second line, both centred.
 * shop.other must be non-null, or the !! throws a NullPointerException.
 */
@Composable
fun ShopDetails(shop: Shop){
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Column(
            verticalArrangement = Arrangement.spacedBy(0.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxWidth()

        ){

            Text(
                text = shop.cleanedAgencyName,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight(600))
            )

            // For example, retailer ID 42 and location X give "(Retailer ID: 42) X".
            Text(
                text = "(Retailer ID: ${shop.retailerId}) ${shop.other!!.location}",
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StockReportContent(
    report: ReportUiState,
    onDateRangeChanged: (Date, Date) -> Unit,
    onTabSelected: (Int) -> Unit = {},
    modifier: Modifier = Modifier
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // Starts on Daily (index 0). remember keeps the tab across recompositions but not across a
        // configuration change.
        val selectedTab = remember { mutableIntStateOf(0) }
        // Tab positions must match the when branches below (0 = Daily to 4 = Custom), or a tab
        // opens the wrong selector.
        val tabs = listOf("Daily", "Monthly", "Quarterly", "Yearly", "Custom")

        // Main Body
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Date Selector
            PrimaryScrollableTabRow(
                selectedTabIndex = selectedTab.intValue,
                edgePadding = 16.dp
            ) {
                // A click updates the local tab index first, then notifies the parent with the
                // same index.
                tabs.forEachIndexed { index, title ->
                    Tab(
                        selected = selectedTab.intValue == index,
                        onClick = {
                            selectedTab.intValue = index
                            onTabSelected(index)
                        },
                        text = {
                            Text(
                                text = title,
                                maxLines = 1
                            )
                        }
                    )
                }
            }

            // Date Selector Composable
            when (selectedTab.intValue) {
                // Daily has only one date, so it is used as both ends of the range: picking day d
                // sends (d, d).
                0 -> DateSelector { date -> onDateRangeChanged(date, date) }
                1 -> MonthSelector { start, end -> onDateRangeChanged(start, end) }
                2 -> QuarterSelector { start, end -> onDateRangeChanged(start, end) }
                3 -> FinancialYearSelector { start, end -> onDateRangeChanged(start, end) }
                4 -> CustomDateRangeSelector { start, end -> onDateRangeChanged(start, end) }
            }

            // Stock Table
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.spacedBy(5.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Reads only report. Changing the tab or the range here does not redraw the table
                // until the caller passes a new report.
                StockReportTable(report)
            }
        }
    }
}
