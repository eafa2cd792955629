/*
 * Base for schedule entries that carry date, time and day text and a timestamp; subclasses define
 * hasItems over their own item lists.
 */
package app.delivery;

import theme.AppColors;
import kotlin.text.StringsKt;

public abstract class TimedEntry {
    private String dateText;
    private String timeText;
    private String dayLabel;
    /**
     * Filled by a call made at construction time; setTimestamp replaces it.
     */
    private long timestamp = AppColors.U();

    public abstract boolean hasItems();

    public final String getDateText() { return dateText; }
    public final String getTimeText() { return timeText; }
    public final String getDayLabel() { return dayLabel; }
    public final long getTimestamp() { return timestamp; }

    /**
     * Case-insensitive match on the literal "Today"; false when dayLabel is null.
     */
    public final boolean isToday() { return StringsKt.equals(dayLabel, "Today", true); }

    public final void setDateText(String v) { dateText = v; }
    public final void setTimeText(String v) { timeText = v; }
    public final void setDayLabel(String v) { dayLabel = v; }
    public final void setTimestamp(long v) { timestamp = v; }
}
