/*
 * Bundles each field of the single-job proof-of-delivery form as Compose state and decides whether
 * the proof may be submitted. isComplete combines this object's answers with the job flags on the
 * model and with the photo, first name and relationship note kept in the DeliveryState2 singleton,
 * so those must be set before the result means anything. initial() gives an empty form with no
 * photo.
 */
package app.pod.state

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.delivery.util.DeliveryUtils
import com.syrivel.courier.prod.Models.SBDeliveryModel
import app.delivery2.DeliveryState2.INSTANCE as DeliveryState2

/**
 * Form state of the single-job POD screen, one observable value per field. [isComplete] holds the
 * rules (from the POD screen's canDeliver) that decide when the proof can be submitted.
 */
data class PodScreenState(
    val acceptedBy: MutableState<String>,
    val relationship: MutableState<String>,
    val recipientUnavailable: MutableState<Boolean>,
    val notSafeToLeave: MutableState<Boolean>,
    val intoxicated: MutableState<String>,
    val over25: MutableState<Boolean>,
    val idType: MutableState<String>,
    val dateOfBirth: MutableState<String>,
    val underage: MutableState<Boolean>,
    val itemsUndamaged: MutableState<String>,
    val note: MutableState<String>,
    val photo: MutableState<Uri>,
    // constructor properties, so copy() (a new photo) keeps the secure code state
    var secureAttempts: MutableState<Int?> = mutableStateOf(0),
    var secureCodeVerified: MutableState<Boolean> = mutableStateOf(false),
) {

    /**
     * Photo, recipient (first name and who accepted, or nobody on an unattended drop), secure code,
     * intoxication, age/ID and fragile answers must all be in order.
     */
    fun isComplete(model: SBDeliveryModel?): Boolean {
        if (model == null) {
            return false
        }
        // The photo check reads the shared DeliveryState2 photoUri, not this object's photo field;
        // any value other than Uri.EMPTY counts.
        val hasPhoto = DeliveryState2.photoUri != Uri.EMPTY
        var relationShip = acceptedBy.value
        // With "Other", the typed note stands in as the relationship, so choosing "Other" and
        // leaving the note blank leaves the relationship empty.
        if (relationShip == "Other")
            relationShip = DeliveryState2.relationshipNote ?: ""
        val hasFirstName = !DeliveryState2.firstName.isNullOrEmpty()
        val hasRelationShip = relationShip.isNotEmpty()
        // Since && binds tighter than ||, an unattended-capable job with nobody home needs no name
        // or relationship; in every other case both are required.
        val hasCompletePersonalInfo = if (recipientUnavailable.value)
            model.isLeave_unattended || hasFirstName && hasRelationShip
        else
            hasFirstName && hasRelationShip
        // An unverified secure code ends the check here, before any other rule is considered.
        if (model.isSecureHandover && model.isSecureCodeRequired && !secureCodeVerified.value) {
            return false
        }
        var canDeliver = true
        // A date counts only at exactly DATE_LENGTH characters and only if it passes
        // isValidDdMmYyyy, so a seven-digit entry such as 0102200 fails on length alone.
        val hasDOB = dateOfBirth.value.length == DATE_LENGTH && DeliveryUtils.isValidDdMmYyyy(dateOfBirth.value)
        val hasAgeProof = idType.value.isNotEmpty()
        val isAgeVerified = hasDOB && hasAgeProof
        if (model.isAlcohol) {
            // The courier must answer "No" to intoxication unless the job may be left unattended
            // and the recipient is unavailable.
            if (!(model.isLeave_unattended && recipientUnavailable.value)) {
                canDeliver = intoxicated.value == "No"
            }
        }
        if (model.isForceSightId) {
            // Forced sight of ID requires both a date of birth and an ID type; this is waived only
            // for an alcohol job left unattended with nobody there.
            if (!(model.isAlcohol && model.isLeave_unattended && recipientUnavailable.value)) {
                canDeliver = canDeliver && isAgeVerified
            }
        } else if (model.isAlcohol || model.isAgeRestricted) {
            // Over 25 needs only an ID type, and only when the job asks to check ID. Otherwise
            // full age verification is required, which an unattended-capable job waives when the
            // recipient is unavailable. An underage answer always blocks.
            if (over25.value) {
                canDeliver = canDeliver && (!model.isCheck_id || hasAgeProof)
            } else if (model.isLeave_unattended) {
                canDeliver = canDeliver && (recipientUnavailable.value || isAgeVerified)
            } else {
                canDeliver = canDeliver && isAgeVerified
            }
            canDeliver = canDeliver && !underage.value
        } else if (model.isCheck_id) {
            canDeliver = canDeliver && hasAgeProof
        }
        if (model.isFragile) {
            canDeliver = canDeliver && itemsUndamaged.value == "Yes"
        }
        // For an unattended drop, marking the spot as not safe overrides every earlier rule.
        if (recipientUnavailable.value && model.isLeave_unattended && notSafeToLeave.value) {
            canDeliver = false
        }
        // Example: an alcohol job with the recipient present, intoxication "No", over25 true, no
        // ID check, and a photo and name gives true. The same answers with over25 false and no
        // date of birth give false.
        return canDeliver && hasPhoto && hasCompletePersonalInfo
    }

    companion object {
        /**
         * Secure attempts start at 0 and verification at false, taken from the constructor
         * defaults.
         */
        fun initial() = PodScreenState(
            acceptedBy = mutableStateOf(""),
            relationship = mutableStateOf(""),
            recipientUnavailable = mutableStateOf(false),
            notSafeToLeave = mutableStateOf(false),
            intoxicated = mutableStateOf(""),
            over25 = mutableStateOf(false),
            idType = mutableStateOf(""),
            dateOfBirth = mutableStateOf(""),
            underage = mutableStateOf(false),
            itemsUndamaged = mutableStateOf(""),
            note = mutableStateOf(""),
            photo = mutableStateOf(Uri.EMPTY),
        )

        /** Length of a date of birth typed as DDMMYYYY. */
        const val DATE_LENGTH = 8
    }
}
