/*
 * Wraps one offered delivery with its courier and session and derives what the accept flow needs:
 * a job state from the future and run flags, the confirmation title and message, and the curfew
 * and future-job checks.
 */
package delivery2;

import com.syrivel.courier.prod.Models.AcceptDeliveryModel;
import com.syrivel.courier.prod.Models.SBCourierModel;

import java.util.Date;

import app.config.CourierSession;
import app.delivery.util.CourierPrefs;
import app.delivery.util.DeliveryUtils;

public class DeliveryInfo {

    /**
     * Four states from two flags: future or now, run or single job.
     */
    enum JobState {
        JOB_NOW,
        JOB_FUTURE,
        RUN_NOW,
        RUN_FUTURE,
    }

    AcceptDeliveryModel delivery;
    SBCourierModel courier;
    CourierSession session;
    String title;

    public String getMessage() {
        return message;
    }

    public AcceptDeliveryModel getDelivery() {
        return delivery;
    }

    public String getTitle() {
        return title;
    }

    public SBCourierModel getCourier() {
        return courier;
    }

    /**
     * Set together with title by buildMessages; null until it runs.
     */
    String message;

    public DeliveryInfo(SBCourierModel courier, AcceptDeliveryModel delivery, CourierSession session) {
        this.courier = courier;
        this.delivery = delivery;
        this.session = session;
    }

    public DeliveryInfo.JobState getState() {
        if (delivery.isFuture_job()) {
            if (delivery.isRun()) {
                return DeliveryInfo.JobState.RUN_FUTURE;
            } else {
                return DeliveryInfo.JobState.JOB_FUTURE;
            }
        } else {
            if (delivery.isRun()) {
                return DeliveryInfo.JobState.RUN_NOW;
            } else {
                return DeliveryInfo.JobState.JOB_NOW;
            }
        }
    }

    /**
     * Runs show job count and price. For single jobs the minutes until deliver_for decide the
     * wording: 20 minutes ahead gives 1,200,000 ms and 20.0 minutes, so ASAP; 90 minutes ahead
     * gives "between" ready_at and deliver_for while ready_at is still ahead, otherwise "before"
     * deliver_for. A past deliver_for also gives ASAP.
     */
    public void buildMessages() {
        Date today = new Date();
        if (delivery.isRun()) {
            title = "Confirm Run?";
            message = "Please confirm " + delivery.getDelivery_count() + " jobs for $" + delivery.getPrice();
        } else {
            title = "Confirm Delivery";
            message = "I confirm I will deliver the items ";

            // A null deliver_for makes the difference zero, which lands on ASAP.
            long differenceMill = ((delivery.getDeliver_for() == null) ? today.getTime() : delivery.getDeliver_for().getTime()) - today.getTime();
            double deliveryDiff = (differenceMill / 1000.0) / 60;

            if ((differenceMill < 0) || Math.abs(deliveryDiff) < 30) {
                message += "ASAP";
            } else {
                if (delivery.getReady_at().compareTo(today) > 0) {
                    message += "between " + DeliveryUtils.formatTime12h(delivery.getReady_at()) + " and " + DeliveryUtils.formatTime12h(delivery.getDeliver_for());
                } else {
                    message += "before " + DeliveryUtils.formatTime12h(delivery.getDeliver_for());
                }
            }
        }
    }

    public void setCourier(SBCourierModel courier) {
        this.courier = courier;
    }

    public boolean isCurfewed() {
        return DeliveryUtils.isCurfewActive(delivery.getCurfew(), true);
    }

    /**
     * True for a future job only while the FUTUREJOB preference read through the session's current
     * activity counts as empty under DeliveryUtils.isEmptyValue.
     */
    public boolean isScheduledFuture() {
        return delivery.isFuture_job() && DeliveryUtils.isEmptyValue(CourierPrefs.getString2(session.currentActivity, "FUTUREJOB"));
    }


}
