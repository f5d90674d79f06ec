/*
 * Computes a local midnight one day before or after startDate and passes it to callback only when
 * it stays within endDate. kind picks the direction: 0 steps back and requires the result to be on
 * or after endDate, and any other value steps forward and requires it to be on or before endDate.
 * invoke returns Unit on every path.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DayBoundaryAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final Date endDate;
    public final Date startDate;

    public DayBoundaryAction(Date startDate, Date endDate, Function1 callback, int kind) {
        this.kind = kind;
        this.startDate = startDate;
        this.endDate = endDate;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Start of the previous day, passed on only if it is not before endDate.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(this.startDate);
                // Field 5 is Calendar.DATE, and adding -1 rolls across month and year ends, so 1
                // March becomes the last day of February.
                calendar.add(5, -1);
                // Fields 11 through 14 are hour of day, minute, second and millisecond, so zeroing
                // them gives midnight in the default time zone.
                calendar.set(11, 0);
                calendar.set(12, 0);
                calendar.set(13, 0);
                calendar.set(14, 0);
                Date date = calendar.getTime();
                // Here endDate is a lower bound: startDate 10 May 15:00 gives 9 May 00:00, which
                // is passed on only when endDate is 9 May 00:00 or earlier.
                if (date.compareTo(this.endDate) >= 0) {
                    Date dateTime = calendar.getTime();
                    this.callback.invoke(dateTime);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Start of the next day, passed on only if it is not after endDate.
                Calendar calendarInstance = Calendar.getInstance();
                calendarInstance.setTime(this.startDate);
                calendarInstance.add(5, 1);
                calendarInstance.set(11, 0);
                calendarInstance.set(12, 0);
                calendarInstance.set(13, 0);
                calendarInstance.set(14, 0);
                Date date = calendarInstance.getTime();
                // Here endDate is the upper bound, and a result equal to it still counts as in
                // range.
                if (date.compareTo(this.endDate) <= 0) {
                    Date dateTime = calendarInstance.getTime();
                    this.callback.invoke(dateTime);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
