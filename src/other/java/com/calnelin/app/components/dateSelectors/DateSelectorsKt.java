/*
 * Builds date-selection composables that show a chosen period as formatted text and pass it,
 * together with a caller-supplied callback, to effect and click objects. It also provides Calendar
 * helpers that compute the bounds of a period. Each composable opens a restart group and skips its
 * body when its parameters are reported unchanged and the composer allows skipping. It remembers
 * its values once and rebuilds handlers only when the callback changes. It finishes by attaching a
 * block to the restart scope. The month, quarter and financial-year selectors get their initial
 * bounds from monthEnd, quarterRange, financialYearStart and financialYearEnd.
 */
package com.calnelin.app.components.dateSelectors;

import androidx.compose.runtime.f;
import androidx.compose.ui.b;
import androidx.compose.ui.node.d;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.Pair;

import unnamed.ArrangementValues;
import unnamed.BoxAlign;
import unnamed.ColorScheme;
import unnamed.ColorsLocal;
import unnamed.ColumnMeasurePolicy;
import unnamed.ComposableLambdaFactory;
import unnamed.ComposeHelpers;
import unnamed.ComposeNodeFactory;
import unnamed.Composer;
import unnamed.ComposerCompanion;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.ComposerUpdater;
import unnamed.CompositionContext;
import unnamed.CompositionLocalKey;
import unnamed.ContentLambda4;
import unnamed.DateClickAction;
import unnamed.DatePickerLambda;
import unnamed.DatePickerState;
import unnamed.DateRangeValidator;
import unnamed.DateSelectorScopeBlock;
import unnamed.DayBoundaryAction;
import unnamed.DerivedValueLambda;
import unnamed.DialogHelper;
import unnamed.DpUtils;
import unnamed.EffectHelpers;
import unnamed.FormatLambda;
import unnamed.Function0;
import unnamed.Function1;
import unnamed.HorizontalAlignment;
import unnamed.IntRange;
import unnamed.IntState;
import unnamed.InvoiceScreenContent2;
import unnamed.LoadingIndicator;
import unnamed.LocalTypography;
import unnamed.MeasurePolicy;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.ModifierUtils;
import unnamed.MutableState;
import unnamed.PickerLambda;
import unnamed.RowMeasurePolicy;
import unnamed.ScopeUpdater;
import unnamed.SelectableDatesLambda;
import unnamed.SelectionAction;
import unnamed.SelectorScopeBlock;
import unnamed.SizeModifiers;
import unnamed.SpacingArrangement;
import unnamed.SpacingValue;
import unnamed.StateLambda;
import unnamed.StatefulScopeBlock;
import unnamed.StringFormat;
import unnamed.StringResources;
import unnamed.SuspendFunction2;
import unnamed.TextComposable;
import unnamed.TextOverflowValues;
import unnamed.TextStyleHolder;
import unnamed.ToggleAction;
import unnamed.TypographyHolder;
import unnamed.WeightModifier;

/**
 * Holds only static members, so all state lives either in the composer's remembered slots or in
 * the Calendar objects handed to the helpers.
 */
public abstract class DateSelectorsKt {
    /**
     * Shows a titled From/To pair of date fields, each opening its own picker dialog. The current
     * range, its validity and onRangeSelected go to a remembered callback object that runs in a
     * keyed effect. The default range runs from one month ago at 00:00:00.000 to today at
     * 23:59:59.999. For example, composed during 15 March, it starts at 15 February 00:00 and ends
     * at 15 March 23:59:59.999.
     */
    public static final void CustomDateRangeSelector(SuspendFunction2 onRangeSelected, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(281097239);
        // The callback's change state goes into the low bits: 4 when changedInstance reports a new
        // instance, otherwise 2, OR-ed with the flags passed in by the caller.
        int dirty = changed | (composerImpl.changedInstance(onRangeSelected) ? 4 : 2);
        // The body is skipped only when the low two bits equal exactly 2 (unchanged, bit 0 clear)
        // and the composer reports it may skip. Any other combination runs the whole body again.
        if ((dirty & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Six values are remembered inside this one replace group: start, end, both open
            // flags, the formatter and the end millis. Each is created only when its slot comes
            // back as the empty marker, so none is recomputed from the clock on later
            // compositions.
            composerImpl.startReplaceGroup(1849434622);
            Object storedStart = composerImpl.rememberedValue();
            ComposerEmpty empty = ComposerCompanion.empty;
            if (storedStart == empty) {
                Calendar calendar = Calendar.getInstance();
                // Calendar field 2 is MONTH, and 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and
                // MILLISECOND. Stepping the month back and zeroing the time gives midnight one
                // month earlier. On 31 March the month step lands on the last day of February,
                // because Calendar.add clamps the day to the shorter month.
                calendar.add(2, -1);
                calendar.set(11, 0);
                calendar.set(12, 0);
                calendar.set(13, 0);
                calendar.set(14, 0);
                storedStart = f.j(calendar.getTime());
                composerImpl.updateRememberedValue(storedStart);
            }
            MutableState startState = (MutableState) storedStart;
            Object storedEnd = StringFormat.nextRemembered(composerImpl, false, 1849434622);
            if (storedEnd == empty) {
                Calendar calendar = Calendar.getInstance();
                // The end default is the last millisecond of today, so a range ending today still
                // covers every time on that day.
                calendar.set(11, 23);
                calendar.set(12, 59);
                calendar.set(13, 59);
                calendar.set(14, 999);
                storedEnd = f.j(calendar.getTime());
                composerImpl.updateRememberedValue(storedEnd);
            }
            MutableState endState = (MutableState) storedEnd;
            Object storedStartOpen = StringFormat.nextRemembered(composerImpl, false, 1849434622);
            if (storedStartOpen == empty) {
                storedStartOpen = f.j(Boolean.FALSE);
                composerImpl.updateRememberedValue(storedStartOpen);
            }
            MutableState startOpen = (MutableState) storedStartOpen;
            Object storedEndOpen = StringFormat.nextRemembered(composerImpl, false, 1849434622);
            if (storedEndOpen == empty) {
                storedEndOpen = f.j(Boolean.FALSE);
                composerImpl.updateRememberedValue(storedEndOpen);
            }
            MutableState endOpen = (MutableState) storedEndOpen;
            Object storedFormat = StringFormat.nextRemembered(composerImpl, false, 1849434622);
            if (storedFormat == empty) {
                // One formatter instance is kept across compositions. Its pattern renders a date
                // as, for example, 05 Mar 2024 in an English locale.
                storedFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
                composerImpl.updateRememberedValue(storedFormat);
            }
            SimpleDateFormat format = (SimpleDateFormat) storedFormat;
            // endMillis repeats the end-of-today calculation as a plain long and is the shared
            // bound handed to both selectable-dates objects. Because it is remembered, it stays at
            // the first composition's day for as long as this composition lives, even after
            // midnight.
            Object storedEndMillis = StringFormat.nextRemembered(composerImpl, false, 1849434622);
            if (storedEndMillis == empty) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(11, 23);
                calendar.set(12, 59);
                calendar.set(13, 59);
                calendar.set(14, 999);
                storedEndMillis = calendar.getTimeInMillis();
                composerImpl.updateRememberedValue(storedEndMillis);
            }
            long endMillis = ((Number) storedEndMillis).longValue();
            composerImpl.end(false);
            // Each DatePickerState is obtained from the remembered date's milliseconds and a
            // SelectableDatesLambda built on the same endMillis. The trailing 1 or 0 is the only
            // difference between the From and To objects.
            DatePickerState startRange = androidx.compose.material3.f.p(((Date) startState.getValue()).getTime(), null, new SelectableDatesLambda(endMillis, 1), composerImpl, 14);
            DatePickerState endRange = androidx.compose.material3.f.p(((Date) endState.getValue()).getTime(), null, new SelectableDatesLambda(endMillis, 0), composerImpl, 14);
            Date startValue = (Date) startState.getValue();
            Date endValue = (Date) endState.getValue();
            composerImpl.startReplaceGroup(-1633490746);
            // The non-short-circuit | makes both changed calls run on every composition, so each
            // keeps its stored comparison value in step. The validity holder is rebuilt when
            // either Date differs from the previous composition.
            boolean changedDates = composerImpl.changed(startValue) | composerImpl.changed(endValue);
            Object storedValid = composerImpl.rememberedValue();
            if (changedDates || storedValid == empty) {
                storedValid = f.c(new DerivedValueLambda(startState, endState, 2));
                composerImpl.updateRememberedValue(storedValid);
            }
            IntState validity = (IntState) storedValid;
            composerImpl.end(false);
            Date startValue2 = (Date) startState.getValue();
            Date endValue2 = (Date) endState.getValue();
            // The validity value is read as a Boolean. The same value keys the effect below and,
            // through validityState, decides whether the error text is shown.
            Boolean validValue = (Boolean) validity.getValue();
            validValue.booleanValue();
            composerImpl.startReplaceGroup(-1224400529);
            // (dirty & 0xe) == 4 holds only when onRangeSelected arrived as a new instance. So the
            // callback object is recreated on that, or when the validity holder itself changes;
            // otherwise the stored object is reused.
            boolean changedValidity = composerImpl.changed(validity) | (dirty & 0xe) == 4;
            Object storedCallback = composerImpl.rememberedValue();
            Object callback;
            IntState validityState;
            MutableState startRef;
            MutableState endRef;
            if (!changedValidity && storedCallback != empty) {
                endRef = endState;
                validityState = validity;
                startRef = startState;
                callback = storedCallback;
            } else {
                callback = new CustomDateRangeSelectorKt$CustomDateRangeSelector$1$1(onRangeSelected, validityState = validity, startRef = startState, endRef = endState, null);
                composerImpl.updateRememberedValue(callback);
            }
            SuspendFunction2 rangeCallback = (SuspendFunction2) callback;
            composerImpl.end(false);
            // Start, end, validity and the callback object are all passed as keys of this effect,
            // so picking either date or flipping validity gives it a new key set.
            EffectHelpers.launchedEffectWithKeys(startValue2, endValue2, validValue, rangeCallback, composerImpl);
            ModifierCompanion fillModifier = ModifierCompanion.INSTANCE;
            Modifier filled = SizeModifiers.fillMaxWidth(fillModifier, 1.0F);
            // The value 16 serves as the outer padding, as the spacing between the outer column's
            // children, and as the spacing between the two date columns.
            float padding = 16;
            Modifier paddedModifier = ModifierUtils.padding(filled, padding);
            SpacingValue spacing = DpUtils.spacedBy(padding);
            HorizontalAlignment horizontal = ArrangementValues.columnAlignment;
            MeasurePolicy rowPolicy = ColumnMeasurePolicy.create(spacing, horizontal, composerImpl, 6);
            // Every layout node here follows the same order: take the compound key hash and the
            // local map, start a reusable node, create it when inserting or reuse it otherwise,
            // then set policy, locals, key hash, update block and modifier. Each startReusableNode
            // is matched by a later end(true), so adding a node means adding its matching end.
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext contextA = composerImpl.currentCompositionLocalMap();
            Modifier contentA = b.c(composerImpl, paddedModifier);
            ComposeNodeFactory.companion.getClass();
            Function0 constructor = d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            SuspendFunction2 setPolicy = d.f;
            ComposerUpdater.set(composerImpl, setPolicy, rowPolicy);
            SuspendFunction2 setContext = d.e;
            ComposerUpdater.set(composerImpl, setContext, contextA);
            Integer keyBoxed = keyHash;
            SuspendFunction2 setKey = d.g;
            ComposerUpdater.setKeyHash(composerImpl, keyBoxed, setKey);
            Function1 setUpdate = d.h_2;
            ComposerUpdater.applyBlock(composerImpl, setUpdate);
            SuspendFunction2 setModifier = d.d;
            ComposerUpdater.set(composerImpl, setModifier, contentA);
            CompositionLocalKey typographyKey = LocalTypography.key;
            TextStyleHolder typography = ((TypographyHolder) composerImpl.consume(typographyKey)).titleStyle;
            // The title takes the title style from the typography consumed through
            // LocalTypography.
            TextComposable.text("Select Date Range", null, 0L, 0L, TextOverflowValues.heading, 0L, null, 0L, 0, false, 0, 0, null, typography, composerImpl, 1572870, 0, 131006);
            Modifier filledB = SizeModifiers.fillMaxWidth(fillModifier, 1.0F);
            // This row holds the From and To columns. Both columns are weighted 1, so they share
            // the row's width equally.
            BoxAlign columnPolicy = RowMeasurePolicy.create(DpUtils.spacedBy(padding), ArrangementValues.rowAlignment, composerImpl, 6);
            int keyHash1 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext contextB = composerImpl.currentCompositionLocalMap();
            Modifier contentB = b.c(composerImpl, filledB);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerUpdater.set(composerImpl, setPolicy, columnPolicy);
            ComposerUpdater.set(composerImpl, setContext, contextB);
            ComposeHelpers.setCompositeKeyHash(keyHash1, composerImpl, setKey, composerImpl, setUpdate);
            ComposerUpdater.set(composerImpl, setModifier, contentB);
            Modifier weightedA = WeightModifier.weight(fillModifier, 1.0F);
            SpacingArrangement arrangement = DpUtils.columnArrangement;
            MeasurePolicy rowPolicyA = ColumnMeasurePolicy.create(arrangement, horizontal, composerImpl, 0);
            int keyHash2 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext contextC = composerImpl.currentCompositionLocalMap();
            Modifier contentC = b.c(composerImpl, weightedA);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerUpdater.set(composerImpl, setPolicy, rowPolicyA);
            ComposerUpdater.set(composerImpl, setContext, contextC);
            ComposeHelpers.setCompositeKeyHash(keyHash2, composerImpl, setKey, composerImpl, setUpdate);
            ComposerUpdater.set(composerImpl, setModifier, contentC);
            TextStyleHolder labelStyle = ((TypographyHolder) composerImpl.consume(typographyKey)).labelStyle;
            CompositionLocalKey colorsKey = ColorsLocal.key;
            TextComposable.text("From Date", null, ((ColorScheme) composerImpl.consume(colorsKey)).labelColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composerImpl, 6, 0, 131066);
            // A gap of 4 is passed as a height modifier between each label and its field.
            float gap = 4;
            LoadingIndicator.show(composerImpl, SizeModifiers.height(fillModifier, gap));
            // The click handler is bound to startOpen, the flag that gates the From dialog further
            // down. It is remembered with no keys, so the same ToggleAction is kept for the whole
            // composition.
            composerImpl.startReplaceGroup(5004770);
            Object storedStartClick = composerImpl.rememberedValue();
            MutableState startClickOpen;
            if (storedStartClick == empty) {
                storedStartClick = new ToggleAction(startClickOpen = startOpen, 22);
                composerImpl.updateRememberedValue(storedStartClick);
            } else {
                startClickOpen = startOpen;
            }
            Function0 startClick = (Function0) storedStartClick;
            composerImpl.end(false);
            SimpleDateFormat format1;
            // The field's content lambda formats the start date with the shared remembered
            // formatter. The fixed integer key passed to rememberLambda ties that lambda to this
            // call site across compositions.
            androidx.compose.material3.a.e(startClick, SizeModifiers.fillMaxWidth(fillModifier, 1.0F), false, null, null, null, null, ComposableLambdaFactory.rememberLambda(63243737, new FormatLambda(format1 = format, startRef, 0), composerImpl), composerImpl, 805306422, 508);
            // This closes the From column. The To column below repeats the same structure with
            // endOpen, endRef and different action and lambda numbers.
            composerImpl.end(true);
            Modifier weightedB = WeightModifier.weight(fillModifier, 1.0F);
            MeasurePolicy rowPolicyB = ColumnMeasurePolicy.create(arrangement, horizontal, composerImpl, 0);
            int keyHash3 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext contextD = composerImpl.currentCompositionLocalMap();
            Modifier contentD = b.c(composerImpl, weightedB);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerUpdater.set(composerImpl, setPolicy, rowPolicyB);
            ComposerUpdater.set(composerImpl, setContext, contextD);
            ComposeHelpers.setCompositeKeyHash(keyHash3, composerImpl, setKey, composerImpl, setUpdate);
            ComposerUpdater.set(composerImpl, setModifier, contentD);
            TextStyleHolder toLabelStyle = ((TypographyHolder) composerImpl.consume(typographyKey)).labelStyle;
            TextComposable.text("To Date", null, ((ColorScheme) composerImpl.consume(colorsKey)).labelColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, toLabelStyle, composerImpl, 6, 0, 131066);
            LoadingIndicator.show(composerImpl, SizeModifiers.height(fillModifier, gap));
            composerImpl.startReplaceGroup(5004770);
            Object storedEndClick = composerImpl.rememberedValue();
            MutableState endClickOpen;
            if (storedEndClick == empty) {
                storedEndClick = new ToggleAction(endClickOpen = endOpen, 23);
                composerImpl.updateRememberedValue(storedEndClick);
            } else {
                endClickOpen = endOpen;
            }
            Function0 endClick = (Function0) storedEndClick;
            composerImpl.end(false);
            androidx.compose.material3.a.e(endClick, SizeModifiers.fillMaxWidth(fillModifier, 1.0F), false, null, null, null, null, ComposableLambdaFactory.rememberLambda(-212534576, new FormatLambda(format1, endRef, 1), composerImpl), composerImpl, 805306422, 508);
            composerImpl.end(true);
            // This end closes the row and the next end(true) closes the outer column. The validity
            // message is therefore emitted between them, under the row and inside the padded
            // column.
            composerImpl.end(true);
            composerImpl.startReplaceGroup(-1753677652);
            // The error message appears only while the validity value is false, and it uses the
            // error colour and message style.
            if (!(Boolean) validityState.getValue()) {
                TextStyleHolder errorStyle = ((TypographyHolder) composerImpl.consume(typographyKey)).messageStyle;
                TextComposable.text("Start date must be before or equal to end date", null, ((ColorScheme) composerImpl.consume(colorsKey)).errorColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, errorStyle, composerImpl, 6, 0, 131066);
            }
            composerImpl.end(false);
            composerImpl.end(true);
            composerImpl.startReplaceGroup(-448345817);
            // The dialogs are emitted after the padded column is closed, each only while its own
            // open flag is true. The two flags are independent of each other.
            if ((Boolean) startClickOpen.getValue()) {
                composerImpl.startReplaceGroup(5004770);
                Object storedStartDismiss = composerImpl.rememberedValue();
                MutableState startDismissOpen;
                if (storedStartDismiss == empty) {
                    storedStartDismiss = new ToggleAction(startDismissOpen = startClickOpen, 24);
                    composerImpl.updateRememberedValue(storedStartDismiss);
                } else {
                    startDismissOpen = startClickOpen;
                }
                Function0 startDismiss = (Function0) storedStartDismiss;
                composerImpl.end(false);
                DatePickerState startPicker;
                // The dialog gets the remembered dismiss handler and three content lambdas. The
                // first combines the From picker state, start state and open flag, the second uses
                // only the open flag, and the third wraps the picker state.
                DialogHelper.show(startDismiss, ComposableLambdaFactory.rememberLambda(102657284, new PickerLambda(startPicker = startRange, startRef, startDismissOpen, 0), composerImpl), null, ComposableLambdaFactory.rememberLambda(-1666814330, new InvoiceScreenContent2(startDismissOpen, 3), composerImpl), null, 0.0F, null, null, ComposableLambdaFactory.rememberLambda(-1922662949, new DatePickerLambda(startPicker, 1), composerImpl), composerImpl, 100666422);
            }
            composerImpl.end(false);
            if ((Boolean) endClickOpen.getValue()) {
                composerImpl.startReplaceGroup(5004770);
                Object storedEndDismiss = composerImpl.rememberedValue();
                if (storedEndDismiss == empty) {
                    storedEndDismiss = new ToggleAction(endClickOpen, 25);
                    composerImpl.updateRememberedValue(storedEndDismiss);
                }
                Function0 endDismiss = (Function0) storedEndDismiss;
                composerImpl.end(false);
                DatePickerState endPicker;
                // This is the same dialog for the To date, wired to endRange, endRef and endOpen
                // with other lambda modes and keys.
                DialogHelper.show(endDismiss, ComposableLambdaFactory.rememberLambda(-1934632325, new PickerLambda(endPicker = endRange, endRef, endClickOpen, 1), composerImpl), null, ComposableLambdaFactory.rememberLambda(-1589804163, new InvoiceScreenContent2(endClickOpen, 4), composerImpl), null, 0.0F, null, null, ComposableLambdaFactory.rememberLambda(1647776146, new DatePickerLambda(endPicker, 0), composerImpl), composerImpl, 100666422);
            }
        }
        // A block is attached only when endRestartGroup returns a scope. It carries the original
        // changed flags and callback, and the number 2 sets this use apart from the other
        // selectors sharing SelectorScopeBlock (3, 5 and 6).
        ScopeUpdater scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new SelectorScopeBlock(changed, 2, onRangeSelected);
        }
    }

    /**
     * Single-day selector that remembers a date starting at today's midnight and shows it as, for
     * example, 07 March 2024. It passes render a flag that is true for today or later, and hands
     * dateState with onDateSelected to an initial effect and to the click and long-click actions.
     */
    public static final void DateSelector(Function1 onDateSelected, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-596583454);
        int dirty = (composerImpl.changedInstance(onDateSelected) ? 4 : 2) | changed;
        if ((dirty & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Today at 00:00:00.000 is recomputed on every composition. The remembered date uses
            // it only the first time, while the comparison below always uses the fresh value.
            Calendar calendar = Calendar.getInstance();
            calendar.set(11, 0);
            calendar.set(12, 0);
            calendar.set(13, 0);
            calendar.set(14, 0);
            composerImpl.startReplaceGroup(1849434622);
            Object storedDate = composerImpl.rememberedValue();
            ComposerEmpty empty = ComposerCompanion.empty;
            if (storedDate == empty) {
                storedDate = f.j(calendar.getTime());
                composerImpl.updateRememberedValue(storedDate);
            }
            MutableState dateState = (MutableState) storedDate;
            composerImpl.end(false);
            Date today = calendar.getTime();
            composerImpl.startReplaceGroup(1849434622);
            Object storedFormat = composerImpl.rememberedValue();
            if (storedFormat == empty) {
                storedFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
                composerImpl.updateRememberedValue(storedFormat);
            }
            DateFormat format = (SimpleDateFormat) storedFormat;
            composerImpl.end(false);
            // compareTo >= 0 means the stored date is today's midnight or later, so a date moved
            // forward also sets the flag. A stored 6 March checked on 7 March gives -1 and false.
            int compareTo = ((Date) dateState.getValue()).compareTo(today);
            int one = 1;
            boolean isToday;
            if (compareTo >= 0) {
                isToday = true;
            } else {
                isToday = false;
            }
            Boolean trueValue = Boolean.TRUE;
            composerImpl.startReplaceGroup(-1633490746);
            // fieldMask holds the callback's change bits, and 4 means a new onDateSelected
            // instance. That forces the effect object and both actions below to be rebuilt around
            // the new callback.
            int fieldMask = dirty & 0xe;
            int changedFlag = fieldMask == 4 ? 1 : 0;
            Object storedSelect = composerImpl.rememberedValue();
            if (changedFlag != 0 || storedSelect == empty) {
                storedSelect = new DateSelectorKt$DateSelector$1$1(onDateSelected, dateState, null);
                composerImpl.updateRememberedValue(storedSelect);
            }
            SuspendFunction2 selectEffect = (SuspendFunction2) storedSelect;
            composerImpl.end(false);
            // The key is the constant TRUE, which never differs between compositions. The
            // remembered effect object is replaced only when the callback changes.
            EffectHelpers.launchedEffect(composerImpl, selectEffect, trueValue);
            String text = format.format((Date) dateState.getValue());
            composerImpl.startReplaceGroup(-1633490746);
            int changedA = fieldMask == 4 ? 1 : 0;
            Object storedClick = composerImpl.rememberedValue();
            if (changedA != 0 || storedClick == empty) {
                storedClick = new DateClickAction(onDateSelected, dateState, 1);
                composerImpl.updateRememberedValue(storedClick);
            }
            Function0 onClick = (Function0) storedClick;
            composerImpl.end(false);
            composerImpl.startReplaceGroup(-1633490746);
            int changedB = fieldMask != 4 ? 0 : one;
            Object storedLong = composerImpl.rememberedValue();
            if (changedB != 0 || storedLong == empty) {
                // The long-click action uses mode 2 against mode 1 for the click, and both share
                // onDateSelected and dateState.
                storedLong = new DateClickAction(onDateSelected, dateState, 2);
                composerImpl.updateRememberedValue(storedLong);
            }
            Function0 onLongClick = (Function0) storedLong;
            composerImpl.end(false);
            // null goes in the slot where StatefulDateSelector passes its open-flag handler, and
            // isToday fills the fifth argument.
            StringResources.render(text, onClick, onLongClick, null, isToday, false, composerImpl, 0, 40);
        }
        ScopeUpdater scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new DateSelectorScopeBlock(onDateSelected, changed);
        }
    }

    /**
     * Shows the April-to-March financial year that contains today as MMM yyyy - MMM yyyy, for
     * example Apr 2023 - Mar 2024. It tells render whether the stored start still falls in the
     * current financial year.
     */
    public static final void FinancialYearSelector(SuspendFunction2 onYearSelected, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-10709289);
        int dirty = (composerImpl.changedInstance(onYearSelected) ? 4 : 2) | changed;
        if ((dirty & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Calendar calendar = Calendar.getInstance();
            boolean isInRange = true;
            int year = calendar.get(1);
            int month = calendar.get(2);
            int day = calendar.get(5);
            // The financial year starts in April, so earlier dates belong to the previous year's range
            if (month < 3) {
                // 1 April itself is not moved back. On 1 Apr 2024 the range is Apr 2024 - Mar
                // 2025. On 15 May 2024 it is Apr 2024 - Mar 2025, and on 10 Feb 2024 it is Apr
                // 2023 - Mar 2024.
                calendar.set(1, year - 1);
            }
            // This moves the calendar to 1 April 00:00:00.000 of the chosen year;
            // financialYearStart repeats these sets. financialYearEnd then moves this same
            // calendar a year forward, so the start must be computed before the end.
            calendar.set(2, 3);
            calendar.set(5, 1);
            calendar.set(11, 0);
            calendar.set(12, 0);
            calendar.set(13, 0);
            calendar.set(14, 0);
            composerImpl.startReplaceGroup(1849434622);
            Object storedStart = composerImpl.rememberedValue();
            ComposerEmpty empty = ComposerCompanion.empty;
            if (storedStart == empty) {
                storedStart = f.j(financialYearStart(calendar));
                composerImpl.updateRememberedValue(storedStart);
            }
            MutableState startState = (MutableState) storedStart;
            Object storedEnd = StringFormat.nextRemembered(composerImpl, false, 1849434622);
            if (storedEnd == empty) {
                storedEnd = f.j(financialYearEnd(calendar));
                composerImpl.updateRememberedValue(storedEnd);
            }
            MutableState endState = (MutableState) storedEnd;
            Object storedFormat = StringFormat.nextRemembered(composerImpl, false, 1849434622);
            if (storedFormat == empty) {
                // The abbreviated month with the year gives, for example, Apr 2023 in an English
                // locale.
                storedFormat = new SimpleDateFormat("MMM yyyy", Locale.getDefault());
                composerImpl.updateRememberedValue(storedFormat);
            }
            DateFormat format = (SimpleDateFormat) storedFormat;
            composerImpl.end(false);
            Boolean trueValue = Boolean.TRUE;
            composerImpl.startReplaceGroup(-1746271574);
            int fieldMask = dirty & 0xe;
            int changedA = fieldMask == 4 ? 1 : 0;
            Object storedSelect = composerImpl.rememberedValue();
            if (changedA != 0 || storedSelect == empty) {
                storedSelect = new FinancialYearSelectorKt$FinancialYearSelector$1$1(onYearSelected, startState, endState, null);
                composerImpl.updateRememberedValue(storedSelect);
            }
            SuspendFunction2 selectEffect = (SuspendFunction2) storedSelect;
            composerImpl.end(false);
            EffectHelpers.launchedEffect(composerImpl, selectEffect, trueValue);
            // The label joins the two formatted bounds. Any day from 1 Apr 2024 to 31 Mar 2025
            // gives Apr 2024 - Mar 2025.
            String text = format.format((Date) startState.getValue()) + " - " + format.format((Date) endState.getValue());
            composerImpl.startReplaceGroup(-1746271574);
            int changedB = fieldMask == 4 ? 1 : 0;
            Object storedClick = composerImpl.rememberedValue();
            if (changedB != 0 || storedClick == empty) {
                // The click and long-click use SelectionAction modes 0 and 1, and both receive the
                // callback and the two date states.
                storedClick = new SelectionAction(onYearSelected, startState, endState, 0);
                composerImpl.updateRememberedValue(storedClick);
            }
            Function0 onClick = (Function0) storedClick;
            composerImpl.end(false);
            composerImpl.startReplaceGroup(-1746271574);
            int changedC = fieldMask == 4 ? 1 : 0;
            Object storedLong = composerImpl.rememberedValue();
            if (changedC != 0 || storedLong == empty) {
                storedLong = new SelectionAction(onYearSelected, startState, endState, 1);
                composerImpl.updateRememberedValue(storedLong);
            }
            Function0 onLongClick = (Function0) storedLong;
            composerImpl.end(false);
            // The stored start is checked against a freshly computed current financial year. On 15
            // May 2024 the bounds are 1 Apr 2024 00:00 and 31 Mar 2025 23:59:59.999, so a stored
            // start of 1 Apr 2023 falls below the lower bound and isInRange becomes false.
            Comparable value = (Date) startState.getValue();
            Calendar calendarB = Calendar.getInstance();
            int yearB = calendarB.get(1);
            int monthB = calendarB.get(2);
            int dayB = calendarB.get(5);
            if (monthB < 3) {
                calendarB.set(1, yearB - 1);
            }
            // calendarB still holds today's month and day until financialYearStart overwrites
            // them. Start must again come before end, because financialYearEnd moves the same
            // calendar.
            Date lowerBound = financialYearStart(calendarB);
            Date upperBound = financialYearEnd(calendarB);
            if (value.compareTo(lowerBound) < 0 || value.compareTo(upperBound) > 0) {
                isInRange = false;
            }
            StringResources.render(text, onClick, onLongClick, null, isInRange, false, composerImpl, 0, 40);
        }
        ScopeUpdater scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new SelectorScopeBlock(changed, 3, onYearSelected);
        }
    }

    /**
     * Shows one calendar month as, for example, March 2024, keeping its first and last instants in
     * remembered states. It tells render whether the stored start lies in the current month.
     */
    public static final void MonthSelector(SuspendFunction2 onMonthSelected, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1808839017);
        int dirty = (composerImpl.changedInstance(onMonthSelected) ? 4 : 2) | changed;
        if ((dirty & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Calendar calendar = Calendar.getInstance();
            int one = 1;
            // DAY_OF_MONTH 1 at midnight marks the start of this month. monthEnd later moves this
            // same calendar to the month's last day, so the start Date must be taken first.
            calendar.set(5, 1);
            calendar.set(11, 0);
            calendar.set(12, 0);
            calendar.set(13, 0);
            calendar.set(14, 0);
            composerImpl.startReplaceGroup(1849434622);
            Object storedStart = composerImpl.rememberedValue();
            ComposerEmpty empty = ComposerCompanion.empty;
            if (storedStart == empty) {
                storedStart = f.j(calendar.getTime());
                composerImpl.updateRememberedValue(storedStart);
            }
            MutableState startState = (MutableState) storedStart;
            Object storedEnd = StringFormat.nextRemembered(composerImpl, false, 1849434622);
            if (storedEnd == empty) {
                storedEnd = f.j(monthEnd(calendar));
                composerImpl.updateRememberedValue(storedEnd);
            }
            MutableState endState = (MutableState) storedEnd;
            Object storedFormat = StringFormat.nextRemembered(composerImpl, false, 1849434622);
            if (storedFormat == empty) {
                // The full month name with the year gives, for example, March 2024 in an English
                // locale.
                storedFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
                composerImpl.updateRememberedValue(storedFormat);
            }
            DateFormat format = (SimpleDateFormat) storedFormat;
            composerImpl.end(false);
            Date value = (Date) startState.getValue();
            Calendar calendarNow = Calendar.getInstance();
            Calendar calendarValue = Calendar.getInstance();
            calendarValue.setTime(value);
            // Only YEAR and MONTH are compared, so any day of the same month counts. A stored
            // March 2024 checked during April 2024 gives false.
            boolean isCurrent = calendarNow.get(1) == calendarValue.get(1) && calendarNow.get(2) == calendarValue.get(2);
            Boolean trueValue = Boolean.TRUE;
            composerImpl.startReplaceGroup(-1746271574);
            int fieldMask = dirty & 0xe;
            int changedA = fieldMask == 4 ? 1 : 0;
            Object storedSelect = composerImpl.rememberedValue();
            if (changedA != 0 || storedSelect == empty) {
                storedSelect = new MonthSelectorKt$MonthSelector$1$1(onMonthSelected, startState, endState, null);
                composerImpl.updateRememberedValue(storedSelect);
            }
            SuspendFunction2 selectEffect = (SuspendFunction2) storedSelect;
            composerImpl.end(false);
            EffectHelpers.launchedEffect(composerImpl, selectEffect, trueValue);
            String text = format.format((Date) startState.getValue());
            composerImpl.startReplaceGroup(-1746271574);
            int changedB = fieldMask == 4 ? 1 : 0;
            Object storedClick = composerImpl.rememberedValue();
            if (changedB != 0 || storedClick == empty) {
                // This selector uses SelectionAction modes 2 and 3, after modes 0 and 1 used by
                // FinancialYearSelector.
                storedClick = new SelectionAction(onMonthSelected, startState, endState, 2);
                composerImpl.updateRememberedValue(storedClick);
            }
            Function0 onClick = (Function0) storedClick;
            composerImpl.end(false);
            composerImpl.startReplaceGroup(-1746271574);
            int changedC = fieldMask != 4 ? 0 : one;
            Object storedLong = composerImpl.rememberedValue();
            if (changedC != 0 || storedLong == empty) {
                storedLong = new SelectionAction(onMonthSelected, startState, endState, 3);
                composerImpl.updateRememberedValue(storedLong);
            }
            Function0 onLongClick = (Function0) storedLong;
            composerImpl.end(false);
            StringResources.render(text, onClick, onLongClick, null, isCurrent, false, composerImpl, 0, 40);
        }
        // The restart block reuses the original flags and onMonthSelected, with number 5 in the
        // shared SelectorScopeBlock.
        ScopeUpdater scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new SelectorScopeBlock(changed, 5, onMonthSelected);
        }
    }

    /**
     * Shows a calendar quarter labelled with Q, the quarter number and the year. The quarter
     * number and year are remembered separately, and the start and end Dates are derived from them
     * through quarterRange on every composition.
     */
    public static final void QuarterSelector(SuspendFunction2 onQuarterSelected, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(559353303);
        boolean changedParam = composerImpl.changedInstance(onQuarterSelected);
        // two starts at 2 because months 3 to 5 fall in the second quarter and leave it unchanged
        // in the switch below. After the switch it holds today's quarter.
        int two = 2;
        int dirty = (changedParam ? 4 : 2) | changed;
        if ((dirty & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Calendar calendar = Calendar.getInstance();
            EffectHelpers.prepareCalendar(calendar);
            // Calendar quarter of the current month
            switch (calendar.get(2)) {
                // August is month 7, so two becomes 3. Months 9 to 11 reach the default branch and
                // give 4.
                case 0:
                case 1:
                case 2:
                    two = 1;
                    break;
                case 3:
                case 4:
                case 5:
                    break;
                case 6:
                case 7:
                case 8:
                    two = 3;
                    break;
                default:
                    two = 4;
                    break;
            }
            // The switch only reads the calendar, so the year taken here is still the current
            // year.
            int year = calendar.get(1);
            composerImpl.startReplaceGroup(1849434622);
            Object storedQuarter = composerImpl.rememberedValue();
            ComposerEmpty empty = ComposerCompanion.empty;
            if (storedQuarter == empty) {
                storedQuarter = f.j(two);
                composerImpl.updateRememberedValue(storedQuarter);
            }
            MutableState quarterState = (MutableState) storedQuarter;
            Object storedYear = StringFormat.nextRemembered(composerImpl, false, 1849434622);
            if (storedYear == empty) {
                storedYear = f.j(year);
                composerImpl.updateRememberedValue(storedYear);
            }
            MutableState yearState = (MutableState) storedYear;
            composerImpl.end(false);
            // quarterRange builds its own Calendar, so recomputing the range on each composition
            // shares no state with this method.
            Pair range = quarterRange(((Number) quarterState.getValue()).intValue(), ((Number) yearState.getValue()).intValue());
            Date startDate = (Date) range.a;
            Date endDate = (Date) range.b;
            // The selection is current only when the stored quarter equals two and the stored year
            // equals today's year. Q3 of last year, checked during Q3 of this year, gives false.
            boolean isCurrent = ((Number) quarterState.getValue()).intValue() == two && ((Number) yearState.getValue()).intValue() == year;
            Boolean trueValue = Boolean.TRUE;
            composerImpl.startReplaceGroup(-1746271574);
            int fieldMask = dirty & 0xe;
            // This effect object is also rebuilt when changedInstance reports new start or end
            // Date instances, and quarterRange creates those instances afresh on every call. The
            // non-short-circuit | makes all three checks run.
            boolean changedA = fieldMask == 4 | composerImpl.changedInstance(startDate) | composerImpl.changedInstance(endDate);
            Object storedSelect = composerImpl.rememberedValue();
            if (changedA || storedSelect == empty) {
                storedSelect = new QuarterSelectorKt$QuarterSelector$1$1(onQuarterSelected, startDate, endDate, null);
                composerImpl.updateRememberedValue(storedSelect);
            }
            SuspendFunction2 selectEffect = (SuspendFunction2) storedSelect;
            composerImpl.end(false);
            EffectHelpers.launchedEffect(composerImpl, selectEffect, trueValue);
            // The label is built from the letter Q, the stored quarter, the stored year and a
            // single space.
            String text = StringFormat.concat("Q", ((Number) quarterState.getValue()).intValue(), ((Number) yearState.getValue()).intValue(), " ");
            composerImpl.startReplaceGroup(-1746271574);
            int changedB = fieldMask == 4 ? 1 : 0;
            Object storedClick = composerImpl.rememberedValue();
            if (changedB != 0 || storedClick == empty) {
                // The click and long-click receive the quarter and year states rather than Dates,
                // in modes 4 and 5.
                storedClick = new SelectionAction(onQuarterSelected, quarterState, yearState, 4);
                composerImpl.updateRememberedValue(storedClick);
            }
            Function0 onClick = (Function0) storedClick;
            composerImpl.end(false);
            composerImpl.startReplaceGroup(-1746271574);
            int changedC = fieldMask == 4 ? 1 : 0;
            Object storedLong = composerImpl.rememberedValue();
            if (changedC != 0 || storedLong == empty) {
                storedLong = new SelectionAction(onQuarterSelected, quarterState, yearState, 5);
                composerImpl.updateRememberedValue(storedLong);
            }
            Function0 onLongClick = (Function0) storedLong;
            composerImpl.end(false);
            StringResources.render(text, onClick, onLongClick, null, isCurrent, false, composerImpl, 0, 40);
        }
        ScopeUpdater scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new SelectorScopeBlock(changed, 6, onQuarterSelected);
        }
    }

    /**
     * Day selector whose date comes from the caller rather than from remembered state. It is
     * bounded by the window from pastDays before today up to today, and only the dialog's open
     * flag is remembered here.
     */
    public static final void StatefulDateSelector(Date date, Function1 onDateSelected, int pastDays, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-750959741);
        int dirty;
        // Each parameter owns a three-bit field of dirty: date at 0x6, the callback at 0x30 and
        // pastDays at 0x180. A field is checked only when the caller left it zero, taking 4, 32 or
        // 256 when changed and 2, 16 or 128 when not.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(date) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(onDateSelected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInt(pastDays) ? 256 : 128;
        }
        // 0x93 keeps bit 0 and the low bit of each field. It equals 146 (2 + 16 + 128) only when
        // all three parameters are unchanged and bit 0 is clear.
        if ((dirty & 0x93) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.set(11, 0);
            calendar.set(12, 0);
            // todayStart is today at 00:00:00.000. The seconds and milliseconds pairs are handed
            // to setAndGetTime, which returns the Date.
            Date todayStart = ComposeHelpers.setAndGetTime(calendar, 13, 0, 14, 0);
            Calendar calendarMinus = Calendar.getInstance();
            calendarMinus.setTimeInMillis(todayStart.getTime());
            // minDate steps back pastDays whole days from todayStart and is normalised to midnight
            // again. With pastDays 30 on 15 March 2024 it is 14 February 2024 00:00, and a
            // negative pastDays moves it into the future.
            calendarMinus.add(5, -pastDays);
            calendarMinus.set(11, 0);
            calendarMinus.set(12, 0);
            Date minDate = ComposeHelpers.setAndGetTime(calendarMinus, 13, 0, 14, 0);
            DateFormat format = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
            // The first flag is true when date is today's midnight or later, and the second when
            // date is on or before minDate. With pastDays 0 both bounds are today's midnight, so a
            // date equal to it sets both flags.
            boolean isAfterMin = date.compareTo(todayStart) >= 0;
            boolean isBeforeMax = date.compareTo(minDate) <= 0;
            composerImpl.startReplaceGroup(1849434622);
            Object storedOpen = composerImpl.rememberedValue();
            ComposerEmpty empty = ComposerCompanion.empty;
            if (storedOpen == empty) {
                storedOpen = f.j(Boolean.FALSE);
                composerImpl.updateRememberedValue(storedOpen);
            }
            MutableState openState = (MutableState) storedOpen;
            composerImpl.end(false);
            int yearToday = calendar.get(1);
            int yearMin = calendarMinus.get(1);
            composerImpl.startReplaceGroup(-1746271574);
            // The validator is rebuilt when pastDays changed (field value 256) or either bound
            // Date differs from the last composition. yearMin and yearToday are handed to it as
            // well.
            boolean changedRange = (dirty & 0x380) == 256 | composerImpl.changed(minDate) | composerImpl.changed(todayStart);
            Object storedRange = composerImpl.rememberedValue();
            if (changedRange || storedRange == empty) {
                storedRange = new DateRangeValidator(minDate, todayStart, yearMin, yearToday);
                composerImpl.updateRememberedValue(storedRange);
            }
            DateRangeValidator validator = (DateRangeValidator) storedRange;
            composerImpl.end(false);
            // The picker state is obtained from date's milliseconds, an IntRange from yearMin to
            // yearToday with step 1, and the validator. With 30 past days in early January, that
            // range spans last year and this one.
            DatePickerState pickerState = androidx.compose.material3.f.p(date.getTime(), new IntRange(yearMin, yearToday, 1), validator, composerImpl, 10);
            composerImpl.startReplaceGroup(1849434622);
            Object storedSelect = composerImpl.rememberedValue();
            // This effect object is remembered once and built without the callback. The effect's
            // only key is date, so only a new date value changes it.
            if (storedSelect == empty) {
                storedSelect = new StatefulDateSelectorKt$StatefulDateSelector$1$1(2, null);
                composerImpl.updateRememberedValue(storedSelect);
            }
            SuspendFunction2 selectEffect = (SuspendFunction2) storedSelect;
            composerImpl.end(false);
            EffectHelpers.launchedEffect(composerImpl, selectEffect, date);
            String text = format.format(date);
            composerImpl.startReplaceGroup(-1746271574);
            // fieldMask 0x70 isolates the callback's bits, and 32 means a new onDateSelected
            // instance.
            boolean changedA = composerImpl.changedInstance(date) | composerImpl.changedInstance(minDate);
            int fieldMask = dirty & 0x70;
            boolean changedB = changedA | fieldMask == 32;
            Object storedClick = composerImpl.rememberedValue();
            if (changedB || storedClick == empty) {
                // The click pairs date with minDate in mode 0, and the long click pairs date with
                // todayStart in mode 1. Each is rebuilt when date, its own bound or the callback
                // changes.
                storedClick = new DayBoundaryAction(date, minDate, onDateSelected, 0);
                composerImpl.updateRememberedValue(storedClick);
            }
            Function0 onClick = (Function0) storedClick;
            composerImpl.end(false);
            composerImpl.startReplaceGroup(-1746271574);
            boolean changedC = composerImpl.changedInstance(date) | composerImpl.changedInstance(todayStart) | fieldMask == 32;
            Object storedLong = composerImpl.rememberedValue();
            if (changedC || storedLong == empty) {
                storedLong = new DayBoundaryAction(date, todayStart, onDateSelected, 1);
                composerImpl.updateRememberedValue(storedLong);
            }
            Function0 onLongClick = (Function0) storedLong;
            // The open-flag handler, StateLambda mode 21, goes to render in the slot where the
            // other selectors pass null. The dialog's dismiss handler below uses mode 22.
            Object storedCallback = StringFormat.nextRemembered(composerImpl, false, 5004770);
            if (storedCallback == empty) {
                storedCallback = new StateLambda(openState, 21);
                composerImpl.updateRememberedValue(storedCallback);
            }
            Function0 onDismiss = (Function0) storedCallback;
            composerImpl.end(false);
            // isBeforeMax fills the sixth argument, where every other selector here passes false.
            StringResources.render(text, onClick, onLongClick, onDismiss, isAfterMin, isBeforeMax, composerImpl, 3072, 0);
            if ((Boolean) openState.getValue()) {
                composerImpl.startReplaceGroup(5004770);
                Object storedDismiss = composerImpl.rememberedValue();
                if (storedDismiss == empty) {
                    storedDismiss = new StateLambda(openState, 22);
                    composerImpl.updateRememberedValue(storedDismiss);
                }
                Function0 dismiss = (Function0) storedDismiss;
                composerImpl.end(false);
                MutableState openPicker;
                DatePickerState pickerRef;
                // The dialog content receives the picker state, both bounds, the callback and the
                // open flag. These are the same minDate and todayStart that were given to the
                // validator.
                DialogHelper.show(dismiss, ComposableLambdaFactory.rememberLambda(513853302, new ContentLambda4(pickerRef = pickerState, minDate, todayStart, onDateSelected, openPicker = openState, 4), composerImpl), null, ComposableLambdaFactory.rememberLambda(-1681375564, new InvoiceScreenContent2(openPicker, 17), composerImpl), null, 0.0F, null, null, ComposableLambdaFactory.rememberLambda(-100633793, new DatePickerLambda(pickerRef, 2), composerImpl), composerImpl, 100666422);
            }
        }
        ScopeUpdater scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // StatefulScopeBlock keeps all three arguments plus changed, so the block holds the
            // caller's date, callback and pastDays.
            scope.block = new StatefulScopeBlock(date, onDateSelected, pastDays, changed, 1);
        }
    }

    /**
     * Mutates and reads the caller's calendar, which must already be in the financial year's
     * starting year. MONTH becomes March, YEAR goes up by one, the day is set to the month's
     * actual maximum, and the time to 23:59:59.999. A calendar on 1 Apr 2023 yields 31 Mar 2024
     * 23:59:59.999.
     */
    public static final Date financialYearEnd(Calendar calendar) {
        calendar.set(2, 2);
        calendar.add(1, 1);
        // getActualMaximum is read after the month and year steps, so it measures March of the
        // following year, which has 31 days.
        calendar.set(5, calendar.getActualMaximum(5));
        calendar.set(11, 23);
        calendar.set(12, 59);
        return ComposeHelpers.setAndGetTime(calendar, 13, 59, 14, 999);
    }

    /**
     * Moves the caller's calendar to the last day of its current month at 23:59:59.999 and returns
     * that instant, leaving the calendar changed. February 2024 gives the 29th and February 2023
     * gives the 28th.
     */
    public static final Date monthEnd(Calendar calendar) {
        calendar.set(5, calendar.getActualMaximum(5));
        calendar.set(11, 23);
        calendar.set(12, 59);
        return ComposeHelpers.setAndGetTime(calendar, 13, 59, 14, 999);
    }

    /**
     * Builds a fresh Calendar in the given year and returns a Pair of the quarter's first day at
     * 00:00:00.000 and its last day at 23:59:59.999. Quarters 1, 2 and 3 have their own branches.
     * Any other number, including 0, 5 or a negative value, falls through to October to December.
     */
    public static final Pair quarterRange(int quarter, int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(1, year);
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        // The nested checks read inside out: the innermost block handles everything that is not 1,
        // 2 or 3, the next one handles 3, then 2, and the code after them handles 1.
        if (quarter != 1) {
            if (quarter != 2) {
                if (quarter != 3) {
                    // The start is taken before the end fields are set, because the same calendar
                    // is then moved to 31 December. Month indices are zero-based, so 9 is October
                    // and 11 is December.
                    Date startDate = ComposeHelpers.setAndGetTime(calendar, 2, 9, 5, 1);
                    calendar.set(2, 11);
                    calendar.set(5, 31);
                    calendar.set(11, 23);
                    calendar.set(12, 59);
                    Date endDate = ComposeHelpers.setAndGetTime(calendar, 13, 59, 14, 999);
                    return new Pair<>(startDate, endDate);
                }
                // Quarter 3 runs from 1 July (month 6) to 30 September (month 8).
                Date startDate = ComposeHelpers.setAndGetTime(calendar, 2, 6, 5, 1);
                calendar.set(2, 8);
                calendar.set(5, 30);
                calendar.set(11, 23);
                calendar.set(12, 59);
                Date endDate = ComposeHelpers.setAndGetTime(calendar, 13, 59, 14, 999);
                return new Pair<>(startDate, endDate);
            }
            // Quarter 2 runs from 1 April (month 3) to 30 June (month 5).
            Date startDate = ComposeHelpers.setAndGetTime(calendar, 2, 3, 5, 1);
            calendar.set(2, 5);
            calendar.set(5, 30);
            calendar.set(11, 23);
            calendar.set(12, 59);
            Date endDate = ComposeHelpers.setAndGetTime(calendar, 13, 59, 14, 999);
            return new Pair<>(startDate, endDate);
        }
        // Quarter 1 runs from 1 January (month 0) to 31 March (month 2).
        Date startDate = ComposeHelpers.setAndGetTime(calendar, 2, 0, 5, 1);
        calendar.set(2, 2);
        calendar.set(5, 31);
        calendar.set(11, 23);
        calendar.set(12, 59);
        Date endDate = ComposeHelpers.setAndGetTime(calendar, 13, 59, 14, 999);
        return new Pair<>(startDate, endDate);
    }

    /**
     * Moves the caller's calendar to 1 April 00:00:00.000 of its current year and returns that
     * instant. The caller chooses the year, stepping back one when today is before April. The
     * calendar stays at that instant, ready for financialYearEnd.
     */
    public static final Date financialYearStart(Calendar calendar) {
        calendar.set(2, 3);
        calendar.set(5, 1);
        calendar.set(11, 0);
        calendar.set(12, 0);
        return ComposeHelpers.setAndGetTime(calendar, 13, 0, 14, 0);
    }
}
