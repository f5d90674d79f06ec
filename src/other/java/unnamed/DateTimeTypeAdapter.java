/*
 * Converts between JSON values and date-like objects, with kind choosing both the pattern and the
 * target type. Kind 0 handles SQL dates, kind 1 SQL times, and every other kind Firebase
 * Timestamps. For Timestamps, reading also accepts epoch numbers and objects with seconds and
 * nanoseconds fields. The SQL paths lock on the adapter while using the single SimpleDateFormat
 * shared by all calls on the instance. A JSON null reads as null, and a null value is written as
 * JSON null.
 */
package unnamed;

import com.google.firebase.Timestamp;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonToken;

import java.sql.Date;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public final class DateTimeTypeAdapter extends ValueAdapter {
    public static final AdapterFactory timestampFactory = new AdapterFactory(2);
    public static final AdapterFactory timeFactory = new AdapterFactory(3);
    /**
     * Kinds 1 and 2 get their own patterns in the constructor. Kind 0 and any kind of 3 or more
     * fall to the "MMM d, yyyy" default, and kind 3 and up still read and write as Timestamps.
     */
    public final int kind;
    public final SimpleDateFormat format;

    public DateTimeTypeAdapter(int kind) {
        this.kind = kind;
        format = switch (kind) {
            case 1 -> new SimpleDateFormat("");
            case 2 -> {
                var sdf = new SimpleDateFormat("", Locale.US);
                // Pins this format to UTC and the US locale, so timestamp text does not depend on
                // device settings.
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                yield sdf;
            }
            default -> new SimpleDateFormat("MMM d, yyyy");
        };
    }

    @Override
    public Object read(mQ in) {
        switch (kind) {
            case 0: {
                Date sqlDate = null;
                // The null token is consumed so that the reader moves past it.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                } else {
                    String str = in.nextString();
                    try {
                        java.util.Date parsed;
                        synchronized (this) {
                            parsed = format.parse(str);
                        }
                        // Keeps only the parsed instant in milliseconds, wrapped as a SQL date.
                        sqlDate = new Date(parsed.getTime());
                    } catch (ParseException e) {
                        // A parse failure becomes a JsonSyntaxException carrying the input text
                        // and the reader path.
                        throw new JsonSyntaxException("Failed parsing '" + str + "' as SQL Date; at path " + in.getPath(true), e);
                    }
                }
                return sqlDate;
            }
            case 1: {
                Time sqlTime = null;
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                } else {
                    String str2 = in.nextString();
                    try {
                        synchronized (this) {
                            sqlTime = new Time(format.parse(str2).getTime());
                        }
                    } catch (ParseException e2) {
                        throw new JsonSyntaxException("Failed parsing '" + str2 + "' as SQL Time; at path " + in.getPath(true), e2);
                    }
                }
                return sqlTime;
            }
            default: {
                Timestamp timestamp = null;
                // Unlike the SQL branches, any failure here is swallowed and leaves timestamp
                // null, so bad input reads as null instead of throwing.
                switch (in.peek()) {
                    case NULL -> in.nextNull();
                    case STRING ->
                        {
                            try {
                                java.util.Date date = format.parse(in.nextString());
                                if (date != null) {
                                    timestamp = new Timestamp(date);
                                }
                            } catch (Exception e) {
                            }
                        }
                    case NUMBER ->
                        {
                            try {
                                long ms = in.nextLong();
                                // Values above 10^10 are taken as milliseconds and turned into seconds.
                                if (ms > 10000000000L) {
                                    // For example, 1700000000000 becomes 1700000000; values at or
                                    // below 10^10 are already taken as seconds.
                                    ms = ms / 1000;
                                }
                                // Nanoseconds are 0 here, so any millisecond remainder is dropped.
                                timestamp = new Timestamp(ms, 0);
                            } catch (Exception e) {
                            }
                        }
                    case BEGIN_OBJECT ->
                        {
                            try {
                                in.beginObject();
                                // Missing fields default to 0, so an empty object reads as the
                                // epoch start.
                                long seconds = 0L;
                                int nanos = 0;
                                while (in.hasNext()) {
                                    String name = in.nextName();
                                    if (name == null) {
                                        in.skipValue();
                                    } else {
                                        switch (name) {
                                            // Both underscored and plain names are accepted; if a
                                            // field appears twice, the last value wins.
                                            case "_seconds":
                                            case "seconds":
                                                seconds = in.nextLong();
                                                break;
                                            case "_nanoseconds":
                                            case "nanoseconds":
                                                nanos = in.nextInt();
                                                break;
                                            default:
                                                in.skipValue();
                                                break;
                                        }
                                    }
                                }
                                in.endObject();
                                timestamp = new Timestamp(seconds, nanos);
                            } catch (Exception e) {
                            }
                        }
                    // Other tokens, such as arrays or booleans, are skipped whole and read as
                    // null.
                    default -> in.skipValue();
                }
                return timestamp;
            }
        }
    }

    @Override
    public void write(tQ out, Object value) {
        switch (kind) {
            case 0: {
                // The cast follows kind, so value must be of that kind's type or a
                // ClassCastException follows.
                Date date = (Date) value;
                if (date == null) {
                    out.nullValue();
                } else {
                    String formatted;
                    synchronized (this) {
                        formatted = format.format(date);
                    }
                    out.value(formatted);
                }
                break;
            }
            case 1: {
                Time time = (Time) value;
                if (time == null) {
                    out.nullValue();
                } else {
                    String formatted;
                    synchronized (this) {
                        formatted = format.format(time);
                    }
                    out.value(formatted);
                }
                break;
            }
            default: {
                Timestamp ts = (Timestamp) value;
                if (ts == null) {
                    out.nullValue();
                } else {
                    // Formatting goes through toDate, so precision finer than milliseconds is lost
                    // in the written text.
                    java.util.Date dt = ts.toDate();
                    out.value(format.format(dt));
                }
                break;
            }
        }
    }
}
