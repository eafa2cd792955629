package app.pod.state

import android.net.Uri
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.delivery.util.DeliveryUtils
import app.delivery2.DeliveryState2
import com.syrivel.courier.prod.Models.SBDeliveryModel

/**
 * State class for Proof of Delivery (POD) screen
 * Manages UI state for various POD-related interactions and validations
 */
data class PODScreenState(
    // Current screen state
    val state: ScanAction,
    
    // Observable values for the UI form fields
    val deliveryRelationShip: MutableState<String>,
    val noRecipientAvailable: MutableState<Boolean>,
    val unSureToDeliver: MutableState<Boolean>,
    val photoPath: MutableState<Uri>,
    val intoxicated: MutableState<String>,
    val itemNotInGoodCondition: MutableState<String>,
    
    // Whether the recipient is clearly above the specified age
    val isClearlyAboveSpecifiedAge: MutableState<Boolean>,
    // Whether the recipient is under age
    val isRecipientUnderAge: MutableState<Boolean>,
    // State storage for the recipient's age proof type
    val recipientAgeProof: MutableState<String>,
    // State storage for the recipient's DOB (DDMMYYYY)
    val recipientDOB: MutableState<String>,
    //state storage for optional note
    val optionalNote: MutableState<String>,

    var secureCodeValidated: MutableState<Boolean>,
    var secureCodeAttemptsRemaining: MutableState<Any?>
) {
    // Initialized from the recipient entered for the "Other" relationship
    val otherReason: MutableState<String?> = mutableStateOf(DeliveryState2.otherRecipient)

    /**
     * Determines if the delivery can be completed based on current state and delivery model.
     * Evaluates various conditions such as:
     * - Photo and recipient information
     * - Age verification when required
     * - ID checks if applicable
     *
     * @param model The delivery model containing delivery requirements and constraints
     * @return true if delivery can proceed, false otherwise
     */
    fun canDeliver(model: SBDeliveryModel?): Boolean {
        // Without a model nothing can be checked, so delivery is refused.
        if(model==null){
            return false
        }
        Log.d("jdoe", "recipientDOB.value: ${recipientDOB.value}")
        // Initialize base conditions
        var hasPhoto = DeliveryState2.photoUri != Uri.EMPTY
        // The photo is read from DeliveryState2, not from photoPath, so only the shared photo URI
        // decides whether a photo exists.
        var relationShip = deliveryRelationShip.value ?: ""

        // Use the provided value if "Other" is selected
        if (relationShip == "Other")
            // The free-text recipient replaces "Other", so choosing "Other" with an empty entry
            // leaves no relationship and fails the personal-info check.
            relationShip = DeliveryState2.otherRecipient ?: ""

        // Recipient details
        val hasFirstName = !DeliveryState2.firstName.isNullOrEmpty()
        val hasRelationShip = !relationShip.isNullOrEmpty()
        val hasUnattendedPlace = model.isLeave_unattended

        // Determine if personal information requirements are met
        val hasCompletePersonalInfo = if(noRecipientAvailable.value)
            (model.isLeave_unattended && (hasUnattendedPlace)) || hasFirstName && hasRelationShip
        else
            hasFirstName  && hasRelationShip

        // A required secure code that is not validated blocks delivery outright
        val hasSecureCode=if(model.isSecureHandover&&model.isSecureCodeRequired){
            // Returning here ends the check before photo, personal-info, age and fragile rules are
            // looked at, so the secure-code rule outranks all of them.
            if (!secureCodeValidated.value) return false
            secureCodeValidated.value
        } else true
        var canDeliver = hasSecureCode
        // Age verification logic
        val hasDOB = recipientDOB.value.length > 0 && recipientDOB.value.length == DATE_LENGTH && DeliveryUtils.isValidDdMmYyyy (recipientDOB.value)
        val hasAgeProof = recipientAgeProof.value.length > 0
        
        // Validate age verification based on delivery requirements
        var isAgeVerified=hasDOB &&hasAgeProof
        // Alcohol: the recipient must be confirmed as not intoxicated, unless nobody is there for an unattended drop
        if(model.isAlcohol) {
            // Without this inner check an unattended alcohol drop with no recipient would still
            // need intoxicated "No", which nobody is there to answer; with a recipient present the
            // rule applies as for in-person drops.
            if(model.isLeave_unattended) {
                if(noRecipientAvailable.value.not())
                canDeliver = hasSecureCode && intoxicated.value == "No"
            } else {
                canDeliver = hasSecureCode && intoxicated.value == "No"
            }
        }
        
        // The branches are exclusive, in this order: forced ID first, then alcohol or
        // age-restricted, then a plain ID check.
        if (model.isForceSightId) {
            // Handle forced ID verification; an unattended alcohol drop without a recipient skips DOB/proof
            if (!(model.isAlcohol && model.isLeave_unattended && noRecipientAvailable.value)) {
                // With forced sight ID the alcohol and age-restricted branch below never runs, so
                // the clearly-above-age, under-age and check-id rules do not apply here; only DOB
                // plus proof count.
                canDeliver = canDeliver && hasSecureCode && isAgeVerified
            }
         } else if (model.isAlcohol || model.isAgeRestricted) {
            // Alcohol or age-restricted orders
            // An under-age recipient blocks the delivery
            val isUnderAge = isRecipientUnderAge.value
            
            // Branch 1: clearly above specified age
            // Branch 2: unattended, either no recipient or DOB and proof
            // Branch 3: in-person with DOB and proof
            if (isClearlyAboveSpecifiedAge.value) {
                // Above age, require proof if ID check needed
                canDeliver=canDeliver && ( !model.isCheck_id || recipientAgeProof.value.isNotEmpty())
            } else if (model.isLeave_unattended) {
                // An unattended drop with nobody present passes without DOB or proof; once a
                // recipient is present, both are needed.
                canDeliver = canDeliver && (noRecipientAvailable.value || isAgeVerified)
            }
            else
             {
                canDeliver = canDeliver && isAgeVerified
            }
            
            // Final validation: photo and personal info required
            canDeliver = canDeliver && hasPhoto && hasCompletePersonalInfo && !isUnderAge
        }
           else if (model.isCheck_id) {
            // Handle ID check requirement
            canDeliver = canDeliver  && hasSecureCode && (recipientAgeProof.value.isNotEmpty())
        }

        // Fragile items also need the condition question answered "Yes"
        if (model.isFragile) {
            // Compared with the exact string "Yes"; an empty, unanswered value blocks delivery.
            canDeliver = canDeliver && itemNotInGoodCondition.value == "Yes"
        }

        // Return true if all conditions are met and photo exists
        return canDeliver && hasPhoto && hasCompletePersonalInfo
    }

    /**
     * Defaults leave every answer empty or false, so a fresh state never passes canDeliver: no
     * first name, relationship or photo is set.
     */
    companion object {
        /**
         * Factory method to create default state instance
         * @return PODScreenState with default values
         */
        fun createDefault() = PODScreenState(
            state = ScanAction.Default,
            deliveryRelationShip = mutableStateOf(""),
            noRecipientAvailable = mutableStateOf(false),
            unSureToDeliver = mutableStateOf(false),
            photoPath = mutableStateOf(Uri.EMPTY),
            intoxicated = mutableStateOf(""),
            itemNotInGoodCondition = mutableStateOf(""),
            isClearlyAboveSpecifiedAge = mutableStateOf(false),
            isRecipientUnderAge = mutableStateOf(false),
            recipientAgeProof = mutableStateOf(""),
            recipientDOB = mutableStateOf(""),
            optionalNote = mutableStateOf(""),
            secureCodeValidated = mutableStateOf(false),
            secureCodeAttemptsRemaining = mutableStateOf(null)
        )

        // Define the expected length for DOB in DDMMYYYY format
        const val DATE_LENGTH = 8
    }
}
