/*
 * Turns delivery models into list cards for the jobs screen. toItems walks the list and sends each
 * slot-type model to toSlotItem and every other model to toJobItem. Both fill DeliveryCardDetails
 * and TimeDetailsData and wrap them in DeliveryCardData. They share routeSummary for the headline
 * text, DeliveryDetailMapper for badges and buildRouteMarkers for the start and finish map pins.
 * The mapper keeps no fields beyond INSTANCE, and missing addresses or slots fall back to "tbc"
 * text or 0.0 coordinates rather than failing.
 */
package app.jobs.mapping;

import android.location.Location;
import android.text.TextUtils;

import app.delivery.AddressModel;
import app.delivery.TimedCard;

import com.google.android.gms.maps.model.LatLng;
import com.syrivel.courier.prod.Models.SBAddressModel;
import com.syrivel.courier.prod.Models.SBDeliveryModel;
import com.syrivel.courier.prod.Models.SBRunModel;
import com.syrivel.courier.prod.Models.SBSlotModel;
import com.syrivel.courier.prod.R;

import app.delivery.cards.DeliveryCard;
import app.delivery.cards.DeliveryCardData;
import app.delivery.cards.DeliveryCardDetails;
import app.delivery.cards.HighlightDetailsModel;
import app.delivery.cards.SlotCard;
import app.delivery.cards.TimeDetailsData;

import app.delivery.util.DeliveryUtils;

import app.delivery2.DeliveryDetailMapper;
import app.delivery2.MapData;
import app.delivery2.MarkerData;

import app.util.DateUtils2;
import app.util.FormatUtils;
import app.util.LocationUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.delivery.eta.NavigationLauncher;

import theme.AppColors;

public final class DeliveryItemMapper {
    /**
     * Single shared instance; the private constructor keeps callers on it.
     */
    public static final DeliveryItemMapper INSTANCE = new DeliveryItemMapper();

    private DeliveryItemMapper() {
    }

    /**
     * Returns the delivery address's contact name, or null when the model has no delivery address.
     */
    private final String deliveryContactName(SBDeliveryModel model) {
        SBAddressModel delivery_address = model.getDelivery_address();
        if (delivery_address != null) {
            return delivery_address.getContact_name();
        }
        return null;
    }

    /**
     * Null or zero-length input gives null rather than a bare prefix; otherwise the value gets a
     * "Cons. " prefix.
     */
    private final String formatConsignmentNumber(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        return "Cons. " + value;
    }

    /**
     * Same rule as formatConsignmentNumber, with a "Ref. " prefix.
     */
    private final String formatInternalId(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        return "Ref. " + value;
    }

    /**
     * Builds the item line, returning null when the model or its item description is missing or
     * empty. A total weight of -1 marks the weight as absent, so the line falls back to the item
     * count: count 3 and description Boxes give "3 x Boxes". Otherwise the weight comes first,
     * then "kg - " and the description.
     */
    private final String itemSummary(SBDeliveryModel model) {
        if (model == null || TextUtils.isEmpty(model.getItem_description())) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        if (model.getTotal_weight() != -1) {
            stringBuilder.append(model.getTotal_weight());
            stringBuilder.append("kg - ");
            stringBuilder.append(model.getItem_description());
        } else {
            stringBuilder.append(model.getItem_number());
            stringBuilder.append(" x ");
            stringBuilder.append(model.getItem_description());
        }
        String stringBuilder2 = stringBuilder.toString();
        return stringBuilder2;
    }

    /**
     * Builds the "A to B" headline. For slots, the slot's from and to names are used, each
     * replaced by "tbc" when empty or when the slot is null. For jobs, each end uses the city,
     * then the state, then "tbc". An end whose address object is null adds nothing, so a null
     * pickup with delivery city Leeds yields " to Leeds".
     */
    private final String routeSummary(SBDeliveryModel model) {
        StringBuilder stringBuilder = new StringBuilder();
        if (model.isSlot()) {
            CharSequence to = null;
            if (!TextUtils.isEmpty(model.getSlot() != null ? model.getSlot().getFrom() : null)) {
                stringBuilder.append(model.getSlot().getFrom());
            } else {
                stringBuilder.append("tbc");
            }
            stringBuilder.append(" to ");
            if (model.getSlot() != null) {
                to = model.getSlot().getTo();
            }
            if (!TextUtils.isEmpty(to)) {
                stringBuilder.append(model.getSlot().getTo());
            } else {
                stringBuilder.append("tbc");
            }
        } else {
            SBAddressModel pickup_address = model.getPickup_address();
            if (pickup_address != null) {
                if (!TextUtils.isEmpty(pickup_address.getCity())) {
                    stringBuilder.append(pickup_address.getCity());
                } else if (!TextUtils.isEmpty(pickup_address.getState())) {
                    stringBuilder.append(pickup_address.getState());
                } else {
                    stringBuilder.append("tbc");
                }
            }
            stringBuilder.append(" to ");
            SBAddressModel delivery_address = model.getDelivery_address();
            if (delivery_address != null) {
                if (!TextUtils.isEmpty(delivery_address.getCity())) {
                    stringBuilder.append(delivery_address.getCity());
                } else if (!TextUtils.isEmpty(delivery_address.getState())) {
                    stringBuilder.append(delivery_address.getState());
                } else {
                    stringBuilder.append("tbc");
                }
            }
        }
        String stringBuilder2 = stringBuilder.toString();
        return stringBuilder2;
    }

    /**
     * Maps an address to display form with the same city, state, "tbc" priority as routeSummary,
     * and stores the latitude and longitude strings through setLandmark and setZipCode. A null
     * address becomes "tbc" with an empty street rather than null, so callers always get an
     * object.
     */
    private final AddressModel toAddressDisplay(SBAddressModel model) {
        if (model != null) {
            String city = "tbc";
            if (!TextUtils.isEmpty(model.getCity())) {
                city = model.getCity();
            } else if (!TextUtils.isEmpty(model.getState())) {
                city = model.getState();
            }
            AddressModel addressModel = new AddressModel(city, model.getStreet_address());
            addressModel.setLandmark(model.getLatitude());
            addressModel.setZipCode(model.getLongitude());
            return addressModel;
        }
        return new AddressModel("tbc", "");
    }

    /**
     * Builds the card for a regular job. The headline comes from routeSummary, the title from the
     * delivery price, and the two address slots from the pickup and delivery addresses. A job tied
     * to a run is marked selected, labelled with the run id and positioned by the run's delivery
     * count. active is copied unchanged from toItems.
     */
    private TimedCard toJobItem(SBDeliveryModel model, boolean active) {
        DeliveryCardDetails deliveryStatusData = new DeliveryCardDetails(model.getDeliveryState(), routeSummary(model));
        deliveryStatusData.setDetail(model.getEtaRequest());
        deliveryStatusData.setCustomerName("Job " + model.getId());
        deliveryStatusData.setFromToText(itemSummary(model));
        deliveryStatusData.setToLocation(deliveryContactName(model));
        deliveryStatusData.setReference(formatConsignmentNumber(model.getConsignmentNumber()));
        deliveryStatusData.setLabel(formatInternalId(model.getInternalId()));
        deliveryStatusData.setTitle(model.getDelivery_price());
        // Duration and distance are turned into strings before formatting, so FormatUtils receives
        // numeric text such as "600" and "4500".
        deliveryStatusData.setNote(FormatUtils.INSTANCE.formatDurationAndDistance(String.valueOf(model.getDuration_in_seconds()), String.valueOf(model.getDistance_in_meters())));
        deliveryStatusData.setAddress("2");
        deliveryStatusData.setIcon(toAddressDisplay(model.getPickup_address()));
        deliveryStatusData.setStatusIcon(toAddressDisplay(model.getDelivery_address()));
        deliveryStatusData.setDueDate(model.getAssignedAt());

        // The due text comes from NavigationLauncher, and the window text joins the formatted
        // ready-at and deliver-for times with " - ".
        String dueTime = NavigationLauncher.INSTANCE.getDueIn(model);
        String timeAllotted = DeliveryUtils.formatTime12h(model.getReady_at()) + " - " + DeliveryUtils.formatTime12h(model.getDeliver_for());

        TimeDetailsData jobsTimeDetailsData = new TimeDetailsData(dueTime, timeAllotted);
        // The last highlight argument is true only when the model has no type.
        jobsTimeDetailsData.setHighlightDetails(new HighlightDetailsModel(model.getHighlightAsLate(), model.isDeliveryLateForDriver(), model.getUserDeliverFor(), model.getDeliver_for(), model.getType() == null));

        DeliveryCardData deliveryCardData = new DeliveryCardData(String.valueOf(model.getId()), deliveryStatusData, jobsTimeDetailsData);
        deliveryCardData.setActive(active);
        deliveryCardData.setSelected(model.getRun() != null);
        if (deliveryCardData.isSelected()) {
            SBRunModel sBRunModel = model.getRun();
            deliveryCardData.setLabel(sBRunModel != null ? Integer.valueOf(sBRunModel.getId()).toString() : null);
            SBRunModel sBRunModel2 = model.getRun();
            deliveryCardData.setPosition(sBRunModel2 != null ? sBRunModel2.getDeliveryCount() : 0);
        }
        deliveryCardData.setItems(DeliveryDetailMapper.INSTANCE.buildBadges(model));
        deliveryCardData.setStatus(buildRouteMarkers(model));
        // Deliver-now jobs start expanded.
        deliveryCardData.setExpanded(model.isDeliverNow());
        return new DeliveryCard(deliveryCardData);
    }

    /**
     * Builds the start and finish pins, both in the same marker colour. Coordinates are parsed
     * from the address strings; a missing address or a blank value gives 0.0. Each marker records
     * whether LocationUtils accepts its position. Returns null only for a null model.
     */
    private MapData buildRouteMarkers(SBDeliveryModel model) {
        if (model == null) return null;

        Location from = new Location(model.getPickup_address() != null ? model.getPickup_address().getCity() : null);
        Location to = new Location(model.getDelivery_address() != null ? model.getDelivery_address().getCity() : null);

        from.setLatitude(model.getPickup_address() != null ? parseCoordinate(model.getPickup_address().getLatitude()) : 0.0);
        from.setLongitude(model.getPickup_address() != null ? parseCoordinate(model.getPickup_address().getLongitude()) : 0.0);
        to.setLatitude(model.getDelivery_address() != null ? parseCoordinate(model.getDelivery_address().getLatitude()) : 0.0);
        to.setLongitude(model.getDelivery_address() != null ? parseCoordinate(model.getDelivery_address().getLongitude()) : 0.0);

        // Without a pickup position, the slot's position is used as the start
        if (from.getLatitude() == 0.0) {
            // Only latitude is tested, so a pickup lying exactly on latitude 0.0 is also replaced.
            // Both coordinates are then overwritten together, and a missing slot gives 0.0 again.
            from.setLatitude(model.getSlot() != null ? parseCoordinate(model.getSlot().getLatitude()) : 0.0);
            from.setLongitude(model.getSlot() != null ? parseCoordinate(model.getSlot().getLongitude()) : 0.0);
        }

        long markerColor = AppColors.getMarkerColor();
        LatLng latLng = new LatLng(from.getLatitude(), from.getLongitude());
        LatLng latLng2 = new LatLng(to.getLatitude(), to.getLongitude());
        return new MapData(new MarkerData(latLng, R.drawable.icon_pickup_marker, "Start Location", markerColor, LocationUtils.INSTANCE.isValidLatLng(latLng), null),
                new MarkerData(latLng2, R.drawable.icon_drop_off_marker, "Finish Location", markerColor, LocationUtils.INSTANCE.isValidLatLng(latLng2), null));
    }

    /**
     * Null, empty or whitespace-only text gives 0.0. Any other text goes to Double.parseDouble,
     * which throws NumberFormatException when it is not a number.
     */
    private static double parseCoordinate(String value) {
        return (value == null || value.trim().isEmpty()) ? 0.0 : Double.parseDouble(value);
    }

    /**
     * Unlike TextUtils.isEmpty, this also treats whitespace-only text as missing, so "  " returns
     * the default.
     */
    private final String valueOrFallback(String value, String defaultValue) {
        return (value == null || kotlin.text.StringsKt.isBlank(value)) ? defaultValue : value;
    }

    /**
     * Maps each model to one card in list order; a null list gives an empty list. Elements are
     * cast to SBDeliveryModel, so any other element type throws ClassCastException, and a null
     * element throws NullPointerException on isSlot. active only reaches job cards; slot cards
     * ignore it.
     */
    public final List toItems(List list, boolean active) {
        ArrayList items = new ArrayList();
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                SBDeliveryModel model = (SBDeliveryModel) it.next();
                if (model.isSlot()) {
                    items.add(toSlotItem(model));
                } else {
                    items.add(toJobItem(model, active));
                }
            }
        }
        return items;
    }

    // Default-argument bridge: bit 2 of mask means active was not given
    public static List toItems$default(DeliveryItemMapper mapper, List list, boolean active, int mask, Object marker) {
        // For example, mask 2 with active true still maps as inactive; marker is ignored.
        return mapper.toItems(list, (mask & 2) != 0 ? false : active);
    }

    /**
     * Builds the card for a slot. Every slot field is read through a null check, so a model
     * without a slot yields null texts and hides the status buttons instead of throwing. The time
     * line joins the formatted start and end times, there is no due text, and the run id is taken
     * from the slot's event day.
     */
    public final TimedCard toSlotItem(SBDeliveryModel model) {
        DeliveryCardDetails deliveryStatusData = new DeliveryCardDetails(model.getDeliveryState(), routeSummary(model));
        deliveryStatusData.setId(String.valueOf(model.getId()));
        deliveryStatusData.setTitle(model.getSlot() != null ? model.getSlot().getCourier_fee_min() : null);
        deliveryStatusData.setNote(model.getSlot() != null ? model.getSlot().getCourier_fee_duration() : null);
        deliveryStatusData.setCourierFeeCardDescription(model.getSlot() != null ? model.getSlot().getCourier_fee_card_description() : null);
        deliveryStatusData.setBusinessName(model.getSlot() != null ? model.getSlot().getBusiness_name() : null);
        // The first address is the slot's from stop and the second is its to stop.
        deliveryStatusData.setIcon(toSlotAddress(model, true));
        deliveryStatusData.setStatusIcon(toSlotAddress(model, false));
        deliveryStatusData.setDueDate(model.getAssignedAt());

        deliveryStatusData.setGracePeriodEnds(model.getSlot() != null ? model.getSlot().getGrace_period_ends() : null);
        deliveryStatusData.setEndDate(model.getSlot() != null ? model.getSlot().getShow_reminder_at() : null);
        deliveryStatusData.setStatusText(model.getSlot() != null ? model.getSlot().getPickUpWindowDescription() : null);
        deliveryStatusData.setAddress(model.getSlot() != null ? model.getSlot().getStopsOrDeliveryCount() : null);
        deliveryStatusData.setFaqLink(model.getSlot() != null ? model.getSlot().getFaqLink() : null);
        deliveryStatusData.setContactPhone(DateUtils2.INSTANCE.getContactPhone(model));
        deliveryStatusData.setArrivedForPickUpAt(model.getSlot() != null ? model.getSlot().getArrivedForPickUpAt() : null);
        deliveryStatusData.setStartTime(model.getSlot() != null ? model.getSlot().getStart_time() : null);
        deliveryStatusData.setCanShowStatusButtons(model.getSlot() != null ? model.getSlot().isCanShowStatusButtons() : false);

        String startTime = DeliveryUtils.formatTime12h(model.getSlot() != null ? model.getSlot().getStart_time() : null);
        String endTime = DeliveryUtils.formatTime12h(model.getSlot() != null ? model.getSlot().getEnd_time() : null);
        TimeDetailsData jobsTimeDetailsData = new TimeDetailsData(null, startTime + " - " + endTime);


        DeliveryCardData deliveryCardData = new DeliveryCardData(String.valueOf(model.getId()), deliveryStatusData, jobsTimeDetailsData);
        deliveryCardData.setItems(DeliveryDetailMapper.INSTANCE.buildBadges(model));
        deliveryCardData.setStatus(buildRouteMarkers(model));
        deliveryCardData.setRunId(model.getSlot() != null ? model.getSlot().getEventDay() : null);
        return new SlotCard(deliveryCardData);
    }

    /**
     * Chooses the slot's from name when useFromStop is true and its to name otherwise; a missing
     * slot or blank name becomes "tbc". Both ends carry the slot's own latitude and longitude
     * rather than per-stop coordinates, and the street is left null.
     */
    public final AddressModel toSlotAddress(SBDeliveryModel model, boolean useFromStop) {
        String stopName;
        if (useFromStop) {
            if (model.getSlot() != null) {
                stopName = model.getSlot().getFrom();
            } else {
                stopName = null;
            }
        } else {
            if (model.getSlot() != null) {
                stopName = model.getSlot().getTo();
            } else {
                stopName = null;
            }
        }
        AddressModel addressModel = new AddressModel(valueOrFallback(stopName, "tbc"), null);
        addressModel.setLandmark(model.getSlot() != null ? model.getSlot().getLatitude() : null);
        addressModel.setZipCode(model.getSlot() != null ? model.getSlot().getLongitude() : null);
        return addressModel;
    }

    // Default-argument bridge: bit 2 of mask means useFromStop was not given
    public static AddressModel toSlotAddress$default(DeliveryItemMapper mapper, SBDeliveryModel model, boolean useFromStop, int mask, Object marker) {
        // mask 2 makes useFromStop true regardless of the passed value; marker is ignored.
        return mapper.toSlotAddress(model, (mask & 2) != 0 ? true : useFromStop);
    }

}
