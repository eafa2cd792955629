/*
 * Listener for delivery icons: one method receives a new DeliveryCardDetails state, the other a
 * clicked BadgeType with a forced flag. DefaultImpls fills in the flag for callers that omit it.
 */
package app.delivery.ui;

import app.delivery.badge.BadgeType;
import app.delivery.cards.DeliveryCardDetails;

public interface DeliveryIconListener {
    void onIconStateChanged(DeliveryCardDetails iconState);
    void onDeliveryIconClicked(BadgeType badgeType, boolean isForced);

    abstract class DefaultImpls {
        // Applies the default argument: isForced is false when bit 2 of the mask is set.
        public static void onDeliveryIconClicked$default(DeliveryIconListener deliveryIconListener, BadgeType badgeType, boolean isForced, int mask, Object marker) {
            // A non-null marker signals a super call, which this helper rejects.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onDeliveryIconClicked");
            }
            if ((mask & 2) != 0) {
                isForced = false;
            }
            deliveryIconListener.onDeliveryIconClicked(badgeType, isForced);
        }
    }
}
