/*
 * Thin wrappers over java.time display names, localized patterns and date construction, plus one
 * BitmapFactory option; each method is a single library call.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.chrono.Chronology;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.FormatStyle;
import java.time.format.TextStyle;
import java.util.Locale;

public abstract class DateUtils {
    public static String getNarrowWeekdayName(DayOfWeek dayOfWeek, Locale locale) {
        // Standalone narrow form, for example "M" for Monday in English.
        return dayOfWeek.getDisplayName(TextStyle.NARROW_STANDALONE, locale);
    }

    public static String getFullWeekdayName(DayOfWeek dayOfWeek, Locale locale) {
        return dayOfWeek.getDisplayName(TextStyle.FULL_STANDALONE, locale);
    }

    public static String getLocalizedShortPattern(Chronology chronology, Locale locale) {
        // A null time style requests a date-only SHORT pattern for the given chronology and
        // locale.
        return DateTimeFormatterBuilder.getLocalizedDateTimePattern(FormatStyle.SHORT, null, chronology, locale);
    }

    public static LocalDate createFirstOfMonth(int year, int month) {
        // A month outside 1..12 throws DateTimeException from LocalDate.of.
        return LocalDate.of(year, month, 1);
    }

    public static ZoneId getUtcZone() {
        return ZoneId.of("UTC");
    }

    public static ZonedDateTime startOfMonth(ZonedDateTime zonedDateTime) {
        // Keeps the time of day and the zone; only the day becomes 1.
        return zonedDateTime.withDayOfMonth(1);
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }
}
