/*
 * Singleton of display formatters for durations, distances, money and ready times. The parsing
 * formatters take raw strings and, on null or unparsable input, return a fixed fallback ("0 min",
 * "" or "$0.00") instead of throwing.
 */
package app.util;

import java.text.DecimalFormat;
import java.util.Date;

import app.delivery.util.DeliveryUtils;

import kotlin.text.StringsKt;

public final class FormatUtils {
    public static final FormatUtils INSTANCE = new FormatUtils();

    private FormatUtils() {
    }

    /**
     * Input is seconds. Zero, null or unparsable input, including values beyond int range, gives
     * "0 min". Examples: "300" is 5 minutes, giving "5 min"; "3900" is 65 minutes, giving "1h 05
     * min"; "90000" is 1500 minutes, giving "1d 1h".
     */
    public final String formatDuration(String value) {
        String result;
        result = "0 min";
        try {
            if ((value != null ? Integer.parseInt(value) : 0) != 0) {
                double timeMins = Math.abs(((double) (value != null ? Long.parseLong(value) : 0L)) / 60.0d);
                if (timeMins < 60.0d) {
                    return ((int) timeMins) + " min";
                } else if (timeMins < 1440.0d) {
                    double hours = timeMins / 60.0d;
                    double mins = timeMins % (double) 60;
                    int hour = (int) hours;
                    if (((int) mins) < 10) {
                        return hour + "h 0" + ((int) mins) + " min";
                    } else {
                        return hour + "h " + ((int) mins) + " min";
                    }
                } else {
                    double days = (double) timeMins / 1440.0d;
                    double hours2 = ((timeMins) % 1440.0d);
                    int mins = ((int) hours2) / 60;
                    return ((int) days) + "d " + mins + "h";
                }
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Input is whole metres: below 100 it is echoed with " m", otherwise divided by 1000 with one
     * decimal, so "1340" gives "1.3 km". A decimal string such as "12.5" fails parseInt and gives
     * "".
     */
    public final String formatDistance(String value) {
        String result;
        result = "";
        if (value != null) {
            StringBuilder fm = new StringBuilder();
            try {
                return (int) Integer.parseInt(value) < 100 ? fm.append(value).append(" m").toString() : fm.append(new DecimalFormat("#0.0").format(Float.parseFloat("" + value) / 1000.0f)).append(" km").toString();
            } catch (Exception e) {
                return result;
            }
        } else {
            return result;
        }
    }

    /**
     * Distance is appended in parentheses only when it formats to non-empty: "300" and "1340" give
     * "5 min (1.3 km)".
     */
    public final String formatDurationAndDistance(String duration, String distance) {
        String time = formatDuration(duration);
        String distanceText = formatDistance(distance);

        StringBuilder data = new StringBuilder();
        data.append(time);

        if (!(distanceText == null || distanceText.length() == 0)) {
            data.append(" (");
            data.append(distanceText);
            data.append(")");
        }

        return data.toString();
    }

    /**
     * Removes every dollar sign and prints two decimals, so "$12.5" gives "$12.50". Empty, null or
     * a lone "$" gives "$0.00"; parse errors are also reported before falling back.
     */
    public final String formatCurrency(String amount) {
        try {
            if ((amount == null || amount.length() == 0) ? false : true) {
                String cleaned = StringsKt.replace(amount, "$", "", false);
                Double valueOf = ((double) cleaned.length()) > 0.0d ? Double.parseDouble(cleaned) : null;
                if (valueOf != null) {
                    return "$" + new DecimalFormat("#0.00").format(valueOf.doubleValue());
                }
            }
        } catch (Exception e) {
            ErrorReporter.INSTANCE.report(e, null);
        }
        return "$0.00";
    }

    public final String formatReadyTimeLabel(Date readyTime) {
        if (DeliveryUtils.isAfterNow(readyTime)) {
            return DeliveryUtils.formatTime12h(readyTime);
        }
        return "Ready Now";
    }
}
