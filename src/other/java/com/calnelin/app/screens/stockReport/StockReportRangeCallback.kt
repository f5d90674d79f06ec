/*
 * Hands a picked start and end date, either possibly null, straight to the stock report request.
 */
package com.calnelin.app.screens.stockReport

import java.util.Date

internal class StockReportRangeCallback(private val viewModel: StockReportViewModel) : (Date?, Date?) -> Unit {
    override fun invoke(sd: Date?, ed: Date?) {
        viewModel.getStockReport(sd, ed)
    }
}
