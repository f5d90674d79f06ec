/*
 * Implements the three-argument content lambda (padding, composer, change flags) for the stock
 * report screen. It emits a full-size box padded by the incoming padding and places the report
 * content inside it. The current StockReportUiState is read from the shared $state. The report
 * loader is a remembered reference to the view model's getStockReport, which takes two Dates and
 * returns a Job. A second remembered callback wraps $scope through IndexedLambda. The state and
 * both callbacks go to ViewModelResolver.stockReportContent, with a symmetric padding of 5 and 10.
 */
package com.calnelin.app.screens.stockReport;

import androidx.compose.ui.b;
import androidx.compose.ui.node.d;

import unnamed.AlignmentValues;
import unnamed.BoxMeasurePolicy;
import unnamed.BoxPolicies;
import unnamed.ComposableContent;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerGroups;
import unnamed.ComposerImpl;
import unnamed.ComposerUpdater;
import unnamed.CompositionLocalMap;
import unnamed.ContentPadding;
import unnamed.Function0;
import unnamed.Function1;
import unnamed.Function2;
import unnamed.HostState;
import unnamed.IndexedLambda;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.ModifierUtils;
import unnamed.MultiValueHolder;
import unnamed.MutableState;
import unnamed.SizeModifiers;
import unnamed.StockReportUiState;
import unnamed.Unit;
import unnamed.ViewModelResolver;

public final class StockReportScreenContent implements ComposableContent {
    public final StockReportViewModel $viewModel;
    public final MutableState $state;
    /**
     * $scope is only handed to IndexedLambda when the second callback is first built.
     */
    public final HostState $scope;

    public StockReportScreenContent(StockReportViewModel stockReportViewModel, MutableState state, HostState hostState) {
        this.$viewModel = stockReportViewModel;
        this.$state = state;
        this.$scope = hostState;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        ContentPadding paddingValues = (ContentPadding) o;
        Composer p1 = (Composer) o1;
        int $changed = ((Number) o2).intValue();
        // When the caller left the padding bits (mask 6) empty, the composer is asked whether
        // paddingValues changed, and the result is recorded as 4 for changed or 2 for unchanged.
        if (($changed & 6) == 0) {
            $changed |= ((ComposerImpl) p1).changed(paddingValues) ? 4 : 2;
        }
        ComposerImpl composer = (ComposerImpl) p1;
        // Example: starting from 16 with padding unchanged gives 16 | 2 = 18, and 18 & 19 = 18, so
        // the body is skipped if the composer allows it. With changed padding, 16 | 4 = 20 and 20
        // & 19 = 16, so the body runs.
        if (($changed & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // fillMaxSize(1.0f) takes the whole available area first, so the padding insets shrink
            // the box from full size.
            Modifier modifier = ModifierUtils.padding(SizeModifiers.fillMaxSize(companion, 1.0f), paddingValues);
            BoxMeasurePolicy boxMeasurePolicyD = BoxPolicies.measurePolicy(AlignmentValues.topStart, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier modifierC = b.c(p1, modifier);
            Function0 function0B = d.b;
            // Emit the box layout node, then apply its policy, locals, key hash and modifier.
            composer.startReusableNode();
            // A new node is created only while the composer is inserting; otherwise the node
            // already at this position is reused.
            if (composer.inserting) {
                composer.createNode(function0B);
            } else {
                composer.useNode();
            }
            ComposerUpdater.set(p1, d.f, boxMeasurePolicyD);
            ComposerUpdater.set(p1, d.e, localMap);
            ComposerUpdater.setCompositeKeyHash(p1, hashCode, d.g);
            ComposerUpdater.init(p1, d.h_2);
            ComposerUpdater.set(p1, d.d, modifierC);
            // Reading the state value inside this body lets a new StockReportUiState recompose
            // this content.
            StockReportUiState reportState = (StockReportUiState) this.$state.getValue();
            composer.startReplaceGroup(5004770);
            StockReportViewModel viewModel = this.$viewModel;
            boolean changed = composer.changedInstance(viewModel);
            Object objZ = composer.rememberedValue();
            MultiValueHolder empty = ComposerEmpty.EMPTY;
            // The reference is rebuilt only when the view model instance differs from the last
            // composition or nothing is remembered yet; otherwise the cached one is passed on, so
            // the child sees the same function object.
            if (changed || objZ == empty) {
                StockReportScreenKt$StockReportScreen$1$1$1$1 function02 = new StockReportScreenKt$StockReportScreen$1$1$1$1(2, viewModel, StockReportViewModel.class, "getStockReport", "getStockReport(Ljava/util/Date;Ljava/util/Date;)Lkotlinx/coroutines/Job;", 8);
                composer.updateRememberedValue(function02);
                objZ = function02;
            }
            Function2 getStockReport = (Function2) objZ;
            // Closes the first replace group and opens the next one; the object returned is used
            // as the remembered slot of the second group.
            Object objQ = ComposerGroups.endAndStartReplaceGroup(composer, false, 5004770);
            // This callback has no key check, so it is built once when the slot is empty and
            // reused by later compositions.
            if (objQ == empty) {
                objQ = new IndexedLambda(this.$scope, 27);
                composer.updateRememberedValue(objQ);
            }
            Function1 callback = (Function1) objQ;
            composer.end(false);
            ViewModelResolver.stockReportContent(reportState, getStockReport, callback, ModifierUtils.paddingSymmetric(companion, 5, 10), p1, 384);
            // end(true) closes the box node opened by startReusableNode; the end(false) before it
            // closed the replace group.
            composer.end(true);
        }
        return Unit.INSTANCE;
    }
}
