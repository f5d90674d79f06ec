package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * Date picker limits for StatefulDateSelector: days from minDate through maxDate (both inclusive)
 * and years from minYear through maxYear.
 */
@OptIn(ExperimentalMaterial3Api::class)
class DateRangeValidator(
    private val minDate: Date,
    private val maxDate: Date,
    private val minYear: Int,
    private val maxYear: Int
) : SelectableDates {

    override fun isSelectableDate(utcTimeMillis: Long): Boolean {
        // The picker's day is a UTC midnight; it is compared as local midnight of the same day.
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = utcTimeMillis }
        val day = Calendar.getInstance().apply {
            clear()
            set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH))
        }.time
        return !day.before(minDate) && !day.after(maxDate)
    }

    override fun isSelectableYear(year: Int): Boolean = year in minYear..maxYear
}
