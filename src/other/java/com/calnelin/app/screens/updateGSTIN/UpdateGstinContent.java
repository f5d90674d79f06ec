/*
 * Column body that UpdateGSTINScreen hands to its scaffold, called with the padding it receives.
 * It emits a full-size column padded by that padding plus 16 on every side, with children spaced
 * 20 apart and centred horizontally. It then reads the current UpdateGstinUiState and the new and
 * confirm GSTIN strings. Four view model functions are wrapped as remembered references:
 * generateOTP(String), verifyOTP(String, String), cancelOTP() and saveForm(String, String). Each
 * reference is rebuilt only when the view model instance changes. The references, state and
 * strings are then passed to UpdateGSTINContent.
 */
package com.calnelin.app.screens.updateGSTIN;

import androidx.compose.ui.node.d;

import unnamed.AlignmentValues;
import unnamed.CallableReference;
import unnamed.ColumnMeasurePolicy;
import unnamed.ColumnPolicies;
import unnamed.ComposableContent;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.ComposerUpdater;
import unnamed.CompositionLocalMap;
import unnamed.ContentPadding;
import unnamed.DpUtils;
import unnamed.Function0;
import unnamed.Function1;
import unnamed.Function2;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.ModifierUtils;
import unnamed.MultiValueHolder;
import unnamed.MutableState;
import unnamed.SizeModifiers;
import unnamed.Unit;
import unnamed.UpdateGstinUiState;

public final class UpdateGstinContent implements ComposableContent {
    public final UpdateGSTINViewModel $viewModel;
    public final MutableState $uiState;
    public final MutableState $newGstin;
    public final MutableState $confirmGstin;

    public UpdateGstinContent(UpdateGSTINViewModel updateGSTINViewModel, MutableState uiState, MutableState newGstin, MutableState confirmGstin) {
        this.$viewModel = updateGSTINViewModel;
        this.$uiState = uiState;
        this.$newGstin = newGstin;
        this.$confirmGstin = confirmGstin;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        ContentPadding it = (ContentPadding) o;
        Composer p1 = (Composer) o1;
        int $changed = ((Number) o2).intValue();
        // Fills in the padding change bits only when the caller left mask 6 empty: 4 if the
        // padding changed, 2 if not.
        if (($changed & 6) == 0) {
            $changed |= ((ComposerImpl) p1).changed(it) ? 4 : 2;
        }
        ComposerImpl composer = (ComposerImpl) p1;
        // With $changed = 18 and a composer that allows skipping, 18 & 19 = 18, so this returns
        // early and emits no column node.
        if (($changed & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The incoming padding is applied first and then 16 on all sides, so children sit 16
        // inside the padded area.
        Modifier modifier = ModifierUtils.paddingAll(ModifierUtils.padding(SizeModifiers.fillMaxSize(ModifierCompanion.INSTANCE, 1.0f), it), 16);
        ColumnMeasurePolicy measurePolicyA = ColumnPolicies.columnMeasurePolicy(DpUtils.spacedBy(20), AlignmentValues.centerHorizontally, p1, 6);
        int hashCode = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap localMap = composer.currentCompositionLocalMap();
        Modifier modifierC = androidx.compose.ui.b.c(p1, modifier);
        Function0 function0B = d.b;
        // Emit the column layout node, then apply its policy, locals, key hash and modifier.
        composer.startReusableNode();
        // A node is created only while inserting; on recomposition the existing column node is
        // reused.
        if (composer.inserting) {
            composer.createNode(function0B);
        } else {
            composer.useNode();
        }
        ComposerUpdater.set(p1, d.f, measurePolicyA);
        ComposerUpdater.set(p1, d.e, localMap);
        ComposerUpdater.setCompositeKeyHash(p1, hashCode, d.g);
        ComposerUpdater.init(p1, d.h_2);
        ComposerUpdater.set(p1, d.d, modifierC);
        // All three states are read inside this body, so a change to any of them recomposes it.
        // The two casts accept only String values, and null passes through.
        UpdateGstinUiState updateState = (UpdateGstinUiState) this.$uiState.getValue();
        String newGstin = (String) this.$newGstin.getValue();
        String confirmGstin = (String) this.$confirmGstin.getValue();
        composer.startReplaceGroup(5004770);
        UpdateGSTINViewModel viewModel = this.$viewModel;
        boolean changed = composer.changedInstance(viewModel);
        Object generateOtp = composer.rememberedValue();
        MultiValueHolder empty = ComposerEmpty.EMPTY;
        // The leading 1, 2, 0 and 2 passed to the four references match the parameter counts of
        // generateOTP, verifyOTP, cancelOTP and saveForm. The later casts to Function1, Function2,
        // Function0 and Function2 follow those counts.
        if (changed || generateOtp == empty) {
            UpdateGSTINScreenKt$UpdateGSTINScreen$3$1$1$1 reference = new UpdateGSTINScreenKt$UpdateGSTINScreen$3$1$1$1(1,
                    viewModel, UpdateGSTINViewModel.class, "generateOTP",
                    "generateOTP(Ljava/lang/String;)Lkotlinx/coroutines/Job;", 8);
            composer.updateRememberedValue(reference);
            generateOtp = reference;
        }
        Function1 onGenerateOtp = (Function1) generateOtp;
        composer.end(false);
        // Each remembered reference has its own replace group, and the cached values are read back
        // by position, so these four groups must keep this order.
        composer.startReplaceGroup(5004770);
        boolean changed1 = composer.changedInstance(viewModel);
        Object verifyOtp = composer.rememberedValue();
        if (changed1 || verifyOtp == empty) {
            UpdateGSTINScreenKt$UpdateGSTINScreen$3$1$2$1 reference = new UpdateGSTINScreenKt$UpdateGSTINScreen$3$1$2$1(2,
                    viewModel, UpdateGSTINViewModel.class, "verifyOTP",
                    "verifyOTP(Ljava/lang/String;Ljava/lang/String;)Lkotlinx/coroutines/Job;", 8);
            composer.updateRememberedValue(reference);
            verifyOtp = reference;
        }
        Function2 onVerifyOtp = (Function2) verifyOtp;
        composer.end(false);
        composer.startReplaceGroup(5004770);
        boolean changed2 = composer.changedInstance(viewModel);
        Object cancelOtp = composer.rememberedValue();
        if (changed2 || cancelOtp == empty) {
            UpdateGSTINScreenKt$UpdateGSTINScreen$3$1$3$1 reference = new UpdateGSTINScreenKt$UpdateGSTINScreen$3$1$3$1(0,
                    viewModel, UpdateGSTINViewModel.class, "cancelOTP", "cancelOTP()V", 0);
            composer.updateRememberedValue(reference);
            cancelOtp = reference;
        }
        // The reference is first held as a CallableReference and then cast to Function0; both
        // casts refer to the same object.
        CallableReference cancelReference = (CallableReference) cancelOtp;
        composer.end(false);
        Function0 onCancelOtp = (Function0) cancelReference;
        composer.startReplaceGroup(5004770);
        boolean changed3 = composer.changedInstance(viewModel);
        Object saveForm = composer.rememberedValue();
        if (changed3 || saveForm == empty) {
            UpdateGSTINScreenKt$UpdateGSTINScreen$3$1$4$1 reference = new UpdateGSTINScreenKt$UpdateGSTINScreen$3$1$4$1(2,
                    viewModel, UpdateGSTINViewModel.class, "saveForm", "saveForm(Ljava/lang/String;Ljava/lang/String;)V",
                    0);
            composer.updateRememberedValue(reference);
            saveForm = reference;
        }
        // saveForm's reference is cast to Function2 only at the call below.
        CallableReference saveReference = (CallableReference) saveForm;
        composer.end(false);
        // onVerifyOtp and the saveForm reference both take two Strings, so swapping their
        // positions would still compile; keep this argument order.
        com.calnelin.app.screens.updateGSTIN.components.UpdateGSTINContentKt.UpdateGSTINContent(updateState, newGstin,
                confirmGstin, onGenerateOtp, onVerifyOtp, onCancelOtp, (Function2) saveReference, null, p1, 0);
        // end(true) closes the column node opened by startReusableNode; each replace group was
        // already closed with end(false).
        composer.end(true);
        return Unit.INSTANCE;
    }
}
