/*
 * Builds a one-line summary of a courier's preferred weekly hours and work days. The courier's
 * fields are indexes: estWeekHours picks an entry from the response's hours list, and each
 * work-day number picks a day string that the response turns into short text. isUnscheduled
 * decides whether there is anything to show.
 */
package app.util;

import com.syrivel.courier.prod.Models.SBCourierModel;
import com.syrivel.courier.prod.account.data.PrefWeekHoursResponse;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class WorkHoursFormatter {
    public static final WorkHoursFormatter INSTANCE = new WorkHoursFormatter();

    private WorkHoursFormatter() {
    }

    /**
     * Returns "" when either argument is null or the courier is unscheduled. estWeekHours and
     * every day number must be valid indexes into the response lists. Each day is followed by ", "
     * except the last, which closes the parenthesis: hours entry H with days [3, 5] gives "H (s3,
     * s5)", where s3 and s5 are the short texts for day entries 3 and 5.
     */
    public final String formatWorkSchedule(PrefWeekHoursResponse prefWeekResponse, SBCourierModel courier) {
        if (prefWeekResponse == null || courier == null) {
            return "";
        }
        int estWeekHours = courier.getEstWeekHours();
        List<Integer> prefWorkDays = courier.getPrefWorkDays();
        if (INSTANCE.isUnscheduled(courier)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        List<String> estWeekHoursList = prefWeekResponse.getEstWeekHours();
        builder.append(estWeekHoursList != null ? (String) estWeekHoursList.get(estWeekHours) : null);
        builder.append(" (");
        if (prefWorkDays != null) {
            Intrinsics.checkNotNullExpressionValue(prefWorkDays, "days");
            int nextIndex = 0;
            for (Object item : prefWorkDays) {
                int index = nextIndex;
                nextIndex++;
                // index counts up from 0, so the overflow branch is reached only if the counter
                // wraps past Integer.MAX_VALUE.
                if (index >= 0) {
                    Integer num = (Integer) item;
                    List<String> prefWorkDaysList = prefWeekResponse.getPrefWorkDays();
                    String workDayShortText = prefWeekResponse.getWorkDayShortText(prefWorkDaysList != null ? (String) prefWorkDaysList.get(num.intValue()) : null);
                    builder.append(workDayShortText);
                    if (index != CollectionsKt.getLastIndex(prefWorkDays)) {
                        builder.append(", ");
                    } else {
                        builder.append(")");
                    }
                } else {
                    CollectionsKt.throwIndexOverflow();
                }
            }
        }
        String takeWorkText = builder.toString();
        Intrinsics.checkNotNullExpressionValue(takeWorkText, "builder.toString()");
        return takeWorkText;
    }

    /**
     * A null courier, estWeekHours of -1, or null or empty work days all count as unscheduled.
     */
    public final boolean isUnscheduled(SBCourierModel courier) {
        if (courier == null) {
            return true;
        }
        int estWeekHours = courier.getEstWeekHours();
        List<Integer> prefWorkDays = courier.getPrefWorkDays();
        if (estWeekHours == -1 || prefWorkDays == null || prefWorkDays.isEmpty()) {
            return true;
        }
        return false;
    }
}
