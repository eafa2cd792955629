/*
 * Builds the pickup arrival card for the delivery detail screen as a DeliveryDetailButtonModel, or
 * returns null when no card should show. A departed courier gets a fixed "Marked as Arrived"
 * confirmation; otherwise the card offers the arrival action.
 */
package app.delivery2;

import com.syrivel.courier.prod.R;

import java.util.Date;

import app.delivery.recipient.ButtonAction;
import app.delivery.recipient.ButtonStyle;
import app.delivery.recipient.DeliveryDetailButtonModel;
import app.util.DateUtils2;
import theme.AppColors;

public final class StatusCardFactory {
    public static final StatusCardFactory INSTANCE = new StatusCardFactory();

    public final DeliveryDetailButtonModel buildArrivedCard(Date pickupTime, boolean isDeparted) {
        // No card is shown until DateUtils2 reports that pickupTime is before two hours from now.
        if (!DateUtils2.INSTANCE.isBeforeHoursFromNow(pickupTime, 2)) {
            return null;
        }
        // Once departed, the card has no action: it shows a green check and uses
        // ButtonAction.NoAction.
        if (isDeparted) {
            return new DeliveryDetailButtonModel("Marked as Arrived", AppColors.getWhite(), AppColors.getWhite(), AppColors.getBlack(), false, null, Integer.valueOf(R.drawable.ic_green_check), ButtonAction.NoAction.INSTANCE, null, null, 816, null);
        }
        // The button requests status ARRIVED_PICKUP, whose code is 12, and its second action
        // targets the PICKUP stop.
        return new DeliveryDetailButtonModel("I've arrived for pick up", AppColors.getPrimary(), AppColors.getBlack(), AppColors.getBlack(), false, ButtonStyle.BUTTON_ROW, Integer.valueOf(R.drawable.ic_navigate), new ButtonAction.UpdateStatus(OrderStatus.ARRIVED_PICKUP.getCode()), new ButtonAction.StopAction(Stop.PICKUP), null, 528, null);
    }

    private StatusCardFactory() {
    }
}
