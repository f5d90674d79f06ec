/*
 * Renders the device-registration form as a Compose column: an Aadhaar text field, an optional
 * collapsible referral-ID section, a fingerprint-capture button, a divider and a logout button.
 * The Aadhaar number, the referral ID and the referral section's expanded flag live in remembered
 * MutableState values seeded from the init parameters, and keyed effects receive any later init
 * values. A LockedState screen disables input and capture. The capture button is enabled only
 * after field validation succeeds, and its click lambda receives the state objects and the
 * caller's fingerprint callbacks. Layout nodes open with startReusableNode and close with
 * endGroup(true), so the content emitted between them becomes that node's children.
 */
package com.calnelin.app.screens.deviceRegistration.components;

import androidx.compose.runtime.f;
import androidx.compose.ui.b;
import androidx.compose.ui.node.d;
import androidx.compose.ui.platform.k;

import com.melnotro.R;
import com.calnelin.app.components.ComponentsKt;
import com.calnelin.app.models.Shop;

import java.util.ArrayList;

import kotlin.collections.EmptyList;

import unnamed.ArrangementValues;
import unnamed.ArrowIcons;
import unnamed.BoxAlign;
import unnamed.BoxMeasurePolicy;
import unnamed.BundleFactory;
import unnamed.CaptureFingerprintLambda;
import unnamed.ColorFilter2;
import unnamed.ColumnMeasurePolicy;
import unnamed.ComposableLambdaFactory;
import unnamed.ComposeHelpers;
import unnamed.ComposeNodeFactory;
import unnamed.ComposeSupport;
import unnamed.ComposeUtils;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.ComposerUpdater;
import unnamed.CompositionContext;
import unnamed.CoroutineScopeHolder;
import unnamed.DensityHolder;
import unnamed.DeviceRegistrationState;
import unnamed.DpUtils;
import unnamed.EmptyListRef;
import unnamed.Function0;
import unnamed.Function1;
import unnamed.Function2;
import unnamed.Function3;
import unnamed.IconComposable;
import unnamed.ImageSource;
import unnamed.ImageVectorBuilder;
import unnamed.InputStyle;
import unnamed.LoadingIndicator;
import unnamed.LocalTypography;
import unnamed.LockedState;
import unnamed.LongValue;
import unnamed.MeasurePolicy;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.ModifierPolicies;
import unnamed.ModifierUtils;
import unnamed.MultiValueHolder;
import unnamed.MutableState;
import unnamed.PathClose;
import unnamed.PathLineTo;
import unnamed.PathMoveTo;
import unnamed.PathRelativeLineTo;
import unnamed.RecomposeLambda;
import unnamed.ReferralContentLambda;
import unnamed.ScopeFactory;
import unnamed.ScopeUpdater;
import unnamed.SizeModifiers;
import unnamed.StateUpdateLambda;
import unnamed.StringFormat;
import unnamed.StringResources;
import unnamed.SwitchLambda;
import unnamed.TextComposable;
import unnamed.TextInputState;
import unnamed.TextStyleHolder;
import unnamed.ThemeColors;
import unnamed.ToggleStateLambda;
import unnamed.TypographyHolder;
import unnamed.ValidResult;

/**
 * Holds only the static composable and no instance state.
 */
public abstract class DeviceRegistrationContentKt {
    /**
     * changedFlags carries the caller's own per-parameter change bits, which are merged with this
     * call's checks; referralContentHash is only passed on to the referral content lambda, apart
     * from its change bits.
     */
    public static final void DeviceRegistrationContent(final DeviceRegistrationState screenState, final Shop shop, final int referralContentHash, final String aadhaarNumberInit, final String referralIdInit, final Boolean enabledFingerprintCapture, final Function2 onAadhaarValidation, final Function2 onReferralValidation, final Function2 onFingerprintValidation, final Function3 fingerprintResult, final Function0 onLogoutClick, final ModifierCompanion modifier, Composer composer, final int changedFlags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(85519127);
        // Each parameter owns a three-bit slot in dirty. The higher value, such as 4 for
        // screenState or 32 for shop, is set when the composer sees a changed value, and the lower
        // value, 2 or 16, when it is unchanged. For example, aadhaarNumberInit uses 2048 or 1024,
        // so the later mask 0x1c00 isolates its slot and equality with 2048 means it changed.
        // Lambdas use changedInstance, so a new lambda object counts as a change.
        int dirty = changedFlags | (composerImpl.changed(screenState) ? 4 : 2) | (composerImpl.changed(shop) ? 32 : 16)
                | (composerImpl.changed(referralContentHash) ? 256 : 128) | (composerImpl.changed(aadhaarNumberInit) ? 2048 : 1024)
                | (composerImpl.changed(referralIdInit) ? 16384 : 8192) | (composerImpl.changed(enabledFingerprintCapture) ? 131072 : 65536)
                | (composerImpl.changedInstance(onAadhaarValidation) ? 1048576 : 524288)
                | (composerImpl.changedInstance(onReferralValidation) ? 8388608 : 4194304)
                | (composerImpl.changedInstance(onFingerprintValidation) ? 67108864 : 33554432)
                | (composerImpl.changedInstance(fingerprintResult) ? 536870912 : 268435456);
        // the modifier is always treated as defaulted
        int dirty1 = (composerImpl.changedInstance(onLogoutClick) ? 4 : 2) | 0x30;
        ModifierCompanion modifier2;
        // The form skips re-emitting only when the masks show every slot as unchanged and the
        // composer allows skipping; 306783378 is the mask 0x12492493 with its lowest bit cleared.
        // In dirty1, 18 is 16 from the fixed 0x30 plus 2 for an unchanged onLogoutClick.
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 0x13) == 18 && composerImpl.skipping()) {
            composerImpl.skipToGroupEnd();
            // When skipping, the caller's modifier is kept for the restart lambda.
            modifier2 = modifier;
        } else {
            // When composing, the layout uses the companion modifier rather than the modifier
            // argument, and this same value is later handed to the restart lambda.
            modifier2 = ModifierCompanion.instance;
            composerImpl.startReplaceableGroup(1849434622);
            Object rememberedValue = composerImpl.rememberedValue();
            MultiValueHolder composer$Empty$1 = ComposerEmpty.instance;
            // The init parameters set the value only on first composition; later recompositions
            // reuse the stored state, so user edits survive recomposition.
            if (rememberedValue == composer$Empty$1) {
                rememberedValue = f.j(aadhaarNumberInit);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            final MutableState aadhaarNumberState = (MutableState) rememberedValue;
            Object rememberedReferral = StringFormat.nextRememberedValue(composerImpl, false, 1849434622);
            if (rememberedReferral == composer$Empty$1) {
                rememberedReferral = f.j(referralIdInit);
                composerImpl.updateRememberedValue(rememberedReferral);
            }
            final MutableState referralIdState = (MutableState) rememberedReferral;
            Object rememberedExpanded = StringFormat.nextRememberedValue(composerImpl, false, 1849434622);
            if (rememberedExpanded == composer$Empty$1) {
                // The referral section starts expanded only when a referral ID was supplied: ""
                // gives false (collapsed), and any non-empty ID gives true.
                rememberedExpanded = f.j(referralIdInit.length() > 0);
                composerImpl.updateRememberedValue(rememberedExpanded);
            }
            final MutableState referralExpandedState = (MutableState) rememberedExpanded;
            composerImpl.endGroup(false);
            // Separate field-state holders track the validation results of the Aadhaar and
            // referral fields; the capture button's enabled check reads both.
            final TextInputState aadhaarFieldState = ComponentsKt.rememberTextFieldState(composerImpl);
            final TextInputState referralFieldState = ComponentsKt.rememberTextFieldState(composerImpl);
            composerImpl.startReplaceableGroup(-1633490746);
            // The effect lambda is rebuilt only when aadhaarNumberInit's slot reports a change,
            // and otherwise it is reused. rememberEmitter is keyed on the same init value, so a
            // new init value pairs a fresh effect with the existing aadhaarNumberState.
            boolean aadhaarInitChanged = (dirty & 0x1c00) == 2048;
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (aadhaarInitChanged || rememberedValue2 == composer$Empty$1) {
                rememberedValue2 = new DeviceRegistrationContentKt$DeviceRegistrationContent$1$1(aadhaarNumberInit, aadhaarNumberState, null);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            Function2 aadhaarEffect = (Function2) rememberedValue2;
            composerImpl.endGroup(false);
            ComposeSupport.rememberEmitter(composerImpl, aadhaarEffect, aadhaarNumberInit);
            composerImpl.startReplaceableGroup(-1746271574);
            // Follows the same pattern for the referral ID, with slot mask 0xe000 and changed
            // value 16384; this effect also receives the expanded state.
            boolean referralInitChanged = (dirty & 0xe000) == 16384;
            Object rememberedValue3 = composerImpl.rememberedValue();
            if (referralInitChanged || rememberedValue3 == composer$Empty$1) {
                rememberedValue3 = new DeviceRegistrationContentKt$DeviceRegistrationContent$2$1(referralIdInit, referralIdState, referralExpandedState, null);
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            Function2 referralEffect = (Function2) rememberedValue3;
            composerImpl.endGroup(false);
            ComposeSupport.rememberEmitter(composerImpl, referralEffect, referralIdInit);
            // A LockedState screen disables the Aadhaar field, is passed into the referral content
            // and the capture button, and forces captureEnabled to false.
            boolean locked = screenState instanceof LockedState;
            // The referral toggle and its content are composed only when the shop has no MAC;
            // macMissing is also handed to the capture lambda.
            boolean macMissing = shop.getMac() == null;
            // The holder read from this composition local is captured by both the capture and
            // logout click lambdas, which are rebuilt when it changes.
            final DensityHolder densityHolder = (DensityHolder) composerImpl.consume(k.p);
            final CoroutineScopeHolder coroutineScopeHolderRememberScope = ScopeFactory.rememberScope(composerImpl);
            // The root column applies the remembered policy to the modifier, spaces its children
            // 20 dp apart and centers them horizontally.
            Modifier scrollModifier = ModifierPolicies.applyPolicy(modifier2, ModifierPolicies.rememberPolicy(composerImpl), true);
            MeasurePolicy columnPolicy = ColumnMeasurePolicy.of(DpUtils.spacedBy(20), ArrangementValues.CenterHorizontally, composerImpl, 54);
            int keyHash = Long.hashCode(composerImpl.compositeKey);
            CompositionContext compositionContextCurrentCompositionLocalMap = composerImpl.currentCompositionLocalMap();
            Modifier a4 = b.c(composerImpl, scrollModifier);
            ComposeNodeFactory.Companion.getClass();
            Function0 function0 = d.b;
            // Creates a layout node when inserting for the first time and otherwise reuses the
            // existing node, then writes the measure policy, composition locals, key hash and
            // modifier into it.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(function0);
            } else {
                composerImpl.useNode();
            }
            Function2 function2 = d.f;
            ComposerUpdater.update(composerImpl, function2, columnPolicy);
            Function2 function22 = d.e;
            ComposerUpdater.update(composerImpl, function22, compositionContextCurrentCompositionLocalMap);
            Integer keyHashValue = keyHash;
            Function2 function23 = d.g;
            ComposerUpdater.setKeyHash(composerImpl, keyHashValue, function23);
            Function1 function1 = d.h_2;
            ComposerUpdater.applyKeyHash(composerImpl, function1);
            Function2 function24 = d.d;
            ComposerUpdater.update(composerImpl, function24, a4);
            Modifier modifierFillFraction = SizeModifiers.fillFraction(modifier2, 1.0f);
            String strStringResource = StringResources.stringResource(composerImpl, R.string.licenseHolderAadhaar);
            String str = (String) aadhaarNumberState.getValue();
            boolean aadhaarEnabled = !locked;
            InputStyle inputStyle = InputStyle.Default;
            composerImpl.startReplaceableGroup(5004770);
            Object rememberedValue4 = composerImpl.rememberedValue();
            if (rememberedValue4 == composer$Empty$1) {
                // The change handler is remembered once and writes typed text into
                // aadhaarNumberState.
                rememberedValue4 = new StateUpdateLambda(aadhaarNumberState, 18);
                composerImpl.updateRememberedValue(rememberedValue4);
            }
            Function1 onAadhaarChange = (Function1) rememberedValue4;
            composerImpl.endGroup(false);
            // dirty >> 6 & 0xe000 moves onAadhaarValidation's slot down six bits into the text
            // field's own flag slot, so the field learns whether the validation lambda changed;
            // for example, 1048576 >> 6 = 16384 and 524288 >> 6 = 8192.
            ComponentsKt.CustomTextField(modifierFillFraction, strStringResource, str, onAadhaarChange, 12, 12, aadhaarEnabled, false, inputStyle, null, null, aadhaarFieldState, onAadhaarValidation, null, composerImpl, 818113542, dirty >> 6 & 0xe000, 40192);
            composerImpl.startReplaceableGroup(1560517239);
            // This replaceable group is entered on every composition but holds content only when
            // macMissing is true, so the group structure stays the same whether or not the section
            // is shown.
            if (macMissing) {
                MeasurePolicy measurePolicyColumn = ColumnMeasurePolicy.of(DpUtils.spacedBy(12), ArrangementValues.Start, composerImpl, 6);
                int keyHash2 = Long.hashCode(composerImpl.compositeKey);
                CompositionContext compositionContextCurrentCompositionLocalMap2 = composerImpl.currentCompositionLocalMap();
                Modifier a5 = b.c(composerImpl, modifier2);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(function0);
                } else {
                    composerImpl.useNode();
                }
                ComposerUpdater.update(composerImpl, function2, measurePolicyColumn);
                ComposerUpdater.update(composerImpl, function22, compositionContextCurrentCompositionLocalMap2);
                ComposeHelpers.updateKeyHash(keyHash2, composerImpl, function23, composerImpl, function1);
                ComposerUpdater.update(composerImpl, function24, a5);
                Modifier modifierFillFraction2 = SizeModifiers.fillFraction(modifier2, 1.0f);
                composerImpl.startReplaceableGroup(5004770);
                Object rememberedValue5 = composerImpl.rememberedValue();
                if (rememberedValue5 == composer$Empty$1) {
                    // Clicking anywhere in the full-width header row calls this remembered toggle
                    // on referralExpandedState.
                    rememberedValue5 = new ToggleStateLambda(referralExpandedState, 29);
                    composerImpl.updateRememberedValue(rememberedValue5);
                }
                Function0 onToggleReferral = (Function0) rememberedValue5;
                composerImpl.endGroup(false);
                Modifier modifierClickable = ModifierUtils.clickable(modifierFillFraction2, false, null, null, onToggleReferral, 15);
                // The header row places the label and the arrow at opposite ends, vertically
                // centered.
                BoxMeasurePolicy maybeCachedBoxMeasurePolicy = BoxAlign.of(DpUtils.spaceBetween, ArrangementValues.CenterVertically, composerImpl, 54);
                int keyHash3 = Long.hashCode(composerImpl.compositeKey);
                CompositionContext compositionContextCurrentCompositionLocalMap3 = composerImpl.currentCompositionLocalMap();
                Modifier a6 = b.c(composerImpl, modifierClickable);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(function0);
                } else {
                    composerImpl.useNode();
                }
                ComposerUpdater.update(composerImpl, function2, maybeCachedBoxMeasurePolicy);
                ComposerUpdater.update(composerImpl, function22, compositionContextCurrentCompositionLocalMap3);
                ComposeHelpers.updateKeyHash(keyHash3, composerImpl, function23, composerImpl, function1);
                ComposerUpdater.update(composerImpl, function24, a6);
                String referralLabel = StringResources.stringResource(composerImpl, R.string.haveReferralId);
                TextStyleHolder textStyle = ((TypographyHolder) composerImpl.consume(LocalTypography.local)).textStyle;
                long primaryText = ThemeColors.primaryText;
                TextComposable.text(referralLabel, null, primaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl, 384, 0, 131066);
                ImageSource imageSource;
                // The expanded section shows an up arrow and the collapsed one a down arrow. The
                // up-arrow vector is built from its path only while ComposeUtils.cachedIconY is
                // null, and the cached result is then reused.
                if ((Boolean) referralExpandedState.getValue()) {
                    imageSource = ComposeUtils.cachedIconY;
                    if (imageSource == null) {
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.KeyboardArrowUp", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        EmptyList emptyList = EmptyListRef.instance;
                        ColorFilter2 colorFilter2 = new ColorFilter2(LongValue.Black);
                        ArrayList arrayList = new ArrayList(32);
                        arrayList.add(new PathMoveTo(7.41f, 15.41f));
                        arrayList.add(new PathLineTo(12.0f, 10.83f));
                        arrayList.add(new PathRelativeLineTo(4.59f, 4.58f));
                        arrayList.add(new PathLineTo(18.0f, 14.0f));
                        arrayList.add(new PathRelativeLineTo(-6.0f, -6.0f));
                        arrayList.add(new PathRelativeLineTo(-6.0f, 6.0f));
                        arrayList.add(PathClose.INSTANCE);
                        ImageVectorBuilder.addPath(imageVectorBuilder, arrayList, colorFilter2);
                        imageSource = imageVectorBuilder.build();
                        ComposeUtils.cachedIconY = imageSource;
                    }
                } else {
                    imageSource = ArrowIcons.keyboardArrowDown();
                }
                IconComposable.icon(imageSource, null, null, primaryText, composerImpl, 3120, 4);
                // Closes the header row node; the next endGroup(true) closes the referral column.
                composerImpl.endGroup(true);
                // Animates showing and hiding the referral content with the expanded flag; the
                // content lambda receives the lock flag, referralContentHash, the referral field
                // state, its validation callback and the referral ID state.
                androidx.compose.animation.f.b((Boolean) referralExpandedState.getValue(), null, null, null, null, ComposableLambdaFactory.composableLambda(-1466885288, new ReferralContentLambda(locked, referralContentHash, referralFieldState, onReferralValidation, referralIdState), composerImpl), composerImpl, 1572870);
                composerImpl.endGroup(true);
            }
            composerImpl.endGroup(false);
            String strStringResource2 = StringResources.stringResource(composerImpl, R.string.captureFingerprint);
            // Capture needs a valid Aadhaar, a non-null capture flag, no lock, and a referral that
            // is either empty or valid. For example, a valid Aadhaar, an empty referral, an
            // unlocked screen and a capture flag of false give true, because the flag is only
            // null-checked here. A typed but unvalidated referral keeps capture disabled, and
            // referralIdState is read even when the referral section is hidden.
            boolean captureEnabled = aadhaarFieldState.getValidationResult() instanceof ValidResult && enabledFingerprintCapture != null
                    && (((String) referralIdState.getValue()).length() == 0 || referralFieldState.getValidationResult() instanceof ValidResult) && !locked;
            composerImpl.startReplaceableGroup(-1224400529);
            // The click lambda is rebuilt when the density holder, the scope or macMissing change,
            // or when the slots for onFingerprintValidation (67108864), enabledFingerprintCapture
            // (131072) or fingerprintResult (536870912) report a change. It captures the
            // MutableState objects themselves rather than their current values.
            boolean captureChanged = composerImpl.changed(densityHolder) | (dirty & 0xe000000) == 67108864 | (dirty & 0x70000) == 131072 | composerImpl.changed(coroutineScopeHolderRememberScope)
                    | (dirty & 0x70000000) == 536870912 | composerImpl.changed(macMissing);
            Object rememberedValue6 = composerImpl.rememberedValue();
            if (captureChanged || rememberedValue6 == composer$Empty$1) {
                CaptureFingerprintLambda captureFingerprintLambda = new CaptureFingerprintLambda(densityHolder, onFingerprintValidation, enabledFingerprintCapture, coroutineScopeHolderRememberScope, aadhaarNumberState, referralIdState, fingerprintResult, macMissing);
                composerImpl.updateRememberedValue(captureFingerprintLambda);
                rememberedValue6 = captureFingerprintLambda;
            }
            Function0 onCaptureClick = (Function0) rememberedValue6;
            composerImpl.endGroup(false);
            LoadingIndicator.actionButton(null, strStringResource2, locked, captureEnabled, onCaptureClick, composerImpl, 0, 1);
            BundleFactory.divider(SizeModifiers.fillFraction(modifier2, 1.0f), null, composerImpl, 6);
            String strStringResource3 = StringResources.stringResource(composerImpl, R.string.logout);
            composerImpl.startReplaceableGroup(-1633490746);
            // The logout lambda is rebuilt when the density holder changes or when onLogoutClick's
            // slot in dirty1 equals 4 (changed).
            boolean logoutChanged = composerImpl.changed(densityHolder) | (dirty1 & 0xe) == 4;
            Object rememberedValue7 = composerImpl.rememberedValue();
            if (logoutChanged || rememberedValue7 == composer$Empty$1) {
                rememberedValue7 = new SwitchLambda(10, densityHolder, onLogoutClick);
                composerImpl.updateRememberedValue(rememberedValue7);
            }
            Function0 onLogout = (Function0) rememberedValue7;
            composerImpl.endGroup(false);
            LoadingIndicator.actionButton(null, strStringResource3, false, false, onLogout, composerImpl, 0, 13);
            // Closes the root column node opened above.
            composerImpl.endGroup(true);
        }
        // endRestartGroup returns a scope when this call can be restarted; its block re-invokes
        // the composable with the same arguments, modifier2 and the original changedFlags.
        ScopeUpdater scopeUpdaterEndRestartGroup = composerImpl.endRestartGroup();
        if (scopeUpdaterEndRestartGroup != null) {
            scopeUpdaterEndRestartGroup.block = new RecomposeLambda(screenState, shop, referralContentHash, aadhaarNumberInit, referralIdInit, enabledFingerprintCapture, onAadhaarValidation, onReferralValidation, onFingerprintValidation, fingerprintResult, onLogoutClick, modifier2, changedFlags);
        }
    }
}
