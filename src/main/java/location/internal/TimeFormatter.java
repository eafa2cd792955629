/*
 * Formats times for display. formatTimestamp renders an epoch-millisecond instant as month, day
 * and time with milliseconds, and formatDuration or appendDuration spell a millisecond duration as
 * days, hours, minutes, seconds and milliseconds. formatDuration reuses one shared builder under
 * its lock and returns a fresh String, so the builder itself never escapes.
 */
package location.internal;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class TimeFormatter {

    private static final StringBuilder SHARED_BUILDER;
    private static final SimpleDateFormat FORMAT_SECONDS;
    private static final SimpleDateFormat FORMAT_WITH_MILLIS;

    public static String formatTimestamp(long timestampMillis) {
        // A negative instant is returned as the bare number; any other is formatted in the JVM's
        // default time zone.
        if (timestampMillis < 0L) {
            return Long.toString(timestampMillis);
        }
        return FORMAT_WITH_MILLIS.format(new Date(timestampMillis));
    }

    public static String formatDuration(long durationMillis) {
        StringBuilder stringBuilder = SHARED_BUILDER;
        synchronized (stringBuilder) {
            stringBuilder.setLength(0);
            TimeFormatter.appendDuration(durationMillis, stringBuilder);
            return stringBuilder.toString();
        }
    }

    public static StringBuilder appendDuration(long durationMillis, StringBuilder stringBuilder) {
        // Zero gives "0s"; any other value skips zero units, so 90061001 gives 1d1h1m1s1ms and
        // 60000 gives 1m.
        if (durationMillis == 0L) {
            stringBuilder.append("0s");
            return stringBuilder;
        }
        // 27 characters fit the longest output, -106751991167d7h12m55s808ms for Long.MIN_VALUE.
        stringBuilder.ensureCapacity(stringBuilder.length() + 27);
        boolean isMinValue = false;
        if (durationMillis < 0L) {
            stringBuilder.append("-");
            // Long.MIN_VALUE cannot be negated, so it is clamped to Long.MAX_VALUE, one
            // millisecond short; the day count is unaffected, and the remainder is patched after
            // the days are taken.
            if (durationMillis != Long.MIN_VALUE) {
                durationMillis = -durationMillis;
            } else {
                durationMillis = Long.MAX_VALUE;
                isMinValue = true;
            }
        }
        if (durationMillis >= 86400000L) {
            stringBuilder.append(durationMillis / 86400000L);
            stringBuilder.append("d");
            durationMillis %= 86400000L;
        }
        if (isMinValue) {
            // Remainder of |Long.MIN_VALUE| modulo one day.
            durationMillis = 25975808L;
        }
        if (durationMillis >= 3600000L) {
            stringBuilder.append(durationMillis / 3600000L);
            stringBuilder.append("h");
            durationMillis %= 3600000L;
        }
        if (durationMillis >= 60000L) {
            stringBuilder.append(durationMillis / 60000L);
            stringBuilder.append("m");
            durationMillis %= 60000L;
        }
        if (durationMillis >= 1000L) {
            stringBuilder.append(durationMillis / 1000L);
            stringBuilder.append("s");
            durationMillis %= 1000L;
        }
        if (durationMillis > 0L) {
            stringBuilder.append(durationMillis);
            stringBuilder.append("ms");
        }
        return stringBuilder;
    }

    static {
        FORMAT_WITH_MILLIS = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.ROOT);
        FORMAT_SECONDS = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.ROOT);
        SHARED_BUILDER = new StringBuilder(33);
    }
}
