/*
 * Holds one badge for display: a drawable id, a badge type that must not be null, and optional
 * text that only a setter fills in, as DeliveryBadges does for the multiplier digit.
 */
package app.delivery.badge;

import kotlin.jvm.internal.Intrinsics;

public final class DeliveryBadge {
    private String text;
    private int drawableId;
    private BadgeType type;

    public DeliveryBadge(int drawableId, BadgeType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.drawableId = drawableId;
        this.type = type;
    }

    public final int getDrawableId() {
        return drawableId;
    }

    public final String getText() {
        return text;
    }

    public final BadgeType getType() {
        return type;
    }

    public final void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public final void setText(String str) {
        text = str;
    }

    /**
     * Compares only drawableId and type and ignores text, so multiplier badges showing 2 and 3 are
     * equal; hashCode uses the same two fields so it agrees with this.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeliveryBadge)) {
            return false;
        }
        DeliveryBadge deliveryBadge = (DeliveryBadge)other;
        if (drawableId != deliveryBadge.drawableId) {
            return false;
        }
        return type == deliveryBadge.type;
    }

    public int hashCode() {
        return (drawableId * 31) + type.hashCode();
    }

    /**
     * Prints drawableId and type only; text is left out.
     */
    public String toString() {
        return "DeliveryDrawables(drawableId=" + drawableId + ", type=" + type + ")";
    }
}
