/*
 * Singleton of date helpers for the delivery screens: turning date strings into calendar list
 * items, formatting times and countdowns, and testing dates against the current time. Every
 * comparison reads the clock at call time through new Date or Calendar.getInstance, in the default
 * time zone, so results depend on the moment and the device settings. Most helpers answer a null
 * date with null, "tbc" or false instead of throwing.
 */
package app.util;

import app.courier.util.CalendarHelper;
import app.delivery.RunSchedule;
import app.delivery.SlotSchedule;
import app.delivery.TimedEntry;
import app.delivery.util.DeliveryUtils;

import com.syrivel.courier.prod.Models.SBDeliveryModel;
import com.syrivel.courier.prod.Models.SBUserModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import theme.AppColors;

public final class DateUtils2 {
    public static final DateUtils2 INSTANCE = new DateUtils2();

    private DateUtils2() {
    }

    /**
     * Calendar fields 5, 2 and 1 are DAY_OF_MONTH, MONTH and YEAR, so two instants match when they
     * share the calendar date, whatever the time of day.
     */
    private final boolean isSameDay(Calendar cal1, Calendar cal2) {
        boolean z = cal1.get(5) == cal2.get(5) && cal1.get(2) == cal2.get(2) && cal1.get(1) == cal2.get(1);
        return z;
    }

    /**
     * Builds one SlotSchedule per string, with the day-of-month number as date text, the weekday
     * from CalendarHelper (empty if null) as time text, and its day label. A null list gives an
     * empty result.
     */
    public final List<TimedEntry> buildDayItems(List<String> dateTimes, String isoFormat) {
        Intrinsics.checkNotNullParameter(isoFormat, "format");
        List<TimedEntry> items = new ArrayList<>();
        for (String dateTime : dateTimes != null ? dateTimes : CollectionsKt.<String>emptyList()) {
            SlotSchedule da = new SlotSchedule();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(DeliveryUtils.parseDate(dateTime, isoFormat));
            da.setDateText(String.valueOf(calendar.get(5)));

            CalendarHelper helper = CalendarHelper.instance;
            Intrinsics.checkNotNullExpressionValue(calendar, "calendar");

            String formatWeekday = helper.formatWeekday(calendar);
            da.setTimeText(formatWeekday != null ? formatWeekday : "");
            da.setDayLabel(helper.formatDayLabel(calendar));
            da.setTimestamp(AppColors.getDefaultColor());
            items.add((TimedEntry) da);
        }
        return items;
    }

    /**
     * Same steps as buildDayItems but produces RunSchedule items, so the caller picks the
     * TimedEntry subtype.
     */
    public final List<TimedEntry> buildDateItems(List<String> dateTimes, String isoFormat) {
        Intrinsics.checkNotNullParameter(isoFormat, "format");
        List<TimedEntry> items = new ArrayList<>();
        for (String dateTime : dateTimes != null ? dateTimes : CollectionsKt.<String>emptyList()) {
            RunSchedule da = new RunSchedule();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(DeliveryUtils.parseDate(dateTime, isoFormat));
            da.setDateText(String.valueOf(calendar.get(5)));

            CalendarHelper helper = CalendarHelper.instance;
            Intrinsics.checkNotNullExpressionValue(calendar, "calendar");
            String formatWeekday = helper.formatWeekday(calendar);
            da.setTimeText(formatWeekday != null ? formatWeekday : "");
            da.setDayLabel(helper.formatDayLabel(calendar));
            da.setTimestamp(AppColors.getDefaultColor());
            items.add((TimedEntry) da);
        }
        return items;
    }

    /**
     * Uses the absolute gap, so past and future times format alike. Under 24 hours it gives hours
     * and zero-padded minutes, 125 minutes becoming "2h05m". From 24 hours on it gives whole days
     * and leftover hours: 1590 minutes is 1 day with 150 minutes left, so "1d2h".
     */
    public final String formatTimeUntil(Date slotTime) {
        if (slotTime == null) {
            return null;
        }

        Date now = new Date();
        long difference = slotTime.getTime() - now.getTime();
        double differenceInMinutes = Math.abs((difference / 1000.0) / 60.0);
        if (differenceInMinutes < 1440.0d) {
            double hours = differenceInMinutes / 60.0d;
            int mins2 = (int) (differenceInMinutes % ((double) 60));
            int hour = (int) hours;
            if (mins2 < 10) {
                return hour + "h0" + mins2 + "m";
            } else {
                return hour + "h" + mins2 + "m";
            }
        } else {
            double days = differenceInMinutes / 1440.0d;
            double hours2 = differenceInMinutes % 1440.0d;
            int hour = ((int) hours2) / 60;
            return ((int) days) + "d" + hour + "h";
        }
    }

    public final String formatTime(Date date) {
        if (date == null) {
            return "tbc";
        }

        // Twelve-hour clock with an AM/PM marker, then lowercased in the default locale; in an
        // English locale 14:05 becomes "02:05 pm".
        DateFormat sdf = new SimpleDateFormat("hh:mm a");
        sdf.setTimeZone(TimeZone.getDefault());

        String formatted = sdf.format(date);
        Intrinsics.checkNotNullExpressionValue(formatted, "formatter.format(date)");
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        String lowerCase = formatted.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        return lowerCase;
    }

    /**
     * Same result as FormatUtils.formatReadyTimeLabel: a clock time for a future ready time,
     * "Ready Now" otherwise.
     */
    public final String formatDeliveryTime(Date readyTime) {
        if (DeliveryUtils.isAfterNow(readyTime)) {
            return DeliveryUtils.formatTime12h(readyTime);
        }
        return "Ready Now";
    }

    /**
     * Starts from the mobile number and switches to the home number only when phonePreference is
     * 1; a null item or user gives null.
     */
    public final String getContactPhone(SBDeliveryModel item) {
        SBUserModel user = item != null ? item.getUser() : null;
        String phone = user != null ? user.getMobilePhone() : null;

        if (user != null && user.getPhonePreference() == 1) {
            phone = user.getHomePhone();
        }
        return phone;
    }

    /**
     * True only when the current time is strictly after date.
     */
    public final boolean isPast(Date date) {
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            Date currentDate = calendar.getTime();
            return currentDate.after(date);
        }
        return false;
    }

    /**
     * Compares the absolute gap in minutes, inclusive: 10:00 and 10:15 give true with minutes 15
     * and false with 14.
     */
    public final boolean isWithinMinutes(Date date1, Date date2, long minutes) {
        if (date1 != null && date2 != null) {
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(date1);
            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(date2);

            long difference = cal1.getTimeInMillis() - cal2.getTimeInMillis();
            double differenceInMinutes = Math.abs((difference / 1000.0) / 60.0);
            return differenceInMinutes <= minutes;
        }
        return false;
    }

    /**
     * Both bounds are exclusive, so now equal to either bound gives false.
     */
    public final boolean isBetween(Date startDate, Date endDate) {
        if (startDate != null && endDate != null) {
            Calendar calendar = Calendar.getInstance();
            Date currentDate = calendar.getTime();

            return currentDate.after(startDate) && currentDate.before(endDate);
        }
        return false;
    }

    /**
     * True for any instant up to the end of the calendar day that lies days from now, including
     * the past. With days 2 on a Monday, anything up to the end of Wednesday passes; a negative
     * days moves the limit back.
     */
    public final boolean isWithinDays(Date date, int days) {
        if (date != null) {
            Calendar dateNow = Calendar.getInstance();
            dateNow.add(Calendar.DAY_OF_MONTH, days);

            Calendar newDate = Calendar.getInstance();
            newDate.setTime(date);

            Intrinsics.checkNotNullExpressionValue(dateNow, "dateNow");
            Intrinsics.checkNotNullExpressionValue(newDate, "newDate");

            if (isSameDay(dateNow, newDate) || date.before(dateNow.getTime())) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * The limit is now plus hours; every earlier date passes, including past dates.
     */
    public final boolean isBeforeHoursFromNow(Date date, int hours) {
        if (date != null) {
            Calendar hoursFromNow = Calendar.getInstance();
            hoursFromNow.add(Calendar.HOUR, hours);
            return date.before(hoursFromNow.getTime());
        }
        return false;
    }
}
