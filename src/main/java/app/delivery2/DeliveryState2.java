/*
 * Keeps the answers gathered for a single proof of delivery, such as the names, accepting party,
 * ID type, date, damage answer, photo and scan session. They are held in static fields behind the
 * one INSTANCE, so every screen reads and writes the same values until reset restores the
 * defaults. Several fields have two accessor pairs, a generic one and a proof-of-delivery one: for
 * example getIdTypeId and getSelectedId both read selectedId. getFullName and
 * getRecipientDeliveryInfo build the receiver text that getReceivedBy returns.
 */
package app.delivery2;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Date;

import app.delivery.recipient.BulkItem;

/**
 * Each field is static, so the answers outlive any one screen and are shared by all callers until
 * reset runs.
 */
public final class DeliveryState2 {
    private static Date date;
    private static String firstName;
    /**
     * Three-state: null while unanswered, otherwise the true or false answer.
     */
    private static Boolean flag;
    private static String lastName;
    /**
     * Final and set to 8 in the static initializer, so reset leaves it alone.
     */
    public static final int maxItems;
    private static String otherRecipient;
    /**
     * Never null: it starts as Uri.EMPTY, reset restores Uri.EMPTY, and setPhotoUri rejects null.
     */
    private static Uri photoUri;
    private static String recipientType;
    private static BulkItem selectedLocation;
    /**
     * -1 means no ID type is chosen. It is set at class load and again by reset.
     */
    private static int selectedId;
    public static final DeliveryState2 INSTANCE = new DeliveryState2();

    static {
        // These defaults match what reset assigns, so a fresh class and a reset one look the same.
        Uri uri = Uri.EMPTY;
        Intrinsics.checkNotNullExpressionValue(uri, "EMPTY");
        photoUri = uri;
        selectedId = -1;
        maxItems = 8;
    }

    public final int getSelectedId() {
        return selectedId;
    }

    public final String getRecipientType() {
        return recipientType;
    }

    public final Date getDate() {
        return date;
    }

    public final String getFirstName() {
        return firstName;
    }

    public final String getLastName() {
        return lastName;
    }

    public final BulkItem getSelectedLocation() {
        return selectedLocation;
    }

    public final Uri getPhotoUri() {
        return photoUri;
    }

    public final String getOtherRecipient() {
        return otherRecipient;
    }

    public final Boolean getFlag() {
        return flag;
    }

    private DeliveryState2() {
    }

    // True when neither a first nor a last name has been entered.
    public final boolean isEmpty() {
        // A whitespace-only name counts as entered here, although getFullName trims it away. For
        // example, firstName "  " and lastName null gives false here, yet getFullName returns "".
        return (firstName == null || firstName.length() == 0) && (lastName == null || lastName.length() == 0);
    }

    /**
     * Returns each non-final field to its starting value: names, dates, answers and selection
     * become null, the photo becomes Uri.EMPTY and the ID type becomes -1.
     */
    public final void reset() {
        firstName = null;
        lastName = null;
        Uri uri = Uri.EMPTY;
        Intrinsics.checkNotNullExpressionValue(uri, "EMPTY");
        photoUri = uri;
        selectedId = -1;
        date = null;
        recipientType = null;
        otherRecipient = null;
        flag = null;
        selectedLocation = null;
    }

    public final void setSelectedId(int i) {
        selectedId = i;
    }

    public final void setRecipientType(String str) {
        recipientType = str;
    }

    public final void setDate(Date date2) {
        date = date2;
    }

    public final void setFlag(Boolean bool) {
        flag = bool;
    }

    public final void setFirstName(String str) {
        firstName = str;
    }

    public final void setLastName(String str) {
        lastName = str;
    }

    public final void setSelectedLocation(BulkItem bulkItem) {
        selectedLocation = bulkItem;
    }

    public final void setPhotoUri(Uri uri) {
        // Throws on null, which keeps photoUri non-null for getPhotoUri callers.
        Intrinsics.checkNotNullParameter(uri, "<set-?>");
        photoUri = uri;
    }

    public final void setOtherRecipient(String str) {
        otherRecipient = str;
    }

    /**
     * Trimming is used only to test whether a part is blank; the untrimmed value is what gets
     * appended. For example, "Ann" and "Lee" give "Ann Lee", while null and "Lee" give " Lee" with
     * a leading space.
     */
    public final String getFullName() {
        StringBuilder sb = new StringBuilder();
        CharSequence charSequence = firstName;
        if (charSequence != null && StringsKt.trim(charSequence).toString().length() > 0) {
            sb.append(firstName);
        }
        CharSequence charSequence2 = lastName;
        if (charSequence2 != null && StringsKt.trim(charSequence2).toString().length() > 0) {
            sb.append(' ');
            sb.append(lastName);
        }
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "fullName.toString()");
        return sb2;
    }

    /**
     * The answer to "Who is accepting the delivery?"; it is the recipient type.
     */
    public final String getAcceptedBy() {
        return recipientType;
    }

    /**
     * Writes the same field as setRecipientType.
     */
    public final void setAcceptedBy(String str) {
        recipientType = str;
    }

    /**
     * The scan session of the single-job POD screen, kept as the selected location.
     */
    public final BulkItem getBulkItem() {
        return selectedLocation;
    }

    public final void setBulkItem(BulkItem bulkItem) {
        selectedLocation = bulkItem;
    }

    /**
     * The id of the ID type sighted; -1 when none is chosen.
     */
    public final int getIdTypeId() {
        return selectedId;
    }

    public final void setIdTypeId(int i) {
        selectedId = i;
    }

    public final Date getDateOfBirth() {
        return date;
    }

    public final void setDateOfBirth(Date date2) {
        date = date2;
    }

    /**
     * The fragile-items answer: true when the items are undamaged, null while unanswered.
     */
    public final Boolean getItemsUndamaged() {
        return flag;
    }

    public final void setItemsUndamaged(Boolean bool) {
        flag = bool;
    }

    /**
     * The relationship entered when "Other" accepts the delivery.
     */
    public final String getRelationshipNote() {
        return otherRecipient;
    }

    public final void setRelationshipNote(String str) {
        otherRecipient = str;
    }

    /**
     * Only the names count here, so a state holding just a photo, date or ID type reports false.
     */
    public final boolean hasSavedState() {
        return !isEmpty();
    }

    /**
     * The receiver sent with the proof of delivery.
     */
    public final String getReceivedBy() {
        return getRecipientDeliveryInfo();
    }

    /**
     * Joins the full name, the accepting party and, for "Other" only, the relationship note, each
     * separated by " - ". For example, "Ann Lee", "Other" and "Neighbour" give "Ann Lee - Other -
     * Neighbour". A null recipientType gives just the name.
     */
    public final String getRecipientDeliveryInfo() {
        StringBuilder sb = new StringBuilder();
        sb.append(getFullName());
        if (recipientType != null) {
            sb.append(" - ");
            sb.append(recipientType);
        }
        // This is an exact, case-sensitive match with "Other", and it is null-safe, so a null type
        // skips the note.
        if (Intrinsics.areEqual(recipientType, "Other")) {
            sb.append(" - ");
            sb.append(otherRecipient);
        }
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "deliveryRecipientInfo.toString()");
        return sb2;
    }
}
