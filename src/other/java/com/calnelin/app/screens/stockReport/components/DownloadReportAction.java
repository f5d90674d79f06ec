/*
 * A no-argument action that starts report download work. It captures the coroutine scope, a
 * PrinterManager, the report type, shop id and Shop, the date range, the item list, and the
 * loading and error states. Each invoke passes everything except the scope into a new
 * StockReportHeaderActionsKt coroutine body, which is launched in that scope.
 */
package com.calnelin.app.screens.stockReport.components;

import com.calnelin.app.models.ReportType;
import com.calnelin.app.models.Shop;
import com.calnelin.app.util.PrinterManager;

import java.util.Date;
import java.util.List;

import unnamed.ClassNameUtils;
import unnamed.CoroutineScope;
import unnamed.Function0;
import unnamed.MutableState;
import unnamed.Unit;

public final class DownloadReportAction implements Function0 {
    public final CoroutineScope $scope;
    public final PrinterManager $reportHelper;
    public final ReportType $reportType;
    public final long $shopId;
    public final Date $fromDate;
    public final Date $toDate;
    public final List $items;
    public final Shop $shop;
    public final MutableState $loading;
    public final MutableState $error;

    public DownloadReportAction(CoroutineScope scope, PrinterManager reportHelper, ReportType reportType, long shopId, Date fromDate, Date toDate, List items, Shop shop, MutableState loading, MutableState error) {
        this.$scope = scope;
        this.$reportHelper = reportHelper;
        this.$reportType = reportType;
        this.$shopId = shopId;
        this.$fromDate = fromDate;
        this.$toDate = toDate;
        this.$items = items;
        this.$shop = shop;
        this.$loading = loading;
        this.$error = error;
    }

    @Override
    public final Object invoke() {
        // Each invoke launches a separate body. invoke returns Unit right after the launch call,
        // and any change to loading or error is made by the body, not here.
        ClassNameUtils.launch(this.$scope, null, null, new StockReportHeaderActionsKt$StockReportHeaderActions$1$1$1$1(this.$reportHelper, this.$reportType, this.$shopId, this.$fromDate, this.$toDate, this.$items, this.$shop, this.$loading, this.$error, null), 3);
        return Unit.INSTANCE;
    }
}
