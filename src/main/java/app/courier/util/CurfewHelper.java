package app.courier.util;

import com.syrivel.courier.prod.findjobs.data.Curfew;

import java.util.Date;

import app.delivery.util.DeliveryUtils;

public final class CurfewHelper {
    public static final CurfewHelper instance;

    private CurfewHelper() {  }

    /**
     * A start date that is null counts as "not yet started", so the "deliver by" message is used.
     */
    public final String curfewMessage(final Curfew curfew) {
        if (curfew == null) {
            return null;
        }
        final Date start;
        final int comparison = ((start = curfew.getStart()) != null) ? start.compareTo(new Date()) : 0;
        if (comparison < 0) {
            return "do not deliver before before " + DeliveryUtils.formatTime12h(curfew.getFinish()) + " to comply with RSA regulations";
        }
        return "deliver by " + DeliveryUtils.formatTime12h(curfew.getStart()) + " to comply with RSA regulations";
    }

    // Before the start: active within an hour of the point one hour before start.
    // Otherwise: active until one minute past the finish.
    public final boolean isCurfewActive(final Curfew curfew) {
        final Date date = new Date();
        if (curfew != null) {
            final Date finish = curfew.getFinish();
            // When finish is null, the deadline is now plus one minute, so a curfew that has
            // started with no finish stays active.
            final Date finishDeadline = DeliveryUtils.addMinutes(finish == null ? date : finish, 1);
            // A curfew with no start date counts as not yet started, with no window to be active in.
            if (curfew.getStart() == null) {
                return false;
            }
            if (date.compareTo(curfew.getStart()) < 0) {
                final Date windowStart = DeliveryUtils.addMinutes(curfew.getStart(), -60);
                final double millisToWindow = windowStart.getTime() - date.getTime();
                // This compares against an absolute distance. With a start at 20:00 the anchor is
                // 19:00, so the curfew reads active from 18:00 until the start.
                if (Math.abs(millisToWindow / 1000.0 / 60.0) < 60.0) {
                    return true;
                }
            }
            else if (date.compareTo(finishDeadline) <= 0) {
                return true;
            }
        }
        return false;
    }

    static {
        instance = new CurfewHelper();
    }
}
