/*
 * Singleton helper for the delivery screens that reacts to status updates, opens navigation and
 * formats a delivery's due time. Both map methods do nothing unless the "on_my_way_open_maps"
 * preference is true. openMapsForDelivery also requires an on-my-way-to-pickup or
 * on-my-way-to-delivery state, and then picks the address for that leg. formatDeliveryTime returns
 * "ASAP" when it has no time to show, the formatted delivered time for editable deliveries, or
 * otherwise a day, hour and minute countdown. As a side effect it records on the model whether the
 * delivery counts as late for the driver.
 */
package app.delivery.eta;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import com.syrivel.courier.prod.Models.SBAddressModel;
import com.syrivel.courier.prod.Models.SBDeliveryModel;

import java.util.Date;

import app.delivery.recipient.DeliveryAction;

import app.delivery.util.DeliveryUtils;
import app.delivery.util.MapNavigator;
import app.delivery.util.SecurePrefs;

import app.delivery2.DeliveryDetailMapper;
import app.delivery2.DeliveryState;
import app.delivery2.OrderStatus;

import app.brareria.BrareRiaChoosePrefDialog;

public final class NavigationLauncher {
    /**
     * The single shared instance; the private constructor keeps it the only one.
     */
    public static final NavigationLauncher INSTANCE = new NavigationLauncher();

    private NavigationLauncher() {
    }

    /**
     * Only an UpdateDeliveryAction whose status code equals the code of ON_MY_WAY_PICKUP or
     * ON_MY_WAY_DELIVERY shows the choose-preference dialog, and any other action, null included,
     * does nothing. The fragment manager is checked first, so a null one throws even when no
     * dialog would be shown.
     */
    public final void onDeliveryAction(DeliveryAction action, FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        if (action instanceof DeliveryAction.UpdateDeliveryAction) {
            int newState = ((DeliveryAction.UpdateDeliveryAction) action).getStatusCode();
            if (newState == OrderStatus.ON_MY_WAY_PICKUP.getCode() || newState == OrderStatus.ON_MY_WAY_DELIVERY.getCode()) {
                new BrareRiaChoosePrefDialog(null).show(fragmentManager, "");
            }
        }
    }

    public final void openMapsForAddress(SBAddressModel address) {
        // A null address throws before the preference is read.
        Intrinsics.checkNotNullParameter(address, "address");
        if (SecurePrefs.INSTANCE.getBoolean("on_my_way_open_maps")) {
            MapNavigator.navigateTo(address);
        }
    }

    public final void openMapsForDelivery(SBDeliveryModel model) {
        DeliveryState deliveryState;
        OrderStatus orderStatus;
        OrderStatus orderStatusState = null;
        if (model != null) {
            deliveryState = model.getDeliveryState();
        } else {
            deliveryState = null;
        }
        OrderStatus normalizedState = deliveryState != null ? deliveryState.getState() : null;
        // Continue only for ON_MY_WAY_PICKUP or ON_MY_WAY_DELIVERY. A null model or a null
        // delivery state gives a null status, which fails both tests and returns without opening
        // maps.
        if (normalizedState != OrderStatus.ON_MY_WAY_PICKUP) {
            if (model != null) {
                deliveryState = model.getDeliveryState();
            } else {
                deliveryState = null;
            }
            orderStatus = deliveryState != null ? deliveryState.getState() : null;
            orderStatusState = OrderStatus.ON_MY_WAY_DELIVERY;
            if (orderStatus != orderStatusState) {
                return;
            }
        }
        SBAddressModel pickupAddress;
        if (SecurePrefs.INSTANCE.getBoolean("on_my_way_open_maps")) {
            if (model != null) {
                deliveryState = model.getDeliveryState();
            } else {
                deliveryState = null;
            }
            if (deliveryState != null) {
                orderStatus = deliveryState.getState();
            } else {
                orderStatus = null;
            }
            // A non-null state here implies a non-null model, so the dereference below does not
            // meet a null model. The pickup state opens the pickup address and any other state
            // opens the delivery address.
            if (orderStatus == OrderStatus.ON_MY_WAY_PICKUP) {
                pickupAddress = model.getPickup_address();
            } else {
                pickupAddress = model.getDelivery_address();
            }
            MapNavigator.navigateTo(pickupAddress);
        }
    }

    /**
     * The card's due-in countdown, as formatDeliveryTime gives it.
     */
    public final String getDueIn(SBDeliveryModel model) {
        return formatDeliveryTime(model);
    }

    public final String formatDeliveryTime(SBDeliveryModel sBDeliveryModel) {
        // "ASAP" comes back unchanged for a null model, and for a non-editable model without a
        // deliver_for time.
        String deliveryTime = "ASAP";
        if (sBDeliveryModel != null) {
            final DeliveryDetailMapper deliveryDetailMapper = DeliveryDetailMapper.INSTANCE;
            if (deliveryDetailMapper.isEditable(sBDeliveryModel)) {
                deliveryTime = DeliveryUtils.formatDisplayDateTime(sBDeliveryModel.getDelivered_at());
                // Fails fast if the formatter returned null, so this branch never returns null.
                Intrinsics.checkNotNullExpressionValue(deliveryTime, "convertDateToString(it.delivered_at)");
            } else {
                long currentTime = new Date().getTime();
                if (sBDeliveryModel.getDeliver_for() != null) {
                    long deliveryTimeInMillis = sBDeliveryModel.getDeliver_for().getTime();
                    long timeDiff = deliveryTimeInMillis - currentTime;
                    // The late flag is set only when deliver_for is already past and
                    // highlightAsLate is exactly Boolean.TRUE; a null highlightAsLate counts as
                    // false. In that case timeDiff is negated so the breakdown below works on a
                    // positive span.
                    if (timeDiff < 0 && Intrinsics.areEqual(sBDeliveryModel.getHighlightAsLate(), Boolean.TRUE)) {
                        sBDeliveryModel.setDeliveryLateForDriver(true);
                        timeDiff *= -1;
                    } else {
                        sBDeliveryModel.setDeliveryLateForDriver(false);
                    }
                    double totalMinutes = Math.abs(timeDiff / 1000.0d / 60.0d);
                    // Whole seconds, truncated toward zero, are split into days, hours of the day
                    // and minutes of the hour. Example: 90,061,000 ms gives 90,061 s, so days 1,
                    // secondsOfDay 3,661, hours 1, minutes 1. A past time that was not negated
                    // above gives negative parts, which the abs calls below turn positive, so -450
                    // s becomes minutes 7.
                    int totalSeconds = (int) (( timeDiff / 1000));
                    int days = totalSeconds / 86400;
                    int secondsOfDay = totalSeconds % 86400;
                    int hours = secondsOfDay / 3600;
                    int minutes = (secondsOfDay % 3600) / 60;

                    int absDays = Math.abs(days);
                    int absHours = Math.abs(hours);
                    int absMinutes = Math.abs(minutes);
                    if (totalMinutes < 0.0d) {
                        Boolean highlightAsLate = sBDeliveryModel.getHighlightAsLate();
                        Intrinsics.checkNotNullExpressionValue(highlightAsLate, "it.highlightAsLate");
                        if (highlightAsLate.booleanValue()) {
                            deliveryTime = (int) totalMinutes + "s";
                        }
                    } else {
                        // Examples: days 1 and hours 1 give "1d01h" with the minutes left out. 450
                        // s give "07m". Exactly two hours give "02h0m", because a zero minute
                        // count is appended without padding. Anything under a minute gives "0m".
                        StringBuilder sb = new StringBuilder();
                        if (absDays != 0) {
                            sb.append(absDays + "d");
                        }
                        if (absHours != 0) {
                            if (absHours < 10) {
                                sb.append("0");
                            }
                            sb.append(absHours + "h");
                        }
                        // Minutes are only shown when there are no whole days left
                        if (absDays == 0) {
                            if (absMinutes != 0) {
                                if (absMinutes < 10) {
                                    sb.append("0");
                                }
                                sb.append(absMinutes + "m");
                            } else {
                                sb.append(absMinutes + "m");
                            }
                        }
                        deliveryTime = sb.toString();
                        Intrinsics.checkNotNullExpressionValue(deliveryTime, "builder.toString()");
                    }
                    // Both branches put a "-" in front exactly when deliver_for was already past.
                    // With highlightAsLate TRUE, the late flag set above records that. Otherwise
                    // timeDiff was never negated and still carries the sign.
                    if (Intrinsics.areEqual(sBDeliveryModel.getHighlightAsLate(), Boolean.TRUE)) {
                        if (sBDeliveryModel.isDeliveryLateForDriver()) {
                            deliveryTime = "-" + deliveryTime;
                        }
                    } else if (timeDiff < 0) {
                        deliveryTime = "-" + deliveryTime;
                    }
                }
            }
        }
        return deliveryTime;
    }


}
