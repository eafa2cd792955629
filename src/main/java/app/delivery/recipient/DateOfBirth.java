/*
 * Tracks a date of birth entered either as eight digits or through a picker. It keeps the chosen
 * day, zero-based month and year beside a shared text state and reports each accepted date through
 * the dateChanged callback. setDate stores picker values and writes the text; parseDate validates
 * typed digits, clearing the text and setting errorMessage on any failure. getDate rebuilds a Date
 * from the stored fields only while the text is non-empty. Equality and hashing look only at the
 * three constructor arguments.
 */
package app.delivery.recipient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.delivery.util.DeliveryUtils;
import kotlin.jvm.internal.Intrinsics;
import java.util.Calendar;
import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.compose.runtime.MutableState;

public final class DateOfBirth {
    private int day;
    private String errorMessage;

    @NotNull
    private Function1<? super Date, Unit> dateChanged;

    private int month;

    @NotNull
    private MutableState<Boolean> showCell;

    @NotNull
    private MutableState<String> text;
    private int year;

    @NotNull
    private String ageRestrictionText;

    public DateOfBirth(@NotNull MutableState<String> text, @NotNull MutableState<Boolean> showCellState, @NotNull Function1<? super Date, Unit> dateChangedCallback) {
        this.text = text;
        this.showCell = showCellState;
        this.dateChanged = dateChangedCallback;

        // Seeds the stored fields from the current calendar so getDate has values before any pick
        // or parse.
        this.year = Calendar.getInstance().get(Calendar.YEAR);
        this.month = Calendar.getInstance().get(Calendar.MONTH) - 1;
        this.day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

        // Computed once, so the cutoff shown stays fixed at construction time even if the object
        // outlives the day.
        ageRestrictionText = buildAgeRestrictionText();
    }

    /**
     * Subtracts 18 years from the current date and formats the result as short month, two-digit
     * day and four-digit year inside the message.
     */
    private final String buildAgeRestrictionText() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -18);
        String formattedDate = DeliveryUtils.convertDateToString(calendar.getTime(), "MMM dd, yyyy");
        return "DOB prior to " + formattedDate + " will be 18+";
    }

    public final String formatDate(Date date) {
        return DeliveryUtils.convertDateToString(date, "ddMMyyyy");
    }

    /**
     * Calendar.set changes only year, month and day, so the returned Date carries the current time
     * of day; a null or empty text yields null whatever the stored fields hold.
     */
    public final Date getDate() {
        CharSequence value = (CharSequence) text.getValue();
        if (!(value == null || value.length() == 0)) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month, day);
            Date date = new Date();
            date.setTime(calendar.getTimeInMillis());
            return date;
        }
        return null;
    }

    /**
     * monthPicked is zero-based, since it goes straight to Calendar.set. The text is rewritten in
     * ddMMyyyy form, so a later parseDate of that text reads back the same day, month plus one and
     * year. Any previous error is cleared before the callback fires.
     */
    public final void setDate(int yearPicked, int monthPicked, int dayPicked) {
        this.year = yearPicked;
        this.month = monthPicked;
        this.day = dayPicked;
        Calendar calendar = Calendar.getInstance();
        calendar.set(yearPicked, monthPicked, dayPicked);
        Date date = new Date();
        date.setTime(calendar.getTimeInMillis());
        text.setValue(formatDate(date));
        errorMessage = null;
        dateChanged.invoke(date);
    }

    /**
     * Expects at least eight characters laid out as ddMMyyyy; a shorter string or non-digits
     * throw, and the catch stores the exception's message as the error. For example "31022000"
     * gives day 31, month 2, year 2000; the lenient Calendar rolls that to 2 March, so the day
     * check fails and the input is rejected.
     */
    public final boolean parseDate(String date) {
        try {
            String substring = date.substring(0, 2);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            int day = Integer.parseInt(substring);

            String substring2 = date.substring(2, 4);
            Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
            int month = Integer.parseInt(substring2);

            String substring3 = date.substring(4, 8);
            Intrinsics.checkNotNullExpressionValue(substring3, "substring(...)");
            int year = Integer.parseInt(substring3);
            // Zero in any part is rejected up front rather than letting Calendar reinterpret it as
            // a day, month or year in the neighbouring range.
            if (day == 0 || month == 0 || year == 0) {
                errorMessage = "Invalid date. Please enter dd/mm/yyyy";
                text.setValue("");
                return false;
            }
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month - 1, day);
            Date dateObj = new Date();
            dateObj.setTime(calendar.getTimeInMillis());

            // Rejected when DeliveryUtils.isAfterNow is true or Calendar rolled the
            // day or month over, and the text is cleared as in the other failure paths.
            if (DeliveryUtils.isAfterNow(dateObj)
                    || calendar.get(Calendar.DAY_OF_MONTH) != day
                    || calendar.get(Calendar.MONTH) != month - 1) {
                errorMessage = "Invalid date. Please enter dd/mm/yyyy";
                text.setValue("");
                return false;
            }

            // Only a valid date updates the stored fields; the text itself is left as typed.
            this.day = day;
            this.month = month - 1;
            this.year = year;
            this.errorMessage = null;

            dateChanged.invoke(dateObj);
            return true;
        } catch (Exception e) {
            errorMessage = e.getMessage();
            text.setValue("");
            return false;
        }
    }

    public final int getDay() {
        return day;
    }

    public final String getErrorMessage() {
        return errorMessage;
    }

    public final int getMonth() {
        return month;
    }

    @NotNull
    public final String getAgeRestrictionText() {
        return ageRestrictionText;
    }

    @NotNull
    public final MutableState<String> getText() {
        return text;
    }

    public final int getYear() {
        return year;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DateOfBirth)) return false;
        DateOfBirth other = (DateOfBirth) obj;

        return Intrinsics.areEqual(text, other.text) &&
                Intrinsics.areEqual(showCell, other.showCell) &&
                Intrinsics.areEqual(dateChanged, other.dateChanged);
    }

    public int hashCode() {
        int result = text.hashCode();
        result = 31 * result + showCell.hashCode();
        result = 31 * result + dateChanged.hashCode();
        return result;
    }

    @NotNull
    public String toString() {
        return "DateOfBirth(" +
                "text=" + text + ", " +
                "showCell=" + showCell + ", " +
                "dateChanged=" + dateChanged + ')';
    }
}
