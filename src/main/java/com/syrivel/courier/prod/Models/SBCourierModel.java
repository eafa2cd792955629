/*
 * Holds one courier's profile, built either empty through the no-argument constructor or filled
 * from a server JSON object by the JsonObject constructor. That constructor reads each key with a
 * fallback default, builds vehicle and emergency-contact sub-models, and sorts the vehicles. It
 * sorts assigned trainings into blocking and passed groups through getTrainingCategory. Several
 * getters, and setupNullValues after a parse failure, replace values that
 * DeliveryUtils.isEmptyValue reports as empty with fixed defaults, so reading a field can also
 * change it. Lists are handed out and taken in by reference except in setPrefWorkDays, which
 * copies.
 */
package com.syrivel.courier.prod.Models;

import android.util.Log;

import app.training.BlockMode;
import app.training.TrainingModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import json.JsonArray;
import json.JsonException;
import json.JsonObject;

import app.delivery.util.DeliveryUtils;

/**
 * Implements Serializable, so serializing an instance also requires every non-transient field type
 * it holds, including the vehicle, training, contact and notification models, to be Serializable.
 */
public class SBCourierModel implements Serializable {

    /**
     * -1 stands for "no id"; the JSON constructor uses it when "id" is absent and getId and
     * setupNullValues restore it when the value counts as empty.
     */
    public int id = -1;

    String tier_key;
    String stateCode, address, firstName, lastName, emailAddress, mobilePhone, unconfirmedMobile, city;
    int contactPreference = -1 , cityId;

    /**
     * Holds the keys of trainings that are non-blocking and already passed; stays null until
     * "assigned_trainings" is parsed or setNonBlockingAndPassedTrainings is first called.
     */
    List<String> nonBlockingAndPassedTrainings;
    /**
     * Holds trainings that are blocking and still pending, as built in the constructor; stays null
     * unless "assigned_trainings" was present.
     */
    List<TrainingModel> blockingTrainings;
    NotificationPreferenceModel notificationPreferenceModel;
    String preferedNavigation;
    boolean quizTest, communicationTest, interviewed;

    /**
     * Mutates the field: an empty latitude is replaced by -1 before it is returned, so -1 is the
     * "no location" value callers must check for.
     */
    public double getLatitude() {
        if (DeliveryUtils.isEmptyValue(latitude)) {
            this.latitude = -1;
        }
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        if (DeliveryUtils.isEmptyValue(longitude)) {
            this.longitude = -1;
        }
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * -1 marks an unknown coordinate for both latitude and longitude.
     */
    double latitude = -1,longitude = -1;

    public boolean isMissingDocuments() {
        return missingDocuments;
    }

    boolean missingDocuments, unapprovedAndOnboardingCompleted;
    String notificationExpireTime;

    public EmergencyContactModel getEmergencyContactModel() {
        return emergencyContactModel;
    }

    public void setEmergencyContactModel(EmergencyContactModel emergencyContactModel) {
        this.emergencyContactModel = emergencyContactModel;
    }

    EmergencyContactModel emergencyContactModel;

    public boolean isUnapprovedAndOnboardingCompleted() {
        return unapprovedAndOnboardingCompleted;
    }


    int vehicleID = -1;
    String photoUrl;
    boolean hasReadManual;
    boolean hasAcceptedTerms;
    /**
     * Both default to true for the no-argument constructor, matching the JSON constructor, which
     * also assumes true when the keys are absent.
     */
    boolean emailConfirmed = true,mobileConfirmed = true;
    Date currentSlotStartTime, currentSlotEndTime, nextSlotStartTime;

    public SBCourierModel() {
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    String timeZone;
    /**
     * null means no preferred days were supplied, which is different from an empty list sent by
     * the server.
     */
    List<Integer> prefWorkDays = null;
    /**
     * -1 means no estimate was supplied.
     */
    int estWeekHours = -1;

    /**
     * Copies the given list into a new ArrayList, so later changes to the caller's list do not
     * reach the model; a null argument leaves the current value as it is rather than clearing it.
     */
    public void setPrefWorkDays(List<Integer> prefWorkDays) {
        if (prefWorkDays != null) {
            this.prefWorkDays = new ArrayList<>();
            this.prefWorkDays.addAll(prefWorkDays);
        }
    }

    /**
     * Appends one key rather than replacing the list, creating the list on first use; calling it
     * twice with the same key stores the key twice.
     */
    public void setNonBlockingAndPassedTrainings(String nonBlockingAndPassedTraining) {
        if (nonBlockingAndPassedTrainings == null)
            this.nonBlockingAndPassedTrainings = new ArrayList<>();

        this.nonBlockingAndPassedTrainings.add(nonBlockingAndPassedTraining);
    }

    /**
     * Fallback run by the JSON constructor after a JsonException. It gives each empty identity,
     * contact, location and flag field a default, but leaves all other fields untouched. Note that
     * vehicleID falls back to 1, not -1, and countryCode to an empty string here, while
     * getCountryCode returns "AU" for an empty value.
     */
    public void setupNullValues() {
        if (DeliveryUtils.isEmptyValue(this.id)) {
            this.id = -1;
        }

        if (DeliveryUtils.isEmptyValue(this.firstName)) {
            this.firstName = "";
        }

        if (DeliveryUtils.isEmptyValue(this.lastName)) {
            this.lastName = "";
        }

        if (DeliveryUtils.isEmptyValue(this.emailAddress)) {
            this.emailAddress = "";
        }

        if (DeliveryUtils.isEmptyValue(this.mobilePhone)) {
            this.mobilePhone = "";
        }

        if (DeliveryUtils.isEmptyValue(this.unconfirmedMobile)) {
            this.unconfirmedMobile = "";
        }

        if (DeliveryUtils.isEmptyValue(this.address)) {
            this.address = "";
        }

        if (DeliveryUtils.isEmptyValue(this.countryCode)) {
            this.countryCode = "";
        }

        // 1 is the same default the JSON constructor uses when "vehicle_id" is absent.
        if (DeliveryUtils.isEmptyValue(this.vehicleID)) {
            this.vehicleID = 1;
        }

        if (DeliveryUtils.isEmptyValue(this.photoUrl)) {
            this.photoUrl = "";
        }

        if (DeliveryUtils.isEmptyValue(this.latitude)) {
            this.latitude = -1;
        }

        if (DeliveryUtils.isEmptyValue(this.longitude)) {
            this.longitude = -1;
        }

        if (DeliveryUtils.isEmptyValue(this.hasReadManual)) {
            this.hasReadManual = false;
        }

        if (DeliveryUtils.isEmptyValue(this.hasAcceptedTerms)) {
            this.hasAcceptedTerms = false;
        }

        if (DeliveryUtils.isEmptyValue(this.mobileConfirmed)) {
            this.mobileConfirmed = false;
        }

        if (DeliveryUtils.isEmptyValue(this.emailConfirmed)) {
            this.emailConfirmed = false;
        }
    }

    public boolean getApproved() {
        return approved;
    }

    /**
     * Takes a Boolean and unboxes it into a primitive field, so passing null throws a
     * NullPointerException; the other Boolean setters below behave the same way.
     */
    public void setApproved(Boolean approved) {
        this.approved = approved;
    }

    public boolean getAcceptCommunityGuidelines() {
        return this.acceptCommunityGuidelines;
    }

    public void setAcceptCommunityGuidelines(boolean acceptCommunityGuidelines) {
        this.acceptCommunityGuidelines = acceptCommunityGuidelines;
    }

    /**
     * Classifies one assigned-training object. A training that is blocking with status "pending"
     * is BLOCKING, one that is not blocking with status "passed" is NON_BLOCKING_AND_PASSED, and
     * everything else is OTHER. For example, blocking true with status "passed", or a null object,
     * both give OTHER. A JsonException is printed and also gives OTHER.
     */
    private BlockMode getTrainingCategory(JsonObject jsonObject) {
        try {
            if (jsonObject != null) {
                // A missing "blocking" key counts as not blocking; the && short-circuit keeps
                // getBoolean from being called when the key is absent.
                Boolean isBlocking = (jsonObject.has("blocking") && jsonObject.getBoolean("blocking")) ? true : false;
                String status = (jsonObject.has("status")) ? jsonObject.getString("status") : "";
                // The status is compared ignoring case, so "Pending" and "PENDING" match as well.
                if (isBlocking && status.equalsIgnoreCase("pending")) {
                    return BlockMode.BLOCKING;
                }
                if (!isBlocking && status.equalsIgnoreCase("passed")) {
                    return BlockMode.NON_BLOCKING_AND_PASSED;
                }

            }
        } catch (JsonException e) {
            e.printStackTrace();
        }
        return BlockMode.OTHER;
    }


    /**
     * Parses the courier profile in one try block. A JsonException on any key stops parsing at
     * that point: fields read before it keep their parsed values, later fields keep their declared
     * initial values, and setupNullValues then fills the empty basics. Keys that are absent never
     * throw, because each read is guarded by has() and falls back to a default.
     */
    public SBCourierModel(JsonObject jsonObject) {

        try {
            // When the server omits "approved" or "accept_community_guidelines" the courier is
            // treated as approved and as having accepted, unlike the false field initializers used
            // by the no-argument constructor.
            approved = (jsonObject.has("approved")) ? jsonObject.getBoolean("approved") : true;
            acceptCommunityGuidelines = (jsonObject.has("accept_community_guidelines")) ? jsonObject.getBoolean("accept_community_guidelines") : true;
            id = (jsonObject.has("id")) ? jsonObject.getInt("id") : -1;
            firstName = (jsonObject.has("first_name")) ? jsonObject.getString("first_name") : "";
            lastName = (jsonObject.has("last_name")) ? jsonObject.getString("last_name") : "";
            emailAddress = (jsonObject.has("email")) ? jsonObject.getString("email") : "";
            mobilePhone = (jsonObject.has("mobile_phone")) ? jsonObject.getString("mobile_phone") : "";
            unconfirmedMobile = (jsonObject.has("unconfirmed_mobile_phone")) ? jsonObject.getString("unconfirmed_mobile_phone") : "";
            address = (jsonObject.has("formatted_address")) ? jsonObject.getString("formatted_address") : "";
            city = (jsonObject.has("city")) ? jsonObject.getString("city") : "";
            cityId = (jsonObject.has("city_id")) ? jsonObject.getInt("city_id") : 0;
            // An absent country code becomes "AU", the same value getCountryCode substitutes for
            // an empty one.
            countryCode = (jsonObject.has("country_code")) ? jsonObject.getString("country_code") : "AU";
            stateCode = (jsonObject.has("state_code")) ? jsonObject.getString("state_code") : "";
            timeZone = (jsonObject.has("time_zone")) ? jsonObject.getString("time_zone") : "";
            contactPreference = (jsonObject.has("contact_preference")) ? jsonObject.getInt("contact_preference") : -1;
            // 1 is the default vehicle id when the key is absent, the same value getVehicleID and
            // setupNullValues use.
            vehicleID = (jsonObject.has("vehicle_id")) ? jsonObject.getInt("vehicle_id") : 1;

            // Job access is not read from JSON: every parsed courier gets the same three entries,
            // in this order. The no-argument constructor leaves the list null.
            jobAccessList = new ArrayList<>();
            jobAccessList.add("now");
            jobAccessList.add("later_today");
            jobAccessList.add("tomorrow");
            // An absent tier key becomes "basecamp".
            tier_key = jsonObject.has("tier_key") ? jsonObject.getString("tier_key") : "basecamp";
            submittedBackgroundChecks = (jsonObject.has("submitted_background_checks")) ? jsonObject.getBoolean("submitted_background_checks") : false;
            validateBgChecks = (jsonObject.has("validate_bg_checks")) ? jsonObject.getBoolean("validate_bg_checks") : false;
            appleTraining = (jsonObject.has("apple_training")) ? jsonObject.getBoolean("apple_training") : false;
            scheduledMedsTraining = (jsonObject.has("scheduled_meds_training")) ? jsonObject.getBoolean("scheduled_meds_training") : false;
            unconfirmedAddress = (jsonObject.has("unconfirmed_address")) ? jsonObject.getBoolean("unconfirmed_address") : false;
            missingDocuments = (jsonObject.has("missing_or_expired_docs")) ? jsonObject.getBoolean("missing_or_expired_docs") : false;
            unapprovedAndOnboardingCompleted = (jsonObject.has("unapproved_and_onboarding_completed")) ? jsonObject.getBoolean("unapproved_and_onboarding_completed") : false;
            // Kept as the raw string, or null when absent; it is not parsed into a date.
            notificationExpireTime = jsonObject.has("last_notification_expire_time") ? jsonObject.getString("last_notification_expire_time") : null;

            // When the key is absent the emergency contact model stays null, so callers of
            // getEmergencyContactModel must handle null.
            if (jsonObject.has("emergency_contact"))
                this.emergencyContactModel = new EmergencyContactModel(jsonObject.getJsonObject("emergency_contact"));

            vehicles.clear();
            if (jsonObject.has("courier_vehicles")) {
                JsonArray jsonArray = jsonObject.getJsonArray("courier_vehicles");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JsonObject jsonObject1 = jsonArray.getJsonObject(i);
                    Log.d("mac", "run: " + jsonObject1.toString());
                    CourierVehicleModel vehicle = new CourierVehicleModel(jsonObject1);
                    // One vehicle that cannot be activated is enough to mark registration
                    // incomplete; the flag is never reset to false inside the loop.
                    if (!vehicle.isCanActivate()) {
                        incompletedRego = true;
                    }
                    vehicles.add(vehicle);
                }
                // active vehicles first
                Collections.sort(vehicles, new Comparator<CourierVehicleModel>() {
                    // Puts active vehicles before inactive ones: equal activity compares as 0,
                    // otherwise the active one sorts first. Collections.sort is stable, so
                    // [inactive A, active B, inactive C] becomes [B, A, C] and each group keeps
                    // the server order.
                    @Override
                    public int compare(CourierVehicleModel t1, CourierVehicleModel t2) {
                        if (t1.isActive() == t2.isActive()) return 0;
                        return t2.isActive() ? 1 : -1;
                    }
                });
            }
            // A courier with no vehicles, whether the key is absent or the array is empty, also
            // counts as having incomplete registration.
            if (vehicles.size() == 0) {
                incompletedRego = true;
            }
            // Every equipment and permission flag here defaults to false when its key is absent.
            canAccessDashboard = jsonObject.has("can_access_dashboard") ? jsonObject.getBoolean("can_access_dashboard") : false;
            validRsatRequired = jsonObject.has("valid_rsat_required") ? jsonObject.getBoolean("valid_rsat_required") : false;
            hasMask = jsonObject.has("has_mask") ? jsonObject.getBoolean("has_mask") : false;
            hasTrolley = (jsonObject.has("has_trolley")) ? jsonObject.getBoolean("has_trolley") : false;
            hasHighVest = (jsonObject.has("has_high_vis_vest")) ? jsonObject.getBoolean("has_high_vis_vest") : false;
            hasSafetyBoots = (jsonObject.has("has_safety_boots")) ? jsonObject.getBoolean("has_safety_boots") : false;
            hasHelmet = (jsonObject.has("has_helmet")) ? jsonObject.getBoolean("has_helmet") : false;
            hasCase = (jsonObject.has("has_delivery_case")) ? jsonObject.getBoolean("has_delivery_case") : false;
            heavy = (jsonObject.has("heavy")) ? jsonObject.getBoolean("heavy") : false;
            alcohol = (jsonObject.has("alcohol")) ? jsonObject.getBoolean("alcohol") : false;
            vaccinated = (jsonObject.has("vaccinated")) ? jsonObject.getBoolean("vaccinated") : false;

            // The trainings get their own try so that a bad entry, or any other exception in this
            // section, does not abort the rest of the profile. Entries parsed before the failure
            // stay in the lists, and the failure is not logged.
            try {
            if (jsonObject.has("assigned_trainings")) {
                // corTrainingAssigned is reset only when the key is present; otherwise it keeps
                // its default of false.
                corTrainingAssigned = false;
                // Both lists are created or cleared before the loop, so after a successful parse
                // they hold exactly the entries from this JSON.
                if (nonBlockingAndPassedTrainings == null)
                    this.nonBlockingAndPassedTrainings = new ArrayList<>();
                else
                    this.nonBlockingAndPassedTrainings.clear();
                if (blockingTrainings == null)
                    this.blockingTrainings = new ArrayList<>();
                else
                    this.blockingTrainings.clear();
                JsonArray jsonArray = jsonObject.getJsonArray("assigned_trainings");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JsonObject trainingJsonObject = (JsonObject) jsonArray.get(i);
                    // The chain-of-responsibility flag is set for that key whatever its blocking
                    // state or status, so it is true even if the entry is classified as OTHER.
                    if(trainingJsonObject.has("key") && trainingJsonObject.getString("key").equalsIgnoreCase("chain_of_responsibility")) {
                        corTrainingAssigned = true;
                    }
                    // Only BLOCKING entries become full TrainingModel objects; passed non-blocking
                    // entries keep just their key, and OTHER entries are dropped.
                    switch (getTrainingCategory(trainingJsonObject)) {
                        case BLOCKING:
                            String nextTrainingId = trainingJsonObject.has("key")?trainingJsonObject.getString("key"):"";
                            String trainingTitle = trainingJsonObject.has("title")?trainingJsonObject.getString("title"):"";
                            String trainingDescription = trainingJsonObject.has("description")?trainingJsonObject.getString("description"):"";
                            String trainingLink = trainingJsonObject.has("training_link")?trainingJsonObject.getString("training_link"):"";
                            String trainingType = trainingJsonObject.has("training_type")?trainingJsonObject.getString("training_type"):"";
                            // BLOCKING already requires "blocking" to be true, so isRestricted is
                            // always true here.
                            Boolean isRestricted = trainingJsonObject.has("blocking")?trainingJsonObject.getBoolean("blocking"):false;
                            TrainingModel model = new TrainingModel(true, trainingTitle, trainingDescription, null, null, trainingLink, trainingType, null);
                            model.setNextTrainingId(nextTrainingId);
                            model.setRestricted(isRestricted);
                            this.blockingTrainings.add(model);
                            break;
                        case NON_BLOCKING_AND_PASSED:
                            // An entry without a "key" adds an empty string, so the list can hold
                            // empty and repeated keys.
                            this.nonBlockingAndPassedTrainings.add(trainingJsonObject.has("key")?trainingJsonObject.getString("key"):"");
                            break;
                        case OTHER:
                            break;
                    }
                }
            }
                }catch(Exception ex){
                // errors in the training list are ignored
            }
            // When the key is absent, notificationPreferenceModel stays null.
            if (jsonObject.has("notification_preference")) {
                notificationPreferenceModel = new NotificationPreferenceModel(jsonObject.getJsonObject("notification_preference"));
            }


            // these flags may arrive either as 0/1 or as booleans
            if (jsonObject.has("quiz_test")) {
                // Integer values count as true only when they equal 1, so 0 and 2 both give false;
                // any other type is read with getBoolean, which can throw and end parsing.
                if (jsonObject.get("quiz_test") instanceof Integer) {
                    quizTest = jsonObject.getInt("quiz_test") == 1 ? true : false;
                } else {
                    quizTest = jsonObject.getBoolean("quiz_test");
                }
            } else {
                quizTest = false;
            }
            if (jsonObject.has("communication_test")) {

                if (jsonObject.get("communication_test") instanceof Integer) {
                    communicationTest = jsonObject.getInt("communication_test") == 1 ? true : false;
                } else {
                    communicationTest = jsonObject.getBoolean("communication_test");
                }
            } else {
                communicationTest = false;
            }
            // Unlike quiz_test and communication_test, "interviewed" is read only as a boolean.
            interviewed = jsonObject.has("interviewed") ? jsonObject.getBoolean("interviewed") : false;
            photoUrl = (jsonObject.has("photo_url")) ? jsonObject.getString("photo_url") : "";

            // Coordinates are read as strings and parsed only when DeliveryUtils.isNumeric accepts
            // them. For example, "151.2" gives 151.2, while an absent key, or a value such as
            // "n/a", gives -1.
            String longitudeStr = jsonObject.has("longitude")?jsonObject.getString("longitude"):"-1";
            if (longitudeStr != null && DeliveryUtils.isNumeric(longitudeStr)) {
                longitude = Double.parseDouble(longitudeStr);
            } else {
                longitude = -1;
            }

            // Stays null when absent, rather than the empty string used for the other text fields.
            emergencyContactNumber = jsonObject.has("emergency_contact_number") ? jsonObject.getString("emergency_contact_number") : null;

            String latitudeStr = jsonObject.has("latitude")?jsonObject.getString("latitude"):"-1";
            if (latitudeStr != null && DeliveryUtils.isNumeric(latitudeStr)) {
                latitude = Double.parseDouble(latitudeStr);
            } else {
                latitude = -1;
            }
            // Only whether "blacklisted_at" has a non-empty value is kept; the timestamp itself is
            // thrown away, and an absent key counts as not blacklisted.
            String blacklistedAt = jsonObject.has("blacklisted_at")?jsonObject.getString("blacklisted_at"):null;
            boolean isBlacklist = DeliveryUtils.isEmptyValue(blacklistedAt)?false:true;
            setBlacklist(isBlacklist);
            // These four flags default to true when absent, so a courier is assumed to have read,
            // accepted and confirmed unless the server says otherwise.
            hasReadManual = (jsonObject.has("has_read_manual")) ? jsonObject.getBoolean("has_read_manual") : true;
            hasAcceptedTerms = (jsonObject.has("has_accepted_terms")) ? jsonObject.getBoolean("has_accepted_terms") : true;
            emailConfirmed = (jsonObject.has("email_confirmed")) ? jsonObject.getBoolean("email_confirmed") : true;
            mobileConfirmed = (jsonObject.has("mobile_confirmed")) ? jsonObject.getBoolean("mobile_confirmed") : true;
            retainer = jsonObject.has("retainer") ? jsonObject.getBoolean("retainer") : false;

            // Slot times are parsed by DeliveryUtils.parseIsoDateTimeMillis and are null when
            // their key is absent.
            currentSlotStartTime = jsonObject.has("current_slot_start_time") ? DeliveryUtils.parseIsoDateTimeMillis(jsonObject.getString("current_slot_start_time")) : null;
            currentSlotEndTime = jsonObject.has("current_slot_end_time") ? DeliveryUtils.parseIsoDateTimeMillis(jsonObject.getString("current_slot_end_time")) : null;
            nextSlotStartTime = jsonObject.has("next_slot_start_time") ? DeliveryUtils.parseIsoDateTimeMillis(jsonObject.getString("next_slot_start_time")) : null;

            // A present key gives a list in server order, even an empty one; the initial capacity
            // of 1 only sizes the list and grows as needed. An absent key gives null.
            if (jsonObject.has("preferred_work_days")) {
                JsonArray arr = jsonObject.getJsonArray("preferred_work_days");
                prefWorkDays = new ArrayList<>(1);
                for (int i = 0; i < arr.length(); i++) {
                    prefWorkDays.add(arr.getInt(i));
                }
            } else {
                prefWorkDays = null;
            }


            // -1 marks a missing weekly-hours estimate.
            if (jsonObject.has("estimated_weekly_hours")) {
                estWeekHours = jsonObject.getInt("estimated_weekly_hours");
            } else {
                estWeekHours = -1;
            }

        } catch (JsonException e) {
            // The error is logged under the "mac" tag and printed before the empty basics are
            // reset.
            Log.d("mac", "e: " + e.toString());
            e.printStackTrace();
            setupNullValues();
        }
    }

    public void setNotificationPreferenceModel(NotificationPreferenceModel notificationPreferenceModel) {
        this.notificationPreferenceModel = notificationPreferenceModel;
    }

    public NotificationPreferenceModel getNotificationPreferenceModel() {
        return notificationPreferenceModel;
    }

    /**
     * Returns the live list or null; changes made by the caller change this model.
     */
    public List<TrainingModel> getBlockingTrainings() {
        return this.blockingTrainings;
    }

    /**
     * Safe to call before trainings are parsed: a null list gives false rather than an exception.
     */
    public Boolean hasBlockingTrainings() {
        return (this.blockingTrainings != null && !this.blockingTrainings.isEmpty());
    }

    public Boolean getQuizTest() {
        return quizTest;
    }

    public void setQuizTest(Boolean quizTest) {
        this.quizTest = quizTest;
    }

    public Boolean getCommunicationTest() {
        return communicationTest;
    }

    public void setCommunicationTest(Boolean communicationTest) {
        this.communicationTest = communicationTest;
    }

    public boolean getInterviewed() {
        return interviewed;
    }

    public void setInterviewed(Boolean interviewed) {
        this.interviewed = interviewed;
    }

    /**
     * Returns the live list, or null when no trainings were parsed and nothing was appended.
     */
    public List<String> getNonBlockingAndPassedTrainings() {
        return this.nonBlockingAndPassedTrainings;
    }

    /**
     * Autoboxes the primitive flag, so it never returns null.
     */
    public Boolean isCORTrainingAssigned() {
        return corTrainingAssigned;
    }

    public void setAlcohol(Boolean alcohol) {
        this.alcohol = alcohol;
    }

    /**
     * Mutates the field: an empty id becomes 1 before it is returned.
     */
    public int getVehicleID() {
        if (DeliveryUtils.isEmptyValue(this.vehicleID)) {
            this.vehicleID = 1;
        }
        return this.vehicleID;
    }

    public String getAddress() {
        if (DeliveryUtils.isEmptyValue(this.address)) {
            this.address = "";
        }
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Mutates the field: an empty country code becomes "AU" before it is returned.
     */
    public String getCountryCode() {
        if (DeliveryUtils.isEmptyValue(this.countryCode)) {
            this.countryCode = "AU";
        }
        return this.countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getEmailAddress() {
        if (DeliveryUtils.isEmptyValue(this.emailAddress)) {
            this.emailAddress = "";
        }
        return this.emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getFirstName() {
        if (DeliveryUtils.isEmptyValue(this.firstName)) {
            this.firstName = "";
        }
        return this.firstName;
    }

    public int getId() {
        if (DeliveryUtils.isEmptyValue(this.id)) {
            this.id = -1;
        }
        return this.id;
    }

    public String getLastName() {
        if (DeliveryUtils.isEmptyValue(this.lastName)) {
            this.lastName = "";
        }
        return this.lastName;
    }

    public String getMobilePhone() {
        if (DeliveryUtils.isEmptyValue(this.mobilePhone)) {
            this.mobilePhone = "";
        }
        return this.mobilePhone;
    }

    /**
     * Mutates the field: an empty value becomes false before it is returned.
     */
    public Boolean getMobileConfirmed() {
        if (DeliveryUtils.isEmptyValue(this.mobileConfirmed)) {
            this.mobileConfirmed = false;
        }
        return this.mobileConfirmed;
    }

    public void setMobileConfirmed(Boolean mobileConfirmed) {
        this.mobileConfirmed = mobileConfirmed;
    }

    public void setVehicleID(int vehicleID) {
        this.vehicleID = vehicleID;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    /**
     * Overrides the flag derived from the vehicle list; nothing recomputes it when vehicles change
     * later.
     */
    public void setIncompletedRego(Boolean incompletedRego) {
        this.incompletedRego = incompletedRego;
    }

    public boolean getAlcohol() {
        return alcohol;
    }

    public boolean getHeavy() {
        return heavy;
    }


    public void setHeavy(Boolean heavy) {
        this.heavy = heavy;
    }

    public void setHasHighVest(Boolean hasHighVest) {
        this.hasHighVest = hasHighVest;
    }

    public void setHasSafetyBoots(Boolean hasSafetyBoots) {
        this.hasSafetyBoots = hasSafetyBoots;
    }

    public void setHasTrolley(Boolean hasTrolley) {
        this.hasTrolley = hasTrolley;
    }


    public boolean getIncompletedRego() {
        return incompletedRego;
    }

    public boolean getHasTrolley() {
        return hasTrolley;
    }

    public boolean getHasHighVest() {
        return hasHighVest;
    }

    public boolean getHasSafetyBoots() {
        return hasSafetyBoots;
    }

    public int getContactPreference() {
        return contactPreference;
    }

    public void setContactPreference(int contactPreference) {
        this.contactPreference = contactPreference;
    }

    public String getUnconfirmedMobile() {
        return unconfirmedMobile;
    }

    public void setUnconfirmedMobile(String unconfirmedMobile) {
        this.unconfirmedMobile = unconfirmedMobile;
    }

    /**
     * Returns the live list, already sorted active-first when it came from JSON; adding to it does
     * not update incompletedRego.
     */
    public ArrayList<CourierVehicleModel> getVehicles() {
        return vehicles;
    }

    /**
     * Replaces the list reference without sorting it or updating incompletedRego.
     */
    public void setVehicles(ArrayList<CourierVehicleModel> vehicles) {
        this.vehicles = vehicles;
    }



    /**
     * null for couriers built with the no-argument constructor.
     */
    public ArrayList<String> getJobAccessList() {
        return jobAccessList;
    }

    public String getTier_key() {
        return tier_key;
    }

    public void setTier_key(String tier_key) {
        this.tier_key = tier_key;
    }

    public boolean getSubmittedBackgroundChecks() {
        return submittedBackgroundChecks;
    }

    public void setSubmittedBackgroundChecks(Boolean submittedBackgroundChecks) {
        this.submittedBackgroundChecks = submittedBackgroundChecks;
    }

    public boolean getValidateBgChecks() {
        return validateBgChecks;
    }

    public void setValidateBgChecks(boolean validateBgChecks) {
        this.validateBgChecks = validateBgChecks;
    }

    /**
     * True when the JSON had a non-empty "blacklisted_at" or when setBlacklist(true) was called.
     */
    public boolean getBlacklist() {
        return isBlacklist;
    }

    public void setBlacklist(Boolean blacklist) {
        isBlacklist = blacklist;
    }

    public boolean getScheduledMedsTraining() {
        return scheduledMedsTraining;
    }

    public void setScheduledMedsTraining(boolean scheduledMedsTraining) {
        this.scheduledMedsTraining = scheduledMedsTraining;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public boolean getUnconfirmedAddress() {
        return unconfirmedAddress;
    }

    public void setUnconfirmedAddress(boolean unconfirmedAddress) {
        this.unconfirmedAddress = unconfirmedAddress;
    }

    public String getNotificationExpireTime() {
        return notificationExpireTime;
    }

    public String getStateCode() {
        return stateCode;
    }

    public int getCityId() {
        return cityId;
    }

    public boolean getVaccinated() {
        return vaccinated;
    }

    public void setVaccinated(boolean vaccinated) {
        this.vaccinated = vaccinated;
    }

    public boolean getIsRetainer() {
        return retainer;
    }

    /**
     * Returns the stored list, or null when no preference was given; note that this is the live
     * list.
     */
    public List<Integer> getPrefWorkDays() {
        return this.prefWorkDays;
    }

    public int getEstWeekHours() {
        return this.estWeekHours;
    }

    public void setEstWeekHours(int estWeekHours) {
        this.estWeekHours = estWeekHours;
    }

    public boolean getCanAccessDashboard() {
        return canAccessDashboard;
    }

    public void setCanAccessDashboard(boolean canAccessDashboard) {
        this.canAccessDashboard = canAccessDashboard;
    }

    public boolean getValidRsatRequired() {
        return this.validRsatRequired;
    }

    public void setValidRsatRequired(boolean validRsatRequired) {
        this.validRsatRequired = validRsatRequired;
    }

    public boolean getHasMask() {
        return this.hasMask;
    }

    public void setHasMask(boolean hasMask) {
        this.hasMask = hasMask;
    }

    public boolean getHasCase() {
        return this.hasCase;
    }

    public void setHasCase(boolean hasCase) {
        this.hasCase = hasCase;
    }

    public boolean getHasHelmet() {
        return this.hasHelmet;
    }

    public void setHasHelmet(boolean hasHelmet) {
        this.hasHelmet = hasHelmet;
    }

    public String getPreferedNavigation() {
        return preferedNavigation;
    }

    public void setPreferedNavigation(String preferedNavigation) {
        this.preferedNavigation = preferedNavigation;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    boolean heavy;
    boolean alcohol;
    boolean vaccinated;
    /**
     * approved and acceptCommunityGuidelines start false here but default to true in the JSON
     * constructor when their keys are absent.
     */
    boolean approved = false;
    boolean corTrainingAssigned;

    public Date getCurrentSlotStartTime() {
        return currentSlotStartTime;
    }

    public void setCurrentSlotStartTime(Date currentSlotStartTime) {
        this.currentSlotStartTime = currentSlotStartTime;
    }

    public Date getCurrentSlotEndTime() {
        return currentSlotEndTime;
    }

    public void setCurrentSlotEndTime(Date currentSlotEndTime) {
        this.currentSlotEndTime = currentSlotEndTime;
    }

    public Date getNextSlotStartTime() {
        return nextSlotStartTime;
    }

    public void setNextSlotStartTime(Date nextSlotStartTime) {
        this.nextSlotStartTime = nextSlotStartTime;
    }

    boolean acceptCommunityGuidelines = false;
    boolean canAccessDashboard;

    boolean hasMask = false;
    boolean hasTrolley = false;
    boolean hasHighVest = false;
    boolean hasSafetyBoots = false;
    boolean hasHelmet = false;
    boolean hasCase = false;
    boolean validRsatRequired = false;
    boolean isBlacklist = false;
    boolean appleTraining = false;

    boolean scheduledMedsTraining = false;

    boolean submittedBackgroundChecks = false;
    boolean validateBgChecks = false;

    /**
     * Created with the field, so it is never null unless setVehicles is given null.
     */
    ArrayList<CourierVehicleModel> vehicles = new ArrayList<>();
    /**
     * Set to true by the JSON constructor when no vehicle exists or any vehicle cannot be
     * activated.
     */
    boolean incompletedRego = false;
    boolean unconfirmedAddress = false;


    String countryCode;
    boolean retainer = false;
    /**
     * Filled only by the JSON constructor, with a fixed three-entry list.
     */
    ArrayList<String> jobAccessList;

    String emergencyContactNumber;

    public String getEmergencyContactNumber() {
        return emergencyContactNumber;
    }

    public void setEmergencyContactNumber(String emergencyContactNumber) {
        this.emergencyContactNumber = emergencyContactNumber;
    }
}
