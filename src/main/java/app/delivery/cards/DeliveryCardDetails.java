/*
 * Mutable bag of display and status values for one delivery item. Only jobStatus and fromToText
 * are required at construction and are declared non-null. Every other field starts null or false
 * and is filled in through its setter. The class declares no equals or hashCode of its own, and
 * DeliveryCardData compares item details through equals.
 */
package app.delivery.cards;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;

import app.delivery.AddressModel;
import app.delivery.recipient.ETARequest;
import app.delivery2.DeliveryState;

/**
 * Other code such as SlotCard reads the card label through the BaseCardDetails type.
 */
public final class DeliveryCardDetails extends BaseCardDetails {

    @Nullable
    private String address;
    @Nullable
    private AddressModel icon;
    @Nullable
    private String title;
    /**
     * Set only by the constructor and has no setter, so it stays fixed for the life of the
     * instance.
     */
    @NonNull
    private DeliveryState jobStatus;
    /**
     * Declared non-null here and in setFromToText, but neither the constructor nor the setter
     * checks the argument.
     */
    @NonNull
    private String fromToText;
    @Nullable
    private String statusText;
    @Nullable
    private String label;
    @Nullable
    private String toLocation;
    @Nullable
    private String subtitle;
    @Nullable
    private Date endDate;

    /**
     * Both DeliveryCard and SlotCard report this value as their start time.
     */
    @Nullable
    private Date dueDate;

    @Nullable
    private String reference;

    @Nullable
    private AddressModel statusIcon;
    @Nullable
    private String note;
    @Nullable
    private ETARequest detail;

    @Nullable
    private String fromLocation;

    /**
     * DeliveryCard uses this value as its label.
     */
    @Nullable
    private String customerName;


    public DeliveryCardDetails(
            @NonNull DeliveryState jobStatus,
            @NonNull String fromToText){
        // Calls the superclass's no-argument constructor before the required fields are stored.
        super();

        this.jobStatus = jobStatus;
        this.fromToText = fromToText;
    }

    public final String getFromToText() {
        return fromToText;
    }

    /**
     * Like the other getters, returns null until the matching setter has been called.
     */
    public final String getFromLocation() {
        return fromLocation;
    }

    public final String getCustomerName() {
        return customerName;
    }

    public final DeliveryState getJobStatus() {
        return this.jobStatus;
    }

    public final String getAddress() {
        return this.address;
    }
    public final AddressModel getIcon() {
        return this.icon;
    }

    public final String getStatusText() {
        return this.statusText;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getToLocation() {
        return this.toLocation;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final Date getEndDate() {
        return this.endDate;
    }

    /**
     * Setters store the value as given, with no checks.
     */
    public final void setDueDate(@Nullable Date value) {
        this.dueDate = value;
    }

    public final void setReference(@Nullable String value) {
        this.reference = value;
    }

    public final void setStatusIcon(@Nullable AddressModel value) {
        this.statusIcon = value;
    }
    public final void setNote(@Nullable String value) {
        this.note = value;
    }

    public final void setDetail(@Nullable ETARequest value) {
        this.detail = value;
    }

    public final void setFromLocation(@Nullable String value) {
        this.fromLocation = value;
    }

    public final void setCustomerName(@Nullable String value){
        this.customerName = value;
    }
    public final void setAddress(@Nullable String value){
        this.address = value;
    }

    public final void setIcon(@Nullable AddressModel value){
        this.icon = value;
    }

    public final void setStatusText(@Nullable String value){
        this.statusText = value;
    }

    public final void setTitle(@Nullable String value){
        this.title = value;
    }

    public final void setToLocation(@Nullable String value){
        this.toLocation = value;
    }

    public final void setLabel(@Nullable String value){
        this.label = value;
    }

    public final void setSubtitle(@Nullable String value){
        this.subtitle = value;
    }

    public final void setEndDate(@Nullable Date value){
        this.endDate = value;
    }

    @Nullable
    public final Date getDueDate() {
        return this.dueDate;
    }

    @Nullable
    public final String getReference() {
        return this.reference;
    }

    @Nullable
    public final AddressModel getStatusIcon() {
        return this.statusIcon;
    }

    @Nullable
    public final String getNote() {
        return this.note;
    }

    @Nullable
    public final ETARequest getDetail() {
        return this.detail;
    }

    /*
     * Slot and card fields the job mappers fill in after construction; each starts null (or
     * false) like the fields above.
     */
    @Nullable
    private String id;
    @Nullable
    private String courierFeeCardDescription;
    @Nullable
    private String businessName;
    @Nullable
    private Date gracePeriodEnds;
    @Nullable
    private String faqLink;
    @Nullable
    private String contactPhone;
    @Nullable
    private Date arrivedForPickUpAt;
    /**
     * Separate from dueDate; the card wrappers take their start time from dueDate, not from this
     * field.
     */
    @Nullable
    private Date startTime;
    /**
     * Defaults to false until setCanShowStatusButtons is called.
     */
    private boolean canShowStatusButtons;

    /**
     * Lets the mappers replace the constructor value after construction.
     */
    public final void setFromToText(@NonNull String value) { this.fromToText = value; }

    @Nullable
    public final String getId() { return id; }
    public final void setId(@Nullable String value) { this.id = value; }

    @Nullable
    public final String getCourierFeeCardDescription() { return courierFeeCardDescription; }
    public final void setCourierFeeCardDescription(@Nullable String value) { this.courierFeeCardDescription = value; }

    @Nullable
    public final String getBusinessName() { return businessName; }
    public final void setBusinessName(@Nullable String value) { this.businessName = value; }

    @Nullable
    public final Date getGracePeriodEnds() { return gracePeriodEnds; }
    public final void setGracePeriodEnds(@Nullable Date value) { this.gracePeriodEnds = value; }

    @Nullable
    public final String getFaqLink() { return faqLink; }
    public final void setFaqLink(@Nullable String value) { this.faqLink = value; }

    @Nullable
    public final String getContactPhone() { return contactPhone; }
    public final void setContactPhone(@Nullable String value) { this.contactPhone = value; }

    @Nullable
    public final Date getArrivedForPickUpAt() { return arrivedForPickUpAt; }
    public final void setArrivedForPickUpAt(@Nullable Date value) { this.arrivedForPickUpAt = value; }

    @Nullable
    public final Date getStartTime() { return startTime; }
    public final void setStartTime(@Nullable Date value) { this.startTime = value; }

    /**
     * Boolean getter with a get prefix, unlike the is-prefixed getters elsewhere.
     */
    public final boolean getCanShowStatusButtons() { return canShowStatusButtons; }
    public final void setCanShowStatusButtons(boolean value) { this.canShowStatusButtons = value; }
}
