/*
 * A no-argument action that launches report work in the captured coroutine scope. It holds an
 * Android Context, the report type, shop id and Shop, the date range, the items and the loading
 * state, and passes all of them into a StockReportHeaderActionsKt coroutine body on each invoke.
 */
package com.calnelin.app.screens.stockReport.components;

import android.content.Context;

import com.calnelin.app.models.ReportType;
import com.calnelin.app.models.Shop;

import java.util.Date;
import java.util.List;

import unnamed.ClassNameUtils;
import unnamed.CoroutineScope;
import unnamed.Function0;
import unnamed.MutableState;
import unnamed.Unit;

public final class ShareReportAction implements Function0 {
    public final CoroutineScope $scope;
    public final Context $context;
    public final ReportType $reportType;
    public final long $shopId;
    public final Date $fromDate;
    public final Date $toDate;
    public final List $items;
    public final Shop $shop;
    public final MutableState $loading;

    public ShareReportAction(CoroutineScope scope, Context context, ReportType reportType, long shopId, Date fromDate, Date toDate, List items, Shop shop, MutableState loading) {
        this.$scope = scope;
        this.$context = context;
        this.$reportType = reportType;
        this.$shopId = shopId;
        this.$fromDate = fromDate;
        this.$toDate = toDate;
        this.$items = items;
        this.$shop = shop;
        this.$loading = loading;
    }

    @Override
    public final Object invoke() {
        // Unlike the download action, no error state is captured, so loading is the only state the
        // body receives.
        ClassNameUtils.launch(this.$scope, null, null, new StockReportHeaderActionsKt$StockReportHeaderActions$1$3$1$1(this.$context, this.$reportType, this.$shopId, this.$fromDate, this.$toDate, this.$items, this.$shop, this.$loading, null), 3);
        return Unit.INSTANCE;
    }
}
