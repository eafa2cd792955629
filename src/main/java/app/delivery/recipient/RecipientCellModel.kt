/*
 * Derives the proof-of-delivery decisions for one recipient cell from three sources: the current
 * scan action in state, the answers held in podScreenState, and the flags of the optional delivery
 * set after construction. Each predicate reads these values on every call, so results follow later
 * changes to the states or to delivery. Compound checks such as isHandoverOnly, requiresSafeCheck
 * and canLeaveWithoutDelivery are built from the simple ones. getDialogMessage picks one warning
 * text by testing cases in a fixed order. While delivery is null, every delivery-based flag counts
 * as unset.
 */
package app.delivery.recipient

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import app.delivery2.DeliveryState2.INSTANCE as DeliveryState2
import app.pod.state.ScanAction
import app.pod.state.PodScreenState
import com.syrivel.courier.prod.Models.SBDeliveryModel

/**
 * Equality, hashCode and copy come only from the six constructor properties.
 */
data class RecipientCellModel(
    val state: MutableState<ScanAction>,
    private val podScreenState: PodScreenState,
    val recipientName: RecipientName,
    val recipientAvailability: RecipientAvailability,
    val recipientDropDown: DropDownModel,
    val ageVerification: AgeVerification
) {
    /**
     * Declared in the body rather than the constructor, so a copy starts with null here and
     * equality ignores it.
     */
    var delivery: SBDeliveryModel? = null

    fun isReturnAction(): Boolean = state.value is ScanAction.LogAReturn

    /**
     * Exact comparison, so "yes" or a null answer gives false.
     */
    fun isYesAnswer(): Boolean = podScreenState.intoxicated.value == "Yes"
    /**
     * Returns over25 unchanged; needsCallRecipient, requiresSafeCheck, canLeaveWithoutDelivery and
     * nameCheckState all negate it.
     */
    fun isNotAvailable(): Boolean = podScreenState.over25.value

    /**
     * Comparing with == true makes a null delivery or a null flag count as false.
     */
    fun isAgeRestrictedOrAlcohol(): Boolean = delivery?.isAgeRestricted == true || delivery?.isAlcohol == true
    fun isAlcoholDelivery(): Boolean = delivery?.isAlcohol == true
    fun isCheckIdRequired(): Boolean = delivery?.isCheck_id == true
    fun isForceSightId() = delivery?.isForceSightId ?: false

    /**
     * True while recipientUnavailable is false.
     */
    fun isAttendanceRequired() = !podScreenState.recipientUnavailable.value
    /**
     * The && short-circuits, so the cast runs only when the action really is LogAReturn.
     */
    fun isBarcodeReturn() = state.value is ScanAction.LogAReturn && (state.value as ScanAction.LogAReturn).model.reasonCode == DeliveryIssueCode.BARCODE_RETURN
    /**
     * fullName must be non-null and empty; a null fullName gives false, because null == true is
     * false.
     */
    fun isRecipientNameMissing() = isReturnAction() && isCheckIdRequired() && DeliveryState2.fullName?.isEmpty() == true

    /**
     * Example: a non-return action with recipientUnavailable false gives true; any LogAReturn
     * gives false.
     */
    fun isHandoverOnly(): Boolean = !isReturnAction() && isAttendanceRequired()
    fun isHandoverWithoutId(): Boolean = isHandoverOnly() && !isCheckIdRequired()

    /**
     * Fallback text that getDialogMessage returns when no earlier case matches.
     */
    private val safetyWarning: String = "Items will not be safe if they’ll be in the sun, or are subject to wind or rain, are visible from the street, outside an apartment complex, or in an apartment complex lobby, etc."
    /**
     * The return warning must equal "Report damages" exactly, or the reason code must be one of
     * the three listed codes; isReturnAction guards both casts.
     */
    fun isReturnAllowed(): Boolean {
        return isReturnAction() && ((state.value as ScanAction.LogAReturn).model.warning == "Report damages" ||
                                   (state.value as ScanAction.LogAReturn).model.reasonCode in listOf(DeliveryIssueCode.BARCODE_RETURN, DeliveryIssueCode.SECURE_CODE_EXHAUSTED_ATTEMPTS, DeliveryIssueCode.SECURE_CODE_CANT_VERIFY))
    }

    fun isDamageReport(): Boolean = isReturnAction() && (state.value as ScanAction.LogAReturn).model.warning == "Report damages"

    private fun isConditionMismatch(): Boolean = podScreenState.itemsUndamaged.value == "No"
    /**
     * ForceSight takes precedence, so the result is false even for an alcohol delivery.
     */
    fun isRestrictedWithoutForceSight() = if (isForceSightId()) false else isAgeRestrictedOrAlcohol()

    private fun privateCheckPassed(): Boolean = podScreenState.underage.value
    fun needsCallRecipient(): Boolean = (isAgeRestrictedOrAlcohol() || isForceSightId()) && !isNotAvailable()

    /**
     * Only age-restricted, alcohol or force-sight deliveries need the check. For a return the
     * underage answer decides; otherwise the recipient must be attendable and over25 false.
     */
    fun requiresSafeCheck(): Boolean {
        if (!isAgeRestrictedOrAlcohol() && !isForceSightId()) return false
        return if (isReturnAction()) privateCheckPassed()
        else isAttendanceRequired() && !isNotAvailable()
    }

    /**
     * Example: a fragile delivery on a damage-report return gives false, and a plain non-return
     * delivery gives true. For a restricted delivery, a return needs recipientUnavailable true and
     * other actions need over25 false.
     */
    fun canLeaveWithoutDelivery(): Boolean {
        return if (isAgeRestrictedOrAlcohol()) {
            if (isReturnAction()) !isAttendanceRequired() else !isNotAvailable()
        } else {
            // Elvis binds tighter than &&, so this negates (isFragile or false) &&
            // isDamageReport() and then applies the return condition.
            return (delivery?.isFragile ?: false && isDamageReport()).not() && if (isReturnAction()) !isAttendanceRequired() else true
        }
    }

    fun hasAnyCheck(): Boolean {
        return isCheckIdRequired() || isAgeRestrictedOrAlcohol() || isForceSightId()
    }

    /**
     * The first matching case wins, so a barcode return shows its text even when later answers
     * would also apply.
     */
    fun getDialogMessage(): String {
        if (isBarcodeReturn()) {
            return "Adding items or partially delivering without approval from the sender may result in a warning and/or unpaid return or redeliveries."
        }
        if (isYesAnswer()) {
            // A missing or blank business name falls back to "Sender" after trimming.
            val sender = delivery?.user?.businessName?.trim().let { if (it.isNullOrEmpty()) "Sender" else it }
            return "Politely refuse delivery by saying:\n" +
                "I apologise, but under RSA law I cannot leave these items with you. Please speak with %s to arrange a refund or redelivery at a later date.".format(sender)
        }
        if (privateCheckPassed()) {
            val sender = delivery?.user?.businessName?.trim().let { if (it.isNullOrEmpty()) "Sender" else it }
            return "You cannot legally handover the item(s).\nAsk the recipient to contact %s to arrange a redelivery.".format(sender)
        }
        if (isConditionMismatch()) {
            return "Failure to accurately determine an item’s condition upon delivery may result in payment penalties.\nDo not deliver damaged items."
        }
        if (isRecipientNameMissing()) {
            return "The recipient name is not available with this delivery. Please contact Northwind Support to get guidance on next steps."
        }
        if (!isAttendanceRequired() && isCheckIdRequired()) {
            return "Unsure? Call the recipient.\nThis job requires you only handover item(s) to the Specified Recipient, and cannot be left unattended."
        }
        // Comparing with == false makes a null delivery or flag skip this case.
        if (!isAttendanceRequired() && (delivery?.isLeave_unattended == false)) {
            return "Item(s) cannot be left unattended (even if there is a safe place). A recipient can’t change ATL permissions at this point.\nCall the recipient to confirm no one is available to accept the delivery." +
                    "If not, or the recipient doesn’t answer, continue to log a return below."
        }
        return safetyWarning
    }

    /**
     * Non-alcohol deliveries are never blocked; for a return the intoxicated answer decides,
     * otherwise attendance does.
     */
    fun isAlcoholHandoverBlocked(): Boolean {
        return when {
            delivery?.isAlcohol != true -> false
            isReturnAction() -> isYesAnswer()
            else -> isAttendanceRequired()
        }
    }

    /**
     * The branch is chosen from delivery when this is called, so a later change to delivery is not
     * reflected in the returned State.
     */
    fun nameCheckState(): State<Boolean> =
        if (isForceSightId() || isCheckIdRequired())
            derivedStateOf { true }
        else derivedStateOf { !isNotAvailable() }

    /**
     * Lists only constructor properties: the private podScreenState is included and delivery is
     * left out.
     */
    override fun toString(): String {
        return "RecipientCellModel(state=$state, podScreenState=$podScreenState, recipientName=$recipientName, recipientAvailability=$recipientAvailability, recipientDropDown=$recipientDropDown, ageVerification=$ageVerification)"
    }
}
