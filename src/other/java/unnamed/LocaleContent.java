/*
 * Composable body that lays out one month from a section context and an integer index. invoke
 * decodes the change flags and lets the composer skip when nothing changed. Otherwise it emits a
 * box node whose content comes from androidx.compose.material3.f.i, using the month that calendar
 * computes from displayedMonth. The captured fields are passed through unchanged.
 */
package unnamed;

import java.util.Locale;

public final class LocaleContent implements ComposableLambda4 {
    public final MonthCalendar calendar;
    public final MonthData displayedMonth;
    public final Callback1 onDateSelected;
    public final DateSelection dateState;
    public final Long selectedDateMillis;
    public final DateTextFormatter dateFormatter;
    public final DateSelectionRules selectableDates;
    public final PickerColors colors;

    public LocaleContent(MonthCalendar calendar, MonthData displayedMonth, Callback1 onDateSelected, DateSelection dateState, Long selectedDateMillis, DateTextFormatter dateFormatter, DateSelectionRules selectableDates, PickerColors colors) {
        this.calendar = calendar;
        this.displayedMonth = displayedMonth;
        this.onDateSelected = onDateSelected;
        this.dateState = dateState;
        this.selectedDateMillis = selectedDateMillis;
        this.dateFormatter = dateFormatter;
        this.selectableDates = selectableDates;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        SectionContext section = (SectionContext) o;
        int month = ((Number) o1).intValue();
        UiComposer composer = (UiComposer) o2;
        int flags = ((Number) o3).intValue();
        int flags2;
        // When the caller left the section bits (mask 6) at 0, the composer is asked: 4 marks the
        // section changed, 2 unchanged.
        if ((flags & 6) == 0) {
            flags2 = (((UiComposerImpl) composer).changed(section) ? 4 : 2) | flags;
        } else {
            flags2 = flags;
        }
        // The month int is handled the same way under mask 48: 32 means changed, 16 unchanged.
        if ((flags & 48) == 0) {
            flags2 |= ((UiComposerImpl) composer).changedInt(month) ? 32 : 16;
        }
        // 147 covers bits 128, 16, 2 and 1. shouldRun is false only for exactly 146, meaning both
        // inputs are unchanged, bit 128 is set and bit 1 is clear. For example, flags 128 with no
        // changes gives 146, while flags 0 gives 18 and so runs.
        boolean shouldRun = (flags2 & 147) != 146;
        int forceFlag = flags2 & 1;
        UiComposerImpl composer2 = (UiComposerImpl) composer;
        if (composer2.shouldExecute(forceFlag, shouldRun)) {
            MonthData displayedMonth = this.displayedMonth;
            MonthCalendar calendar = this.calendar;
            MonthData computeMonth = calendar.computeMonth(displayedMonth, month);
            UiModifier modifier = SectionContext.getModifier(section);
            LayoutPolicy boxMeasurePolicy = BoxPolicies.create(ArrangementValues.TOP_START, false);
            int compositeKeyHash = Long.hashCode(composer2.compositeKeyHash);
            LocalValues currentLocals = composer2.currentLocals();
            UiModifier modifier2 = androidx.compose.ui.b.c(composer2, modifier);
            NodeFactory.INSTANCE.getClass();
            Callback function0 = androidx.compose.ui.node.d.b;
            // The node start must be followed by createNode when inserting or useNode when
            // reusing, then the property sets, and finally end(true).
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(function0);
            } else {
                composer2.useNode();
            }
            ComposerUpdater.set(composer2, androidx.compose.ui.node.d.f, boxMeasurePolicy);
            ComposerUpdater.set(composer2, androidx.compose.ui.node.d.e, currentLocals);
            SuspendFunction2 function2 = androidx.compose.ui.node.d.g;
            // The key hash is written only on insert or when it differs from the stored slot.
            if (composer2.inserting || !StringComparer.areEqual(composer2.nextSlot(), compositeKeyHash)) {
                ComposeHelpers.set(compositeKeyHash, composer2, compositeKeyHash, function2);
            }
            ComposerUpdater.set(composer2, androidx.compose.ui.node.d.d, modifier2);
            long millis = this.dateState.millis;
            Locale locale = calendar.locale;
            androidx.compose.material3.f.i(computeMonth, this.onDateSelected, millis, this.selectedDateMillis, this.dateFormatter, this.selectableDates, this.colors, locale, composer2, 221184);
            composer2.end(true);
        } else {
            // Nothing changed, so the existing group is kept and skipped over.
            composer2.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }
}
