/*
 * Lateness details for a delivery card: two nullable late flags, two dates and a run marker, all
 * fixed by the constructor and never changed. getLateBadge picks the badge color and icon from the
 * driver-late flag. isHighlightAsLate turns the nullable highlight flag into a plain boolean.
 * equals, hashCode and toString cover all five values.
 */
package app.delivery.cards;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrivel.courier.prod.R;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import theme.AppColors;

import ui.LateBadge;

public final class HighlightDetailsModel {

    /**
     * These initial values are overwritten by the constructor, which accepts null for both Boolean
     * flags.
     */
    private Boolean highlightAsLate = false;
    private Boolean deliveryLateForDriver = false;
    private Date userDeliverBy = null;
    private Date deliverFor = null;
    private boolean isRunning = false;


    /**
     * @param isHighlightAsLAte         determines if highlight as late
     * @param isDeliveryLateForDriver   determines if is late
     * @param userDeliverBy             tells the date the job should be delivered by
     * @param deliverFor                tells the date the job should be delivered for
     * @param isRun                     tells if its under run card data
     * Model to use in delivery cards
     */
    public HighlightDetailsModel(
            Boolean isHighlightAsLAte,
            Boolean isDeliveryLateForDriver,
            Date userDeliverBy,
            Date deliverFor,
            boolean isRun
    ) {
        highlightAsLate = isHighlightAsLAte;
        deliveryLateForDriver = isDeliveryLateForDriver;
        this.userDeliverBy = userDeliverBy;
        this.deliverFor = deliverFor;
        isRunning = isRun;
    }

    /**
     * Chooses only between two badge styles and does not look at highlightAsLate, so callers
     * decide separately whether to show the badge.
     */
    public final LateBadge getLateBadge() {
        long lateBg = AppColors.getLateColor();
        int iconID = R.drawable.ic_job_late;
        // Switches to the delivery-late color and red icon only when the flag is exactly TRUE;
        // null or false keeps the default late color and the job-late icon.
        if (Intrinsics.areEqual(deliveryLateForDriver, Boolean.TRUE)) {
            lateBg =  AppColors.getDeliveryLateColor();
            iconID = R.drawable.ic_delivery_late_red;
        }
        return new LateBadge(lateBg, iconID);
    }

    public final boolean isHighlightAsLate() {
        Boolean value = this.highlightAsLate;
        // A null flag reads as false, so callers never handle null here.
        if (value == null) {
            return false;
        } else {
            return Intrinsics.areEqual(value, Boolean.TRUE);
        }
    }

    public final Date getDeliverFor() {
        return deliverFor;
    }

    public final Date getUserDeliverBy() {
        return userDeliverBy;
    }

    /**
     * Returns the boxed value as stored, which can be null, unlike isHighlightAsLate.
     */
    public final Boolean getDeliveryLateForDriver() {
        return this.deliveryLateForDriver;
    }

    public final boolean isRunning() {
        return this.isRunning;

    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HighlightDetailsModel)) {
            return false;
        } else {
            HighlightDetailsModel model = (HighlightDetailsModel)other;
            if (!Intrinsics.areEqual(this.highlightAsLate, model.highlightAsLate)) {
                return false;
            } else if (!Intrinsics.areEqual(this.deliveryLateForDriver, model.deliveryLateForDriver)) {
                return false;
            } else if (!Intrinsics.areEqual(this.userDeliverBy, model.userDeliverBy)) {
                return false;
            } else if (!Intrinsics.areEqual(this.deliverFor, model.deliverFor)) {
                return false;
            } else {
                return this.isRunning == model.isRunning;
            }
        }
    }

    @Override
    public int hashCode() {
      int deliverForHash = 0;
        // Folds the five values as ((((a*31 + b)*31 + c)*31 + d)*31 + e), with 0 for nulls and 1
        // or 0 for isRunning. Example: every field null and not running gives 0; the same with
        // running gives 1.
        int result = (highlightAsLate == null ? 0 : highlightAsLate.hashCode()) * 31;
        int lateHash;
        if (this.deliveryLateForDriver == null) {
            lateHash = 0;
        } else {
            lateHash = this.deliveryLateForDriver.hashCode();
        }

        int withLate = (result + lateHash) * 31;
        int deliverByHash;
        if (this.userDeliverBy == null) {
            deliverByHash = 0;
        } else {
            deliverByHash = this.userDeliverBy.hashCode();
        }

        if (this.deliverFor != null) {
            deliverForHash = this.deliverFor.hashCode();
        }

        result = ((withLate + deliverByHash) * 31 + deliverForHash) * 31;
        int runningHash = this.isRunning ? 1 : 0;

        return result + runningHash;
    }

    @NonNull
    @Override
    public String toString() {
        // Labels the values with the constructor's parameter names.
        return "HighlightDetailsModel(isHighlightAsLAte=" + this.highlightAsLate + ", isDeliveryLateForDriver=" + this.deliveryLateForDriver + ", userDeliverBy=" + this.userDeliverBy + ", deliverFor=" + this.deliverFor + ", isRun=" + this.isRunning + ")";
    }
}
