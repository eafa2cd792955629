/*
 * Builds display data for a seven-day strip that starts today, and maps a courier model to a
 * status. getUpcomingDays and getUpcomingDayModels move one Calendar forward a day at a time and
 * turn each day into a model through buildDay or buildDayModel. Both builders fill their text from
 * formatWeekday and formatDayLabel. matchesDate formats a Date with formatDayLabel and compares
 * the result with a given label, so labels made here can be matched back to dates.
 */
package app.courier.util;

import android.text.format.DateUtils;
import android.util.Log;

import app.delivery.SlotSchedule;

import app.delivery.TimedEntry;

import com.syrivel.courier.prod.Models.SBCourierModel;

import findjobs.ui.CourierStatus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CalendarHelper {
    /**
     * Shared singleton set in the static initializer; the builders call each other through it.
     */
    public static final CalendarHelper instance;

    private CalendarHelper() {  }

    /**
     * Checks run in a fixed order, so a retainer who is also blacklisted gets RETAINER. Trace:
     * unapproved, no missing documents, onboarding completed, but with blocking trainings fails
     * the checks at 41, 44, 47 and 50, then returns DEFAULT at 53.
     */
    public final CourierStatus courierStatus(final SBCourierModel sbCourierModel) {
        Log.d("ValidLatLng", "ValidLatLng Courier Status " + sbCourierModel);
        if (sbCourierModel == null) {
            return null;
        }
        if (sbCourierModel.getIsRetainer()) {
            return CourierStatus.RETAINER;
        }
        if (sbCourierModel.getBlacklist()) {
            return CourierStatus.BLACKLIST;
        }
        if (!sbCourierModel.getApproved() && !sbCourierModel.isMissingDocuments() && sbCourierModel.isUnapprovedAndOnboardingCompleted() && !sbCourierModel.hasBlockingTrainings()) {
            return CourierStatus.AWAITING_APPROVAL;
        }
        if (!sbCourierModel.getApproved() && sbCourierModel.isMissingDocuments() && sbCourierModel.isUnapprovedAndOnboardingCompleted()) {
            return CourierStatus.PROFILE_INCOMPLETE;
        }
        // An unapproved courier with no missing documents whose onboarding is not complete is also
        // shown as awaiting approval.
        if (!sbCourierModel.getApproved() && !sbCourierModel.isMissingDocuments() && !sbCourierModel.isUnapprovedAndOnboardingCompleted()) {
            return CourierStatus.AWAITING_APPROVAL;
        }
        // Catches unapproved couriers with missing documents and incomplete onboarding, which none
        // of the checks above match.
        if (!sbCourierModel.getApproved() && !sbCourierModel.isUnapprovedAndOnboardingCompleted()) {
            return CourierStatus.DEFAULT;
        }
        if (!sbCourierModel.getApproved()) {
            return CourierStatus.DEFAULT;
        }
        if (sbCourierModel.getApproved()) {
            return CourierStatus.APPROVED;
        }
        return null;
    }

    /**
     * "EEE" with Locale.US gives a three-letter English weekday whatever the device locale is;
     * returns null if formatting throws.
     */
    public final String formatWeekday(final Calendar calendar) {
        Intrinsics.checkNotNullParameter(calendar, "calendar");
        try {
            return new SimpleDateFormat("EEE", Locale.US).format(calendar.getTime());
        }
        catch (Exception e) {
            return null;
        }
    }

    public final SlotSchedule buildDay(final Calendar calendar) {
        Intrinsics.checkNotNullParameter(calendar, "calendar");
        // Field 5 is Calendar.DAY_OF_MONTH, so the date text is the day number without padding,
        // for example "7".
        final int value = calendar.get(5);
        final CalendarHelper instance = CalendarHelper.instance;
        final SlotSchedule slotSchedule = new SlotSchedule();
        slotSchedule.setDateText(String.valueOf(value));
        slotSchedule.setTimeText(instance.formatWeekday(calendar));
        slotSchedule.setDayLabel(instance.formatDayLabel(calendar));
        return slotSchedule;
    }

    /**
     * Returns seven entries: today and the six days after it. Each entry's strings are built
     * before the shared Calendar moves on, so later additions don't change earlier entries.
     */
    public final List<SlotSchedule> getUpcomingDays() {
        final Calendar instance = Calendar.getInstance();
        final ArrayList<SlotSchedule> list = new ArrayList<SlotSchedule>();
        Intrinsics.checkNotNullExpressionValue(instance, "calendar");
        list.add(buildDay(instance));
        int i = 0;
        while (i < 6) {
            // Adds one to DAY_OF_MONTH, and Calendar carries over into the next month or year when
            // needed.
            instance.add(5, 1);
            list.add(CalendarHelper.instance.buildDay(instance));
            ++i;
        }
        return (List)list;
    }

    /**
     * Gives "Today" for any time on the current day, otherwise the weekday, a two-digit day of the
     * month and a short month name in English; null if formatting throws.
     */
    public final String formatDayLabel(final Calendar calendar) {
        Intrinsics.checkNotNullParameter(calendar, "calendar");
        try {
            if (DateUtils.isToday(calendar.getTimeInMillis())) {
                return "Today";
            }
            return new SimpleDateFormat("EEE dd MMM", Locale.US).format(calendar.getTime());
        }
        catch (Exception e) {
            return null;
        }
    }

    /**
     * Same seven-day walk as getUpcomingDays, but it collects TimedEntry objects into an untyped
     * list.
     */
    public final List getUpcomingDayModels() {
        final Calendar instance = Calendar.getInstance();
        final ArrayList list = new ArrayList<Object>();
        Intrinsics.checkNotNullExpressionValue(instance, "calendar");
        list.add(buildDayModel(instance));
        int i = 0;
        while (i < 6) {
            instance.add(5, 1);
            list.add(CalendarHelper.instance.buildDayModel(instance));
            ++i;
        }
        return (List)list;
    }

    /**
     * False for a null date or a null label. The label is compared without regard to case, so
     * "today" matches any time on the current day.
     */
    public final boolean matchesDate(final String s, final Date time) {
        if (time == null) {
            return false;
        }
        final Calendar instance = Calendar.getInstance();
        instance.setTime(time);
        final CalendarHelper instance2 = CalendarHelper.instance;
        Intrinsics.checkNotNullExpressionValue(instance, "calendar");
        final String dayLabel = instance2.formatDayLabel(instance);
        return s != null && StringsKt.equals(s, dayLabel, true);
    }

    static {
        instance = new CalendarHelper();
    }

    /**
     * Fills the same three fields as buildDay, but on an anonymous TimedEntry whose hasItems
     * always reports false.
     */
    private final TimedEntry buildDayModel(final Calendar calendar) {
        final int value = calendar.get(5);
        final CalendarHelper instance = CalendarHelper.instance;
        final TimedEntry timedEntry = new TimedEntry() {
            @Override
            public boolean hasItems() { return false; }
        };
        timedEntry.setDateText(String.valueOf(value));
        timedEntry.setTimeText(instance.formatWeekday(calendar));
        timedEntry.setDayLabel(instance.formatDayLabel(calendar));
        return timedEntry;
    }
}
