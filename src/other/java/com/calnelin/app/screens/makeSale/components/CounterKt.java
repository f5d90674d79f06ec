/*
 * Draws a numeric stepper row: a bar-icon button, an editable number field and a second icon
 * button, all tied to a double value. Counter keeps a remembered numeric state and a remembered
 * text-field state, and both are recreated whenever the caller passes a different value. Every
 * handler is a remembered lambda that is rebuilt only when something it captures changes. The two
 * step handlers and the text handler all receive the same numeric state, text state, maxValue and
 * onValueChange. CounterIconButton draws each 48-unit button in colours taken from the current
 * scheme.
 */
package com.calnelin.app.screens.makeSale.components;

import androidx.compose.material3.r;
import androidx.compose.runtime.f;
import androidx.compose.ui.focus.b;
import androidx.compose.ui.node.d;
import androidx.compose.ui.platform.k;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import kotlin.collections.EmptyList;

import unnamed.ArrangementValues;
import unnamed.BasicTextFieldHost;
import unnamed.BoxAlign;
import unnamed.BundleFactory;
import unnamed.ColorScheme;
import unnamed.ColorValue;
import unnamed.ColorsLocal;
import unnamed.ColumnPositions;
import unnamed.ComposableLambdaFactory;
import unnamed.ComposeNodeFactory;
import unnamed.ComposeSupport;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.ComposerUpdater;
import unnamed.CompositionLocalKey;
import unnamed.CompositionLocalMap;
import unnamed.ContentColorLocal;
import unnamed.ContentLambda;
import unnamed.CounterIconButtonRecompose;
import unnamed.CounterRecompose;
import unnamed.CounterStepLambda;
import unnamed.CounterTextLambda;
import unnamed.DensityHolder;
import unnamed.DpUtils;
import unnamed.EmptyListRef;
import unnamed.FocusChangeLambda;
import unnamed.FocusHolder;
import unnamed.FontSizeCalc;
import unnamed.Function0;
import unnamed.Function1;
import unnamed.HorizontalTo;
import unnamed.IconButtonColors;
import unnamed.IconButtons;
import unnamed.ImageSource;
import unnamed.ImageVectorBuilder;
import unnamed.KeyboardActionsSpec;
import unnamed.KeyboardOptionsSpec;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.ModifierUtils;
import unnamed.MoveTo;
import unnamed.MultiValueHolder;
import unnamed.MutableFloatState;
import unnamed.MutableState;
import unnamed.PathClose;
import unnamed.Preconditions;
import unnamed.RelativeHorizontalTo;
import unnamed.RelativeVerticalTo;
import unnamed.RowScopeModifiers;
import unnamed.ScopeUpdater;
import unnamed.SerialDescriptors;
import unnamed.SizeModifiers;
import unnamed.SolidColorBrush;
import unnamed.StringSplitter;
import unnamed.SuspendFunction2;
import unnamed.TapLambda;
import unnamed.TextFieldColors;
import unnamed.TextFieldValueState;
import unnamed.TextRangeFactory;
import unnamed.TextStyleHolder;
import unnamed.TextStyleLocal;
import unnamed.Unit;
import unnamed.WeightModifier;

public abstract class CounterKt {
    public static final void Counter(ModifierCompanion modifier, double maxValue, double value, Function1 onValueChange, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(637922943);
        // Slots work as in MakeSaleScreen, but a slot is compared here only when the caller left
        // it zero. The modifier slot is preset to 6, and the fifth slot compares the constant
        // false.
        int dirty = changed | 6;
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(maxValue) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(value) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(onValueChange) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changed(false) ? 16384 : 8192;
        }
        ModifierCompanion modifier2;
        // 0x2493 picks bit 0 and the unchanged bit of all five slots. Equality with 9362 (0x2492)
        // lets a skipping composer jump past the whole row.
        if ((dirty & 0x2493) == 9362 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            modifier2 = modifier;
        } else {
            modifier2 = ModifierCompanion.INSTANCE;
            composerImpl.startReplaceGroup(5004770);
            int valueBits = dirty & 0x380;
            boolean valueChanged = valueBits == 256;
            Object rememberedCount = composerImpl.rememberedValue();
            MultiValueHolder empty = ComposerEmpty.EMPTY;
            // The numeric state is keyed on value's slot reading 256, so a new value from the
            // caller replaces it; otherwise the same state object survives recomposition.
            if (valueChanged || rememberedCount == empty) {
                rememberedCount = f.e(value);
                composerImpl.updateRememberedValue(rememberedCount);
            }
            MutableFloatState mutableFloatState = (MutableFloatState) rememberedCount;
            composerImpl.end(false);
            DensityHolder density = (DensityHolder) composerImpl.consume(k.p);
            composerImpl.startReplaceGroup(1849434622);
            Object rememberedRequester = composerImpl.rememberedValue();
            // The focus holder has no key, so a single instance lasts as long as the counter stays
            // composed.
            if (rememberedRequester == empty) {
                rememberedRequester = new FocusHolder();
                composerImpl.updateRememberedValue(rememberedRequester);
            }
            FocusHolder keyboardFocusRequester = (FocusHolder) rememberedRequester;
            composerImpl.end(false);
            b focusManager = (b) composerImpl.consume(k.i);
            composerImpl.startReplaceGroup(5004770);
            boolean textValueChanged = valueBits == 256;
            Object rememberedText = composerImpl.rememberedValue();
            // The text state is keyed like the numeric state, so the text is rebuilt from value
            // only when the caller passes a different value.
            if (textValueChanged || rememberedText == empty) {
                // Zero shows as empty text, whole numbers without decimals, others with at most two trimmed decimals.
                String counterText;
                if (value == 0.0) {
                    counterText = "";
                } else if (value == Math.floor(value)) {
                    counterText = String.valueOf((int) value);
                } else {
                    counterText = StringSplitter.trimEnd(StringSplitter.trimEnd(String.format(Locale.ROOT, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(value)}, 1)), '0'),
                            '.');
                }
                // The caret goes at the end of the same text. For 2.5 the format gives 2.50, the
                // trailing zero is trimmed to 2.5 and the caret lands at 3. For 2.999 the format
                // rounds to 3.00, which trims to 3. and then 3, caret 1. A value of 7.0 takes the
                // whole-number branch and gives 7.
                int cursor;
                if (value == 0.0) {
                    cursor = 0;
                } else {
                    cursor = (value == Math.floor(value) ? String.valueOf((int) value)
                            : StringSplitter.trimEnd(StringSplitter.trimEnd(String.format(Locale.ROOT, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(value)}, 1)),
                            '0'), '.')).length();
                }
                // Start and end are both the cursor, so the range is a caret with nothing
                // selected.
                long selection = TextRangeFactory.textRange(cursor, cursor);
                rememberedText = f.j(new TextFieldValueState(counterText, selection, 4));
                composerImpl.updateRememberedValue(rememberedText);
            }
            MutableState counterTextField$delegate = (MutableState) rememberedText;
            composerImpl.end(false);
            float spacing = 0;
            Modifier rowModifier = ModifierUtils.padding(modifier2, spacing, 0.0F, 2);
            // Zero spacing with vertical centring; the same zero spacing also feeds the horizontal
            // padding above.
            ColumnPositions measurePolicy = BoxAlign.rowMeasurePolicy(DpUtils.spacedBy(spacing), ArrangementValues.centerVertically, composerImpl, 54);
            // The row node is built by hand. The key hash and the local map are read before the
            // node starts, the node is created while inserting and reused otherwise, and then the
            // measure policy, locals, key hash and modifier are written into it.
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier materializedModifier = androidx.compose.ui.b.c(composerImpl, rowModifier);
            ComposeNodeFactory.instance.getClass();
            Function0 nodeFactory = d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposerUpdater.set(composerImpl, d.f, measurePolicy);
            ComposerUpdater.set(composerImpl, d.e, localMap);
            ComposerUpdater.setKeyHash(composerImpl, keyHash, d.g);
            ComposerUpdater.reconcile(composerImpl, d.h_2);
            ComposerUpdater.set(composerImpl, d.d, materializedModifier);
            // The bar icon is built at most once and then cached in
            // SerialDescriptors.filledRemoveIcon. It is a 24-unit canvas holding a black 14-by-2
            // rectangle from (5,11) to (19,13), traced by the path nodes and closed.
            ImageSource remove = SerialDescriptors.filledRemoveIcon;
            if (remove == null) {
                ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Remove", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                EmptyList emptyPathData = EmptyListRef.EMPTY;
                long black = ColorValue.BLACK;
                SolidColorBrush fill = new SolidColorBrush(black);
                ArrayList pathNodes = new ArrayList<>(32);
                pathNodes.add(new MoveTo(19.0F, 13.0F));
                pathNodes.add(new HorizontalTo(5.0F));
                pathNodes.add(new RelativeVerticalTo(-2.0F));
                pathNodes.add(new RelativeHorizontalTo(14.0F));
                pathNodes.add(new RelativeVerticalTo(2.0F));
                pathNodes.add(PathClose.INSTANCE);
                ImageVectorBuilder.addPath(builder, pathNodes, fill);
                remove = builder.build();
                SerialDescriptors.filledRemoveIcon = remove;
            }
            composerImpl.startReplaceGroup(-1224400529);
            // The first step handler captures the focus manager, density, numeric state, maxValue,
            // onValueChange and text state, and is rebuilt if any of them changes. It is the same
            // lambda class as the second handler, built with 0 where that one gets 1.
            boolean stepStateChanged = composerImpl.changedInstance(focusManager) | composerImpl.changed(density) | composerImpl.changed(mutableFloatState);
            int maxValueBits = dirty & 0x70;
            int onValueChangeBits = dirty & 0x1c00;
            boolean minusChanged = stepStateChanged | maxValueBits == 32 | onValueChangeBits == 2048 | composerImpl.changed(counterTextField$delegate);
            Object rememberedMinus = composerImpl.rememberedValue();
            if (minusChanged || rememberedMinus == empty) {
                rememberedMinus = new CounterStepLambda(focusManager, density, maxValue, onValueChange, mutableFloatState, counterTextField$delegate, 0);
                composerImpl.updateRememberedValue(rememberedMinus);
            }
            Function0 onMinus = (Function0) rememberedMinus;
            composerImpl.end(false);
            // The first button is enabled only while the numeric state is above zero, so at 0 it
            // cannot be pressed.
            CounterIconButton(remove, onMinus, mutableFloatState.getDoubleValue() > 0.0, composerImpl, 0);
            TextFieldValueState textState = (TextFieldValueState) counterTextField$delegate.getValue();
            TextStyleHolder mediumTextStyle2 = TextStyleHolder.copy((TextStyleHolder) composerImpl.consume(TextStyleLocal.current), 0L, FontSizeCalc.sp(16), null, null, 0L, 0L, null, 16744445);
            KeyboardOptionsSpec keyboardOptions = new KeyboardOptionsSpec(9, 115);
            composerImpl.startReplaceGroup(-1633490746);
            // The focus handler depends only on density and the focus manager; it is wrapped into
            // the keyboard actions passed to the field.
            boolean focusChanged = composerImpl.changed(density) | composerImpl.changedInstance(focusManager);
            Object rememberedFocus = composerImpl.rememberedValue();
            if (focusChanged || rememberedFocus == empty) {
                rememberedFocus = new FocusChangeLambda(10, density, focusManager);
                composerImpl.updateRememberedValue(rememberedFocus);
            }
            Function1 onFocusChanged = (Function1) rememberedFocus;
            composerImpl.end(false);
            KeyboardActionsSpec keyboardActions = new KeyboardActionsSpec(onFocusChanged, 62);
            if (!(1.0F > 0.0)) {
                Preconditions.illegalArgument("invalid weight; must be greater than zero");
            }
            // The field gets weight 1 inside the row and has the remembered focus holder attached;
            // the same holder is handed to the last block.
            Modifier weight = RowScopeModifiers.focusRequester(new WeightModifier(1.0F, true), keyboardFocusRequester);
            composerImpl.startReplaceGroup(5004770);
            boolean textFieldChanged = composerImpl.changed(counterTextField$delegate);
            Object rememberedClick = composerImpl.rememberedValue();
            // The tap handler captures only the text state, so only a new text state rebuilds it.
            if (textFieldChanged || rememberedClick == empty) {
                rememberedClick = new TapLambda(counterTextField$delegate, 15);
                composerImpl.updateRememberedValue(rememberedClick);
            }
            Function1 onCounterClick = (Function1) rememberedClick;
            composerImpl.end(false);
            Modifier numberInputModifier = BundleFactory.withHandler(weight, onCounterClick);
            r textFieldDefaults = r.a_3;
            long contentColor = ((ColorValue) composerImpl.consume(ContentColorLocal.current)).value;
            long transparent = ColorValue.TRANSPARENT;
            long unspecified = ColorValue.UNSPECIFIED;
            // Default text-field colours from the current scheme, copied with the current content
            // colour in one entry and transparent in two others; every remaining entry is passed
            // as unspecified.
            TextFieldColors textFieldColors = r.d((ColorScheme) composerImpl.consume(ColorsLocal.current), composerImpl)
                    .copy(unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, contentColor, unspecified, null, transparent, transparent,
                    unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified,
                    unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified);
            composerImpl.startReplaceGroup(-1224400529);
            // The text handler is rebuilt when maxValue's slot reads 32, onValueChange's slot
            // reads 2048, or the numeric or text state changes.
            boolean textChanged = maxValueBits == 32 | composerImpl.changed(mutableFloatState) | onValueChangeBits == 2048 | composerImpl.changed(counterTextField$delegate);
            Object rememberedOnText = composerImpl.rememberedValue();
            if (textChanged || rememberedOnText == empty) {
                CounterTextLambda counterTextLambda = new CounterTextLambda(maxValue, onValueChange, mutableFloatState, counterTextField$delegate);
                composerImpl.updateRememberedValue(counterTextLambda);
                rememberedOnText = counterTextLambda;
            }
            Function1 onTextChange = (Function1) rememberedOnText;
            composerImpl.end(false);
            // The field shows textState, reports edits to onTextChange and uses the keyboard
            // options and actions built above.
            BasicTextFieldHost.textField(textState, onTextChange, numberInputModifier, false, mediumTextStyle2, null, null, null, false, null, keyboardOptions, keyboardActions, true, 0, 0, null, textFieldColors, composerImpl, 0,
                    12779520, 3964888);
            ImageSource plus = ModifierUtils.addIcon();
            composerImpl.startReplaceGroup(-1224400529);
            // The second step handler has the same capture set as the first, so its rebuild test
            // is the same.
            boolean plusChanged = maxValueBits == 32 | (composerImpl.changedInstance(focusManager) | composerImpl.changed(density) | composerImpl.changed(mutableFloatState)) | onValueChangeBits == 2048 | composerImpl.changed(counterTextField$delegate);
            Object rememberedPlus = composerImpl.rememberedValue();
            if (plusChanged || rememberedPlus == empty) {
                CounterStepLambda plusLambda = new CounterStepLambda(focusManager, density, maxValue, onValueChange, mutableFloatState, counterTextField$delegate, 1);
                composerImpl.updateRememberedValue(plusLambda);
                rememberedPlus = plusLambda;
            }
            Function0 onPlus = (Function0) rememberedPlus;
            composerImpl.end(false);
            // The second button is enabled only while the numeric state is below maxValue. With
            // maxValue 10 it is disabled at 10 and enabled at 9.5.
            CounterIconButton(plus, onPlus, mutableFloatState.getDoubleValue() < maxValue, composerImpl, 0);
            Unit unit = Unit.INSTANCE;
            composerImpl.startReplaceGroup(-1224400529);
            // The last block is rebuilt when the text state or density changes, or when the fifth
            // slot reads 16384.
            boolean focusFlagChanged = (dirty & 0xe000) == 16384;
            boolean effectChanged = composerImpl.changed(counterTextField$delegate) | focusFlagChanged | composerImpl.changed(density);
            Object rememberedEffect = composerImpl.rememberedValue();
            if (effectChanged || rememberedEffect == empty) {
                rememberedEffect = new CounterKt$Counter$1$6$1(keyboardFocusRequester, density, counterTextField$delegate, null);
                composerImpl.updateRememberedValue(rememberedEffect);
            }
            SuspendFunction2 focusEffect = (SuspendFunction2) rememberedEffect;
            composerImpl.end(false);
            ComposeSupport.rememberEmitter(composerImpl, focusEffect, unit);
            // end(true) closes the row node opened by startReusableNode, after its last child.
            composerImpl.end(true);
        }
        // The recompose block gets modifier2, maxValue, value, onValueChange and the original
        // changed value.
        ScopeUpdater scopeUpdater = composerImpl.endRestartGroup();
        if (scopeUpdater != null) {
            scopeUpdater.block = new CounterRecompose(modifier2, maxValue, value, onValueChange, changed);
        }
    }

    public static final void CounterIconButton(ImageSource icon, Function0 onClick, boolean enabled, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1716823503);
        // Three slots: icon 0xe, onClick 0x70, enabled 0x380.
        int dirty = (composerImpl.changed(icon) ? 4 : 2) | changed | (composerImpl.changedInstance(onClick) ? 32 : 16) | (composerImpl.changed(enabled) ? 256 : 128);
        // 0x93 picks bit 0 and the three unchanged bits; equality with 146 (0x92) allows the skip.
        if ((dirty & 0x93) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            CompositionLocalKey colorsLocal;
            // The 48-unit button gets four scheme colours in the order primary, secondary,
            // surfaceContainerHigh, surfaceContainerLow, and its content shows the icon. The flag
            // argument shifts onClick's slot down three bits into the first position and keeps
            // enabled in the third. For example, a changed onClick (32) becomes 4, and a changed
            // enabled stays 256.
            IconButtons.iconButton(onClick, SizeModifiers.size(ModifierCompanion.INSTANCE, 48), enabled,
                    new IconButtonColors(((ColorScheme) composerImpl.consume(colorsLocal = ColorsLocal.current)).primary, ((ColorScheme) composerImpl.consume(colorsLocal)).secondary,
                            ((ColorScheme) composerImpl.consume(colorsLocal)).surfaceContainerHigh, ((ColorScheme) composerImpl.consume(colorsLocal)).surfaceContainerLow), null,
                    ComposableLambdaFactory.composableLambda(779358799, new ContentLambda(icon, 3), composerImpl), composerImpl, dirty >> 3 & 0xe | 0x180030 | dirty & 0x380, 48);
        }
        ScopeUpdater scopeUpdater = composerImpl.endRestartGroup();
        if (scopeUpdater != null) {
            scopeUpdater.block = new CounterIconButtonRecompose(icon, onClick, enabled, changed);
        }
    }
}
