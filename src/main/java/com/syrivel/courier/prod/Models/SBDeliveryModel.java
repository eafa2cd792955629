/*
 * Holds one delivery job as a Serializable model that is filled from a full server JsonObject,
 * from a slimmer live-run JsonObject, or left at its defaults for setters to fill. The main
 * constructor reads each key only when it is present and otherwise stores a default or a sentinel.
 * It builds the nested address, user, courier, vehicle, run and surcharge models and derives the
 * lifecycle state, the barcode item list, the receiver phone number and the queue position. Both
 * JSON constructors pass state codes through JobStatusMapper together with the future-job flag, so
 * each parses that flag before the state. JsonExceptions are caught and printed, so a failed parse
 * leaves a partly filled object instead of throwing.
 */
package com.syrivel.courier.prod.Models;

import com.syrivel.courier.prod.Enums.DELIVERY_OPTION;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.delivery.recipient.ETARequest;
import app.delivery.util.DeliveryUtils;
import app.delivery2.DeliveryState;
import app.delivery2.JobStatusMapper;
import app.delivery2.OrderStatus;
import app.brareria.EtaRepository;

import json.JsonArray;
import json.JsonException;
import json.JsonObject;

public class SBDeliveryModel implements Serializable {

    /**
     * Set only through setters; clearbarcode resets this, barcodes and reasonIndex together back
     * to their unset values.
     */
    String barcodeReason;
    String barcodes;
    String firstNameRecipient;
    String lastNameRecipient;
    Date birthRecipient;
    /**
     * Stays "n/a" unless the delivery_items loop in the main constructor reaches its assignment at
     * least once.
     */
    String deliveryItemsCode = "n/a";
    /**
     * -1 marks "not given" for total_weight, both ETA positions, cardType and reasonIndex; the
     * constructors store -1 explicitly for the JSON-backed ones when their keys are absent.
     */
    int total_weight = -1;
    int deliveryPosition = -1;
    int pickupPosition = -1;
    /**
     * Holds whichever ETA position the main constructor picks; it stays 0 when neither
     * pickup_position nor delivery_position is supplied.
     */
    int position = 0;
    int cardType = -1;
    int reasonIndex = -1;
    /**
     * Read without a presence check in both JSON constructors and reused as the owning job id of
     * every BarcodeModel built from delivery_items.
     */
    int id;
    /**
     * -1 when the main constructor finds no user_id key.
     */
    int user_id;
    boolean isBatchPickUp = false;
    boolean future_job;
    String contactType;
    String item_name;
    String item_description;
    String pickupProxyNumber;
    /**
     * Boxed so it can be null: the main constructor always stores true or false, but the other
     * constructors leave it null, which isForceSightId reads as false.
     */
    private Boolean forceSightId;
    RecipientInstructionModel recipient_instruction;
    SBUserModel user;
    SBCourierModel courier;
    int item_number;
    String notes;
    String shop_name;
    String delivery_price;
    String points_multiplier;
    String expected_item_price;
    SBAddressModel pickup_address;
    SBAddressModel delivery_address;
    SBVehicleModel vehicle;
    SBRunModel run;
    Double couponPrice;
    Double remainingAfterCouponPrice;
    String remaining_amount;
    String cancel_reason;
    float courier_rating;
    /**
     * Built by JobStatusMapper from an integer code and the future-job flag; it is null only when
     * the main constructor sees no state key or when the no-arg constructor is used.
     */
    DeliveryState deliveryState;
    DeliverySurchargeModel deliverySurchage;
    String recipient_name;
    String photo;
    /**
     * Neither constructor touches these two flags; only their setters change them.
     */
    private boolean attemptedToCallRecipient = false;
    private boolean attemptedToContactSupport = false;
    String coupon;
    String deliveryProxyNumber;
    Date deliver_for;
    Date userDeliverFor;
    Date highlightAsLateFrom;
    /**
     * Snapshot taken by the main constructor; getHighlightAsLate returns it only when
     * highlightAsLateFrom is null.
     */
    Boolean highlightAsLate;
    Date delivered_at;
    Date ready_at;
    DELIVERY_OPTION delivery_option;
    ETARequest etaRequest;

    String internalId;
    String consignmentNumber;
    /**
     * Set only by the live-run constructor or setSlot; isSlot reports whether it is non-null.
     */
    SBSlotModel slot;
    String type;
    Date pickupETA;
    Date deliveryETA;
    int pickupStopNumber = -1;
    int deliveryStopNumber = -1;
    /**
     * When filled by the main constructor, every entry is a BarcodeModel; it stays null if
     * delivery_items is absent or its array is null.
     */
    List<DeliveryItemModel> deliveryItems;
    boolean alcohol;
    boolean ageRestricted;
    /**
     * Derived in the main constructor from a non-zero heaviest_item_weight; no constructor sets it
     * back to false.
     */
    boolean heavy;
    int heaviestItemWeight;
    Date assignedAt;
    boolean check_id;
    boolean fragile;
    /**
     * Remains null when the trainings key is absent.
     */
    List<String> requiredTrainings;
    /**
     * Chosen in the main constructor: the delivery proxy number first, then the delivery address
     * phone, else left null.
     */
    String receiverNumber;
    boolean highVis;
    boolean trolley;

    /**
     * Returns the barcode fields to the same values they hold after construction: both strings
     * null and the reason index -1.
     */
    public void clearbarcode(){

        barcodeReason = null;
        barcodes = null;
        reasonIndex = -1;
    }


    /**
     * Main parser: reads every known key, nesting sub-models and deriving state, items, receiver
     * number and position. Statement order matters because later steps reuse fields set earlier
     * (id, future_job, deliveryProxyNumber, delivery_address).
     */
    public SBDeliveryModel(JsonObject jsonObject) {
        try {
            // Read first because the delivery_items loop passes this.id into each BarcodeModel it
            // builds.
            this.id = jsonObject.getInt("id");


            if (jsonObject.has("user_id")) {
                this.user_id = jsonObject.getInt("user_id");
            } else {
                this.user_id = -1;
            }

            this.type = jsonObject.has("type") ? jsonObject.getString("type") : null;
            // Parsed before state because the state mapping takes it as its second argument; a
            // missing key yields false.
            future_job = jsonObject.has("future_job") && jsonObject.getBoolean("future_job");
            // map the server state code to a delivery state
            deliveryState = jsonObject.has("state") ?  JobStatusMapper.INSTANCE.toJobState(jsonObject.getInt("state"),future_job) : null;

            // A job without contact_type is treated as "contactless".
            this.contactType = jsonObject.has("contact_type") ? jsonObject.getString("contact_type") : "contactless";
            // Nested objects are built only when their key exists; otherwise the field is null, so
            // callers must null-check curfew, addresses, vehicle, run, user, courier and the
            // surcharge.
            this.curfew = jsonObject.has("curfew") ? new CurfewModel(jsonObject.getJsonObject("curfew")) : null;

            this.priceGuaranteed = jsonObject.has("price_guaranteed") && jsonObject.getBoolean("price_guaranteed");
            this.item_name = jsonObject.has("item_name") ? jsonObject.getString("item_name") : "";
            this.item_description = jsonObject.has("item_description") ? jsonObject.getString("item_description") : "";
            this.pickupProxyNumber = jsonObject.has("pickup_proxy_number") ? jsonObject.getString("pickup_proxy_number") : null;
            this.deliveryProxyNumber = jsonObject.has("delivery_proxy_number") ? jsonObject.getString("delivery_proxy_number") : null;
            // Both branches of the && give a primitive boolean, so after this constructor
            // forceSightId is never null.
            this.forceSightId = jsonObject.has("force_sight_id") && jsonObject.getBoolean("force_sight_id");
            this.deliverySurchage =jsonObject.has("delivery_surcharge") ? new DeliverySurchargeModel(jsonObject.getJsonObject("delivery_surcharge")) : null;
            this.item_number = jsonObject.has("item_number") ? jsonObject.getInt("item_number") : 0;
            this.notes = jsonObject.has("notes") ? jsonObject.getString("notes") : "";
            this.shop_name = jsonObject.has("shop_name") ? jsonObject.getString("shop_name") : "";
            this.delivery_price = jsonObject.has("price") ? jsonObject.getString("price") : null;
            this.points_multiplier = jsonObject.has("points_multiplier") ? jsonObject.getString("points_multiplier") : null;
            this.pickup_address = jsonObject.has("pickup_address") ? new SBAddressModel(jsonObject.getJsonObject("pickup_address")) : null;
            this.delivery_address = jsonObject.has("delivery_address") ? new SBAddressModel(jsonObject.getJsonObject("delivery_address")) : null;
            this.vehicle = jsonObject.has("vehicle") ? new SBVehicleModel(jsonObject.getJsonObject("vehicle")) : null;
            this.run = jsonObject.has("run") ? new SBRunModel(jsonObject.getJsonObject("run")) : null;
            this.expected_item_price = jsonObject.has("expected_item_price") ? jsonObject.getString("expected_item_price") : null;
            this.recipient_instruction = jsonObject.has("recipient_instruction") ? new RecipientInstructionModel(jsonObject.getJsonObject("recipient_instruction")) : null;
            this.remaining_amount = jsonObject.has("remaining_amount") ? jsonObject.getString("remaining_amount") : null;
            // An absent cancel reason becomes "" rather than null, unlike the price fields above,
            // which stay null.
            if(jsonObject.has("cancel_reason")) this.cancel_reason = jsonObject.getString("cancel_reason");else this.cancel_reason = "";
            // -1 marks that no rating was sent.
            if(jsonObject.has("courier_rating")) this.courier_rating = (float)jsonObject.getDouble("courier_rating");else this.courier_rating = -1;
            if(jsonObject.has("recipient_name"))this.recipient_name = jsonObject.getString("recipient_name");else this.recipient_name = "";

            if(jsonObject.has("photo"))this.photo = jsonObject.getString("photo");else this.photo = null;

            this.user = jsonObject.has("user") ? new SBUserModel(jsonObject.getJsonObject("user")) : null;
            // Without an eta_request key the field keeps its null default.
            if(jsonObject.has("eta_request")){
                this.etaRequest = EtaRepository.INSTANCE.parse(jsonObject.getJsonObject("eta_request"));
            }
            this.courier = jsonObject.has("courier") ? new SBCourierModel(jsonObject.getJsonObject("courier")) : null;

            // Both conditions must hold, the key present and a non-null string, before the date is
            // parsed; otherwise deliver_for is null.
            if ((jsonObject.has("courier_deliver_by")) && jsonObject.getString("courier_deliver_by") != null)
                this.deliver_for = DeliveryUtils.parseIsoDateTimeMillis(jsonObject.getString("courier_deliver_by"));

            else
                this.deliver_for = null;

            userDeliverFor = jsonObject.has("user_deliver_by") ? DeliveryUtils.parseIsoDateTimeMillis(jsonObject.getString("user_deliver_by")) : null;
            highlightAsLateFrom = jsonObject.has("highlight_as_late_by") ? DeliveryUtils.parseIsoDateTimeMillis(jsonObject.getString("highlight_as_late_by")) : null;
            // Computed at parse time as the negation of DeliveryUtils.isAfterNow, even when
            // highlightAsLateFrom is null; getHighlightAsLate recomputes it on each call whenever
            // that date is set.
            highlightAsLate = !DeliveryUtils.isAfterNow(highlightAsLateFrom);
            this.delivered_at = jsonObject.has("delivered_at") ? DeliveryUtils.parseIsoDateTimeMillis(jsonObject.getString("delivered_at")) : null;
            this.ready_at = jsonObject.has("ready_at") ? DeliveryUtils.parseIsoDateTimeMillis(jsonObject.getString("ready_at")) : null;
            // The raw integer goes through DELIVERY_OPTION.fromInt; null when the key is absent.
            this.delivery_option = jsonObject.has("delivery_option") ? DELIVERY_OPTION.fromInt(jsonObject.getInt("delivery_option")) : null;
            this.internalId = jsonObject.has("internal_reference_id") ? jsonObject.getString("internal_reference_id") : "";
            this.consignmentNumber = jsonObject.has("consignment_number") ? jsonObject.getString("consignment_number") : "";
            // total_weight falls back to -1, while distance, duration and heaviest weight fall
            // back to 0.
            this.total_weight = jsonObject.has("total_weight") ? jsonObject.getInt("total_weight") : -1;
            distance_in_meters = jsonObject.has("distance_in_meters") ? jsonObject.getInt("distance_in_meters") : 0;
            duration_in_seconds = jsonObject.has("duration_in_seconds") ? jsonObject.getInt("duration_in_seconds") : 0;
            heaviestItemWeight = jsonObject.has("heaviest_item_weight") ? jsonObject.getInt("heaviest_item_weight") : 0;
            assignedAt = jsonObject.has("assigned_at") ? DeliveryUtils.parseIsoDateTimeMillis(jsonObject.getString("assigned_at")) : null;

            // Any non-zero weight, negative included, flags the job as heavy; e.g.
            // heaviest_item_weight 12 makes heavy true, and 0 or a missing key leaves it false.
            if (heaviestItemWeight != 0) {
                heavy = true;
            }

            // Keeps only barcode items that have no skip reason. For [{barcode:"A", id:5}] the
            // list holds one BarcodeModel and deliveryItemsCode becomes "barcode". For
            // [{barcode:"A", skip_reason_id:1, id:5}] the list is empty and the code stays "n/a".
            if (jsonObject.has("delivery_items")) {
                if (jsonObject.getJsonArray("delivery_items") != null) {
                    deliveryItems = new ArrayList<>();
                    List<DeliveryItemModel> deliveryItems2 = new ArrayList<>();
                    // The array is fetched again from jsonObject on each pass rather than held in
                    // a local.
                    for (int i = 0; i < jsonObject.getJsonArray("delivery_items").length(); i++) {
                        JsonObject jsonObjectItem = jsonObject.getJsonArray("delivery_items").getJsonObject(i);

                        if (jsonObjectItem.has("barcode")) {
                            // The continue also skips the deliveryItemsCode assignment below, so
                            // skipped items never switch the code to "barcode".
                            if (jsonObjectItem.has("skip_reason_id")) {
                                continue;
                            }
                            deliveryItems2.add(new BarcodeModel(this.id, jsonObjectItem.getString("barcode"), jsonObjectItem.getInt("id")));
                        }
                        // Reached by every item that is not skipped, including items without a
                        // barcode key, so such an item also sets the code to "barcode" while
                        // adding nothing to the list.
                        this.deliveryItemsCode = "barcode";
                    }
                    // The list built in the loop replaces the one created just above, so an empty
                    // array yields an empty list, not null.
                    deliveryItems = deliveryItems2;


                }
            }
            // Each flag in this group becomes false when its key is missing; the ternary and &&
            // forms give the same result.
            this.leave_unattended = jsonObject.has("leave_unattended") ? jsonObject.getBoolean("leave_unattended") : false;
            this.check_id = jsonObject.has("check_id") ? jsonObject.getBoolean("check_id") : false;
            this.fragile = jsonObject.has("fragile") ? jsonObject.getBoolean("fragile") : false;
            this.alcohol = jsonObject.has("alcohol") ? jsonObject.getBoolean("alcohol") : false;
            this.ageRestricted = jsonObject.has("age_restricted") ? jsonObject.getBoolean("age_restricted") : false;
            this.highVis = jsonObject.has("high_vis") ? jsonObject.getBoolean("high_vis") : false;
            this.tempSensitive = jsonObject.has("temperature_sensitive") && jsonObject.getBoolean("temperature_sensitive");
            this.dangerousGoods = jsonObject.has("dangerous_goods") && jsonObject.getBoolean("dangerous_goods");
            this.deliverNow = jsonObject.has("deliver_immediately") && jsonObject.getBoolean("deliver_immediately");
            this.trolley = jsonObject.has("trolley") && jsonObject.getBoolean("trolley");


            // coupon is filled only from a nested delivery_coupon object; without it, or without
            // its code key, coupon stays null.
            if(jsonObject.has("delivery_coupon")){
                JsonObject deliveryCoupon = jsonObject.getJsonObject("delivery_coupon");
                coupon = (deliveryCoupon.has("code")) ? deliveryCoupon.getString("code") : null;
            }

            // Wrapped in its own catch-all so a bad trainings array cannot abort the constructor;
            // entries added before a failure stay in the list.
            try {
                if (jsonObject.has("trainings")) {
                    if (this.requiredTrainings == null) {
                        this.requiredTrainings = new ArrayList<>();
                    } else {
                        this.requiredTrainings.clear();
                    }
                    JsonArray jsonArray = jsonObject.getJsonArray("trainings");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String training = jsonArray.getString(i);
                        this.requiredTrainings.add(training);
                    }
                }
            } catch (Exception e) {
                // trainings are optional; failures are ignored
            }


            // Inner guard: a JsonException here skips the rest of this block, so addressFromTo,
            // from, to and the secure-handover fields keep Java defaults. secureCodeRequired then
            // becomes false and secureAttemptsRemaining 0, not the true and -1 used for absent
            // keys.
            try {
                //receiverNumber
                if(! DeliveryUtils.isEmptyValue(deliveryProxyNumber)){
                    receiverNumber = deliveryProxyNumber;
                }
                else if(delivery_address != null && delivery_address.getPhone() != null && !delivery_address.getPhone().equals("")){
                    receiverNumber = delivery_address.getPhone();
                }

            // ETAs and route positions come from a nested delivery_etas object; each missing entry
            // leaves its ETA null and its position -1.
            if (jsonObject.has("delivery_etas")) {
                JsonObject deliveryETAS = jsonObject.getJsonObject("delivery_etas");
                if (deliveryETAS != null) {
                    pickupETA = deliveryETAS.has("pickup_eta") ? DeliveryUtils.parseIsoDateTimeMillis(deliveryETAS.getString("pickup_eta")) : null;
                    pickupPosition = deliveryETAS.has("pickup_position") ? deliveryETAS.getInt("pickup_position") : -1;
                    deliveryETA = deliveryETAS.has("delivery_eta") ? DeliveryUtils.parseIsoDateTimeMillis(deliveryETAS.getString("delivery_eta")) : null;
                    deliveryPosition = deliveryETAS.has("delivery_position") ? deliveryETAS.getInt("delivery_position") : -1;

                    // Pickup position takes precedence: pickup 2 and delivery 3 give position 2;
                    // pickup absent and delivery 3 give 3; both absent leave position at 0.
                    if(pickupPosition!=-1)
                        position =  pickupPosition;
                    else if(deliveryPosition!=-1)
                        position = deliveryPosition;


                    }
                }
                    //addressFromTo
            this.addressFromTo = jsonObject.has("city_from_to") ? jsonObject.getString("city_from_to") : null;
            from = jsonObject.has("from") ? jsonObject.getString("from") : null;
            to = jsonObject.has("to") ? jsonObject.getString("to") : null;

            // A missing secure_handover key gives false.
            this.isSecureHandover = jsonObject.has("secure_handover") ? jsonObject.getBoolean("secure_handover") : false;

            // A missing key gives -1 attempts and a required secure code (true).
            this.secureAttemptsRemaining = jsonObject.has("secure_code_attempts_remaining") ? jsonObject.getInt("secure_code_attempts_remaining") : -1;
            this.secureCodeRequired = jsonObject.has("secure_code_required") ? jsonObject.getBoolean("secure_code_required") : true;
            }catch (JsonException e){
            e.printStackTrace();
        }


        } catch (JsonException e) {
            e.printStackTrace();
        }
    }

    String addressFromTo;
    String from;
    String to;
    CurfewModel curfew;
    /**
     * Recomputes lateness against the current time whenever highlightAsLateFrom is set, so the
     * answer can change between calls; otherwise it returns the stored value, which is null after
     * the no-arg or live-run constructor unless setHighlightAsLate was called.
     */
    public Boolean getHighlightAsLate() {
        if (highlightAsLateFrom != null) {
            return !DeliveryUtils.isAfterNow(highlightAsLateFrom);
        }
        return highlightAsLate;
    }

    boolean dangerousGoods;
    /**
     * Returns the description passed through DeliveryUtils.censorProfanity; null, and the ""
     * default the constructor stores when the key is missing, are returned as they are.
     */
    public String getItem_description() {
        if(item_description!=null && item_description!="")
            return DeliveryUtils.censorProfanity(item_description);
        else
        return item_description;
    }

    /**
     * Unwraps the order status from deliveryState, returning null when no state was mapped.
     */
    public OrderStatus getState() {
        return deliveryState != null ? deliveryState.getState() : null;
    }
    /**
     * Reads a null flag as false, so callers always get a primitive even after the no-arg or
     * live-run constructor.
     */
    public boolean isForceSightId() {
        return forceSightId == null ? false : forceSightId;
    }


    /**
     * Live-run parser: reads only id, slot, the handling flags, assigned time, user and a textual
     * state. When isLiveRun is false nothing is read and the object equals one made by the no-arg
     * constructor.
     */
    public SBDeliveryModel(JsonObject jsonObject, boolean isLiveRun) {
        if (isLiveRun) {
            try {
                this.id = jsonObject.getInt("id");
                // The slot model is built from the whole job object, not from a nested key.
                this.slot = new SBSlotModel(jsonObject);
                this.leave_unattended = jsonObject.has("leave_unattended") ? jsonObject.getBoolean("leave_unattended") : false;
                this.check_id = jsonObject.has("check_id") ? jsonObject.getBoolean("check_id") : false;
                this.fragile = jsonObject.has("fragile") ? jsonObject.getBoolean("fragile") : false;
                this.alcohol = jsonObject.has("alcohol") ? jsonObject.getBoolean("alcohol") : false;
                this.ageRestricted = jsonObject.has("age_restricted") ? jsonObject.getBoolean("age_restricted") : false;
                // Parsed before the state mapping below, which takes this flag as its second
                // argument.
                future_job = jsonObject.has("future_job") && jsonObject.getBoolean("future_job");
                this.highVis = jsonObject.has("high_vis") ? jsonObject.getBoolean("high_vis") : false;
                this.tempSensitive = jsonObject.has("temperature_sensitive") && jsonObject.getBoolean("temperature_sensitive");
                this.dangerousGoods = jsonObject.has("dangerous_goods") && jsonObject.getBoolean("dangerous_goods");
                this.deliverNow = jsonObject.has("deliver_immediately") && jsonObject.getBoolean("deliver_immediately");
                this.assignedAt = jsonObject.has("assigned_at") ? DeliveryUtils.parseIsoDateTimeMillis(jsonObject.getString("assigned_at")) : null;
                this.trolley = jsonObject.has("trolley") && jsonObject.getBoolean("trolley");
                this.user = jsonObject.has("user") ? new SBUserModel(jsonObject.getJsonObject("user")) : null;
                // Text states map case-insensitively to integer codes before going through
                // JobStatusMapper: "Completed" gives 5, "LATCHED" gives 40, and any unlisted text
                // gives 16.
                if (jsonObject.has("state")) {
                    String state = jsonObject.getString("state");
                    int val;
                    if (state.equalsIgnoreCase("allocated")) {
                        val = 3;
                    } else if (state.equalsIgnoreCase("completed")) {
                        val = 5;
                    } else if (state.equalsIgnoreCase("cancelled")) {
                        val = 7;
                    } else if (state.equalsIgnoreCase("latched")) {
                        val = 40;
                    } else {
                        val = 16;
                    }
                    deliveryState = JobStatusMapper.INSTANCE.toJobState(val,future_job);
                } else {
                    // A missing state key is given the same code 16 as an unrecognised state
                    // string.
                    deliveryState = JobStatusMapper.INSTANCE.toJobState(16,future_job);
                }

            } catch (JsonException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Leaves every field at its declared default: -1 sentinels, "n/a" item code, null objects, and
     * null for the boxed forceSightId and highlightAsLate.
     */
    public SBDeliveryModel() {

    }

    public String getAddressFromTo() {
        return addressFromTo;
    }

    public Date getAssignedAt() {
        return assignedAt;
    }

    public String getBarcodeReason() {
        return barcodeReason;
    }

    public String getBarcodes() {
        return barcodes;
    }

    public Date getBirthRecipient() {
        return birthRecipient;
    }

    public String getCancel_reason() {
        return cancel_reason;
    }

    public int getCardType() {
        return cardType;
    }

    public String getConsignmentNumber() {
        return consignmentNumber;
    }

    public String getContactType() {
        return contactType;
    }

    public String getCoupon() {
        return coupon;
    }

    public Double getCouponPrice() {
        return couponPrice;
    }

    public SBCourierModel getCourier() {
        return courier;
    }

    public float getCourier_rating() {
        return courier_rating;
    }

    public CurfewModel getCurfew() {
        return curfew;
    }

    public Date getDeliver_for() {
        return deliver_for;
    }

    public Date getDelivered_at() {
        return delivered_at;
    }

    public Date getDeliveryETA() {
        return deliveryETA;
    }

    /**
     * Returns the stored list itself, so changes made by a caller show up in this model.
     */
    public List<DeliveryItemModel> getDeliveryItems() {
        return deliveryItems;
    }

    public String getDeliveryItemsCode() {
        return deliveryItemsCode;
    }

    public int getDeliveryPosition() {
        return deliveryPosition;
    }

    public String getDeliveryProxyNumber() {
        return deliveryProxyNumber;
    }

    public DeliveryState getDeliveryState() {
        return deliveryState;
    }

    public int getDeliveryStopNumber() {
        return deliveryStopNumber;
    }

    public DeliverySurchargeModel getDeliverySurchage() {
        return deliverySurchage;
    }

    public SBAddressModel getDelivery_address() {
        return delivery_address;
    }

    public DELIVERY_OPTION getDelivery_option() {
        return delivery_option;
    }

    public String getDelivery_price() {
        return delivery_price;
    }

    public int getDistance_in_meters() {
        return distance_in_meters;
    }

    public int getDuration_in_seconds() {
        return duration_in_seconds;
    }

    public ETARequest getEtaRequest() {
        return etaRequest;
    }

    public String getExpected_item_price() {
        return expected_item_price;
    }

    public String getFirstNameRecipient() {
        return firstNameRecipient;
    }

    public String getFrom() {
        return from;
    }

    public int getHeaviestItemWeight() {
        return heaviestItemWeight;
    }

    public int getId() {
        return id;
    }

    public String getInternalId() {
        return internalId;
    }

    public String getItem_name() {
        return item_name;
    }

    public int getItem_number() {
        return item_number;
    }

    public String getLastNameRecipient() {
        return lastNameRecipient;
    }

    public String getNotes() {
        return notes;
    }

    public String getPhoto() {
        return photo;
    }

    public Date getPickupETA() {
        return pickupETA;
    }

    public int getPickupPosition() {
        return pickupPosition;
    }

    public String getPickupProxyNumber() {
        return pickupProxyNumber;
    }

    public int getPickupStopNumber() {
        return pickupStopNumber;
    }

    public SBAddressModel getPickup_address() {
        return pickup_address;
    }

    public String getPoints_multiplier() {
        return points_multiplier;
    }

    public int getPosition() {
        return position;
    }

    public Date getReady_at() {
        return ready_at;
    }

    public int getReasonIndex() {
        return reasonIndex;
    }

    public String getReceiverNumber() {
        return receiverNumber;
    }

    public RecipientInstructionModel getRecipient_instruction() {
        return recipient_instruction;
    }

    public String getRecipient_name() {
        return recipient_name;
    }

    public Double getRemainingAfterCouponPrice() {
        return remainingAfterCouponPrice;
    }

    public String getRemaining_amount() {
        return remaining_amount;
    }

    /**
     * Like getDeliveryItems, hands out the stored list, which is null when no trainings were
     * parsed.
     */
    public List<String> getRequiredTrainings() {
        return requiredTrainings;
    }

    public SBRunModel getRun() {
        return run;
    }

    public int getSecureAttemptsRemaining() {
        return secureAttemptsRemaining;
    }

    public String getShop_name() {
        return shop_name;
    }

    public SBSlotModel getSlot() {
        return slot;
    }

    public String getTo() {
        return to;
    }

    public int getTotal_weight() {
        return total_weight;
    }

    public String getType() {
        return type;
    }

    public SBUserModel getUser() {
        return user;
    }

    public Date getUserDeliverFor() {
        return userDeliverFor;
    }

    public int getUser_id() {
        return user_id;
    }

    public SBVehicleModel getVehicle() {
        return vehicle;
    }

    public boolean isAgeRestricted() {
        return ageRestricted;
    }

    public boolean isAlcohol() {
        return alcohol;
    }

    public boolean isAttemptedToCallRecipient() {
        return attemptedToCallRecipient;
    }

    public boolean isAttemptedToContactSupport() {
        return attemptedToContactSupport;
    }

    public boolean isBatchPickUp() {
        return isBatchPickUp;
    }

    public boolean isCheck_id() {
        return check_id;
    }

    public boolean isDangerousGoods() {
        return dangerousGoods;
    }

    public boolean isDeliverNow() {
        return deliverNow;
    }

    /**
     * Only setDeliveryLateForDriver changes this flag; neither constructor sets it.
     */
    public boolean isDeliveryLateForDriver() {
        return deliveryLateForDriver;
    }

    public boolean isFragile() {
        return fragile;
    }

    public boolean isFuture_job() {
        return future_job;
    }

    public boolean isHeavy() {
        return heavy;
    }

    public boolean isHighVis() {
        return highVis;
    }

    public boolean isLeave_unattended() {
        return leave_unattended;
    }

    /**
     * Always true, independent of any field or parsed key.
     */
    public Boolean isNewPODFlow() {
        return true;
    }

    public boolean isPriceGuaranteed() {
        return priceGuaranteed;
    }

    public boolean isSecureCodeRequired() {
        return secureCodeRequired;
    }

    public boolean isSecureHandover() {
        return isSecureHandover;
    }

    /**
     * True only after the live-run constructor or setSlot stored a slot.
     */
    public boolean isSlot() {
        return slot != null;
    }

    public boolean isTempSensitive() {
        return tempSensitive;
    }

    public boolean isTrolley() {
        return trolley;
    }

    public void setAddressFromTo(String addressFromTo) {
        this.addressFromTo = addressFromTo;
    }

    public void setAgeRestricted(boolean ageRestricted) {
        this.ageRestricted = ageRestricted;
    }

    public void setAlcohol(boolean alcohol) {
        this.alcohol = alcohol;
    }

    public void setAttemptedToCallRecipient(boolean attemptedToCallRecipient) {
        this.attemptedToCallRecipient = attemptedToCallRecipient;
    }

    public void setAttemptedToContactSupport(boolean attemptedToContactSupport) {
        this.attemptedToContactSupport = attemptedToContactSupport;
    }

    public void setBarcodeReason(String barcodeReason) {
        this.barcodeReason = barcodeReason;
    }

    public void setBarcodes(String barcodes) {
        this.barcodes = barcodes;
    }

    public void setBatchPickUp(boolean batchPickUp) {
        isBatchPickUp = batchPickUp;
    }


    public void setBirthRecipient(Date birthRecipient) {
        this.birthRecipient = birthRecipient;
    }


    public void setCancel_reason(String cancel_reason) {
        this.cancel_reason = cancel_reason;
    }


    public void setCardType(int cardType) {
        this.cardType = cardType;
    }


    public void setCheck_id(boolean check_id) {
        this.check_id = check_id;
    }


    public void setConsignmentNumber(String consignmentNumber) {
        this.consignmentNumber = consignmentNumber;
    }


    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }


    public void setCouponPrice(Double couponPrice) {
        this.couponPrice = couponPrice;
    }


    public void setCourier(SBCourierModel courier) {
        this.courier = courier;
    }


    public void setCourier_rating(float courier_rating) {
        this.courier_rating = courier_rating;
    }


    public void setDangerousGoods(boolean dangerousGoods) {
        this.dangerousGoods = dangerousGoods;
    }


    public void setDeliverNow(boolean deliverNow) {
        this.deliverNow = deliverNow;
    }


    public void setDeliver_for(Date deliver_for) {
        this.deliver_for = deliver_for;
    }


    public void setDelivered_at(Date delivered_at) {
        this.delivered_at = delivered_at;
    }


    public void setDeliveryETA(Date deliveryETA) {
        this.deliveryETA = deliveryETA;
    }


    public void setDeliveryItems(List<DeliveryItemModel> deliveryItems) {
        this.deliveryItems = deliveryItems;
    }


    public void setDeliveryItemsCode(String deliveryItemsCode) {
        this.deliveryItemsCode = deliveryItemsCode;
    }


    public void setDeliveryLateForDriver(boolean deliveryLateForDriver) {
        this.deliveryLateForDriver = deliveryLateForDriver;
    }


    public void setDeliveryPosition(int deliveryPosition) {
        this.deliveryPosition = deliveryPosition;
    }


    public void setDeliveryProxyNumber(String deliveryProxyNumber) {
        this.deliveryProxyNumber = deliveryProxyNumber;
    }


    public void setDeliveryState(DeliveryState deliveryState) {
        this.deliveryState = deliveryState;
    }


    public void setDeliveryStopNumber(int deliveryStopNumber) {
        this.deliveryStopNumber = deliveryStopNumber;
    }


    public void setDeliverySurchage(DeliverySurchargeModel deliverySurchage) {
        this.deliverySurchage = deliverySurchage;
    }


    public void setDelivery_address(SBAddressModel delivery_address) {
        this.delivery_address = delivery_address;
    }


    public void setDelivery_option(DELIVERY_OPTION delivery_option) {
        this.delivery_option = delivery_option;
    }


    public void setDelivery_price(String delivery_price) {
        this.delivery_price = delivery_price;
    }


    public void setDistance_in_meters(int distance_in_meters) {
        this.distance_in_meters = distance_in_meters;
    }


    public void setDuration_in_seconds(int duration_in_seconds) {
        this.duration_in_seconds = duration_in_seconds;
    }


    public void setExpected_item_price(String expected_item_price) {
        this.expected_item_price = expected_item_price;
    }


    public void setFirstNameRecipient(String firstNameRecipient) {
        this.firstNameRecipient = firstNameRecipient;
    }


    /**
     * The primitive argument is boxed, so after this call isForceSightId returns exactly the value
     * passed.
     */
    public void setForceSightId(boolean forceSightId) {
        this.forceSightId = forceSightId;
    }


    public void setFragile(boolean fragile) {
        this.fragile = fragile;
    }


    public void setFrom(String from) {
        this.from = from;
    }


    public void setFuture_job(boolean future_job) {
        this.future_job = future_job;
    }


    /**
     * Does not recompute heavy; that flag is derived only in the main constructor and must be
     * changed separately through setHeavy.
     */
    public void setHeaviestItemWeight(int heaviestItemWeight) {
        this.heaviestItemWeight = heaviestItemWeight;
    }


    public void setHeavy(boolean heavy) {
        this.heavy = heavy;
    }


    public void setHighVis(boolean highVis) {
        this.highVis = highVis;
    }


    /**
     * Has an effect on getHighlightAsLate only while highlightAsLateFrom is null, since a set date
     * makes the getter recompute.
     */
    public void setHighlightAsLate(Boolean highlightAsLate) {
        this.highlightAsLate = highlightAsLate;
    }


    public void setId(int id) {
        this.id = id;
    }

    public void setInternalId(String internalId) {
        this.internalId = internalId;
    }

    public void setItem_description(String item_description) {
        this.item_description = item_description;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public void setItem_number(int item_number) {
        this.item_number = item_number;
    }

    public void setLastNameRecipient(String lastNameRecipient) {
        this.lastNameRecipient = lastNameRecipient;
    }

    public void setLeave_unattended(boolean leave_unattended) {
        this.leave_unattended = leave_unattended;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPickupETA(Date pickupETA) {
        this.pickupETA = pickupETA;
    }

    public void setPickupPosition(int pickupPosition) {
        this.pickupPosition = pickupPosition;
    }

    public void setPickupProxyNumber(String pickupProxyNumber) {
        this.pickupProxyNumber = pickupProxyNumber;
    }

    public void setPickupStopNumber(int pickupStopNumber) {
        this.pickupStopNumber = pickupStopNumber;
    }

    public void setPickup_address(SBAddressModel pickup_address) {
        this.pickup_address = pickup_address;
    }

    public void setPoints_multiplier(String points_multiplier) {
        this.points_multiplier = points_multiplier;
    }

    public void setPriceGuaranteed(boolean priceGuaranteed) {
        this.priceGuaranteed = priceGuaranteed;
    }

    public void setReady_at(Date ready_at) {
        this.ready_at = ready_at;
    }

    public void setReasonIndex(int reasonIndex) {
        this.reasonIndex = reasonIndex;
    }

    public void setReceiverNumber(String receiverNumber) {
        this.receiverNumber = receiverNumber;
    }

    public void setRecipient_instruction(RecipientInstructionModel recipient_instruction) {
        this.recipient_instruction = recipient_instruction;
    }

    public void setRecipient_name(String recipient_name) {
        this.recipient_name = recipient_name;
    }

    public void setRemainingAfterCouponPrice(Double remainingAfterCouponPrice) {
        this.remainingAfterCouponPrice = remainingAfterCouponPrice;
    }

    public void setRemaining_amount(String remaining_amount) {
        this.remaining_amount = remaining_amount;
    }

    /**
     * Stores the given list as is; later changes to it by the caller show through
     * getRequiredTrainings.
     */
    public void setRequiredTrainings(List<String> requiredTrainings) {
        this.requiredTrainings = requiredTrainings;
    }

    public void setRun(SBRunModel run) {
        this.run = run;
    }

    public void setSecureAttemptsRemaining(int secureAttemptsRemaining) {
        this.secureAttemptsRemaining = secureAttemptsRemaining;
    }

    public void setSecureCodeRequired(boolean secureCodeRequired) {
        this.secureCodeRequired = secureCodeRequired;
    }

    public void setSecureHandover(boolean secureHandover) {
        isSecureHandover = secureHandover;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setSlot(SBSlotModel slot) {
        this.slot = slot;
    }

    /**
     * Maps the integer code with the future-job flag fixed at false, whatever the future_job field
     * currently holds.
     */
    public void setState(int value) {
        this.deliveryState = JobStatusMapper.INSTANCE.toJobState(value,false);
    }

    public void setTempSensitive(boolean tempSensitive) {
        this.tempSensitive = tempSensitive;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setTotal_weight(int total_weight) {
        this.total_weight = total_weight;
    }

    public void setTrolley(boolean trolley) {
        this.trolley = trolley;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser(SBUserModel user) {
        this.user = user;
    }

    public void setUserDeliverFor(Date userDeliverFor) {
        this.userDeliverFor = userDeliverFor;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setVehicle(SBVehicleModel vehicle) {
        this.vehicle = vehicle;
    }

    /**
     * Filled only by the main constructor, 0 when their keys are absent, and otherwise changed
     * only through their setters.
     */
    int distance_in_meters;
    int duration_in_seconds;

    /**
     * Filled inside the main constructor's inner guard; the live-run and no-arg constructors leave
     * them false and 0.
     */
    private boolean isSecureHandover;
    private int secureAttemptsRemaining;
    private boolean secureCodeRequired;

    boolean leave_unattended;
    boolean priceGuaranteed;
    boolean tempSensitive;
    /**
     * deliverNow comes from deliver_immediately in both JSON constructors, while
     * deliveryLateForDriver changes only through its setter.
     */
    private boolean deliverNow;
    private boolean deliveryLateForDriver;
}
