/*
 * Holds a card's due-in text and start-and-end time text, plus a highlight model that can be
 * attached after construction. Only the two text values take part in equals, hashCode and
 * toString. Setting or changing the highlight therefore leaves this object's equality unchanged,
 * and the same holds for any DeliveryCardData that contains it.
 */
package app.delivery.cards;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class TimeDetailsData {
    @Nullable
    private String dueIn;

    /**
     * Stays null until setHighlightDetails is called.
     */
    @Nullable
    private HighlightDetailsModel highlightDetails;

    @Nullable
    private String startAndEndTime;

    public TimeDetailsData(String dueIn, String startAndEndTime){
        this.dueIn = dueIn;
        this.startAndEndTime = startAndEndTime;
    }

    public final String getDueIn(){
        return this.dueIn;
    }

    public final HighlightDetailsModel getHighlightDetails(){
        return this.highlightDetails;
    }

    public final String getStartAndEndTime(){
        return this.startAndEndTime;
    }

    public final void setHighlightDetails(@Nullable HighlightDetailsModel detailsModel){
        this.highlightDetails = detailsModel;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TimeDetailsData)) {
            return false;
        } else {
            TimeDetailsData data = (TimeDetailsData)other;
            // Skips highlightDetails, so two instances with different highlights still compare as
            // equal.
            if (!Intrinsics.areEqual(this.dueIn, data.dueIn)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.startAndEndTime, data.startAndEndTime);
            }
        }
    }

    @Override
    public int hashCode() {
        int timeHash = 0;
        int dueInHash;
        if (this.dueIn == null) {
            dueInHash = 0;
        } else {
            dueInHash = this.dueIn.hashCode();
        }

        if (this.startAndEndTime != null) {
            timeHash = this.startAndEndTime.hashCode();
        }

        // Example: both fields null gives 0; a null dueIn and a time string with hash 7 gives 7.
        return dueInHash * 31 + timeHash;
    }

    @NonNull
    @Override
    public String toString() {
        // Leaves the highlight details out, to match equals.
        return "TimeDetailsData(dueIn=" + this.dueIn + ", startAndEndTime=" + this.startAndEndTime + ")";
    }
}
