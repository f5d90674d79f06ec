/*
 * Checks the date-range helpers directly and the selector composables inside a plain
 * ComponentActivity. Each selector reports ranges through a callback that show() collects into a
 * list. Expected ranges come from start(), which is midnight, and end(), which is the last
 * millisecond of the same day. A custom range is edited by opening the Material date picker dialog
 * through Robolectric's ShadowDialog, switching it to text entry and typing a date.
 */
package com.melnotro.components.dateSelectors

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import com.melnotro.ComposeScreen
import com.melnotro.clickDescribed
import com.melnotro.closeActivities
import com.melnotro.launchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Calendar.APRIL
import java.util.Calendar.DECEMBER
import java.util.Calendar.JANUARY
import java.util.Calendar.JULY
import java.util.Calendar.JUNE
import java.util.Calendar.MARCH
import java.util.Calendar.MAY
import java.util.Calendar.OCTOBER
import java.util.Calendar.SEPTEMBER
import java.util.Date
import java.util.Locale

/** The report ranges the stock report's selectors send: quarters, financial years, a custom range. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DateRangeRulesTest {

    /**
     * Closes any activity show() launched, so tests do not share one.
     */
    @After
    fun closeActivity() = closeActivities()

    /**
     * clear() zeroes every field, so the time of day is midnight and not the moment the test runs.
     */
    private fun day(year: Int, month: Int, day: Int) = Calendar.getInstance().apply { clear(); set(year, month, day) }
    private fun start(year: Int, month: Int, d: Int): Date = day(year, month, d).time
    /**
     * Sets the last millisecond of the day, the inclusive end the helpers return.
     */
    private fun end(year: Int, month: Int, d: Int): Date = day(year, month, d).apply { set(Calendar.HOUR_OF_DAY, 23); set(Calendar.MINUTE, 59); set(Calendar.SECOND, 59); set(Calendar.MILLISECOND, 999) }.time

    /** Shows [content] in a plain activity; returns what its callback reported. */
    private fun show(content: @Composable (report: (Date, Date) -> Unit) -> Unit): Pair<ComposeScreen, List<Pair<Date, Date>>> {
        val reported = mutableListOf<Pair<Date, Date>>()
        val activity = launchActivity(ComponentActivity::class.java)
        activity.setContent { content { from, to -> reported += from to to } }
        // Settles before returning, so the list already holds whatever the selector reports on
        // first composition.
        return ComposeScreen(activity.window.decorView).apply { settle() } to reported
    }

    @Test
    fun quarterRange_isTheCalendarQuarterFromFirstToLastMillisecond() {
        assertEquals(start(2024, JANUARY, 1) to end(2024, MARCH, 31), quarterRange(1, 2024))
        assertEquals(start(2024, APRIL, 1) to end(2024, JUNE, 30), quarterRange(2, 2024))
        assertEquals(start(2024, JULY, 1) to end(2024, SEPTEMBER, 30), quarterRange(3, 2024))
        assertEquals(start(2024, OCTOBER, 1) to end(2024, DECEMBER, 31), quarterRange(4, 2024))
        // Any other number is the last quarter
        assertEquals(quarterRange(4, 2024), quarterRange(5, 2024))
    }

    @Test
    fun financialYear_runsAprilToMarch_andTheSelectorStartsOnTheCurrentOne() {
        // The first day, a middle day and the last calendar day of the year all map to the same
        // April-to-March year.
        for (inYear in listOf(day(2024, APRIL, 1), day(2024, MAY, 15), day(2024, DECEMBER, 31))) {
            assertEquals(start(2024, APRIL, 1), financialYearStart(inYear))
            assertEquals(end(2025, MARCH, 31), financialYearEnd(inYear))
        }

        // The selector's first range is the year the clock is in; before April, that is the year
        // that began the April before.
        val (_, reported) = show { FinancialYearSelector(it) }
        val now = Calendar.getInstance()
        // January to March belong to the financial year that began the previous April; for
        // example, a February clock gives last year's April.
        val year = now.get(Calendar.YEAR) - if (now.get(Calendar.MONTH) < APRIL) 1 else 0
        assertEquals(listOf(start(year, APRIL, 1) to end(year + 1, MARCH, 31)), reported)
    }

    @Test
    fun customRange_startAfterEndIsRefusedUntilMended() {
        // Collects reports from a CustomDateRangeSelector composed on its own.
        val (screen, reported) = show { CustomDateRangeSelector(it) }
        val today = Calendar.getInstance()
        val monthAgo = (today.clone() as Calendar).apply { add(Calendar.MONTH, -1) }
        val twoMonthsAgo = (today.clone() as Calendar).apply { add(Calendar.MONTH, -2) }
        // The default range: a month ago to today
        assertEquals(listOf(startOf(monthAgo) to endOf(today)), reported)

        // To Date before From Date: refused, nothing reported
        pick(screen, shown(today), twoMonthsAgo)
        // The refused end date is still held by the selector, only not reported.
        screen.waitFor("Start date must be before or equal to end date")
        // Only the default range from first composition has been reported so far.
        assertEquals(1, reported.size)

        // From Date moved before it: valid again and reported
        pick(screen, shown(monthAgo), twoMonthsAgo)
        // The held end date from the refused pick now counts, so both ends fall on the same day
        // two months ago.
        assertEquals(startOf(twoMonthsAgo) to endOf(twoMonthsAgo), reported.last())
        assertEquals(false, screen.texts().any { it.startsWith("Start date must be") })
    }

    private fun startOf(c: Calendar) = start(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
    private fun endOf(c: Calendar) = end(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))

    /**
     * Uses the same pattern and default locale as the button labels, so click() finds the button
     * by its text.
     */
    private fun shown(day: Calendar) = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(day.time)

    /** Opens the picker behind the button showing [button], types [day] and confirms. */
    private fun pick(screen: ComposeScreen, button: String, day: Calendar) {
        screen.click(button)
        // The picker opens as a dialog with its own window, so it is searched apart from the
        // activity's view tree.
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        dialog.clickDescribed("Switch to text input mode")
        ComposeScreen(dialog).apply {
            settle()
            // Text entry expects month, day and year as digits with no separators, formatted in
            // the US locale.
            typeInto("Date", SimpleDateFormat("MMddyyyy", Locale.US).format(day.time))
            click("OK")
        }
        // Lets the selector react to the confirmed date before the caller asserts.
        screen.settle()
    }
}
