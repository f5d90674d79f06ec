/*
 * Response body for a stock report. stockReportItems wraps each raw row, merges rows with the same
 * company and bag name by summing their quantities, and sorts the result. It is recomputed on
 * every read and is empty when the list is null.
 */
package com.melnotro.models

import androidx.annotation.Keep

@Keep
data class StockReportResponseBody(
    val retailerStockList1: List<RStockReportStockItem>?, val statusCode: String?, val description: String?
) {

    // Rows sharing company and bag name are merged into one summed row
    val stockReportItems: List<StockReportItem> get() = retailerStockList1
        ?.map { StockReportItem(it) }
        ?.groupBy { it.company + it.bagName }
        ?.map { (_, stockReportItems) ->
            StockReportItem(
                stockReportItems[0].company, stockReportItems[0].productName,
                stockReportItems.sumOf { it.opening }, stockReportItems.sumOf { it.received },
                stockReportItems.sumOf { it.total }, stockReportItems.sumOf { it.sold },
                stockReportItems.sumOf { it.closing }
            )
        }
        ?.let { items ->
            val bagName = { item: StockReportItem -> item.bagName }
            // compareBy puts nulls first, so non-numeric bag names come first and numeric ones
            // follow in numeric order: "10", "9", "A" gives "A", "9", "10".
            items.sortedWith(compareBy({ bagName(it).toIntOrNull() }, { bagName(it) }))
        }
        ?: emptyList()
}
