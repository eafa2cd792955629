/*
 * Builds a slot by copying each known key of a JSON object into a field. Time keys go through
 * DeliveryUtils.parseIsoDateTimeMillis, and every other value is kept as a String. Once built, the
 * slot is read-only except for show_reminder_at, the only field with a setter. It is Serializable,
 * so a slot can be passed between screens together with its Dates.
 */
package com.syrivel.courier.prod.Models;

import java.io.Serializable;
import java.util.Date;

import json.JsonException;
import json.JsonObject;

import app.delivery.util.DeliveryUtils;

/**
 * A booked slot (a block of work rather than a single job), read from the live-run job object
 * itself. Missing text keys stay null, missing dates stay null and a missing id stays -1.
 */
public class SBSlotModel implements Serializable {
    int id = -1;
    Date start_time;
    Date end_time;
    Date show_reminder_at;
    Date grace_period_ends;
    Date arrivedForPickUpAt;
    String from;
    String to;
    String latitude;
    String longitude;
    String courier_fee_min;
    String courier_fee_duration;
    String courier_fee_card_description;
    String business_name;
    String pickUpWindowDescription;
    String stopsOrDeliveryCount;
    String faqLink;
    String eventDay;
    boolean canShowStatusButtons;

    public SBSlotModel() {
    }

    public SBSlotModel(JsonObject data) {
        try {
            // All the reads share one try, so the first JsonException ends the whole parse; for
            // example, a non-numeric id stops it at the first read. Fields read before the error
            // keep their values. Every later field stays at its default, including
            // canShowStatusButtons at false.
            if (data.has("id")) this.id = data.getInt("id");
            // Only the key's presence is checked here; any check of the time text itself is left
            // to DeliveryUtils.parseIsoDateTimeMillis.
            this.start_time = data.has("start_time") ? DeliveryUtils.parseIsoDateTimeMillis(data.getString("start_time")) : null;
            this.end_time = data.has("end_time") ? DeliveryUtils.parseIsoDateTimeMillis(data.getString("end_time")) : null;
            this.show_reminder_at = data.has("show_reminder_at") ? DeliveryUtils.parseIsoDateTimeMillis(data.getString("show_reminder_at")) : null;
            this.grace_period_ends = data.has("grace_period_ends") ? DeliveryUtils.parseIsoDateTimeMillis(data.getString("grace_period_ends")) : null;
            // The JSON key is snake case (arrived_for_pickup_at), while the field is camel case.
            this.arrivedForPickUpAt = data.has("arrived_for_pickup_at") ? DeliveryUtils.parseIsoDateTimeMillis(data.getString("arrived_for_pickup_at")) : null;
            this.from = data.has("from") ? data.getString("from") : null;
            this.to = data.has("to") ? data.getString("to") : null;
            // Coordinates stay as text; nothing here converts them or checks their range.
            this.latitude = data.has("latitude") ? data.getString("latitude") : null;
            this.longitude = data.has("longitude") ? data.getString("longitude") : null;
            // Field names and keys differ from here on. courier_fee_min takes
            // courier_fee_pay_range, and courier_fee_duration takes
            // courier_fee_duration_description.
            this.courier_fee_min = data.has("courier_fee_pay_range") ? data.getString("courier_fee_pay_range") : null;
            this.courier_fee_duration = data.has("courier_fee_duration_description") ? data.getString("courier_fee_duration_description") : null;
            this.courier_fee_card_description = data.has("courier_fee_card_description") ? data.getString("courier_fee_card_description") : null;
            this.business_name = data.has("business_name") ? data.getString("business_name") : null;
            // Both pickUpWindowDescription and stopsOrDeliveryCount come from
            // courier_fee_*_description keys, so they hold whatever description text the server
            // sent, not a parsed window or number.
            this.pickUpWindowDescription = data.has("courier_fee_pickup_window_description") ? data.getString("courier_fee_pickup_window_description") : null;
            this.stopsOrDeliveryCount = data.has("courier_fee_stop_description") ? data.getString("courier_fee_stop_description") : null;
            this.faqLink = data.has("faq_url") ? data.getString("faq_url") : null;
            this.eventDay = data.has("event_day") ? data.getString("event_day") : null;
            // False when the key is missing; otherwise the JSON value decides.
            this.canShowStatusButtons = data.has("can_show_status_buttons") && data.getBoolean("can_show_status_buttons");
        } catch (JsonException e) {
            e.printStackTrace();
        }
    }

    public int getId() {
        return id;
    }

    public Date getStart_time() {
        return start_time;
    }

    public Date getEnd_time() {
        return end_time;
    }

    public Date getShow_reminder_at() {
        return show_reminder_at;
    }

    /**
     * The only setter on the slot, so the reminder time is the one value that can change after the
     * slot is built.
     */
    public void setShow_reminder_at(Date show_reminder_at) {
        this.show_reminder_at = show_reminder_at;
    }

    public Date getGrace_period_ends() {
        return grace_period_ends;
    }

    public Date getArrivedForPickUpAt() {
        return arrivedForPickUpAt;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getCourier_fee_min() {
        return courier_fee_min;
    }

    public String getCourier_fee_duration() {
        return courier_fee_duration;
    }

    public String getCourier_fee_card_description() {
        return courier_fee_card_description;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public String getPickUpWindowDescription() {
        return pickUpWindowDescription;
    }

    public String getStopsOrDeliveryCount() {
        return stopsOrDeliveryCount;
    }

    public String getFaqLink() {
        return faqLink;
    }

    public String getEventDay() {
        return eventDay;
    }

    public boolean isCanShowStatusButtons() {
        return canShowStatusButtons;
    }
}
