/*
 * Draws parts of the acknowledgement screen in Compose: a history row, the full screen body, and a
 * thin divider line. AcknowledgementHistoryItem adds up the quantities of an entry's products and
 * shows them in a card. When the entry is reversed, it draws a red bordered label over that card.
 * DDAcknowledgementContent remembers a shared MutableState and a text field state, sets up two
 * effects keyed on uiState, and builds a lazy list whose content lambda captures the callbacks. It
 * adds a summary card only for the loaded state. Each function either skips, when its inputs are
 * reported unchanged, or composes its body, and it then registers a lambda that calls it again for
 * recomposition.
 */
package com.calnelin.app.screens.ddAcknowledgement.components;

import androidx.compose.material3.q;
import androidx.compose.material3.t;
import androidx.compose.runtime.f;
import androidx.compose.ui.b;
import androidx.compose.ui.node.d;
import androidx.compose.ui.platform.k;

import com.google.protobuf.w;
import com.melnotro.R;
import com.calnelin.app.components.CommonComponentsKt;
import com.calnelin.app.models.AckProduct;
import com.calnelin.app.models.AcknowledgementHistory;
import com.calnelin.app.navigation.AcknowledgementHistoryCallback;

import java.util.Iterator;

import unnamed.AcknowledgementCallbacks;
import unnamed.AcknowledgementClickLambda;
import unnamed.AcknowledgementSummaryCard;
import unnamed.AcknowledgementTotalsLambda;
import unnamed.AcknowledgementUiState;
import unnamed.AcknowledgementUiStateLoaded;
import unnamed.ArrangementValues;
import unnamed.BoxMeasurePolicy;
import unnamed.BundleFactory;
import unnamed.ColorLambda;
import unnamed.ColorOf;
import unnamed.ColorScheme;
import unnamed.ColorsLocal;
import unnamed.ComposableLambdaFactory;
import unnamed.ComposeNodeFactory;
import unnamed.ComposeSupport;
import unnamed.ComposeUtils;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.ComposerUpdater;
import unnamed.CompositionContext;
import unnamed.ContentBackgroundLambda;
import unnamed.DDAcknowledgementRestartLambda;
import unnamed.DensityHolder;
import unnamed.DpConstraint;
import unnamed.DpUnit;
import unnamed.Function0;
import unnamed.Function1;
import unnamed.Function2;
import unnamed.HistoryItemRestartLambda;
import unnamed.LayoutPolicy;
import unnamed.LocalTypography;
import unnamed.MathUtils;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.ModifierUtils;
import unnamed.MultiValueHolder;
import unnamed.MutableState;
import unnamed.PaddingValues;
import unnamed.ScopeUpdater;
import unnamed.SizeModifiers;
import unnamed.StringResources;
import unnamed.TextComposable;
import unnamed.TextFieldState;
import unnamed.TextOverflowValues;
import unnamed.TextStyleHolder;
import unnamed.ThemeColors;
import unnamed.TypographyHolder;

/**
 * Holds only static composable functions, and the class is abstract, so it cannot be instantiated
 * directly.
 */
public abstract class AcknowledgementComponentsKt {
    /**
     * Renders one history entry. The h callback is passed as the first argument to
     * ComposeUtils.switchWithAnimation, together with the card content lambda.
     */
    public static final void AcknowledgementHistoryItem(AcknowledgementHistory history, Function0 h, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1659384419);
        // Each parameter gets a three-bit slot in the change mask. history sets 4 when its
        // instance changed and 2 when not, and h sets 32 or 16 in the same way. OR-ing in the
        // caller's changed bits keeps any forced or already-known state.
        int dirty = (composerImpl.changedInstance(history) ? 4 : 2) | changed | (composerImpl.changedInstance(h) ? 32 : 16);
        // The mask 0x13 checks bit 0 plus the "unchanged" bit of both slots. A result of 18
        // (0b10010) means both parameters are unchanged and nothing forces recomposition, so the
        // body may be skipped.
        if ((dirty & 0x13) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The totals are summed in two separate passes over the same product list, and the bag
            // total is built the same way. An empty list leaves both at 0.0. For example, products
            // of 1.5 and 2.0 MT give a totalMt of 3.5.
            double totalMt = 0.0;
            Iterator<AckProduct> it = history.getProducts().iterator();
            while (it.hasNext()) {
                totalMt += it.next().getAckQtyInMT();
            }

            double totalBags = 0.0;
            Iterator<AckProduct> it2 = history.getProducts().iterator();
            while (it2.hasNext()) {
                totalBags += it2.next().getAckQtyInBags();
            }

            ModifierCompanion modifier = ModifierCompanion.Default;

            Modifier paddedModifier = ModifierUtils.padding(SizeModifiers.fillMaxWidth(modifier, 1.0F), 12, 6);
            // The box that holds the card and the optional badge aligns its children with
            // cardAlignment. The badge overrides this with badgeAlignment through the box scope.
            LayoutPolicy measurePolicy = BoxMeasurePolicy.measurePolicy(ArrangementValues.cardAlignment, false);
            int compositeKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionContext currentCompositionLocalMap = composerImpl.currentCompositionLocalMap();
            Modifier composeChain = b.c(composerImpl, paddedModifier);
            ComposeNodeFactory.Companion.getClass();
            Function0 constructor = d.b;
            // The layout node is created on first insertion and reused after that. The updater
            // calls below write the measure policy, locals, key hash and modifier into it. The
            // node stays open until the endReplaceableGroup(true) at the end of the else branch.
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }

            ComposerUpdater.set(composerImpl, d.f, measurePolicy);
            ComposerUpdater.set(composerImpl, d.e, currentCompositionLocalMap);
            ComposerUpdater.setInt(composerImpl, compositeKeyHash, d.g);
            ComposerUpdater.setOnly(composerImpl, d.h_2);
            ComposerUpdater.set(composerImpl, d.d, composeChain);

            ArrangementValues arrangement = ArrangementValues.boxScope;

            Modifier columnModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            DpConstraint cardShape = DpUnit.shape(8);
            float strokeWidth = 2;
            androidx.compose.material3.b contentPadding = ColorOf.containerSize(62, strokeWidth);

            // Card showing the acknowledged totals; a badge is drawn over it when reversed
            ComposeUtils.switchWithAnimation(h, columnModifier, false, cardShape,
                    ColorOf.of(((ColorScheme) composerImpl.consume(ColorsLocal.local)).surface, 0L, composerImpl, 0, 14),
                    contentPadding,
                    ComposableLambdaFactory.composableLambda(334336968, new AcknowledgementTotalsLambda(history, totalMt, totalBags), composerImpl),
                    composerImpl, dirty >> 3 & 0xe | 0x6000030);

            // This group wraps the conditional badge so the slot table has the same group
            // structure whether or not the badge is emitted. It is closed right after the if.
            composerImpl.startReplaceableGroup(-111981913);
            if (history.isReversed) {
                // Only reversed entries get the label, and its text comes from the reversed string
                // resource.
                String text = StringResources.stringResource(composerImpl, R.string.reversed);
                TextStyleHolder labelSmall = ((TypographyHolder) composerImpl.consume(LocalTypography.current)).labelStyle;
                TextOverflowValues labelWeight = TextOverflowValues.reversedLabel;
                long redColor = ThemeColors.reversedColor;
                // Copies the small label style, replacing its color with reversedColor and
                // applying the reversedLabel value.
                TextStyleHolder mergedStyle = TextStyleHolder.copy(labelSmall, redColor, 0L, labelWeight, null, 0L, 0L, null, 16777210);

                Modifier adjustedModifier = w.C(arrangement.align(modifier, ArrangementValues.badgeAlignment), -25.0F);
                float borderRadius = 4;

                // The border uses the card's stroke width of 2 and the text's red color, with a
                // rounded shape of radius 4. Because padding of 10 and 4 is applied after the
                // border, the padding sits inside the border.
                Modifier paddingModifier = ModifierUtils.padding(MathUtils.border(adjustedModifier, strokeWidth, redColor, DpUnit.shape(borderRadius)), 10, borderRadius);

                TextComposable.text(text, paddingModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, mergedStyle, composerImpl, 0, 0, 131068);
            }
            composerImpl.endReplaceableGroup(false);
            // Closes the box node opened by startNode. Removing this call, or swapping it with the
            // previous line, would leave the composer's groups unbalanced.
            composerImpl.endReplaceableGroup(true);
        }

        // While the scope is alive, it stores a lambda that calls this function again. The lambda
        // receives the original arguments and the caller's changed bits, not the computed dirty
        // mask.
        ScopeUpdater endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new HistoryItemRestartLambda(history, h, changed, 3);
        }
    }

    /**
     * Composes the whole screen body from uiState. actions, onSelect and callback go into the list
     * content, onBack and onRetry go only to the summary card, and modifier is applied to the
     * list.
     */
    public static final void DDAcknowledgementContent(AcknowledgementUiState uiState, AcknowledgementCallbacks actions, Function1 onSelect, Function1 onBack, Function0 onRetry, AcknowledgementHistoryCallback callback, Modifier modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1329532818);

        // The seven parameters take consecutive three-bit slots: uiState uses 2/4, actions 16/32,
        // onSelect 128/256, onBack 1024/2048, onRetry 8192/16384, callback 65536/131072, and
        // modifier 524288/1048576 in the next statement. uiState, actions and modifier use changed
        // (equality), while the function parameters use changedInstance.
        int dirty = changed | (composerImpl.changed(uiState) ? 4 : 2) | (composerImpl.changed(actions) ? 32 : 16)
                | (composerImpl.changedInstance(onSelect) ? 256 : 128) | (composerImpl.changedInstance(onBack) ? 2048 : 1024)
                | (composerImpl.changedInstance(onRetry) ? 16384 : 8192) | (composerImpl.changedInstance(callback) ? 131072 : 65536);
        int dirtyComposed = (composerImpl.changed(modifier) ? 1048576 : 524288) | dirty;
        // 0x92493 masks bit 0 and the "unchanged" bit of every slot. The value 599186 (0x92492) is
        // reached only when all seven slots report unchanged and recomposition is not forced.
        if ((0x92493 & dirtyComposed) == 599186 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startReplaceableGroup(1849434622);
            // The state is created from an empty string only when the slot is empty, that is, on
            // the first composition, and is reused after that. Because it is never recreated, the
            // second effect and the list lambda do not key on it.
            Object rememberedValue = composerImpl.rememberedValue();
            MultiValueHolder empty = ComposerEmpty.INSTANCE;
            if (rememberedValue == empty) {
                rememberedValue = f.j("");
                composerImpl.updateRememberedValue(rememberedValue);
            }
            MutableState mutableState = (MutableState) rememberedValue;
            composerImpl.endReplaceableGroup(false);

            DensityHolder density = (DensityHolder) composerImpl.consume(k.p);
            TextFieldState buyerNameState = CommonComponentsKt.rememberTextFieldState(composerImpl);
            t buttonPadding = q.f(6, 2, composerImpl);

            composerImpl.startReplaceableGroup(-1633490746);
            // These are the uiState slot bits, and a value of 4 means uiState changed since the
            // last composition. It serves as a key for both effects and for the list lambda.
            int stateChanged = dirtyComposed & 0xe;
            // The first effect is rebuilt when uiState or the text field state changes. The
            // non-short-circuiting | makes composerImpl.changed run every time, so the current
            // value is always recorded in its slot.
            boolean firstEffectInvalid = stateChanged == 4 | composerImpl.changed(buyerNameState);
            Object rememberedEffect = composerImpl.rememberedValue();
            if (firstEffectInvalid || rememberedEffect == empty) {
                rememberedEffect = new DDAcknowledgementContentKt$DDAcknowledgementContent$1$1(uiState, buyerNameState, null);
                composerImpl.updateRememberedValue(rememberedEffect);
            }
            Function2 firstEffect = (Function2) rememberedEffect;
            composerImpl.endReplaceableGroup(false);

            // The effect is passed along with uiState as the key argument, and the same call shape
            // is used for the second effect.
            ComposeSupport.rememberEmitter(composerImpl, firstEffect, uiState);

            composerImpl.startReplaceableGroup(-1633490746);
            // Only a change in uiState rebuilds the second effect, because the mutableState it
            // captures is remembered for the lifetime of this call site.
            int secondEffectInvalid = stateChanged != 4 ? 0 : 1;
            Object rememberedEffect2 = composerImpl.rememberedValue();
            if (secondEffectInvalid != 0 || rememberedEffect2 == empty) {
                rememberedEffect2 = new DDAcknowledgementContentKt$DDAcknowledgementContent$2$1(uiState, mutableState, null);
                composerImpl.updateRememberedValue(rememberedEffect2);
            }
            Function2 secondEffect = (Function2) rememberedEffect2;
            composerImpl.endReplaceableGroup(false);

            ComposeSupport.rememberEmitter(composerImpl, secondEffect, uiState);

            Modifier fillModifier = modifier.then(SizeModifiers.fillModifier);

            PaddingValues listContentPadding = ModifierUtils.paddingValues(1, 16);

            composerImpl.startReplaceableGroup(-1224400529);
            // The list lambda is rebuilt when any of these change: uiState, buyerNameState,
            // density, onSelect (0x380 == 256), actions (0x70 == 32) or callback (0x70000 ==
            // 131072). mutableState is left out because it is remembered once.
            boolean listContentInvalid = stateChanged == 4 | composerImpl.changed(buyerNameState)
                    | composerImpl.changed(density)
                    | (dirtyComposed & 0x380) == 256
                    | (dirtyComposed & 0x70) == 32
                    | (0x70000 & dirtyComposed) == 131072;
            Object rememberedListContent = composerImpl.rememberedValue();
            if (listContentInvalid || rememberedListContent == empty) {
                AcknowledgementClickLambda lambda = new AcknowledgementClickLambda(actions, uiState, buyerNameState, density, onSelect, mutableState, callback, 0);
                composerImpl.updateRememberedValue(lambda);
                rememberedListContent = lambda;
            }
            Function1 listContent = (Function1) rememberedListContent;
            composerImpl.endReplaceableGroup(false);

            ModifierUtils.lazyColumn(fillModifier, null, listContentPadding, null, null, null, false, null, listContent, composerImpl, 384, 506);

            // Only the loaded state adds the summary card; other states render the list alone.
            if (uiState instanceof AcknowledgementUiStateLoaded) {
                AcknowledgementUiStateLoaded ldState = (AcknowledgementUiStateLoaded) uiState;
                long totalAcknowledged = ldState.totalAcknowledged;
                boolean isSettled = ldState.isSettled;
                String settlementReason = ldState.settlementReason;
                // The mask is shifted left by six bits, so onBack's slot (bits 10–12) lands in
                // bits 16–18 and onRetry's slot (bits 13–15) in bits 19–21. These are the sixth
                // and seventh parameter slots of display, and 0x3f0000 drops every other bit.
                AcknowledgementSummaryCard.display(
                        totalAcknowledged,
                        ldState.nextRefreshTime,
                        isSettled,
                        settlementReason,
                        buttonPadding,
                        onBack,
                        onRetry,
                        composerImpl,
                        dirtyComposed << 6 & 0x3f0000
                );
            }
        }

        // Re-registers this function with its original arguments and the caller's changed bits.
        ScopeUpdater endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new DDAcknowledgementRestartLambda(uiState, actions, onSelect, onBack, onRetry, callback, modifier, changed);
        }
    }

    /**
     * Draws a full-width line one unit high in the theme's divider color.
     */
    public static final void HistoryDivider(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1641876625);

        // The function has no parameters, so changed == 0 means nothing forces recomposition, and
        // the body may be skipped.
        if (changed == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            long dividerColor = ((ColorScheme) composerImpl.consume(ColorsLocal.local)).dividerColor;

            Modifier modifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(ModifierCompanion.Default, 1.0F), 1);

            composerImpl.startReplaceableGroup(5004770);
            // The draw lambda is rebuilt only when the divider color value changes. Recomposing
            // with the same color keeps the same lambda instance.
            boolean dividerColorChanged = composerImpl.changed(dividerColor);
            Object rememberedOnDraw = composerImpl.rememberedValue();
            if (dividerColorChanged || rememberedOnDraw == ComposerEmpty.INSTANCE) {
                rememberedOnDraw = new ColorLambda(dividerColor, 3);
                composerImpl.updateRememberedValue(rememberedOnDraw);
            }
            Function1 onDraw = (Function1) rememberedOnDraw;
            composerImpl.endReplaceableGroup(false);

            BundleFactory.canvas(modifier, onDraw, composerImpl, 6);
        }

        ScopeUpdater endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // Re-runs the divider with the caller's changed bits when its scope is invalidated.
            endRestartGroup.block = new ContentBackgroundLambda(changed, 10);
        }
    }
}
