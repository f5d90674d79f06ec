/*
 * A one-argument action that receives a PrinterInfo and starts report work for it. It first sets
 * the shared loading flag to false. It then launches a StockReportHeaderActionsKt coroutine body
 * in the captured scope, passing the printer info, PrinterManager, report type, shop id and Shop,
 * date range, items, Android Context and error state.
 */
package com.calnelin.app.screens.stockReport.components;

import android.content.Context;

import com.calnelin.app.models.ReportType;
import com.calnelin.app.models.Shop;
import com.calnelin.app.util.PrinterManager;

import java.util.Date;
import java.util.List;

import unnamed.ClassNameUtils;
import unnamed.CoroutineScope;
import unnamed.Function1;
import unnamed.MutableState;
import unnamed.PrinterInfo;
import unnamed.Unit;

public final class ReportFilterAction implements Function1 {
    public final CoroutineScope $scope;
    public final MutableState $loading;
    public final PrinterManager $reportHelper;
    public final ReportType $reportType;
    public final long $shopId;
    public final Date $fromDate;
    public final Date $toDate;
    public final List $items;
    public final Shop $shop;
    public final Context context;
    public final MutableState $error;

    public ReportFilterAction(CoroutineScope scope, MutableState loading, PrinterManager reportHelper, ReportType reportType, long shopId, Date fromDate, Date toDate, List items, Shop shop, Context context,
            MutableState error) {
        this.$scope = scope;
        this.$loading = loading;
        this.$reportHelper = reportHelper;
        this.$reportType = reportType;
        this.$shopId = shopId;
        this.$fromDate = fromDate;
        this.$toDate = toDate;
        this.$items = items;
        this.$shop = shop;
        this.context = context;
        this.$error = error;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a PrinterInfo; any other non-null type fails here with
        // ClassCastException.
        PrinterInfo printerInfo = (PrinterInfo) obj;
        // Loading is cleared before the launch, so it is already false when the body starts;
        // $loading itself is not passed to the body.
        this.$loading.setValue(Boolean.FALSE);
        ClassNameUtils.launch(this.$scope, null, null, new StockReportHeaderActionsKt$StockReportHeaderActions$2$1$1(this.$reportHelper, printerInfo, this.$reportType, this.$shopId, this.$fromDate, this.$toDate, this.$items, this.$shop, this.context, this.$error, null), 3);
        return Unit.INSTANCE;
    }
}
