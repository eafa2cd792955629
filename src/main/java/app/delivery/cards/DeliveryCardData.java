/*
 * Mutable holder for one card: an id, item details and time details, plus UI state (expanded,
 * active, selected, position) and run id, status, label and item list. Only the three constructor
 * values take part in equals, hashCode and toString. The flags and the other fields can therefore
 * change without changing equality or hash code, while the card wrappers that delegate to this
 * class still compare as equal.
 */
package app.delivery.cards;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.delivery2.MapData;

public final class DeliveryCardData {

    /**
     * Raw List, so nothing checks the element type.
     */
    @Nullable
    private List items ;

    private boolean expanded;

    /**
     * Together with selected, this flag decides the card type that DeliveryCard reports.
     */
    private boolean active;

    private boolean selected;
    private int position;
    @Nullable
    private String id;
    /**
     * Shown by the card wrappers as their address text, with an empty string when it is null.
     */
    @Nullable
    private String runId;

    public final void setPosition(int value) {
        this.position = value;
    }
    @Nullable
    private DeliveryCardDetails itemDetail;
    @Nullable
    private MapData status;

    @Nullable
    private String label;
    @Nullable
    private TimeDetailsData timeDetails;

    public final List getItems() {
        return this.items;
    }

    public final String getRunId() {
        return this.runId;
    }

    public final String getId() {
        return this.id;
    }

    public final DeliveryCardDetails getItemDetail() {
        return this.itemDetail;
    }

    public final MapData getStatus() {
        return this.status;
    }

    public final String getLabel() {
        return this.label;
    }

    public final TimeDetailsData getTimeDetails() {
        return this.timeDetails;
    }

    public DeliveryCardData(String id, DeliveryCardDetails itemDetail, TimeDetailsData timeDetails) {
        this.id = id;
        this.itemDetail = itemDetail;
        this.timeDetails = timeDetails;
    }

    public final boolean isExpanded() {
        return this.expanded;
    }

    public final boolean isActive(){
        return this.active;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setExpanded(boolean value) {
        this.expanded = value;
    }

    public final void setItems(@Nullable List value) {
        this.items = value;
    }

    public final void setRunId(@Nullable String value) {
        this.runId = value;
    }

    public final void setActive(boolean value) {
        this.active = value;
    }

    public final void setStatus(@Nullable MapData value) {
        this.status = value;
    }

    public final void setSelected(boolean value) {
        this.selected = value;
    }

    public final void setLabel(@Nullable String value) {
        this.label = value;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DeliveryCardData)) {
            return false;
        } else {
            DeliveryCardData data = (DeliveryCardData)other;
            // Compares id first, then item detail, then time details, and stops at the first
            // mismatch; each comparison treats two nulls as equal.
            if (!Intrinsics.areEqual(this.id, data.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.itemDetail, data.itemDetail)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.timeDetails, data.timeDetails);
            }
        }
    }

    @Override
    public int hashCode() {
        // Computes (idHash * 31 + itemDetailHash) * 31 + timeDetailsHash, with 0 for any null
        // field. Example: id null, item detail null and time details with hash 5 gives 5.
        int timeDetailsHash = 0;
        int result;
        if (this.id == null) {
            result = 0;
        } else {
            result = this.id.hashCode() * 31;
        }

        if (this.itemDetail == null) {
            result = (result + 0) * 31;
        } else {
            result = (result + this.itemDetail.hashCode()) * 31;
        }

        if (this.timeDetails != null) {
            timeDetailsHash = this.timeDetails.hashCode();
        }

        return result + timeDetailsHash;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints only the fields that define equality.
        return "MyCardData(id=" + this.id + ", itemDetail=" + this.itemDetail + ", timeDetails=" + this.timeDetails + ")";
    }
}
