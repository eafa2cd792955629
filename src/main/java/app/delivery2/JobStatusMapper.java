/*
 * Maps a numeric order status code to a DeliveryState carrying an OrderStatus, a display label and
 * background and text colours from AppColors. The mapper is a stateless singleton reached through
 * INSTANCE. The code is compared against each OrderStatus's getCode in a fixed chain, and the
 * first match builds the state. Several codes collapse to NOT_READY, a PAID job is also shown as
 * not ready when it is a future job, and a code matching nothing falls back to "Not ready".
 */
package app.delivery2;

import theme.AppColors;

public final class JobStatusMapper {
    public static final JobStatusMapper INSTANCE = new JobStatusMapper();

    private JobStatusMapper() {
    }

    /**
     * When bit value 2 of i2 is set, isFutureJob is treated as omitted and forced to false. The
     * trailing Object argument is ignored. For example, passing true with mask 2 maps as if
     * isFutureJob were false.
     */
    public static DeliveryState toJobState$default(JobStatusMapper jobStatusMapper, int i, boolean z, int i2, Object obj) {
        if ((i2 & 2) != 0) {
            z = false;
        }
        return jobStatusMapper.toJobState(i, z);
    }

    public final DeliveryState toJobState(int orderStatus, boolean isFutureJob) {
        long color;
        long notReadyText;
        long text;
        long notReadyText2;
        long pickedUpBackground;
        // These start as the not-ready colours. Only branches that already build a state reassign
        // text2, so the final fallback still sees the not-ready pair.
        long background = AppColors.notReadyBackground();
        long text2 = AppColors.notReadyText();
        DeliveryState deliveryState = null;
        // NEW, NOT_READY, PARTIALLY_PAID, OPENED, ASSIGNED and ONHOLD all map to the same
        // NOT_READY "Not ready" state.
        if (orderStatus == OrderStatus.NEW.getCode() || orderStatus == OrderStatus.NOT_READY.getCode() || orderStatus == OrderStatus.PARTIALLY_PAID.getCode() || orderStatus == OrderStatus.OPENED.getCode() || orderStatus == OrderStatus.ASSIGNED.getCode() || orderStatus == OrderStatus.ONHOLD.getCode()) {
            deliveryState =   new DeliveryState(OrderStatus.NOT_READY, "Not ready", AppColors.notReadyBackground(), AppColors.notReadyText(), null);
        } else if (orderStatus == OrderStatus.PENDING_ALLOCATION.getCode()) {
            notReadyText = AppColors.pendingBackground();
            text = AppColors.pendingText();
            deliveryState = new DeliveryState(OrderStatus.PENDING_ALLOCATION, "Pending allocation", notReadyText, text, null);
        } else if (orderStatus == OrderStatus.PAID.getCode()) {
            // A paid future job keeps the not-ready look. This agrees with
            // DeliveryDetailModel.buildNotReadyCard, which also blocks future jobs.
            if (isFutureJob) {
                deliveryState = new DeliveryState(OrderStatus.NOT_READY, "Not ready", AppColors.notReadyBackground(), AppColors.notReadyText(), null);
            } else {
                text2 = AppColors.readyBackground();
                notReadyText2 = AppColors.readyText();
                deliveryState = new DeliveryState(OrderStatus.PAID, "Ready", text2, notReadyText2, null);
            }
        } else if (orderStatus == OrderStatus.ON_MY_WAY_PICKUP.getCode()) {
            color = AppColors.pickedUpBackground();
            notReadyText = AppColors.pickedUpText();
            deliveryState = new DeliveryState(OrderStatus.ON_MY_WAY_PICKUP, "On my way", color, notReadyText, null);
        } else if (orderStatus == OrderStatus.ARRIVED_PICKUP.getCode()) {
            pickedUpBackground = AppColors.pickedUpBackground();
            notReadyText2 = AppColors.pickedUpText();
            deliveryState = new DeliveryState(OrderStatus.ARRIVED_PICKUP, "Arrived", pickedUpBackground, notReadyText2, null);
        } else if (orderStatus == OrderStatus.PICKED_UP.getCode()) {
            pickedUpBackground = AppColors.pickedUpBackground();
            notReadyText2 = AppColors.pickedUpText();
            text2 = pickedUpBackground;
            deliveryState = new DeliveryState(OrderStatus.PICKED_UP, "Picked up", text2, notReadyText2, null);
        } else if (orderStatus == OrderStatus.ON_MY_WAY_DELIVERY.getCode()) {
            text2 = AppColors.deliveryBackground();
            notReadyText2 = AppColors.deliveryText();
            notReadyText = text2;
            deliveryState = new DeliveryState(OrderStatus.ON_MY_WAY_DELIVERY, "On my way", notReadyText, notReadyText2, null);
        } else if (orderStatus == OrderStatus.ARRIVED_DELIVER.getCode()) {
            text2 = AppColors.deliveryBackground();
            notReadyText2 = AppColors.deliveryText();
            notReadyText = text2;
            deliveryState = new DeliveryState(OrderStatus.ARRIVED_DELIVER, "Arrived", notReadyText, notReadyText2, null);
        } else if (orderStatus == OrderStatus.DELIVERED.getCode()) {
            text2 = AppColors.deliveryBackground();
            notReadyText2 = AppColors.deliveryText();
            notReadyText = text2;
            deliveryState = new DeliveryState(OrderStatus.DELIVERED, "Delivered", notReadyText, notReadyText2, null);
        } else if (orderStatus == OrderStatus.CANCELLED.getCode()) {
            color = AppColors.pendingBackground();
            notReadyText = AppColors.pendingText();
            deliveryState = new DeliveryState(OrderStatus.CANCELLED, "Cancelled", color, notReadyText, null);
        } else if (orderStatus == OrderStatus.CLOSED.getCode()) {
            text2 = AppColors.deliveryBackground();
            notReadyText2 = AppColors.deliveryText();
            notReadyText = text2;
            deliveryState = new DeliveryState(OrderStatus.CLOSED, "Closed", notReadyText, notReadyText2, null);
        } else if (orderStatus == OrderStatus.REFUNDED.getCode()) {
            color = AppColors.pendingBackground();
            notReadyText = AppColors.pendingText();
            deliveryState = new DeliveryState(OrderStatus.REFUNDED, "Refunded", color, notReadyText, null);
        } else {
            // FAILED is tested inside the last else. Any code matching none of the statuses leaves
            // deliveryState null and takes the fallback below.
            if (orderStatus == OrderStatus.FAILED.getCode()) {
                color = AppColors.failedBackground();
                notReadyText = AppColors.failedText();
                deliveryState = new DeliveryState(OrderStatus.FAILED, "Failed", color, notReadyText, null);
            }
            if (deliveryState == null) {
                deliveryState = new DeliveryState(OrderStatus.NOT_READY, "Not ready", background, text2, null);
            }
        }
        // Every path assigns a state, so the result is never null.
        return deliveryState;
    }
}
