/*
 * Stateless singleton of helpers that turn route and delivery models into position labels, map
 * coordinates, timestamps, toast text and dialog choices for the on-my-way flow. isPickupPhase is
 * the hub: getStopLatLng uses it to pick which address to read, and resolveStopAction uses both to
 * compare the selected delivery with the first on-board delivery. Several route checks read only
 * the first route item through firstOrNull, so a null route, null item list or empty list falls
 * into their null branch. formatEta relies on the private isSameDay and isYesterday helpers, which
 * compare against the current clock each call.
 */
package app.route2;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.google.android.gms.maps.model.LatLng;
import com.syrivel.courier.prod.Models.RouteGroupModel;
import com.syrivel.courier.prod.Models.RouteSingleModel;
import com.syrivel.courier.prod.Models.SBAddressModel;
import com.syrivel.courier.prod.Models.SBDeliveryModel;
import com.syrivel.courier.prod.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;
import app.delivery2.DeliveryState;
import app.delivery2.OrderStatus;
import dialog.OMWDialogType;
import app.delivery.util.DeliveryUtils;

public final class RouteDisplayHelper {

    /**
     * Sole instance; the class has no other fields, so calls can be made in any order from
     * anywhere.
     */
    public static final RouteDisplayHelper INSTANCE = new RouteDisplayHelper();

    private RouteDisplayHelper() {
    }

    // -2 means no position; -1 is shown as the first position
    public final String formatPosition(int position) {
        if (position == -2) {
            return "-";
        }
        // Both -1 and 0 map to 1, and other values shift to one-based, e.g. 0 gives "01", 8 gives
        // "09", 9 gives "10"; other negatives such as -5 give -4 and are printed unpadded as "-4".
        int displayIdx = position != -1 ? position + 1 : 1;
        boolean needs0 = false;
        // Only one-digit values 1..9 get a leading zero; needs0 simply copies this flag.
        boolean z = 1 <= displayIdx && displayIdx < 10;
        if (z) {
            needs0 = z;
        }
        return (needs0 ? "0" + displayIdx : String.valueOf(displayIdx));
    }

    // Uses the pickup address while the delivery is still in its pickup phase, else the delivery address
    public final LatLng getStopLatLng(SBDeliveryModel del) {
        // The phase alone decides whether the pickup or the delivery address is read; a null
        // delivery counts as pickup phase and yields (0.0, 0.0).
        boolean isPickupPhase = isPickupPhase(del);
        // Longitude and latitude each default to 0.0 on their own, so a parsable latitude with an
        // unparsable longitude, e.g. "12.5" and "abc", yields (12.5, 0.0).
        double longitude = 0.0d;
        if (isPickupPhase) {
            SBAddressModel pickupAddress;
            String latitudeText;
            Double parsedLatitude;
            double latitude;
            if (del != null && (pickupAddress = del.getPickup_address()) != null
                    && (latitudeText = pickupAddress.getLatitude()) != null
                    && (parsedLatitude = StringsKt.toDoubleOrNull(latitudeText)) != null) {
                latitude = parsedLatitude;
            } else {
                latitude = 0.0d;
            }
            if (del != null) {
                SBAddressModel pickupAddress2 = del.getPickup_address();
                if (pickupAddress2 != null) {
                    String longitudeText = pickupAddress2.getLongitude();
                    if (longitudeText != null) {
                        Double parsedLongitude = StringsKt.toDoubleOrNull(longitudeText);
                        if (parsedLongitude != null) {
                            longitude = parsedLongitude;
                        }
                    }
                }
            }
            // LatLng clamps latitude to the range -90..90 and wraps longitude into -180..180, so
            // out-of-range text values are not returned unchanged.
            return new LatLng(latitude, longitude);
        }
        // Delivery-phase branch mirrors the pickup branch, reading the delivery address instead.
        SBAddressModel deliveryAddress;
        String latitudeText;
        Double parsedLatitude;
        double latitude;
        if (del != null && (deliveryAddress = del.getDelivery_address()) != null
                && (latitudeText = deliveryAddress.getLatitude()) != null
                && (parsedLatitude = StringsKt.toDoubleOrNull(latitudeText)) != null) {
            latitude = parsedLatitude;
        } else {
            latitude = 0.0d;
        }
        if (del != null) {
            SBAddressModel deliveryAddress2 = del.getDelivery_address();
            if (deliveryAddress2 != null) {
                String longitudeText = deliveryAddress2.getLongitude();
                if (longitudeText != null) {
                    Double parsedLongitude = StringsKt.toDoubleOrNull(longitudeText);
                    if (parsedLongitude != null) {
                        longitude = parsedLongitude;
                    }
                }
            }
        }
        return new LatLng(latitude, longitude);
    }

    /**
     * Returns null when no dialog is needed; the checks run in a fixed order, with an arrived
     * state winning over everything, then the empty on-board case, then the location comparison.
     */
    public final OMWDialogType resolveStopAction(SBDeliveryModel selectedDelivery, int stopState, List onBoardDeliveries, RouteGroupModel selectedRoute) {
        boolean z = false;
        // The flag passed to SetArrivedBeforeProceeding is true only for ARRIVED_PICKUP and false
        // for ARRIVED_DELIVER.
        if (isArrivedState(stopState)) {
            if (stopState == OrderStatus.ARRIVED_PICKUP.getCode()) {
                z = true;
            }
            return new OMWDialogType.SetArrivedBeforeProceeding(z);
        }
        Collection onBoard = (Collection) onBoardDeliveries;
        // With nothing on board, a stop with no position in its current phase, or a null delivery,
        // gives NoEtaAvailable; a stop that has a position but is not in the selected route gives
        // EtaMismatch; otherwise null.
        if (onBoard == null || onBoard.isEmpty()) {
            boolean isPickupPhase = isPickupPhase(selectedDelivery);
            // The position checked follows the phase: pickupPosition during pickup,
            // deliveryPosition afterwards.
            Integer valueOf = isPickupPhase ? selectedDelivery != null ? Integer.valueOf(selectedDelivery.getPickupPosition()) : null : selectedDelivery != null ? Integer.valueOf(selectedDelivery.getDeliveryPosition()) : null;
            return (valueOf == null || valueOf.intValue() == -1) ? OMWDialogType.NoEtaAvailable.INSTANCE : !containsDelivery(selectedDelivery, selectedRoute) ? new OMWDialogType.EtaMismatch(isPickupPhase) : null;
        }
        // Only the first on-board delivery is compared; later entries do not affect the result.
        SBDeliveryModel SBDeliveryModel = (SBDeliveryModel) onBoardDeliveries.get(0);
        LatLng stopLatLng = getStopLatLng(SBDeliveryModel);
        LatLng stopLatLng2 = getStopLatLng(selectedDelivery);
        // Coordinates are compared for exact double equality, so the same stop must come from
        // identical address text; a matching location in a different phase still gives
        // NewDeliveryPrompt.
        if ((stopLatLng.latitude == stopLatLng2.latitude) && ((stopLatLng.longitude > stopLatLng2.longitude ? 1 : (stopLatLng.longitude == stopLatLng2.longitude ? 0 : -1)) == 0) && isPickupPhase(SBDeliveryModel) == isPickupPhase(selectedDelivery)) {
            return null;
        }
        return OMWDialogType.NewDeliveryPrompt.INSTANCE;
    }

    /**
     * Matches by numeric code, so the caller passes a raw state code rather than an OrderStatus.
     */
    public final boolean isArrivedState(int stopState) {
        return stopState == OrderStatus.ARRIVED_PICKUP.getCode() || stopState == OrderStatus.ARRIVED_DELIVER.getCode();
    }

    /**
     * Matches on id using Intrinsics.areEqual, which treats two nulls as equal, so a null delivery
     * or null id matches any item whose delivery or id is null; returns at the first match.
     */
    public final boolean containsDelivery(SBDeliveryModel sBDeliveryModel, RouteGroupModel routeGroupModel) {
        if (routeGroupModel != null) {
            ArrayList<RouteSingleModel> items = routeGroupModel.getItems();
            if (items != null) {
                for (RouteSingleModel routeSingleModel : items) {
                    SBDeliveryModel delivery;
                    Integer itemId = (routeSingleModel != null && (delivery = routeSingleModel.getDelivery()) != null) ? delivery.getId() : null;
                    if (Intrinsics.areEqual(itemId, sBDeliveryModel != null ? sBDeliveryModel.getId() : null)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns EtaMismatch when the first stop's delivery is missing or not in either on-my-way
     * state, else NewDeliveryPrompt.
     */
    public final OMWDialogType getRouteActionState(RouteGroupModel route) {
        RouteSingleModel routeSingleModel;
        ArrayList<RouteSingleModel> arrayList;
        // Like the other route checks this uses firstOrNull, so an empty item list takes the null
        // path here.
        SBDeliveryModel SBDeliveryModel = (route == null || (arrayList = route.getItems()) == null || (routeSingleModel = (RouteSingleModel) CollectionsKt.firstOrNull(arrayList)) == null) ? null : routeSingleModel.getDelivery();
        // True only when the route type is exactly "pickup"; a null route or type gives false
        // without throwing.
        boolean b = Intrinsics.areEqual(route != null ? route.getType() : null, "pickup");
        if (SBDeliveryModel == null || SBDeliveryModel.getState() != OrderStatus.ON_MY_WAY_PICKUP && SBDeliveryModel.getState() != OrderStatus.ON_MY_WAY_DELIVERY) {
            return new OMWDialogType.EtaMismatch(b);
        }
        return OMWDialogType.NewDeliveryPrompt.INSTANCE;
    }

    public final String getFirstAddressState(RouteGroupModel route) {
        ArrayList<RouteSingleModel> arrayList;
        RouteSingleModel routeSingleModel;
        SBDeliveryModel SBDeliveryModel;
        SBAddressModel delivery_address;
        // Any missing link in the chain from route to first delivery address yields an empty
        // string rather than null.
        String state = (route == null || (arrayList = route.getItems()) == null || (routeSingleModel = (RouteSingleModel) CollectionsKt.firstOrNull(arrayList)) == null || (SBDeliveryModel = routeSingleModel.getDelivery()) == null || (delivery_address = SBDeliveryModel.getDelivery_address()) == null) ? null : delivery_address.getState();
        return state == null ? "" : state;
    }

    /**
     * Shows only a time for today, "Yesterday, " plus time for the previous day, and day, month
     * and time otherwise; for example a 3:05 PM time today becomes "3:05pm".
     */
    public final String formatEta(Date createdAt) {
        if (createdAt == null) {
            return "";
        }
        // The second calendar holds the current time, so the same createdAt can format differently
        // as the day changes.
        Calendar instance = Calendar.getInstance();
        instance.setTime(createdAt);
        Calendar instance2 = Calendar.getInstance();
        RouteDisplayHelper INSTANCE2 = INSTANCE;
        // The replacements are case-sensitive, so only uppercase AM and PM markers are lowercased.
        return StringsKt.replace(StringsKt.replace(INSTANCE2.isSameDay(instance, instance2) ? DeliveryUtils.formatDate(instance.getTime(), "h:mma") : INSTANCE2.isYesterday(instance) ? "Yesterday, " + DeliveryUtils.formatDate(instance.getTime(), "h:mma") : DeliveryUtils.formatDate(instance.getTime(), "d MMM, h:mma"), "AM", "am", false), "PM", "pm", false);
    }

    private final boolean isSameDay(Calendar calendar, Calendar calendar2) {
        // Fields 5, 2 and 1 are Calendar.DAY_OF_MONTH, MONTH and YEAR, so all three must match for
        // the same calendar day.
        return calendar.get(5) == calendar2.get(5) && calendar.get(2) == calendar2.get(2) && calendar.get(1) == calendar2.get(1);
    }

    private final boolean isYesterday(Calendar calendar) {
        Calendar yesterday = Calendar.getInstance();
        // Calendar.add rolls across month and year ends, so on the first day of a month yesterday
        // is the last day of the previous month.
        yesterday.add(5, -1);
        return calendar.get(5) == yesterday.get(5) && calendar.get(2) == yesterday.get(2) && calendar.get(1) == yesterday.get(1);
    }

    /**
     * True only when the route type agrees with the first stop's on-my-way state: "pickup" with
     * ON_MY_WAY_PICKUP or "delivery" with ON_MY_WAY_DELIVERY.
     */
    public final boolean isFirstStopBrareRia(RouteGroupModel selectedRoute) {
        ArrayList<RouteSingleModel> arrayList;
        RouteSingleModel routeSingleModel;
        SBDeliveryModel SBDeliveryModel = (selectedRoute == null || (arrayList = selectedRoute.getItems()) == null || (routeSingleModel = (RouteSingleModel) CollectionsKt.firstOrNull(arrayList)) == null) ? null : routeSingleModel.getDelivery();
        return Intrinsics.areEqual(selectedRoute != null ? selectedRoute.getType() : null, "pickup") && SBDeliveryModel != null && SBDeliveryModel.getState() == OrderStatus.ON_MY_WAY_PICKUP || Intrinsics.areEqual(selectedRoute != null ? selectedRoute.getType() : null, "delivery") && SBDeliveryModel != null && SBDeliveryModel.getState() == OrderStatus.ON_MY_WAY_DELIVERY;
    }

    public final boolean hasMultipleItems(RouteGroupModel route) {
        // A null route or null list gives false; one item also gives false.
        return (route != null ? route.getItems() : null) != null && route.getItems().size() > 1;
    }

    public final boolean isFirstStopArrived(RouteGroupModel selectedRoute) {
        ArrayList<RouteSingleModel> arrayList;
        RouteSingleModel routeSingleModel;
        SBDeliveryModel SBDeliveryModel;
        OrderStatus state;
        // A missing route, item, delivery or state yields null and so false.
        Integer valueOf = (selectedRoute == null || (arrayList = selectedRoute.getItems()) == null || (routeSingleModel = (RouteSingleModel) CollectionsKt.firstOrNull(arrayList)) == null || (SBDeliveryModel = routeSingleModel.getDelivery()) == null || (state = SBDeliveryModel.getState()) == null) ? null : Integer.valueOf(state.getCode());
        return valueOf != null && INSTANCE.isArrivedState(valueOf.intValue());
    }

    public final boolean containsAlcohol(RouteGroupModel route) {
        if (route != null) {
            ArrayList<RouteSingleModel> items = route.getItems();
            if (items != null) {
                for (RouteSingleModel routeSingleModel : items) {
                    // Returns at the first delivery flagged as alcohol; items without a delivery
                    // are skipped.
                    SBDeliveryModel delivery = routeSingleModel.getDelivery();
                    if (delivery != null && delivery.isAlcohol()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public final String getOmwMessageFromPosition(Context context, String position) {
        String a;
        String a2;
        Integer parsed;
        // A null or non-numeric position counts as 0 and gets the will-move message; only the text
        // "1" gets the short message, as this position is already one-based.
        int num = (position != null && (parsed = StringsKt.toIntOrNull(position)) != null) ? parsed : 0;
        if (num == 1) {
            // The English text is used when no context is given.
            if (context == null || (a = context.getString(R.string.stop_set_as_omw)) == null) {
                a = "Stop set as On My Way";
            }
            return a;
        }
        if (context == null || (a2 = context.getString(R.string.stop_set_as_omw_will_move_to_pos)) == null) {
            a2 = "Stop set as On My Way – it’ll be moved to position 1 in the route";
        }
        return a2;
    }

    public final String getOmwMessage(Context context, int position) {
        String a;
        String a2;
        // Zero-based input, like formatPosition: both -1 and 0 become 1 and get the short message;
        // any other value gets the will-move message.
        int n = position == -1 ? 1 : position + 1;
        if (n == 1) {
            if (context == null || (a = context.getString(R.string.stop_set_as_omw)) == null) {
                a = "Stop set as On My Way";
            }
            return a;
        }
        if (context == null || (a2 = context.getString(R.string.stop_set_as_omw_will_move_to_pos)) == null) {
            a2 = "Stop set as On My Way – it’ll be moved to position 1 in the route";
        }
        return a2;
    }

    // A missing delivery is treated as being in the pickup phase
    public final boolean isPickupPhase(SBDeliveryModel del) {
        // A null delivery counts as pickup phase, but a delivery whose deliveryState is null
        // matches none of the seven listed states and counts as the delivery phase.
        return del == null || (del != null ? del.getDeliveryState() != null ? del.getDeliveryState().getState() : null : null) == OrderStatus.NOT_READY || (del != null ? del.getDeliveryState() != null ? del.getDeliveryState().getState() : null : null) == OrderStatus.NEW || (del != null ? del.getDeliveryState() != null ? del.getDeliveryState().getState() : null : null) == OrderStatus.OPENED || (del != null ? del.getDeliveryState() != null ? del.getDeliveryState().getState() : null : null) == OrderStatus.ASSIGNED || (del != null ? del.getDeliveryState() != null ? del.getDeliveryState().getState() : null : null) == OrderStatus.PAID || (del != null ? del.getDeliveryState() != null ? del.getDeliveryState().getState() : null : null) == OrderStatus.ON_MY_WAY_PICKUP || (del != null ? del.getDeliveryState() != null ? del.getDeliveryState().getState() : null : null) == OrderStatus.ARRIVED_PICKUP;
    }
}
