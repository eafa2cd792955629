/*
 * Turns one courier delivery record (SBDeliveryModel) into the view model shown on a delivery
 * detail screen: status text, item line, pickup and drop-off sections, map markers, contact names,
 * badges and stop positions. createDeliveryDetail builds a fresh DeliveryDetailModel from the
 * record and keeps it in a static field. findChanges then compares an older record with a newer
 * one, patches that stored model in place, and returns a list of DataChange entries naming what
 * changed. findChanges therefore depends on createDeliveryDetail having run first; until then it
 * returns null. The private build helpers are shared by both paths, so a field is formatted the
 * same way on first build and on update.
 */
package app.delivery2;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.syrivel.courier.prod.Enums.DELIVERY_OPTION;
import com.syrivel.courier.prod.Models.DeliverySurchargeModel;
import com.syrivel.courier.prod.Models.SBAddressModel;
import com.syrivel.courier.prod.Models.SBDeliveryModel;
import com.syrivel.courier.prod.Models.SBRunModel;
import com.syrivel.courier.prod.Models.SBUserModel;
import com.syrivel.courier.prod.Models.SBVehicleModel;
import com.syrivel.courier.prod.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.delivery.badge.BadgeType;
import app.delivery.badge.DeliveryBadge;
import app.delivery.cards.HighlightDetailsModel;
import app.delivery.ui.IssueTag;
import app.delivery.util.DeliveryUtils;
import app.delivery.eta.NavigationLauncher;
import app.route2.RouteDisplayHelper;
import theme.AppColors;
import app.util.LocationUtils;
import kotlin.text.StringsKt;
import androidx.compose.ui.graphics.ColorKt;
import kotlin.jvm.internal.Intrinsics;

public final class DeliveryDetailMapper {
    /**
     * Single shared instance; the private constructor below keeps it the only one.
     */
    public static final DeliveryDetailMapper INSTANCE = new DeliveryDetailMapper();
    public static final int DEFAULT_FLAGS = 8;

    /**
     * Holds the model from the most recent createDeliveryDetail call that had a non-null record,
     * shared across all callers of INSTANCE. findChanges reads and mutates this object rather than
     * building a new one.
     */
    private static DeliveryDetailModel deliveryDetailModel;

    private DeliveryDetailMapper() {
    }

    /**
     * Delegates to DeliveryUtils.formatMinutes with the raw seconds value; the result fills the
     * "Duration" row of the drop-off section.
     */
    private String formatDuration(int durationInSeconds) {
        String durationText = DeliveryUtils.formatMinutes(durationInSeconds);
        Intrinsics.checkNotNullExpressionValue(durationText, "getMessageDeliveryDuration(durationInSeconds)");
        return durationText;
    }

    /**
     * Below 1000 the value is printed as whole metres, e.g. 850 gives "850m"; from 1000 upward it
     * is converted to kilometres with one decimal place, e.g. 1000 gives "1.0km" and 2560 gives
     * "2.6km".
     */
    private String formatDistance(int metres) {
        if (metres < 1000) {
            return metres + "m";
        } else {
            // DecimalFormat follows the default locale, so the decimal separator can be a comma on
            // some devices, and it rounds half-even, so 1049 metres becomes "1.0km".
            DecimalFormat decimalFormat = new DecimalFormat("#0.0");
            float kilometers = Float.parseFloat("" + metres) / 1000f;
            return decimalFormat.format(kilometers) + "km";
        }
    }

    /**
     * Builds the three contact names for the call and message actions. The pickup business name
     * comes from the sender user and is trimmed; the pickup contact is the pickup address contact
     * name as stored; the delivery contact is the trimmed recipient name, or the trimmed delivery
     * address contact name when the recipient name is null or blank.
     */
    public final DeliveryContacts buildContactInfo(SBDeliveryModel model) {
        Intrinsics.checkNotNullParameter(model, "model");

        SBUserModel userModel = model.getUser();
        String pickupBusinessString = null;
        if (userModel != null) {
            String businessName = userModel.getBusinessName();
            if (businessName != null) {
                CharSequence businessNameTrimmer = StringsKt.trim(businessName);
                pickupBusinessString = businessNameTrimmer.toString();
            }
        }

        SBAddressModel pickUpAddress = model.getPickup_address();
        // Unlike the other two names, the pickup contact name is passed through without trimming.
        String pickUpContact = pickUpAddress == null ? null : pickUpAddress.getContact_name();
        String deliveryBusinessName = model.getRecipient_name();
        // Used only for the emptiness test: a recipient name of "   " trims to length zero, so the
        // delivery address contact name is used instead. The statement below reuses pickUpAddress
        // to hold the delivery address in that fallback branch.
        CharSequence trimmedRecipient = deliveryBusinessName;
        if (deliveryBusinessName != null) {
            trimmedRecipient = StringsKt.trim(deliveryBusinessName);
        }

        // A non-blank recipient name wins over the delivery address contact
        String deliveryContact = !(trimmedRecipient == null || trimmedRecipient.length() == 0)
                ? ((deliveryBusinessName = model.getRecipient_name()) == null
                        ? null : StringsKt.trim(deliveryBusinessName).toString())
                : ((deliveryBusinessName = ((pickUpAddress = model.getDelivery_address()) == null)
                        ? null : pickUpAddress.getContact_name()) == null ? null
                        : StringsKt.trim(deliveryBusinessName).toString());

        // The fourth DeliveryContacts argument is always null here; findChanges later updates the
        // first three names through their setters.
        return new DeliveryContacts(pickupBusinessString, pickUpContact, deliveryContact, null);
    }

    /**
     * Assembles the drop-off card: city, or "" when the address or its city is null, the
     * deliver-by time, the formatted duration, the unit-plus-address line, delivery instructions
     * merged with notes, and the receiver phone number.
     */
    private DeliveryData buildDropOffSection(SBDeliveryModel model) {
        SBAddressModel deliveryAddress = model.getDelivery_address();
        String city = deliveryAddress == null ? null : deliveryAddress.getCity();
        return new DeliveryData(
                city == null ? "" : city,
                buildDeliverByItem(model),
                new KeyValue("Duration", formatDuration(model.getDuration_in_seconds())),
                buildAddressText(model.getDelivery_address()),
                buildInstructions(model),
                model.getReceiverNumber());
    }

    /**
     * Assembles the pickup card the same way as the drop-off card, but with the ready-at text, the
     * formatted distance_in_meters, only the pickup address instruction ("" when absent), and no
     * call number.
     */
    private DeliveryData buildPickupSection(SBDeliveryModel model) {
        SBAddressModel sbAddressModel = model.getPickup_address();
        String city = sbAddressModel == null ? null : sbAddressModel.getCity();
        return new DeliveryData(city == null ? "" : city, buildPickupText(model),
                new KeyValue("Distance", formatDistance(model.getDistance_in_meters())),
                buildAddressText(model.getPickup_address()),
                sbAddressModel == null || sbAddressModel.getInstruction() == null ? "" : sbAddressModel.getInstruction(),
                null);
    }

    /**
     * The boolean third argument is true here and false in buildPickupText; the label is fixed and
     * the value is deliver_for formatted by DeliveryUtils.formatTime12h.
     */
    private PickUpOrDeliverByDescription buildDeliverByItem(SBDeliveryModel model) {
        String deliveryTime = DeliveryUtils.formatTime12h(model.getDeliver_for());
        Intrinsics.checkNotNullExpressionValue(deliveryTime, "convertTimeToString(model.deliver_for)");
        return new PickUpOrDeliverByDescription("Deliver By", deliveryTime, true);
    }

    /**
     * The text is "Pickup from <time>" when DeliveryUtils.isAfterNow reports true for ready_at.
     * Otherwise it is "Pickup Ready Now".
     */
    private PickUpOrDeliverByDescription buildPickupText(SBDeliveryModel model) {
        StringBuilder pickUpText = new StringBuilder();

        if (DeliveryUtils.isAfterNow(model.getReady_at())) {
            pickUpText.append("Pickup from ").append(DeliveryUtils.formatTime12h(model.getReady_at()));
        } else {
            pickUpText.append("Pickup Ready Now");
        }

        String readyAtText = pickUpText.toString();
        Intrinsics.checkNotNullExpressionValue(readyAtText, "pickUpText.toString()");
        return new PickUpOrDeliverByDescription(readyAtText, "", false);
    }

    /**
     * Returns an ItemDetail with both fields "" when the record is null, so callers never receive
     * null from this method.
     */
    public final ItemDetail buildItemDescription(SBDeliveryModel model) {
        ItemDetail itemDetail;
        String description = "";
        itemDetail = new ItemDetail("", description);

        if (model != null) {
            // A total_weight of -1 marks a record without weight: the item count is shown instead,
            // e.g. 3 items gives "3 x ". Any other weight is shown followed by "kg - ".
            if (model.getTotal_weight() == -1) {
                itemDetail.setCountOrWeight(model.getItem_number() + " x ");
            } else {
                itemDetail.setCountOrWeight(model.getTotal_weight() + "kg - ");
            }

            String itemDescription = model.getItem_description();
            if (itemDescription != null) {
                description = itemDescription;
                Intrinsics.checkNotNullExpressionValue(description, "it.item_description ?: \"\"");
            }

            itemDetail.setDescription(description);
        }

        return itemDetail;
    }

    /**
     * Joins the unit and the formatted address with ", ", e.g. unit "4" and address "12 High St"
     * give "4, 12 High St". A null model gives "", and a unit without a formatted address gives
     * "4, ".
     */
    private String buildAddressText(SBAddressModel model) {
        StringBuilder pickupAddressText = new StringBuilder();

        CharSequence unit = model == null ? null : model.getUnit();
        // An empty unit string is treated like a missing one, so no leading separator is written.
        if (!(unit == null || unit.length() == 0)) {
            pickupAddressText.append(model ==null ? null : model.getUnit()).append(", ");
        }

        if (model != null) {
            String formattedAddress = model.getFormatted_address();
            if (formattedAddress != null) {
                pickupAddressText.append(formattedAddress);
            }
        }

        String addressText = pickupAddressText.toString();
        Intrinsics.checkNotNullExpressionValue(addressText, "pickUpAddressText.toString()");
        return addressText;
    }

    /**
     * Combines the delivery address instruction with the delivery notes. Both present gives
     * instruction, a blank line, then notes, e.g. "Gate code\n\nRing bell"; only one present gives
     * that one alone; neither gives "".
     */
    private String buildInstructions(SBDeliveryModel model) {
        StringBuilder instructions = new StringBuilder();
        SBAddressModel pickUpAddress;

        // Null and empty are treated alike for both the instruction and the notes, so an empty
        // instruction falls through to the notes-only branch.
        if (!((((model == null) || (pickUpAddress = model.getDelivery_address()) == null)
                ? null : pickUpAddress.getInstruction()) == null || ((((model == null) || (pickUpAddress = model.getDelivery_address()) == null)
                ? null : pickUpAddress.getInstruction())).length() == 0)) {
            instructions.append(((model == null) || (pickUpAddress = model.getDelivery_address()) == null) ? null : pickUpAddress.getInstruction());

            if (!((model == null ? null : model.getNotes()) == null || (model == null ? null : model.getNotes()).length() == 0)) {
                instructions.append("\n\n").append(model == null ? null : model.getNotes());
            }
        } else if (!((model == null ? null : model.getNotes()) == null || (model == null ? null : model.getNotes()).length() == 0)) {
            instructions.append(model == null ? null : model.getNotes());
        }

        String instructionsText = instructions.toString();
        Intrinsics.checkNotNullExpressionValue(instructionsText, "instructions.toString()");
        return instructionsText;
    }

    /**
     * Produces the start and finish markers for the map, or null for a null record. The android
     * Location objects are only used to carry the parsed coordinates into the LatLng values built
     * below.
     */
    private MapData buildMapLocations(SBDeliveryModel model) {
        MapData deliveryData;
        deliveryData = null;

        if (model != null) {
            // The city passed to the constructor is replaced at once by setProvider with the
            // formatted address, so the provider ends up holding the address text.
            Location pickUpLocation = new Location((model.getPickup_address() == null) ? null : model.getPickup_address().getCity());
            Location deliverLocation = new Location((model.getDelivery_address() == null) ? null : model.getDelivery_address().getCity());
            pickUpLocation.setProvider((model.getPickup_address() == null) ? null : model.getPickup_address().getFormatted_address());
            deliverLocation.setProvider((model.getDelivery_address() == null) ? null : model.getDelivery_address().getFormatted_address());
            // A latitude or longitude string that is missing or not numeric falls back to 0.0.
            pickUpLocation.setLatitude(model.getPickup_address() == null || model.getPickup_address().getLatitude() == null ? 0.0D : DeliveryDetailModel.parseCoordinate(model.getPickup_address().getLatitude()));
            pickUpLocation.setLongitude(model.getPickup_address() == null || model.getPickup_address().getLongitude() == null ? 0.0D : DeliveryDetailModel.parseCoordinate(model.getPickup_address().getLongitude()));
            deliverLocation.setLatitude(model.getDelivery_address() == null || model.getDelivery_address().getLatitude() == null ? 0.0D : DeliveryDetailModel.parseCoordinate(model.getDelivery_address().getLatitude()));
            deliverLocation.setLongitude(model.getDelivery_address() == null || model.getDelivery_address().getLongitude() == null ? 0.0D : DeliveryDetailModel.parseCoordinate(model.getDelivery_address().getLongitude()));

            // Marker icons and route colour depend on the delivery window
            int startIcon;
            int endflag;
            long brushType;
            // Despite its name this holds the delivery option. A null option and any option other
            // than the three hour windows get the same fallback colour and pin and flag icons.
            DELIVERY_OPTION runPrice = model.getDelivery_option();
            if (runPrice == null) {
                brushType = ColorKt.Color(0xFFFF0000L);
                endflag = R.drawable.ic_jiff_map_parcel_red_flag;
                startIcon = R.drawable.ic_jiff_map_parcel_red_pin;

            } else {
                switch (runPrice) {
                    case FOUR_HOUR:
                        brushType = AppColors.getFourHourColor();
                        endflag = R.drawable.ic_jiff_map_parcel_blue_flag;
                        startIcon = R.drawable.ic_jiff_map_parcel_blue_pin;
                        break;

                    case TWO_HOUR:
                        brushType = AppColors.getTwoHourColor();
                        endflag = R.drawable.ic_jiff_map_parcel_orange_flag2;
                        startIcon = R.drawable.ic_jiff_map_parcel_orange_pin2;
                        break;

                    case ONE_HOUR:
                        brushType = AppColors.getOneHourColor();
                        endflag = R.drawable.ic_jiff_map_parcel_coral_flag;
                        startIcon = R.drawable.ic_jiff_map_parcel_coral_pin;
                        break;

                    default:
                        brushType = ColorKt.Color(0xFFFF0000L);
                        endflag = R.drawable.ic_jiff_map_parcel_red_flag;
                        startIcon = R.drawable.ic_jiff_map_parcel_red_pin;
                        break;
                }
            }

            // A missing or unparsable coordinate reaches these LatLng values as 0.0, so the
            // validity flag computed below by LocationUtils.isValidLatLng is what tells the map
            // whether to rely on each point.
            LatLng pickupLocation = new LatLng(pickUpLocation.getLatitude(), pickUpLocation.getLongitude());
            LatLng deliveryLocation = new LatLng(deliverLocation.getLatitude(), deliverLocation.getLongitude());
            // Both markers share one colour, so the pickup pin, the delivery flag and the route
            // drawn between them match the delivery window.
            deliveryData = new MapData(new MarkerData(pickupLocation, startIcon, "Start Location", brushType,
                    LocationUtils.INSTANCE.isValidLatLng(pickupLocation), null),
                        new MarkerData(deliveryLocation, endflag, "Finish Location", brushType,
                                LocationUtils.INSTANCE.isValidLatLng(deliveryLocation), null));
        }

        return deliveryData;
    }

    /**
     * Earnings come from the run price when the record has a run with a non-null price; otherwise
     * the delivery price is used. findChanges applies the same rule when either price changes.
     */
    private AddressAndInstructions buildDeliveryInfo(SBDeliveryModel model) {
        return (model == null)
                ? null
                : new AddressAndInstructions(buildPickupSection(model), buildDropOffSection(model),
                    (model.getRun() == null || model.getRun().getRun_price() == null) ? model.getDelivery_price() : model.getRun().getRun_price());
    }

    /**
     * Builds the full detail model and stores it in the static field before returning it. For a
     * null record nothing is built, and the previously stored model, which may be null, is
     * returned unchanged.
     */
    public final DeliveryDetailModel createDeliveryDetail(SBDeliveryModel model) {
        String consignmentText;
        if (model != null) {
            CharSequence consignmentNumber = model.getConsignmentNumber();
            // An empty consignment number is shown as "-", and the internal id below follows the
            // same rule.
            if (consignmentNumber == null || consignmentNumber.length() == 0) {
                consignmentText = "-";
            } else {
                consignmentText = model.getConsignmentNumber();
            }

            CharSequence refNumber = model.getInternalId();
            // Overwrites the shared model, so any later findChanges call patches this new object
            // and not an older one.
            deliveryDetailModel = new DeliveryDetailModel(model.getDeliveryState(),
                    buildStatusText(model),
                    buildItemDescription(model), consignmentText,
                    (refNumber == null || refNumber.length() == 0) ? "-" : model.getInternalId());

            deliveryDetailModel.setCurfew(buildLateness(model));

            deliveryDetailModel.setJob(buildMapLocations(model));

            deliveryDetailModel.setAddressAndInstructions(buildDeliveryInfo(model));

            deliveryDetailModel.setActions(this.buildContactInfo(model));

            deliveryDetailModel.setItems(buildIcons(model));

            // A stop number of -1 leaves the slot null; any other value is formatted by
            // RouteDisplayHelper.formatPosition. The delivery stop number below follows the same
            // rule.
            int stopNumber = model.getPickupStopNumber();
            deliveryDetailModel.setInstructions(stopNumber != -1 ? RouteDisplayHelper.INSTANCE.formatPosition(model.getPickupStopNumber()) : null);

            stopNumber = model.getDeliveryStopNumber();
            deliveryDetailModel.setAccessCode(stopNumber != -1 ? RouteDisplayHelper.INSTANCE.formatPosition(model.getDeliveryStopNumber()) : null);
        }

        return deliveryDetailModel;
    }

    /**
     * Compares currentModel with newModel field by field, updates the stored detail model for
     * every difference it can display, and returns one DataChange per difference so the screen can
     * refresh only those parts. It returns null when createDeliveryDetail has not stored a model,
     * and an empty list when currentModel is null.
     */
    public final List findChanges(SBDeliveryModel currentModel, SBDeliveryModel newModel) {
        Intrinsics.checkNotNullParameter(newModel, "newModel");

        List changes = null;
        // Without a stored model there is nothing to patch, so no list is created at all.
        if (deliveryDetailModel != null) {
            changes = new ArrayList();

            if (currentModel != null) {
                // Item description, count and weight are rebuilt together because
                // buildItemDescription picks between count and weight using total_weight.
                if ((!Intrinsics.areEqual(newModel.getItem_description(), currentModel.getItem_description()))
                        || newModel.getItem_number() != currentModel.getItem_number() || newModel.getTotal_weight() != currentModel.getTotal_weight()) {
                    deliveryDetailModel.setDescription(buildItemDescription(newModel));
                    changes.add(new DataChange.ContentChange(DeliveryField.ITEM_COUNT_DESCRIPTION));
                }

                if (!Intrinsics.areEqual(newModel.getConsignmentNumber(), currentModel.getConsignmentNumber())) {
                    deliveryDetailModel.setConsNumber(newModel.getConsignmentNumber());
                    changes.add(new DataChange.ContentChange(DeliveryField.CONS));
                }

                if (!Intrinsics.areEqual(newModel.getInternalId(), currentModel.getInternalId())) {
                    deliveryDetailModel.setReferenceNumber(newModel.getInternalId());
                    changes.add(new DataChange.ContentChange(DeliveryField.REF));
                }

                // The tag flags below only record which labelled tag changed; the stored model is
                // not patched for them, so the receiver of the list is left to redraw those tags.
                if (newModel.isLeave_unattended() != currentModel.isLeave_unattended()) {
                    changes.add(new DataChange.DeliveryTagContentChange(IssueTag.ATL.getLabel()));
                }

                if (newModel.isFragile() != currentModel.isFragile()) {
                    changes.add(new DataChange.DeliveryTagContentChange(IssueTag.FRAGILE.getLabel()));
                }

                if (newModel.isAlcohol() != currentModel.isAlcohol()) {
                    changes.add(new DataChange.DeliveryTagContentChange(IssueTag.ALCOHOL.getLabel()));
                }

                if (newModel.isSecureHandover() != currentModel.isSecureHandover()) {
                    changes.add(new DataChange.DeliveryTagContentChange(IssueTag.SECURE_HANDOVER.getLabel()));
                }

                if (newModel.isCheck_id() != currentModel.isCheck_id()) {
                    changes.add(new DataChange.DeliveryTagContentChange(IssueTag.SPECIFIED_RECIPIENT.getLabel()));
                }

                if (newModel.isAgeRestricted() != currentModel.isAgeRestricted()) {
                    changes.add(new DataChange.DeliveryTagContentChange(IssueTag.AGE_RESTRICTED.getLabel()));
                }

                // The due-in text is recomputed on every call, without a change entry, since it
                // depends on the current time and delivery state as well as on record fields.
                deliveryDetailModel.setDueInTime(buildStatusText(newModel));
                SBAddressModel address = newModel.getPickup_address();
                // Pickup comparisons run only when the new record has a pickup address; when the
                // old record lacks one, its values are compared as null, so every non-null new
                // value counts as changed.
                if (address != null) {
                    // Address and unit are compared together because both feed the single line
                    // built by buildAddressText.
                    if (!Intrinsics.areEqual(address.getFormatted_address(), currentModel.getPickup_address() == null ? null : currentModel.getPickup_address().getFormatted_address())
                            || !Intrinsics.areEqual(address.getUnit(), currentModel.getPickup_address() == null ? null : currentModel.getPickup_address().getUnit())) {
                        AddressAndInstructions addressAndInstructions = deliveryDetailModel.getAddressAndInstructions();
                        DeliveryData pickupDetails = addressAndInstructions == null ? null : addressAndInstructions.getPickupDetails();
                        if (pickupDetails != null) {
                            pickupDetails.setFullAddress(buildAddressText(address));
                        }
                        changes.add(new DataChange.ContentChange(DeliveryField.PICKUP_ADDRESS));
                    }

                    if (!Intrinsics.areEqual(address.getCity(), currentModel.getPickup_address() == null ? null : currentModel.getPickup_address().getCity())) {
                        AddressAndInstructions addressAndInstructions = deliveryDetailModel.getAddressAndInstructions();
                        DeliveryData pickupDetails = addressAndInstructions == null ? null : addressAndInstructions.getPickupDetails();
                        if (pickupDetails != null) {
                            pickupDetails.setCityName(address.getCity());
                        }
                        changes.add(new DataChange.ContentChange(DeliveryField.PICKUP_CITY));
                    }

                    if (!Intrinsics.areEqual(newModel.getPickup_address() == null ? null : newModel.getPickup_address().getInstruction(), currentModel.getPickup_address() == null ? null : currentModel.getPickup_address().getInstruction())) {
                        AddressAndInstructions addressAndInstructions = deliveryDetailModel.getAddressAndInstructions();
                        DeliveryData pickupDetails = addressAndInstructions == null ? null : addressAndInstructions.getPickupDetails();
                        if (pickupDetails != null) {
                            pickupDetails.setInstructions(newModel.getPickup_address() == null ? "" : newModel.getPickup_address().getInstruction() == null ? "" : newModel.getPickup_address().getInstruction());
                        }
                        changes.add(new DataChange.ContentChange(DeliveryField.PICKUP_INSTRUCTIONS));
                    }

                    if (!Intrinsics.areEqual(newModel.getReady_at(), currentModel.getReady_at())) {
                        AddressAndInstructions addressAndInstructions = deliveryDetailModel.getAddressAndInstructions();
                        DeliveryData pickupDetails = addressAndInstructions == null ? null : addressAndInstructions.getPickupDetails();
                        if (pickupDetails != null) {
                            pickupDetails.setPickUpOrDeliverBy(buildPickupText(newModel));
                        }
                        changes.add(new DataChange.ContentChange(DeliveryField.PICKUP_TIME));
                    }

                    // Business names are compared after trimming, so a change that only adds or
                    // removes surrounding spaces is not reported, matching the trimming done in
                    // buildContactInfo.
                    if (!Intrinsics.areEqual(newModel.getUser() == null || newModel.getUser().getBusinessName() == null ? null : StringsKt.trim(newModel.getUser().getBusinessName()).toString(), currentModel.getUser() == null || currentModel.getUser().getBusinessName() == null ? null : StringsKt.trim(currentModel.getUser().getBusinessName()).toString())) {
                        DeliveryContacts actions = deliveryDetailModel.getActions();
                        if (actions != null) {
                            actions.setPickUpBusinessName(newModel.getUser() == null || newModel.getUser().getBusinessName() == null ? null : StringsKt.trim(newModel.getUser().getBusinessName()).toString());
                        }
                        changes.add(new DataChange.ContentChange(DeliveryField.SENDER_BUSINESS_NAME));
                    }

                    // The contact name is compared and stored as is, without trimming, the same
                    // way buildContactInfo reads it.
                    if (!Intrinsics.areEqual(address.getContact_name(), currentModel.getPickup_address() == null ? null : currentModel.getPickup_address().getContact_name())) {
                        DeliveryContacts actions = deliveryDetailModel.getActions();
                        if (actions != null) {
                            actions.setPickUpContactName(address.getContact_name());
                        }
                        changes.add(new DataChange.ContentChange(DeliveryField.SENDER_NAME));
                    }
                }

                address = newModel.getDelivery_address();
                // Set by any badge-related difference further down and read after all badge checks
                // to decide whether the whole badge list is rebuilt once.
                boolean hasChanges = false;
                if (address != null) {
                    if (!Intrinsics.areEqual(address.getFormatted_address(), currentModel.getDelivery_address() == null ? null : currentModel.getDelivery_address().getFormatted_address())
                            || !Intrinsics.areEqual(address.getUnit(), currentModel.getDelivery_address() == null ? null : currentModel.getDelivery_address().getUnit())) {
                        AddressAndInstructions addressAndInstructions = deliveryDetailModel.getAddressAndInstructions();
                        DeliveryData deliveryDetails = addressAndInstructions == null ? null : addressAndInstructions.getDeliveryDetails();
                        if (deliveryDetails != null) {
                            deliveryDetails.setFullAddress(buildAddressText(address));
                        }
                        changes.add(new DataChange.ContentChange(DeliveryField.DELIVERY_ADDRESS));
                    }

                    if (!Intrinsics.areEqual(address.getCity(), currentModel.getDelivery_address() == null ? null : currentModel.getDelivery_address().getCity())) {
                        AddressAndInstructions addressAndInstructions = deliveryDetailModel.getAddressAndInstructions();
                        DeliveryData deliveryDetails = addressAndInstructions == null ? null : addressAndInstructions.getDeliveryDetails();
                        if (deliveryDetails != null) {
                            deliveryDetails.setCityName(address.getCity());
                        }
                        changes.add(new DataChange.ContentChange(DeliveryField.DELIVERY_CITY));
                    }

                    // The drop-off instructions text is built from both the address instruction
                    // and the notes, so a change in either one rebuilds the whole text through
                    // buildInstructions.
                    if ((!Intrinsics.areEqual(address.getInstruction(), currentModel.getDelivery_address() == null ? null : currentModel.getDelivery_address().getInstruction())) || (!Intrinsics.areEqual(newModel.getNotes(), currentModel.getNotes()))) {
                        AddressAndInstructions addressAndInstructions = deliveryDetailModel.getAddressAndInstructions();
                        DeliveryData deliveryDetails = addressAndInstructions == null ? null : addressAndInstructions.getDeliveryDetails();
                        if (deliveryDetails != null) {
                            deliveryDetails.setInstructions(buildInstructions(newModel));
                        }
                        changes.add(new DataChange.ContentChange(DeliveryField.DELIVERY_INSTRUCTIONS));
                    }

                    if (!Intrinsics.areEqual(newModel.getDeliver_for(), currentModel.getDeliver_for())) {
                        AddressAndInstructions addressAndInstructions = deliveryDetailModel.getAddressAndInstructions();
                        DeliveryData deliveryDetails = addressAndInstructions == null ? null : addressAndInstructions.getDeliveryDetails();
                        if (deliveryDetails != null) {
                            deliveryDetails.setPickUpOrDeliverBy(buildDeliverByItem(newModel));
                        }
                        changes.add(new DataChange.ContentChange(DeliveryField.DELIVER_BY_TIME));
                    }

                    // The recipient name and the delivery address contact are both compared
                    // trimmed, because either can decide the delivery contact shown; the new name
                    // is chosen with the same blank-name fallback as buildContactInfo.
                    if ((!Intrinsics.areEqual(newModel.getRecipient_name() == null ? null : StringsKt.trim(newModel.getRecipient_name()).toString(), currentModel.getRecipient_name() == null ? null : StringsKt.trim(currentModel.getRecipient_name()).toString())) || (!Intrinsics.areEqual(newModel.getDelivery_address() == null || newModel.getDelivery_address().getContact_name() == null ? null : StringsKt.trim(newModel.getDelivery_address().getContact_name()).toString(), currentModel.getDelivery_address() == null || currentModel.getDelivery_address().getContact_name() == null ? null : StringsKt.trim(currentModel.getDelivery_address().getContact_name()).toString()))) {
                        DeliveryContacts actions = deliveryDetailModel.getActions();
                        if (actions != null) {
                            String trimmedRecipient = newModel.getRecipient_name() == null ? null : StringsKt.trim(newModel.getRecipient_name()).toString();
                            actions.setDeliveryContactName(!(trimmedRecipient == null || trimmedRecipient.length() == 0)
                                    ? (newModel.getRecipient_name() == null ? null : StringsKt.trim(newModel.getRecipient_name()).toString())
                                    : (newModel.getDelivery_address() == null || newModel.getDelivery_address().getContact_name() == null ? null : StringsKt.trim(newModel.getDelivery_address().getContact_name()).toString()));
                        }
                        changes.add(new DataChange.ContentChange(DeliveryField.RECIPIENT_NAME));
                    }

                    // The call number is updated in place here, and no DataChange entry is added
                    // for it.
                    if (!Intrinsics.areEqual(newModel.getReceiverNumber(), currentModel.getReceiverNumber())) {
                        AddressAndInstructions addressAndInstructions = deliveryDetailModel.getAddressAndInstructions();
                        DeliveryData deliveryDetails = addressAndInstructions == null ? null : addressAndInstructions.getDeliveryDetails();
                        if (deliveryDetails != null) {
                            deliveryDetails.setCallNumber(newModel.getReceiverNumber());
                        }
                    }
                }

                SBVehicleModel vehicleModel = newModel.getVehicle();
                Integer newVehicleId = vehicleModel == null ? null : vehicleModel.getId();
                vehicleModel = currentModel.getVehicle();
                // Vehicle ids are compared as boxed Integers, so two null vehicles count as equal
                // and a null id against a present one counts as a change.
                if (!Intrinsics.areEqual(newVehicleId, vehicleModel == null ? null : vehicleModel.getId())) {
                    changes.add(new DataChange.DrawableContentChange(BadgeType.VEHICLE));
                    hasChanges = true;
                }

                if (newModel.isHeavy() != currentModel.isHeavy()) {
                    changes.add(new DataChange.DrawableContentChange(BadgeType.HEAVY));
                    hasChanges = true;
                }

                // An alcohol change also reports the trolley badge when the number of delivery
                // items or item_number differs between the records, e.g. 2 against 3 items; a null
                // item list and a non-null list count as different.
                if (newModel.isAlcohol() != currentModel.isAlcohol()) {
                    changes.add(new DataChange.DrawableContentChange(BadgeType.ALCOHOL));

                    Integer newItemCount = newModel.getDeliveryItems() == null ? null : newModel.getDeliveryItems().size();
                    Integer currentItemCount = currentModel.getDeliveryItems() == null ? null : currentModel.getDeliveryItems().size();
                    if (!(Intrinsics.areEqual(newItemCount, currentItemCount) && newModel.getItem_number() == currentModel.getItem_number())) {
                        changes.add(new DataChange.DrawableContentChange(BadgeType.TROLLEY));
                    }

                    hasChanges = true;
                }

                if (newModel.isHighVis() != currentModel.isHighVis()) {
                    changes.add(new DataChange.DrawableContentChange(BadgeType.HIGH_VIS));
                    hasChanges = true;
                }

                if (newModel.isAgeRestricted() != currentModel.isAgeRestricted()) {
                    changes.add(new DataChange.DrawableContentChange(BadgeType.AGE_RESTRICTED));
                    hasChanges = true;
                }

                if (newModel.isDangerousGoods() != currentModel.isDangerousGoods()) {
                    changes.add(new DataChange.DrawableContentChange(BadgeType.DANGEROUS_GOODS));
                    hasChanges = true;
                }

                // Deliver-now and temperature-sensitive share one badge in buildBadges, so a
                // change in either flag reports that one badge.
                if (newModel.isDeliverNow() != currentModel.isDeliverNow() || newModel.isTempSensitive() != currentModel.isTempSensitive()) {
                    changes.add(new DataChange.DrawableContentChange(BadgeType.DELIVER_NOW));
                    hasChanges = true;
                }

                if (!Intrinsics.areEqual(newModel.getPoints_multiplier(), currentModel.getPoints_multiplier())) {
                    changes.add(new DataChange.DrawableContentChange(BadgeType.POINTS_MULTIPLIER));
                    hasChanges = true;
                }

                // Badge icons are rebuilt when any badge-related field changed
                if (hasChanges) {
                    deliveryDetailModel.setItems(buildIcons(newModel));
                }

                // Earnings are refreshed when either the run price or the delivery price changed,
                // using the same run-price-first rule as buildDeliveryInfo.
                SBRunModel runModel = newModel.getRun();
                String newRunPrice = runModel == null ? null : runModel.getRun_price();
                runModel = currentModel.getRun();
                if (!Intrinsics.areEqual(newRunPrice, runModel == null ? null : runModel.getRun_price()) || !Intrinsics.areEqual(newModel.getDelivery_price(), currentModel.getDelivery_price())) {
                    AddressAndInstructions addressAndInstructions = deliveryDetailModel.getAddressAndInstructions();
                    if (addressAndInstructions != null) {
                        SBRunModel newRun = newModel.getRun();
                        String runPrice = newRun == null ? null : newRun.getRun_price();
                        addressAndInstructions.setEarnings(runPrice == null ? newModel.getDelivery_price() : runPrice);
                    }

                    changes.add(new DataChange.ContentChange(DeliveryField.EARNINGS));
                }
            }
        }

        // The list keeps the order of the checks above, so content changes come before badge
        // changes and earnings come last.
        return changes;
    }

    /**
     * Returns null for a null record; otherwise the vehicle badge comes first, followed by the
     * flag and bonus badges from buildBadges.
     */
    public final List buildIcons(SBDeliveryModel model) {
        List icons;
        icons = null;

        if (model != null) {
            icons = new ArrayList();
            int vehicleType;
            Integer  vehicleTypeId = model.getVehicle() == null ? null : model.getVehicle().getId();
            // Vehicle id 2 gives the bike badge, 4 the van badge, 5 the wagon badge using the van
            // drawable, and any other id or a missing vehicle gives the car badge.
            if (vehicleTypeId == null || vehicleTypeId != 2) {
                if (vehicleTypeId == null || vehicleTypeId != 4) {
                    vehicleType = R.drawable.ic_car;
                    if (vehicleTypeId == null || vehicleTypeId != 5) {
                        icons.add(new DeliveryBadge(vehicleType, BadgeType.VEHICLE_CAR));
                    } else {
                        icons.add(new DeliveryBadge(R.drawable.ic_van, BadgeType.VEHICLE_WAGON));
                    }
                } else {
                    icons.add(new DeliveryBadge(R.drawable.ic_van, BadgeType.VEHICLE_VAN));
                }
            } else {
                icons.add(new DeliveryBadge(R.drawable.ic_motorbike, BadgeType.VEHICLE_BIKE));
            }

            icons.addAll(buildBadges(model));
        }

        return icons;
    }

    /**
     * Adds one badge for each set flag in a fixed order: high-vis, deliver-now, age-restricted,
     * dangerous goods, alcohol, trolley, heavy, then price surge and points multiplier when they
     * apply. The record must not be null.
     */
    public final List buildBadges(SBDeliveryModel model) {
        Intrinsics.checkNotNullParameter(model, "it");

        ArrayList badges = new ArrayList();

        if (model.isHighVis()) {
            badges.add(new DeliveryBadge(R.drawable.ic_hivis, BadgeType.HIGH_VIS));
        }

        if (model.isDeliverNow() || model.isTempSensitive()) {
            badges.add(new DeliveryBadge(R.drawable.ic_di, BadgeType.DELIVER_NOW));
        }

        if (model.isAgeRestricted()) {
            badges.add(new DeliveryBadge(R.drawable.ic_18, BadgeType.AGE_RESTRICTED));
        }

        if (model.isDangerousGoods()) {
            badges.add(new DeliveryBadge(R.drawable.ic_dg, BadgeType.DANGEROUS_GOODS));
        }

        if (model.isAlcohol()) {
            badges.add(new DeliveryBadge(R.drawable.ic_alcohol, BadgeType.ALCOHOL));
        }

        if (model.isTrolley()) {
            badges.add(new DeliveryBadge(R.drawable.ic_trolley, BadgeType.TROLLEY));
        }

        if (model.isHeavy()) {
            badges.add(new DeliveryBadge(R.drawable.ic_heavy, BadgeType.HEAVY));
        }

        DeliverySurchargeModel surcharge = model.getDeliverySurchage();
        // The surcharge string is parsed as a double and must be strictly greater than 1.0, so
        // "1.0" adds no badge and "1.25" adds the surge badge. A missing surcharge counts as 0.0,
        // and a non-numeric string makes Double.parseDouble throw NumberFormatException.
        if ((surcharge == null || surcharge.getDeliveryPriceIncrease() == null ? 0.0D : Double.parseDouble(surcharge.getDeliveryPriceIncrease())) > 1.0) {
            badges.add(new DeliveryBadge(R.drawable.ic_price_surge, BadgeType.PRICE_SURGE));
        }

        DeliveryBadge multiplierBadge = new DeliveryBadge(R.drawable.ic_multiplier_background, BadgeType.POINTS_MULTIPLIER);
        String pointsMultiplier = model.getPoints_multiplier();
        if (pointsMultiplier != null) {
            // Only the exact strings "2.0" to "5.0" set the badge text to the whole number;
            // setText is not called for any other value, such as "2" or "1.5".
            switch(pointsMultiplier) {
                case "2.0":
                    multiplierBadge.setText("2");
                    break;

                case "3.0":
                    multiplierBadge.setText("3");
                    break;

                case "4.0":
                    multiplierBadge.setText("4");
                    break;

                case "5.0":
                    multiplierBadge.setText("5");
                    break;

                default:
                    break;
            }
        }

        // The multiplier badge is added only when its text is non-empty, which after the switch
        // means one of the four matched values.
        if (!(multiplierBadge.getText() == null || multiplierBadge.getText().length() == 0)) {
            badges.add(multiplierBadge);
        }

        return badges;
    }

    /**
     * Returns null for a null record. isFromMarketplace is true exactly when the record has no
     * type, and it is passed with the lateness flags and both deliver-for times.
     */
    public final HighlightDetailsModel buildLateness(SBDeliveryModel model) {
        HighlightDetailsModel latenessDetails;
        latenessDetails = null;

        if (model != null) {
            boolean isFromMarketplace = model.getType() == null;
            return new HighlightDetailsModel(model.getHighlightAsLate(), model.isDeliveryLateForDriver(), model.getUserDeliverFor(), model.getDeliver_for(), isFromMarketplace);
        }

        return latenessDetails;
    }

    /**
     * A null record gives "ASAP". Otherwise the text comes from
     * NavigationLauncher.formatDeliveryTime, and is replaced only for an hourly-rate delivery in
     * the PAID or ARRIVED_PICKUP state whose run has a pickup window other than -1.
     */
    public final String buildStatusText(SBDeliveryModel model) {
        if (model == null) {
            return "ASAP";
        } else {
            String dmsg = NavigationLauncher.INSTANCE.formatDeliveryTime(model);

            if ((model.getDeliveryState() != null && model.getDeliveryState().getState() == OrderStatus.PAID)
                    || (model.getDeliveryState() != null && model.getDeliveryState().getState() == OrderStatus.ARRIVED_PICKUP)) {
                if (model.getDelivery_option() == DELIVERY_OPTION.HOUR_RATE && model.getRun() != null) {
                    int pickupWindow = model.getRun().getPickup_window();
                    if (pickupWindow != -1) {
                        // The pickup deadline is ready_at plus the window in minutes, e.g. ready
                        // at 2:00 PM with a 45 minute window gives "Pickup before" followed by
                        // 2:45 PM as formatted by DeliveryUtils.formatTime12h.
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(model.getReady_at());
                        calendar.add(Calendar.MINUTE, pickupWindow);
                        dmsg = "Pickup before " + DeliveryUtils.formatTime12h(calendar.getTime());
                    }
                }
            }

            return dmsg;
        }
    }

    /**
     * Returns true only for a non-null record whose state is null or is none of the ten statuses
     * listed; any of those ten makes it false.
     */
    public final boolean isEditable(SBDeliveryModel delivery) {
        boolean editable = false;

        if (delivery != null) {
            if ((delivery.getDeliveryState() == null || delivery.getDeliveryState().getState() != OrderStatus.PAID)
                    && (delivery.getDeliveryState() == null || delivery.getDeliveryState().getState() != OrderStatus.PICKED_UP)
                    && (delivery.getDeliveryState() == null || delivery.getDeliveryState().getState() != OrderStatus.OPENED)
                    && (delivery.getDeliveryState() == null || delivery.getDeliveryState().getState() != OrderStatus.NOT_READY)
                    && (delivery.getDeliveryState() == null || delivery.getDeliveryState().getState() != OrderStatus.ASSIGNED)
                    && (delivery.getDeliveryState() == null || delivery.getDeliveryState().getState() != OrderStatus.NEW)
                    && (delivery.getDeliveryState() == null || delivery.getDeliveryState().getState() != OrderStatus.ARRIVED_PICKUP)
                    && (delivery.getDeliveryState() == null || delivery.getDeliveryState().getState() != OrderStatus.ARRIVED_DELIVER)
                    && (delivery.getDeliveryState() == null || delivery.getDeliveryState().getState() != OrderStatus.ON_MY_WAY_PICKUP)
                    && (delivery.getDeliveryState() == null || delivery.getDeliveryState().getState() != OrderStatus.ON_MY_WAY_DELIVERY)) {
                editable = true;
            }
        }

        return editable;
    }
}
