/*
 * Drives a proof-of-delivery screen for one delivery. It builds the cell models for recipient
 * details, age and ID checks, photo, note, barcode scan session and secure code, and wires each
 * cell's callbacks back into handler methods here. Every handler recomputes `podAction` and
 * mirrors it into `podActionState`, which the cells observe and which `getSubmitButtonState` and
 * `onSubmitClicked` read to pick a full submission or a return. Entered values live partly in
 * `uiState` and partly in the shared `DeliveryState2` singleton. The `submitting` flag stops
 * repeat taps while a network chain runs. `prepareDelivery` must run before `generateItems` for
 * deliveries that need an ID check, because it sets the `ageProofID` list that
 * `buildRecipientDetails` reads.
 */
package app.delivery3

import android.net.Uri
import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.task.Task
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Severity
import com.syrivel.courier.prod.Models.BarcodeModel
import com.syrivel.courier.prod.Models.SBDeliveryModel
import com.syrivel.courier.prod.R
import app.config.AppConstants
import app.config.CourierApiClient
import app.config.CourierSession
import app.config.DialogHelper
import java.util.Date
import app.delivery.recipient.AgeVerification
import app.delivery.recipient.BulkItem
import app.delivery.recipient.CannotLeaveItem
import app.delivery.recipient.DateOfBirth
import app.delivery.recipient.DeliveryIssueCode
import app.delivery.recipient.DeliveryTagModel
import app.delivery.recipient.DropDownModel
import app.delivery.recipient.OptionalNoteModel
import app.delivery.recipient.OptionsModel
import app.delivery.recipient.PODButton
import app.delivery.recipient.PODPhotoDetail
import app.delivery.recipient.PartialScanItem
import app.delivery.recipient.RecipientAvailability
import app.delivery.recipient.RecipientCellModel
import app.delivery.recipient.RecipientName
import app.delivery.recipient.RecipientOver25
import app.delivery.recipient.RecipientUnderage
import app.delivery.recipient.HandoverStatus as ScanIssue
import app.delivery.recipient.ScanItem
import app.delivery.recipient.ScanStatus
import app.delivery.recipient.SecureHandoverModel
import app.delivery.recipient.WarningModel
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.delivery.recipient.HandoverStatus
import app.pod.state.ItemState
import app.pod.state.ScanAction
import app.pod.state.PodScreenState
import app.pod.state.SubmitValidation
import app.pod.state.UiEvent
import app.pod.state.ReturnLoggingPrompt
import app.delivery2.DeliveryState2.INSTANCE as DeliveryState2
import app.delivery2.DropDownItem
import app.delivery.ui.IssueTag
import theme.AppColors
import app.delivery.util.CourierPrefs
import app.delivery.util.DeliveryUtils

/**
 * Open so that batch-mode subclasses can override `onBatchSubmit`, `onBatchReturn` and
 * `onPodActionResolved`. The companion factory always builds this exact class with the given
 * delivery.
 */
open class DeliveryPodViewModel2(delivery: SBDeliveryModel?) : ViewModel() {
    /**
     * Can be replaced later through `updateDelivery`. `buildBarcodeArray`, `uploadPhoto` and
     * `submitDeliveryWithBarcodes` dereference it with `!!`, so those paths need a non-null
     * delivery.
     */
    var delivery: SBDeliveryModel? = delivery
        private set
    /**
     * Tag chips describing the delivery's flags. `prepareDelivery` clears and rebuilds the list,
     * so calling it again does not duplicate chips.
     */
    val actionItems: MutableList<DeliveryTagModel> = ArrayList()
    /**
     * One-shot UI events for the screen. Callbacks use `postValue`, so events can be raised from
     * network callback threads. `clearEvent` puts it back to `UiEvent.None` after the screen has
     * handled one.
     */
    val eventChannel = MutableLiveData<UiEvent>(UiEvent.None)
    /**
     * Holds Compose `MutableState` fields that the cells read and write in place. `onPhotoTaken`
     * is the only place that replaces the whole object with a copy.
     */
    var uiState = PodScreenState.initial()
        private set
    private val uiStateHolder = mutableStateOf(uiState)
    /**
     * State of the incomplete-scan and return flow. `reasonText` holds the chosen reason's label,
     * and `count` holds that reason's issue code (-1 when none is chosen). `otherText` is the free
     * text, `answer` is the partial-handover Yes/No, and `status` is the scan status.
     */
    private val returnState = ItemState.initial()
    private val returnStateHolder = mutableStateOf(returnState)
    /**
     * Starts as `Uri.EMPTY`. `uploadPhoto` refuses to upload while it is null or `EMPTY`, so a
     * photo has to be taken through `onPhotoTaken` first.
     */
    var photoUri = MutableLiveData(Uri.EMPTY)
        private set
    /**
     * The screen's current verdict: `Incomplete`, `Complete`, `Validate`, `PhotoUpdate` or
     * `LogAReturn` carrying a warning. Every assignment here is followed by a write to
     * `podActionState`, because the cells observe that state and not this plain var.
     */
    protected var podAction: ScanAction = ScanAction.Incomplete
    val podActionState = mutableStateOf(podAction)
    /**
     * A single button model that is mutated and returned on each `getSubmitButtonState` call,
     * rather than a new object per call.
     */
    private val submitState = PODButton()
    /**
     * `SINGLE` uses this class's own submit and return calls. Any other mode routes submissions to
     * `onBatchSubmit` and returns to `onBatchReturn`, and makes `resolvePodAction` call
     * `onPodActionResolved`.
     */
    var scanMode = ScanMode.SINGLE
    /**
     * The no-argument `Handler` binds to the Looper of the thread that constructs the view model.
     * Network callbacks post UI work and the delayed unlock through it.
     */
    protected val mainHandler = Handler()
    /**
     * The dropdown's position indexes straight into this list. Index 0 becomes the default when
     * the delivery already names a recipient first name.
     */
    private val acceptanceOptions = listOf(
        DropDownItem("This is the intended recipient"),
        DropDownItem("Partner or family member"),
        DropDownItem("Colleague or friend"),
        DropDownItem("Receptionist or concierge"),
        DropDownItem("Mailroom attendant"),
        DropDownItem("Other")
    )
    /**
     * Each `id` carries a `DeliveryIssueCode` code. `onReturnReasonSelected` copies it into
     * `returnState.count`, and `buildBarcodeArray` maps it to a `skip_reason_id`. The label
     * "Other" is matched literally elsewhere to decide whether free text is sent.
     */
    protected val returnReasons = listOf(
        DropDownItem("Item(s) missing", DeliveryIssueCode.BARCODE_RETURN_ITEM_MISSING.code),
        DropDownItem("Item(s) damaged", DeliveryIssueCode.BARCODE_RETURN_ITEM_DAMAGED.code),
        DropDownItem("Other", DeliveryIssueCode.BARCODE_RETURN_OTHER.code)
    )
    /**
     * The items-undamaged Yes/No cell, built by `createHandoverCell`.
     */
    var optionsModel: OptionsModel? = null
        private set
    /**
     * The barcode scan session. It stays null for deliveries with no items, or when the scan mode
     * is not `SINGLE`, and `hasScanSession` uses that null to skip scan checks during resolution.
     */
    var scanSession: BulkItem? = null
        private set
    lateinit var recipientDetails: RecipientCellModel
    lateinit var photoCellModel: PODPhotoDetail
    lateinit var noteCellModel: OptionalNoteModel
    /**
     * Non-null only for secure-handover deliveries, via `createSecureCodeState`.
     * `onSecureAttemptsRemaining`, `onSecureCodeValid` and `handleSecureCodeError` do nothing
     * while it is null.
     */
    var secureCodeState: SecureHandoverModel? = null
        private set
    /**
     * Filled by `prepareDelivery` from `DeliveryUtils.getValidIDTypes()`. `onIdTypeSelected`
     * indexes it by dropdown position.
     */
    private lateinit var ageProofID: List<DropDownItem>
    /**
     * Raw barcode strings scanned but not yet sent to the server. `addScannedBarcodes` appends to
     * it. It is cleared once the server accepts them in `onBarcodeScanResponse`, or when the
     * courier confirms the cancel dialog.
     */
    var scannedBarcodes: ArrayList<String>? = null
        private set
    /**
     * Replaced wholesale by `updateBatchBarcodes` with a fresh copy of the given list.
     */
    private var batchBarcodes: ArrayList<String>? = null
    /**
     * JSON payload for `submitSignature`. It is built by `buildBarcodeArray` or parsed back from
     * `delivery.barcodes`, and `onBarcodeScanResponse` appends the server-confirmed items to it.
     */
    var barcodeArray: JSONArray? = null
    /**
     * Guard against re-entry. It is set true before a submission chain starts and cleared on each
     * callback outcome, or by `scheduleLoadingTimeout` after 3000 ms.
     */
    protected var submitting = false
    /**
     * Becomes the `enable` flag of the "Recipient is not available" warning, so that return stays
     * disabled until this is true. `prepareDelivery` seeds it true for check-ID deliveries or when
     * a call to the recipient was already attempted.
     */
    private var recipientContacted = false
    /**
     * Becomes the `enable` flag of the secure-code-cannot-verify warning built in
     * `showSecureCodeFailure`.
     */
    private var supportContacted = false

    // Selected contact option, matched against "recipient" and "sherpa support"
    var selectedContactType: String? = null
    /**
     * Set true once `updateDelivery` swaps in a new model.
     */
    private var deliveryEdited = false

    /**
     * Gives the free text only when a scan session exists and the chosen reason label is "Other".
     * In every other case it returns null, so no other-reason text is sent with a barcode return.
     */
    private fun getOtherReasonText(): String? {
        if (hasScanSession() && returnState.reasonText.value == "Other") {
            return returnState.otherText
        }
        return null
    }

    /**
     * Ignores negative or out-of-range positions. It stores the chosen item's `id`, not its
     * position, into both `DeliveryState2.idTypeId` and the cell's `selectedIndex` (0 when the id
     * is null), then resolves the action again.
     */
    internal fun onIdTypeSelected(position: Int) {
        if (position >= 0) {
            if (ageProofID.size > position) {
                DeliveryState2.idTypeId = ageProofID[position].id ?: 0
                recipientDetails.ageVerification.idType?.selectedIndex = ageProofID[position].id ?: 0
                recipientDetails.ageVerification.idType?.existingText?.value = ageProofID[position].name
                uiState.idType.value = ageProofID[position].name
                onFieldChanged("")
            }
        }
    }

    /**
     * Assembles the recipient cell and has side effects on the way. It sets the accepted-by
     * default and may call `onRecipientUnavailable`. Alcohol or age-restricted jobs get the full
     * set of age cells. Force-sight-ID jobs get only ID type and date of birth on the initial
     * model, and check-ID jobs get only the ID type dropdown.
     */
    private fun buildRecipientDetails(leaveUnattended: Boolean?): RecipientCellModel {
        // A delivery with a non-empty recipient first name defaults to "This is the intended
        // recipient". Otherwise the saved choice from `DeliveryState2` is restored, or empty.
        uiState.acceptedBy.value = if (delivery?.firstNameRecipient?.isNotEmpty() == true) {
            acceptanceOptions[0].name
        } else {
            DeliveryState2.acceptedBy ?: ""
        }
        val receiverCell = DropDownModel("Who is accepting the delivery?",
            uiState.acceptedBy,
            { position: Int ->
                uiState.acceptedBy.value = acceptanceOptions[position].name
                DeliveryState2.acceptedBy = acceptanceOptions[position].name
                onFieldChanged("")
            },
            acceptanceOptions).apply {
            // The relationship free-text field writes through `saveNote` into
            // `DeliveryState2.relationshipNote`.
            selectedOption = OptionalNoteModel("Please specify relationship",
                uiState.relationship,
                { it: String -> saveNote(it) })
        }
        val nameCell = RecipientName(mutableStateOf(DeliveryState2.firstName ?: ""),
            mutableStateOf(DeliveryState2.lastName ?: ""),
            { it: String -> onRecipientNameChanged(it) },
            { it: String -> onRecipientLastNameChanged(it) })
        // A null argument leaves availability as it is. Passing false marks the recipient
        // unavailable and calls `onRecipientUnavailable(true)`, which sets a "Recipient is not
        // available" return for a delivery whose leave-unattended flag is false. Passing true only
        // marks the recipient available.
        leaveUnattended?.let {
            uiState.recipientUnavailable.value = !it
            if (!it) onRecipientUnavailable(true)
        }
        val availabilityCell = RecipientAvailability(null,
            null,
            uiState.recipientUnavailable,
            { it: Boolean -> onRecipientUnavailable(it) }).apply {
            // Selection mirrors the delivery's leave-unattended flag. Check-ID deliveries show the
            // saved full name as status text.
            this.isSelected = delivery?.isLeave_unattended == true
            if (delivery?.isCheck_id == true) {
                setStatusText(DeliveryState2.fullName)
            }
            cannotLeaveItem = CannotLeaveItem("",
                "",
                "",
                { showIfUnsureInfo() },
                uiState.notSafeToLeave,
                { it: Boolean -> onNotSafeToLeaveChanged(it) })
            note = "Items will not be safe if they\u2019ll be in the sun, or are subject to wind or rain, are visible from the street, outside an apartment complex, or in an apartment complex lobby, etc."
        }
        var ageCell = AgeVerification.initial()
        val job = delivery
        if (job?.isAlcohol == true || job?.isAgeRestricted == true) {
            // Alcohol jobs bind this Yes/No cell to `uiState.intoxicated`. Age-restricted-only
            // jobs show a detached state instead, but the callback still runs
            // `onIntoxicatedChanged`, which writes `uiState.intoxicated`.
            val intoxicationCell = if (job.isAlcohol) {
                OptionsModel(mutableStateOf(uiState.intoxicated.value == "Yes"),
                    uiState.intoxicated,
                    { it: String ->
                        uiState.intoxicated.value = it
                        onIntoxicatedChanged(it)
                    },
                    listOf("Yes", "No"))
            } else {
                OptionsModel(mutableStateOf(false),
                    mutableStateOf(""),
                    { it: String -> onIntoxicatedChanged(it) },
                    listOf("Yes", "No"))
            }
            val over25Cell = RecipientOver25(uiState.over25, { it: Boolean -> onOver25Changed(it) })
            val idTypeCell = DropDownModel("Type of ID sighted",
                uiState.idType,
                { it: Int -> onIdTypeSelected(it) },
                ageProofID)
            // Evaluated once, when the cell is built. It is false for any non-alcohol job. For an
            // alcohol job it is false only when `over25` is true, intoxicated is "Yes" and a
            // return is pending. For example, `over25` true, "Yes" and `LogAReturn` gives false,
            // while changing any one of the three gives true.
            val dobEnabled = (!uiState.over25.value || uiState.intoxicated.value != "Yes" || podAction !is ScanAction.LogAReturn) &&
                    delivery?.isAlcohol == true
            val dobCell = DateOfBirth(uiState.dateOfBirth,
                mutableStateOf(dobEnabled),
                { it: Date -> onDateOfBirthSelected(it) })
            val underageCell = RecipientUnderage(uiState.underage, { it: Boolean -> onUnderageChanged(it) })
            ageCell = AgeVerification(intoxicationCell,
                over25Cell,
                idTypeCell,
                dobCell,
                underageCell,
                delivery?.isForceSightId ?: false)
        } else if (job?.isForceSightId == true) {
            val idTypeCell = DropDownModel("Type of ID sighted",
                uiState.idType,
                { it: Int -> onIdTypeSelected(it) },
                ageProofID)
            // Same rule as the alcohol branch, so for a job that is not alcohol this is always
            // false.
            val dobEnabled = (!uiState.over25.value || uiState.intoxicated.value != "Yes" || podAction !is ScanAction.LogAReturn) &&
                    delivery?.isAlcohol == true
            val dobCell = DateOfBirth(uiState.dateOfBirth,
                mutableStateOf(dobEnabled),
                { it: Date -> onDateOfBirthSelected(it) })
            ageCell.idType = idTypeCell
            ageCell.dateOfBirth = dobCell
        } else if (job?.isCheck_id == true) {
            ageCell.idType = DropDownModel("Type of ID sighted",
                uiState.idType,
                { it: Int -> onIdTypeSelected(it) },
                ageProofID)
        }
        // The composite cell shares `podActionState` and `uiState` with the view model, so changes
        // made by the handlers show up directly in the cells.
        val details = RecipientCellModel(podActionState,
            uiState,
            nameCell,
            availabilityCell,
            receiverCell,
            ageCell)
        details.delivery = delivery
        return details
    }

    /**
     * Ignored while any return is pending. A date after `adultBirthDateLimit()` means the
     * recipient is younger than the limit, so the field is cleared and an underage return is
     * raised. The explicit `RECIPIENT_UNDERAGE` warning replaces the `MULTIPLE` warning that
     * `onUnderageChanged(true)` sets just before.
     */
    internal fun onDateOfBirthSelected(date: Date) {
        if (podActionState.value !is ScanAction.LogAReturn) {
            if (date.time > DeliveryUtils.adultBirthDateLimit().time) {
                onUnderageChanged(true)
                podAction = ScanAction.LogAReturn(WarningModel("Recipient under 18", DeliveryIssueCode.RECIPIENT_UNDERAGE))
                podActionState.value = podAction
                uiState.dateOfBirth.value = ""
            } else {
                DeliveryState2.dateOfBirth = date
                onFieldChanged("")
            }
        }
    }

    /**
     * Resolves again only when the name becomes empty or one character long. This is where the
     * field crosses between empty and filled, so typing further characters skips re-resolution.
     */
    internal fun onRecipientNameChanged(name: String) {
        DeliveryState2.firstName = name
        if (name.isEmpty() || name.length == 1) {
            podAction = resolvePodAction()
            podActionState.value = podAction
        }
    }

    /**
     * Unlike the first name, every last-name edit resolves the action again.
     */
    internal fun onRecipientLastNameChanged(name: String) {
        DeliveryState2.lastName = name
        podAction = resolvePodAction()
        podActionState.value = podAction
    }

    /**
     * Writes the reason label to both the scan item and `returnState`, and stores the reason's
     * code in `returnState.count` (-1 if the item has no id). `refreshReturnState` then updates
     * the return warning's enable flag.
     */
    internal fun onReturnReasonSelected(position: Int) {
        scanSession?.item?.setReasonText(returnReasons[position].name)
        returnState.reasonText.value = returnReasons[position].name
        returnState.count.value = returnReasons[position].id ?: -1
        refreshReturnState()
    }

    /**
     * Only the "Yes" button clears the pending barcodes and resets the item list and progress to
     * 0. `barcodeArray` and already confirmed delivery items are left untouched.
     */
    private fun showCancelConfirmation() {
        DialogHelper.showDialog("Are you sure?",
            "This cannot be undone",
            arrayOf<CharSequence>("No", "Yes"),
            View.OnClickListener { view ->
                if (view?.id == R.id.yes_btn) {
                    scannedBarcodes?.clear()
                    scanSession?.item?.items = ArrayList<String>()
                    scanSession?.item?.scanProgress?.value = 0
                }
            })
    }

    /**
     * A complete scan always goes back to normal resolution. While a return is pending, the
     * warning's `enable` is kept in step with the session's `isReturnEnabled`. If they differ, a
     * new warning is built with that flag, where null counts as false. If they match, the value is
     * written back in place.
     */
    private fun refreshReturnState() {
        if (scanSession?.isScanComplete == true) {
            podAction = resolvePodAction()
            podActionState.value = podAction
            return
        }
        val action = podAction
        if (action is ScanAction.LogAReturn) {
            var warning = action.model
            val returnEnabled = scanSession?.isReturnEnabled
            if (warning.enable != returnEnabled) {
                warning = WarningModel(warning.warning, warning.reasonCode, warning.id, returnEnabled == true)
            } else {
                warning.enable = scanSession?.isReturnEnabled
            }
            podAction = ScanAction.LogAReturn(warning)
            podActionState.value = podAction
        } else {
            podAction = resolvePodAction()
            podActionState.value = podAction
        }
    }

    /**
     * The return is enabled only if support has already been contacted. `onSupportContacted` can
     * enable it later through `updateReturnFlag`.
     */
    internal fun showSecureCodeFailure() {
        podAction = ScanAction.LogAReturn(WarningModel("Secure code cant verify",
            DeliveryIssueCode.SECURE_CODE_CANT_VERIFY,
            0,
            supportContacted))
        podActionState.value = podAction
    }

    /**
     * Sends an empty id when the delivery or its id is null. A result that is not a `JSONObject`
     * becomes null and is handled as a failure. The failure task resets the code fields with the
     * default message.
     */
    private fun verifySecureCode(code: String) {
        CourierApiClient.getInstance()
            .verifySecureCode(delivery?.id?.toString() ?: "",
                code,
                object : Task() {
                    override fun run() {
                        handleSecureCodeResponse(result as? JSONObject)
                    }
                },
                object : Task() {
                    override fun run() {
                        handleSecureCodeError()
                    }
                })
    }

    /**
     * Clears any pending return or completion, back to `Incomplete`.
     */
    internal fun resetPodAction() {
        podAction = ScanAction.Incomplete
        podActionState.value = podAction
    }

    /**
     * Called only while `podAction` is `LogAReturn`, which is why the final branch can cast it
     * directly. Branch order matters: secure deliveries win over damages, damages over a support
     * delivery type, and that over a missing specified recipient. Button colours follow the final
     * `isEnabled`.
     */
    private fun buildSubmitState(): PODButton {
        return submitState.apply {
            isEnabled = true
            when {
                // For secure deliveries, the button follows the pending warning's `enable` flag
                // and is disabled when that flag is null.
                delivery?.isSecureHandover == true || delivery?.isSecureCodeRequired == true -> {
                    isEnabled = (podActionState.value as? ScanAction.LogAReturn)?.model?.enable ?: false
                    text = "Log a return now"
                    action = null
                }
                // These three branches turn the button into a support shortcut that posts
                // `UiEvent.OpenSupport` through `action`, and leave it enabled.
                isReportingDamages() -> {
                    text = "Report damages"
                    action = UiEvent.OpenSupport
                }
                isSupportDeliveryType() -> {
                    text = "Contact Sherpa Support"
                    action = UiEvent.OpenSupport
                }
                isSpecifiedRecipientMissing() -> {
                    text = "Contact Sherpa Support"
                    action = UiEvent.OpenSupport
                }
                else -> {
                    // A barcode return is enabled in `BATCH_SCAN` mode, or when `isReturnEnabled`
                    // is anything but false. For example, a `SINGLE` mode screen with a null
                    // session gives `null != false`, which is true, so the button is enabled.
                    if ((podAction as ScanAction.LogAReturn).model.reasonCode == DeliveryIssueCode.BARCODE_RETURN) {
                        isEnabled = scanMode == ScanMode.BATCH_SCAN || scanSession?.isReturnEnabled != false
                    } else {
                        isEnabled = (podActionState.value as? ScanAction.LogAReturn)?.model?.enable ?: false
                    }
                    text = "Log a return now"
                    action = null
                }
            }
            val buttonColor = if (isEnabled) {
                AppColors.returnEnabled()
            } else {
                AppColors.returnDisabled()
            }
            borderColor = buttonColor
            textColor = buttonColor
            backgroundColor = Color.White
        }
    }

    /**
     * Deliveries with items go through the barcode and signature chain. The plain
     * proof-of-delivery call is used only when there are no items and the form is complete. If
     * neither applies, nothing is sent, and the timeout has nothing to release.
     */
    private fun submitDelivery() {
        when {
            hasDeliveryItems() -> {
                if (submitting) return
                submitting = true
                buildBarcodeArray()
                submitDeliveryWithBarcodes()
            }
            isPodComplete() -> {
                if (submitting) return
                submitting = true
                submitProofOfDelivery()
            }
        }
        scheduleLoadingTimeout()
    }

    /**
     * Clears the entered digits, shows the message and reinitialises the code fields. It does
     * nothing for deliveries without secure-code state.
     */
    private fun handleSecureCodeError(message: String = "Secure code validation failed") {
        secureCodeState?.let { state ->
            state.clearCodes()
            state.errorMessage = message
            state.getErrorVisible().value = true
            state.initCodeFields()
        }
    }

    /**
     * Keys are checked in order. A "successful" key counts as valid only when it is true. An
     * attempts count takes precedence over any error text. Any parse failure falls back to the
     * default error message.
     */
    private fun handleSecureCodeResponse(response: JSONObject?) {
        if (response != null) {
            try {
                when {
                    response.has("successful") && response.getBoolean("successful") -> {
                        onSecureCodeValid()
                    }
                    response.has("secure_code_attempts_remaining") -> {
                        onSecureAttemptsRemaining(response.getInt("secure_code_attempts_remaining"))
                    }
                    response.has("errors") -> {
                        handleSecureCodeError(response.getString("errors"))
                    }
                    response.has("error") -> {
                        handleSecureCodeError(response.getString("error"))
                    }
                    else -> {
                        handleSecureCodeError()
                    }
                }
            } catch (e: Exception) {
                handleSecureCodeError()
            }
        } else {
            // A null result, including a non-JSON result cast to null in `verifySecureCode`, gets
            // the default message.
            handleSecureCodeError()
        }
    }

    /**
     * Saves the relationship text in the shared state and resolves the action again.
     */
    internal fun saveNote(note: String) {
        DeliveryState2.relationshipNote = note
        onFieldChanged("")
    }

    /**
     * Posts the proof of delivery, then uploads the photo on success. The loading dialog stays up
     * through the photo upload, because only `uploadPhoto`'s callback hides it on the success
     * path.
     */
    private fun submitProofOfDelivery() {
        DialogHelper.showLoading("", 15)
        // When the recipient is unavailable on a leave-unattended job, "No One Available" is sent
        // and the ID type and date of birth are cleared first, so they are not submitted. In every
        // other case the saved received-by value is sent.
        val recipientReceived = if (uiState.recipientUnavailable.value) {
            if (delivery?.isLeave_unattended == true) {
                DeliveryState2.idTypeId = -1
                DeliveryState2.dateOfBirth = null
                "No One Available"
            } else {
                DeliveryState2.receivedBy
            }
        } else {
            DeliveryState2.receivedBy
        }
        CourierApiClient.getInstance()
            .submitProofOfDelivery("" + delivery?.id?.toString(),
                recipientReceived,
                0,
                DeliveryState2.idTypeId,
                DeliveryState2.dateOfBirth,
                if (delivery?.isFragile == true) "" + DeliveryState2.itemsUndamaged else null,
                uiState.note.value,
                object : Task() {
                    override fun run() {
                        val response = result
                        if (response != null) {
                            try {
                                val json = response as JSONObject
                                // Each non-success branch hides the loading dialog and clears
                                // `submitting`, so the courier can retry. Only success keeps the
                                // lock and moves on to `uploadPhoto`.
                                when {
                                    json.has("successful") && json.getBoolean("successful") -> {
                                        uploadPhoto()
                                    }
                                    json.has("errors") -> {
                                        DialogHelper.hideLoading()
                                        submitting = false
                                        DialogHelper.showDialog("Proof of Delivery",
                                            DeliveryUtils.formatErrors(json.getJSONObject("errors")),
                                            arrayOf<CharSequence>("OK"),
                                            null)
                                    }
                                    json.has("error") -> {
                                        DialogHelper.hideLoading()
                                        submitting = false
                                        DialogHelper.showDialog("Proof of Delivery",
                                            json.getString("error"),
                                            arrayOf<CharSequence>("OK"),
                                            null)
                                    }
                                    else -> {
                                        DialogHelper.hideLoading()
                                        submitting = false
                                        DialogHelper.showDialog("Proof of Delivery",
                                            DeliveryUtils.formatErrors(json),
                                            arrayOf<CharSequence>("OK"),
                                            null)
                                    }
                                }
                            } catch (e: JSONException) {
                                DialogHelper.hideLoading()
                                submitting = false
                                Toast.makeText(CourierSession.getInstance().currentActivity,
                                    "Unable to connect to server, please check your internet connection.",
                                    Toast.LENGTH_LONG)
                                    .show()
                            }
                        } else {
                            DialogHelper.hideLoading()
                            submitting = false
                            Toast.makeText(CourierSession.getInstance().currentActivity,
                                "Unable to connect to server, please check your internet connection.",
                                Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                },
                object : Task() {
                    // The failure task only clears `submitting` and does not hide the loading
                    // dialog.
                    override fun run() {
                        submitting = false
                    }
                })
    }

    /**
     * Confirming `over25` clears the date of birth, and clears the ID type unless the delivery is
     * check-ID. When a delivery is present but not check-ID, the ID type resets to -1. Unchecking
     * restores both values from the current cells.
     */
    internal fun onOver25Changed(isOver25: Boolean) {
        uiState.over25.value = isOver25
        recipientDetails.ageVerification.over25?.let { it.copy(mutableStateOf(isOver25), it.onCheckChanged) }
        if (isOver25) {
            if (delivery?.isCheck_id == false) DeliveryState2.idTypeId = -1
            DeliveryState2.dateOfBirth = null
        } else {
            DeliveryState2.idTypeId = recipientDetails.ageVerification.idType?.selectedIndex ?: 0
            DeliveryState2.dateOfBirth = recipientDetails.ageVerification.dateOfBirth?.date
        }
        podAction = resolvePodAction()
        podActionState.value = podAction
    }

    /**
     * Builds one JSON object per delivery item, and every item must be a `BarcodeModel`. Scanned
     * items send `id` and `scanned_at`. Unscanned items send `id` plus a `skip_reason_id` mapped
     * from `returnState.count`: missing is 0, damaged is 1, other is 4. Example: three items with
     * two scanned and "damaged" chosen gives two `scanned_at` entries and one `skip_reason_id` of
     * 1. The result is also stored as text in `delivery.barcodes`.
     */
    private fun buildBarcodeArray() {
        barcodeArray = JSONArray()
        val job = delivery!!
        for (model in job.deliveryItems) {
            model as BarcodeModel
            if (model.isScanned) {
                val item = JSONObject()
                try {
                    item.put("id", model.id)
                    item.put("scanned_at", model.scannedAt)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                barcodeArray!!.put(item)
                continue
            }
            val item = JSONObject()
            try {
                item.put("id", model.id)
                // With no reason chosen (-1), an unscanned item sends only its id. The "Other"
                // label also adds the free text.
                if (returnState.count.value != -1) {
                    when (returnState.count.value) {
                        DeliveryIssueCode.BARCODE_RETURN_ITEM_MISSING.code -> {
                            item.put("skip_reason_id", 0)
                        }
                        DeliveryIssueCode.BARCODE_RETURN_ITEM_DAMAGED.code -> {
                            item.put("skip_reason_id", 1)
                        }
                        DeliveryIssueCode.BARCODE_RETURN_OTHER.code -> {
                            item.put("skip_reason_id", 4)
                        }
                    }
                    if (returnState.reasonText.value == "Other") {
                        item.put("other_reason", returnState.otherText)
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            barcodeArray!!.put(item)
        }
        delivery?.barcodes = barcodeArray.toString()
    }

    /**
     * Underage sets a `MULTIPLE` warning. On submit, `handleLogAReturn` turns that into a prompt
     * offering the underage and no-ID reasons instead of sending a return directly.
     */
    internal fun onUnderageChanged(isUnderage: Boolean) {
        uiState.underage.value = isUnderage
        recipientDetails.ageVerification.underage =
            recipientDetails.ageVerification.underage?.let { it.copy(mutableStateOf(isUnderage), it.onCheckChanged) }
        podAction = if (isUnderage) {
            ScanAction.LogAReturn(WarningModel("", DeliveryIssueCode.MULTIPLE))
        } else {
            resolvePodAction()
        }
        podActionState.value = podAction
    }

    /**
     * If partial scans are not allowed, "No" is forced, which raises a barcode return. Otherwise
     * the courier only sees the advice text.
     */
    private fun refreshIncompleteScanState() {
        scanSession?.item?.actionState?.value = ScanStatus.Handover(ScanIssue.SCAN_INCOMPLETE)
        returnState.status.value = ScanStatus.Handover(ScanIssue.SCAN_INCOMPLETE)
        if (scanSession?.partialScansAllowed == false) {
            onPartialHandoverSelected("No")
        } else {
            scanSession?.item?.setAdviceText(
                "Adding items or partially delivering without approval from the sender may result in a warning and/or unpaid return or redeliveries.")
        }
    }

    /**
     * The `when` checks 0 before the item count. Zero scans therefore always means `NotStarted`,
     * even for a delivery with no items. Example: with 5 items, a count of 5 gives `Complete`, and
     * 3 gives the incomplete path. The item's status, possibly changed again by
     * `refreshIncompleteScanState`, is then copied into `returnState` before the return state is
     * refreshed.
     */
    fun onBarcodeScanCountChanged(count: Int) {
        scanSession?.item?.itemsScanned = count
        when (count) {
            0 -> {
                scanSession?.item?.actionState?.value = ScanStatus.NotStarted
                scanSession?.item?.setAdviceText("")
            }
            delivery?.deliveryItems?.size ?: 0 -> {
                scanSession?.item?.actionState?.value = ScanStatus.Complete
                scanSession?.item?.setAdviceText("")
            }
            else -> {
                scanSession?.item?.actionState?.value = ScanStatus.Handover(ScanIssue.SCAN_INCOMPLETE)
                refreshIncompleteScanState()
            }
        }
        scanSession?.item?.actionState?.value?.let { status ->
            returnState.status.value = status
        }
        refreshReturnState()
    }

    /**
     * True only for a check-ID delivery where the address has no contact name and no full name has
     * been entered. `generateItems` and `buildSubmitState` both rely on it.
     */
    fun isSpecifiedRecipientMissing(): Boolean = delivery?.isCheck_id == true &&
            delivery?.delivery_address?.contact_name.isNullOrEmpty() &&
            DeliveryState2.fullName.isNullOrEmpty()

    /**
     * If the photo cell is not built yet, it is created and the method calls itself once; the
     * second call takes the first branch. `PhotoUpdate` is written to `podActionState` before the
     * resolved action replaces it.
     */
    fun onPhotoTaken(uri: Uri) {
        if (::photoCellModel.isInitialized) {
            uiState = uiState.copy(photo = mutableStateOf(uri))
            photoUri = MutableLiveData(uri)
            DeliveryState2.photoUri = uri
            podAction = ScanAction.PhotoUpdate(uri)
            podActionState.value = podAction
            photoCellModel.photoPath.value = uri
            podAction = resolvePodAction()
            podActionState.value = podAction
        } else {
            photoCellModel = createPhotoCell()
            onPhotoTaken(uri)
        }
    }

    /**
     * Acts only while a return is pending. It keeps the warning's text, code and id, and changes
     * only `enable`. It also sets the shared button model's `isEnabled` directly.
     */
    fun updateReturnFlag(selected: Boolean) {
        if (podAction is ScanAction.LogAReturn) {
            submitState.isEnabled = selected
            val warning = (podAction as ScanAction.LogAReturn).model
            podAction = ScanAction.LogAReturn(WarningModel(warning.warning, warning.reasonCode, warning.id, selected))
            podActionState.value = podAction
        }
    }

    /**
     * `otherReason` defaults to the note text. Outside batch mode, an error shows a toast and
     * success posts `UiEvent.ReturnLogged`. In batch mode the listener is called on both error and
     * success responses, and also when a `JSONException` is caught. A null result only clears
     * `submitting`.
     */
    protected fun logAReturn(
        id: String?,
        reason: Int,
        otherReason: String? = uiState.note.value,
        isBatch: Boolean = false,
        onSuccess: View.OnClickListener? = null
    ) {
        DialogHelper.showLoading("", 15)
        CourierApiClient.getInstance().logReturn(id ?: "", "" + reason,
            otherReason,
            object : Task() {
                override fun run() {
                    submitting = false
                    if (result != null) {
                        try {
                            DialogHelper.hideLoading()
                            val response = result as JSONObject
                            if (response.has("error")) {
                                if (!isBatch) {
                                    Toast.makeText(CourierSession.getInstance().currentActivity,
                                        response.getString("error"),
                                        Toast.LENGTH_LONG)
                                        .show()
                                } else {
                                    onSuccess?.onClick(null)
                                }
                            } else if (!isBatch) {
                                eventChannel.postValue(UiEvent.ReturnLogged)
                            } else {
                                onSuccess?.onClick(null)
                            }
                        } catch (e: JSONException) {
                            onSuccess?.onClick(null)
                        }
                    }
                }
            },
            object : Task() {
                override fun run() {
                    submitting = false
                }
            })
    }

    /**
     * Needs a photo URI set by `onPhotoTaken`. Without one, it reports to Bugsnag at INFO
     * severity, clears the lock and shows a toast. Success posts `UiEvent.PODComplete`, which ends
     * the submission chain.
     */
    fun uploadPhoto() {
        val activity = CourierSession.getInstance().currentActivity
        DialogHelper.showLoading("", 15)
        if (photoUri.value != null && photoUri.value != Uri.EMPTY) {
            CourierApiClient.getInstance().uploadProofPhoto("" + delivery!!.id,
                object : Task() {
                    override fun run() {
                        DialogHelper.hideLoading()
                        submitting = false
                        val response = result
                        if (response != null) {
                            try {
                                val json = response as JSONObject
                                if (json.has("successful") && json.getBoolean("successful")) {
                                    eventChannel.postValue(UiEvent.PODComplete())
                                } else if (json.has("errors")) {
                                    DialogHelper.showDialog("Proof of Delivery",
                                        DeliveryUtils.formatErrors(json.getJSONObject("errors")),
                                        arrayOf<CharSequence>("OK"),
                                        null)
                                } else if (json.has("error")) {
                                    DialogHelper.showDialog("Proof of Delivery",
                                        json.getString("error"),
                                        arrayOf<CharSequence>("OK"),
                                        null)
                                } else {
                                    val message = DeliveryUtils.formatErrors(json)
                                    Toast.makeText(CourierSession.getInstance().currentActivity,
                                        message,
                                        Toast.LENGTH_LONG)
                                        .show()
                                }
                            } catch (e: JSONException) {
                                Toast.makeText(CourierSession.getInstance().currentActivity,
                                    "Unable to connect to server, please check your internet connection.",
                                    Toast.LENGTH_LONG)
                                    .show()
                            }
                        } else {
                            Toast.makeText(CourierSession.getInstance().currentActivity,
                                "Unable to connect to server, please check your internet connection.",
                                Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                },
                object : Task() {
                    override fun run() {
                        submitting = false
                    }
                })
            return
        }
        submitting = false
        Bugsnag.notify(Exception("Photo Uri is null or empty")) { event ->
            event.severity = Severity.INFO
            true
        }
        DialogHelper.hideLoading()
        Toast.makeText(CourierSession.getInstance().currentActivity, "Error uploading image", Toast.LENGTH_SHORT).show()
    }

    /**
     * Builds every cell in a fixed order, and the scan session only in `SINGLE` mode. The
     * missing-specified-recipient check runs last, so its return warning replaces any action that
     * `buildRecipientDetails` set.
     */
    fun generateItems(type: ScanMode, leaveUnattended: Boolean? = null) {
        createHandoverCell()
        if (type == ScanMode.SINGLE) {
            scanSession = createScanSession()
        }
        recipientDetails = buildRecipientDetails(leaveUnattended)
        photoCellModel = createPhotoCell()
        noteCellModel = createNoteCell()
        val state = createSecureCodeState()
        secureCodeState = state
        state?.initCodeFields()
        if (isSpecifiedRecipientMissing()) {
            podAction = ScanAction.LogAReturn(WarningModel("", null))
            podActionState.value = podAction
        }
    }

    /**
     * For a delivery whose leave-unattended flag is false, unavailability raises a return that
     * stays disabled until the recipient is contacted. In every other case it resolves again, and
     * becoming available also clears the not-safe-to-leave flag.
     */
    fun onRecipientUnavailable(unavailable: Boolean) {
        uiState.recipientUnavailable.value = unavailable
        if (delivery?.isLeave_unattended == false) {
            podAction = when {
                unavailable -> {
                    ScanAction.LogAReturn(WarningModel("Recipient is not available",
                        DeliveryIssueCode.RECIPIENT_UNAVAILABLE,
                        0,
                        recipientContacted))
                }
                else -> {
                    resolvePodAction()
                }
            }
            podActionState.value = podAction
        } else {
            onFieldChanged("")
            if (!unavailable) onNotSafeToLeaveChanged(false)
        }
    }

    /**
     * The argument is not used. This is the common path that recomputes the action and publishes
     * it to the cells.
     */
    protected fun onFieldChanged(value: String) {
        podAction = resolvePodAction()
        podActionState.value = podAction
    }

    /**
     * A non-valid result forces `Incomplete` instead of resolving.
     */
    protected fun onDeliveryTypeChanged(result: SubmitValidation) {
        if (result == SubmitValidation.Valid) {
            podAction = resolvePodAction()
            podActionState.value = podAction
        } else {
            podAction = ScanAction.Incomplete
            podActionState.value = podAction
        }
    }

    /**
     * Uses the `uiState` captured into `uiStateHolder` at construction, together with its `photo`
     * state.
     */
    fun createPhotoCell() = PODPhotoDetail(
        podActionState,
        uiStateHolder.value,
        uiStateHolder.value.photo,
        { onCapturePhoto(it) },
        { onPickPhoto() },
        { onPreviewPhoto(it) }
    )

    /**
     * "No" raises a "Report damages" warning. `isReportingDamages` and `shouldReportDamages` match
     * that exact text, so the button becomes the damages-report shortcut. Any other answer counts
     * as undamaged.
     */
    fun onItemsUndamagedChanged(value: String) {
        uiState.itemsUndamaged.value = value
        if (uiState.itemsUndamaged.value == "No") {
            DeliveryState2.itemsUndamaged = false
            podAction = ScanAction.LogAReturn(WarningModel("Report damages", DeliveryIssueCode.WARNING, 0))
        } else {
            DeliveryState2.itemsUndamaged = true
            podAction = resolvePodAction()
        }
        podActionState.value = podAction
    }

    fun onPreviewPhoto(path: String) {
        eventChannel.postValue(UiEvent.MaximisePhoto(path))
    }

    fun onCapturePhoto(path: String) {
        eventChannel.postValue(UiEvent.OpenCamera(path))
    }

    /**
     * Reads the plain `podAction`, not `podActionState`. Pending returns get the return-button
     * styling from `buildSubmitState`. Only `Complete` enables the submit style, and every other
     * action shows it disabled.
     */
    fun getSubmitButtonState(): PODButton {
        submitState.action = null
        val action = podAction
        if (action is ScanAction.LogAReturn) {
            return buildSubmitState()
        }
        if (action is ScanAction.Complete) {
            submitState.backgroundColor = AppColors.submitEnabled()
            submitState.borderColor = AppColors.submitEnabled()
            submitState.textColor = Color.White
            submitState.isEnabled = true
            submitState.text = "Submit Proof of Delivery"
        } else {
            submitState.backgroundColor = AppColors.submitDisabled()
            submitState.borderColor = AppColors.submitDisabled()
            submitState.textColor = AppColors.submitDisabledText()
            submitState.isEnabled = false
            submitState.text = "Submit Proof of Delivery"
        }
        return submitState
    }

    /**
     * Reads `podActionState`. A barcode return swaps its code for the reason the courier picked in
     * `returnState.count`. It then builds the barcode payload and sends the signature, and logs
     * the return only from the signature callback. `Complete` submits, or hands off to the batch
     * hook. Any other action becomes `Validate`, so the cells can flag what is missing.
     */
    fun onSubmitClicked() {
        val action = podActionState.value
        if (action is ScanAction.LogAReturn) {
            val warning = (podActionState.value as ScanAction.LogAReturn).model
            var reasonCode = warning?.reasonCode?.code ?: 0
            if (reasonCode == DeliveryIssueCode.BARCODE_RETURN.code) {
                reasonCode = returnState.count.value
                buildBarcodeArray()
                submitSignatureCore(barcodeArray, View.OnClickListener {
                    handleLogAReturn(reasonCode, getOtherReasonText())
                })
            } else {
                handleLogAReturn(reasonCode, uiState.note.value)
            }
        } else if (action is ScanAction.Complete) {
            if (scanMode == ScanMode.SINGLE) {
                submitDelivery()
            } else {
                onBatchSubmit()
            }
        } else {
            podAction = ScanAction.Validate
            podActionState.value = podAction
        }
    }

    /**
     * Also drops any button action, so a support shortcut is not fired twice.
     */
    fun clearEvent() {
        eventChannel.postValue(UiEvent.None)
        submitState.action = null
    }

    /**
     * Returns null only when the delivery's item list is known to be empty. The first call builds
     * the scan item, the reason dropdown and the partial-handover Yes/No cell, and also stores the
     * session in `DeliveryState2`. Later calls reload it from there. When partial scans are not
     * allowed, the answer is preset to "No".
     */
    fun createScanSession(): BulkItem? {
        if (delivery?.deliveryItems?.size == 0) {
            return null
        }
        if (scanSession == null) {
            val partialAllowed = isPartialScanAllowed()
            val deliveryId = delivery?.id ?: 0
            val scanCount = returnState.countState.value
            val itemCount = delivery?.deliveryItems?.size ?: 0
            val item = ScanItem(deliveryId,
                scanCount,
                itemCount,
                { count: Int, _: Int -> onBarcodeScanCountChanged(count) },
                partialAllowed,
                podActionState)
            item.actionState.value = returnState.status.value
            item.items = scannedBarcodes ?: ArrayList<String>()
            item.removeAdditionalBarcodes = { showCancelConfirmation() }
            val reasonCell = DropDownModel("Reason for incomplete scan",
                returnState.reasonText,
                { it: Int -> onReturnReasonSelected(it) },
                returnReasons)
            reasonCell.selectedOption = OptionalNoteModel("Please provide more details...",
                mutableStateOf(returnState.otherText),
                { it: String -> onOtherReasonChanged(it) })
            if (!partialAllowed) {
                returnState.answer.value = "No"
            }
            val handoverCell = OptionsModel(mutableStateOf(returnState.answer.value == "Yes"),
                returnState.answer,
                { it: String -> onPartialHandoverSelected(it) },
                listOf("Yes", "No"))
            handoverCell.onSelectionDone = { eventChannel.postValue(UiEvent.ShowPartialScanInfo) }
            item.reasonSelection = PartialScanItem(reasonCell, handoverCell)
            val session = BulkItem(item, partialAllowed)
            scanSession = session
            DeliveryState2.bulkItem = session
        } else {
            scanSession = DeliveryState2.bulkItem
        }
        return scanSession
    }

    /**
     * Always resets the attempts and verified flags in `uiState`. The code counts as verified only
     * when the delivery explicitly does not require one. Non-secure deliveries return the current
     * `secureCodeState`, which `generateItems` then stores again.
     */
    fun createSecureCodeState(): SecureHandoverModel? {
        uiState.secureAttempts = mutableStateOf(delivery?.secureAttemptsRemaining ?: 0)
        uiState.secureCodeVerified = mutableStateOf(delivery?.isSecureCodeRequired == false)
        if (delivery?.isSecureHandover == true) {
            return SecureHandoverModel(podActionState,
                uiState.secureCodeVerified,
                uiState.secureAttempts,
                { showSecureCodeFailure() },
                { resetPodAction() },
                { code -> verifySecureCode(code) },
                { onSecureAttemptsRemaining(uiState.secureAttempts.value) })
        }
        return secureCodeState
    }

    /**
     * Enables a pending return only when the selected contact type mentions "recipient", ignoring
     * case.
     */
    fun onRecipientContacted(contacted: Boolean) {
        recipientContacted = contacted
        if (podActionState.value is ScanAction.LogAReturn) {
            if (selectedContactType?.contains("recipient", ignoreCase = true) == true) {
                updateReturnFlag(true)
            }
        }
    }

    /**
     * Same as `onRecipientContacted`, but it needs the selected contact type to mention "sherpa
     * support".
     */
    fun onSupportContacted(contacted: Boolean) {
        supportContacted = contacted
        if (podActionState.value is ScanAction.LogAReturn) {
            if (selectedContactType?.contains("sherpa support", ignoreCase = true) == true) {
                updateReturnFlag(true)
            }
        }
    }

    /**
     * `MULTIPLE` asks the courier to choose between the two underage reasons instead of sending
     * anything. Otherwise, for a job whose leave-unattended flag is false, a return before
     * `ready_at` is refused with the delivery window. For example, with `ready_at` at 14:00,
     * trying at 13:30 shows the dialog and sends nothing.
     */
    fun handleLogAReturn(reasonCode: Int, otherReason: String? = uiState.note.value) {
        if (reasonCode == DeliveryIssueCode.MULTIPLE.code) {
            val warnings = ArrayList<WarningModel>()
            warnings.add(WarningModel("Recipient was under 18", DeliveryIssueCode.RECIPIENT_UNDERAGE, 0))
            warnings.add(WarningModel("Refusing to show or invalid ID", DeliveryIssueCode.RECIPIENT_NOT_SHOWING_ID, 1))
            eventChannel.postValue(UiEvent.ShowReturnReasons(warnings))
        } else {
            val now = Date()
            val job = delivery
            if (job != null && !job.isLeave_unattended && now.compareTo(job.ready_at) < 0) {
                DialogHelper.showDialog("Oops",
                    "The delivery window for this job is " + DeliveryUtils.formatTime(job.ready_at) + " - " +
                            DeliveryUtils.formatTime(job.deliver_for) + ". You will not be able to log a return until " +
                            DeliveryUtils.formatTime(job.ready_at),
                    arrayOf<CharSequence>("OK"),
                    null)
                return
            }
            if (submitting) return
            submitting = true
            if (scanMode != ScanMode.SINGLE) {
                onBatchReturn(reasonCode)
            } else {
                logAReturn(delivery?.id?.toString(), reasonCode, otherReason)
            }
            scheduleLoadingTimeout()
        }
    }

    /**
     * A null count is treated as a failed check. Zero attempts left raises an exhausted-attempts
     * return. Any non-null count updates the displayed attempts, shows the error and resets the
     * code fields.
     */
    fun onSecureAttemptsRemaining(attempts: Int?) {
        val state = secureCodeState
        if (state != null) {
            if (attempts == null) {
                handleSecureCodeError()
            } else {
                if (attempts == 0) {
                    podAction = ScanAction.LogAReturn(WarningModel("Exhausted all attempts",
                        DeliveryIssueCode.SECURE_CODE_EXHAUSTED_ATTEMPTS))
                    podActionState.value = podAction
                }
                uiState.secureAttempts.value = attempts
                state.getErrorVisible().value = true
                state.initCodeFields()
            }
        }
    }

    /**
     * While a return is pending, this is true only for the "Report damages" warning. With no
     * return pending, it falls back to the delivery's fragile flag.
     */
    fun shouldReportDamages(): Boolean {
        if (podActionState.value is ScanAction.LogAReturn) {
            return (podActionState.value as ScanAction.LogAReturn).model.warning == "Report damages"
        }
        return delivery?.isFragile == true
    }

    /**
     * During a return, the leave-unattended section stays visible only for the not-safe-to-leave
     * return itself.
     */
    fun isLeaveUnattendedVisible(): Boolean {
        if (podActionState.value is ScanAction.LogAReturn) {
            return (podActionState.value as ScanAction.LogAReturn).model.reasonCode == DeliveryIssueCode.NOT_SAFE_TO_LEAVE
        }
        return true
    }

    /**
     * Marks the code verified, hides the error and resolves again, so the form can become
     * complete.
     */
    fun onSecureCodeValid() {
        val state = secureCodeState
        if (state != null) {
            uiState.secureCodeVerified.value = true
            state.getErrorVisible().value = false
            onFieldChanged("")
        }
    }

    /**
     * Must run before `generateItems` and before ID selection, because it fills `ageProofID`. It
     * also seeds names and defaults into `DeliveryState2`, links `returnState` to the shared UI
     * state, and rebuilds the tag chips.
     */
    fun prepareDelivery() {
        val current = delivery
        if (current != null) {
            current.firstNameRecipient = current.delivery_address?.contact_name
        }
        val contactName = delivery?.delivery_address?.contact_name
        // Splits the contact name at its first space. For example, "Ana Maria Lopez" gives first
        // name "Ana" and last name "Maria Lopez". A name with no space becomes the first name
        // only.
        val spaceIndex = contactName?.indexOf(" ")
        if ((spaceIndex ?: -1) < 0) {
            delivery?.firstNameRecipient = contactName
        } else {
            delivery?.firstNameRecipient = contactName?.substring(0, spaceIndex ?: 0) ?: contactName
            delivery?.lastNameRecipient = contactName?.substring(spaceIndex ?: 0)?.trim()
        }
        recipientContacted = delivery?.isCheck_id == true || delivery?.isAttemptedToCallRecipient == true
        ageProofID = DeliveryUtils.getValidIDTypes() as List<DropDownItem>
        // Only non-empty names overwrite `DeliveryState2`, so values already saved there are kept
        // otherwise.
        if (!delivery?.firstNameRecipient.isNullOrEmpty()) {
            DeliveryState2.firstName = delivery?.firstNameRecipient
        }
        if (!delivery?.lastNameRecipient.isNullOrEmpty()) {
            DeliveryState2.lastName = delivery?.lastNameRecipient
        }
        // The accepted-by default is applied only when no saved state exists and no choice has
        // been made.
        if (!DeliveryState2.hasSavedState()) {
            if (DeliveryState2.acceptedBy.isNullOrEmpty()) {
                DeliveryState2.acceptedBy = "This is the intended recipient"
            }
        }
        returnState.uiState = uiState
        returnStateHolder.value = returnState
        returnState.podActionState = podActionState
        returnStateHolder.value = returnState
        actionItems.clear()
        val items = actionItems
        val job = delivery
        if (job != null) {
            // Exactly one leave-unattended chip, yes or no, is always added first. Then one chip
            // is added for each flag that is set.
            items.add(if (job.isLeave_unattended) {
                DeliveryTagModel(IssueTag.YES_ATL.label) { showInfo(IssueTag.YES_ATL.name) }
            } else {
                DeliveryTagModel(IssueTag.NO_ATL.label) { showInfo(IssueTag.NO_ATL.name) }
            })
            if (job.isFragile) {
                items.add(DeliveryTagModel(IssueTag.FRAGILE.label) { showInfo(IssueTag.FRAGILE.name) })
            }
            if (job.isAlcohol) {
                items.add(DeliveryTagModel(IssueTag.ALCOHOL.label) { showInfo(IssueTag.ALCOHOL.name) })
            }
            if (job.isAgeRestricted) {
                items.add(DeliveryTagModel(IssueTag.AGE_RESTRICTED.label) { showInfo(IssueTag.AGE_RESTRICTED.name) })
            }
            if (job.isCheck_id) {
                items.add(DeliveryTagModel(IssueTag.SPECIFIED_RECIPIENT.label) { showInfo(IssueTag.SPECIFIED_RECIPIENT.name) })
            }
            if (job.isSecureHandover) {
                items.add(DeliveryTagModel(IssueTag.SECURE_HANDOVER.label) { showInfo(IssueTag.SECURE_HANDOVER.name) })
            }
        }
    }

    /**
     * Posts the result to `mainHandler`, so toasts, dialogs and the follow-up call run on that
     * handler's thread. An error shows a toast. Otherwise the listener runs (the return path from
     * `onSubmitClicked`), or, with no listener, the proof of delivery is submitted.
     */
    fun submitSignatureCore(barcodes: JSONArray?, listener: View.OnClickListener? = null) {
        CourierApiClient.getInstance().submitSignature(barcodes,
            object : Task() {
                override fun run() {
                    val response = result
                    mainHandler.post {
                        DialogHelper.hideLoading()
                        if (response != null) {
                            submitting = false
                            try {
                                val json = response as JSONObject
                                if (json.has("error")) {
                                    Toast.makeText(CourierSession.getInstance().currentActivity,
                                        json.getString("error"),
                                        Toast.LENGTH_LONG)
                                        .show()
                                } else if (listener != null) {
                                    listener.onClick(null)
                                } else {
                                    submitProofOfDelivery()
                                }
                            } catch (e: JSONException) {
                                submitting = false
                            }
                        } else {
                            submitting = false
                            Toast.makeText(CourierSession.getInstance().currentActivity,
                                "Unable to connect to server, please check your internet connection.",
                                Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                }
            },
            object : Task() {
                override fun run() {
                    submitting = false
                }
            })
    }

    /**
     * The items-undamaged question starts checked only when the saved answer is "Yes".
     */
    fun createHandoverCell() {
        optionsModel = OptionsModel(mutableStateOf(uiState.itemsUndamaged.value == "Yes"),
            uiState.itemsUndamaged,
            { it: String -> onItemsUndamagedChanged(it) },
            listOf("Yes", "No"))
    }

    /**
     * "Yes" raises an intoxication return, and any other value resolves normally.
     */
    fun onIntoxicatedChanged(value: String) {
        uiState.intoxicated.value = value
        podAction = if (uiState.intoxicated.value == "Yes") {
            ScanAction.LogAReturn(WarningModel("Intoxicated", DeliveryIssueCode.INTOXICATED))
        } else {
            resolvePodAction()
        }
        podActionState.value = podAction
    }

    /**
     * Saves the delivery id in preferences, then picks the first step of the chain. If barcodes
     * are still pending, the stored `delivery.barcodes` is parsed, the scans are sent, and the
     * signature follows once the server confirms them. Otherwise any stored barcodes go straight
     * to the signature call. If there are none, the proof of delivery is sent directly.
     */
    fun submitDeliveryWithBarcodes() {
        val activity = CourierSession.getInstance().currentActivity
        CourierPrefs.storeDeliveryId(activity, "" + delivery!!.id)
        val barcodes = scannedBarcodes
        if (barcodes != null && barcodes.size > 0) {
            try {
                barcodeArray = JSONArray(delivery?.barcodes)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            submitBarcodeScan(object : Task() {
                override fun run() {
                    submitSignatureCore(barcodeArray)
                }
            })
        } else {
            if (!DeliveryUtils.isEmpty(delivery?.barcodes)) {
                try {
                    barcodeArray = JSONArray(delivery?.barcodes)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            val array = barcodeArray
            if (array != null && array.length() > 0) {
                submitSignatureCore(barcodeArray)
            } else {
                submitProofOfDelivery()
            }
        }
    }

    /**
     * Not safe to leave raises a return, and clearing the flag resolves normally.
     */
    fun onNotSafeToLeaveChanged(notSafe: Boolean) {
        uiState.notSafeToLeave.value = notSafe
        podAction = if (notSafe) {
            ScanAction.LogAReturn(WarningModel("Not safe to leave unattended", DeliveryIssueCode.NOT_SAFE_TO_LEAVE))
        } else {
            resolvePodAction()
        }
        podActionState.value = podAction
    }

    /**
     * Appends to the pending list, starting a new one when it is null or empty, and points the
     * session's items at that same list. Progress becomes the list size; for example, adding two
     * barcodes to an empty list gives 2. The first scan moves `NotStarted` to `InProgress`. If
     * partial scans are not allowed, "No" is applied first, so its return warning stays in
     * `podAction` even though the status then reads `InProgress`.
     */
    fun addScannedBarcodes(barcodes: ArrayList<String>?) {
        if (barcodes != null) {
            if (scannedBarcodes.isNullOrEmpty()) {
                scannedBarcodes = ArrayList<String>()
            }
            scannedBarcodes?.addAll(barcodes)
            if (scanSession?.item?.items?.isEmpty() == true) {
                scanSession?.item?.items = ArrayList<String>()
            }
            scanSession?.item?.items = scannedBarcodes ?: ArrayList<String>()
            scanSession?.item?.scanProgress?.value = scannedBarcodes?.size ?: 0
            if (scanSession?.item?.actionState?.value == ScanStatus.NotStarted) {
                if (scanSession?.partialScansAllowed == false) {
                    onPartialHandoverSelected("No")
                } else {
                    scanSession?.item?.setAdviceText(
                        "Adding items or partially delivering without approval from the sender may result in a warning and/or unpaid return or redeliveries.")
                }
                scanSession?.item?.actionState?.value = ScanStatus.InProgress
                returnState.status.value = ScanStatus.InProgress
            }
        }
    }

    /**
     * `Complete` needs `uiState.isComplete(delivery)` to pass and, when a scan session exists,
     * `isScanComplete` to be true. A complete form with a session still scanning stays
     * `Incomplete`. Callers still have to copy the result into `podActionState` themselves.
     */
    fun resolvePodAction(): ScanAction {
        podAction = when {
            isPodComplete() -> {
                when {
                    hasScanSession() -> {
                        if (scanSession?.isScanComplete == true) ScanAction.Complete else ScanAction.Incomplete
                    }
                    else -> ScanAction.Complete
                }
            }
            else -> ScanAction.Incomplete
        }
        if (scanMode != ScanMode.SINGLE) {
            onPodActionResolved(podAction)
        }
        return podAction
    }

    /**
     * Null input is ignored. Otherwise the old list is cleared and replaced with a new list
     * holding the same strings.
     */
    fun updateBatchBarcodes(barcodes: ArrayList<String>?) {
        if (barcodes != null) {
            batchBarcodes?.clear()
            val fresh = ArrayList<String>()
            batchBarcodes = fresh
            fresh.addAll(barcodes)
        }
    }

    /**
     * Needs `scannedBarcodes` to be non-null. It sends each barcode as `{"barcode": ...}`. A
     * non-null result is handled on `mainHandler`, and a null result does nothing further. `block`
     * runs only after the server confirms the items.
     */
    protected fun submitBarcodeScan(block: Task) {
        val barcodePayload = JSONArray()
        for (barcode in scannedBarcodes!!) {
            val item = JSONObject()
            try {
                item.put("barcode", barcode)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            barcodePayload.put(item)
        }
        DialogHelper.showLoading("Submitting...", 15)
        CourierApiClient.getInstance()
            .submitScannedBarcodes(delivery?.id ?: 0,
                barcodePayload,
                object : Task() {
                    override fun run() {
                        val response = result
                        if (response != null) {
                            mainHandler.post { onBarcodeScanResponse(response, block) }
                        }
                    }
                },
                object : Task() {
                    override fun run() {
                        submitting = false
                    }
                })
    }

    /**
     * Each confirmed item becomes a scanned `BarcodeModel` added to the delivery, and its JSON,
     * with `scanned_at` added, is appended to `barcodeArray` when that array exists. For example,
     * two returned items add two models and two payload entries. Then the pending list is cleared
     * and `block` continues the chain. The error and unexpected branches clear `submitting` so the
     * courier can retry.
     */
    private fun onBarcodeScanResponse(response: Any?, block: Task) {
        DialogHelper.hideLoading()
        try {
            val json = response as JSONObject
            when {
                json.has("error") -> {
                    submitting = false
                    DialogHelper.showAlert("Barcode Scan", json.getString("error"))
                }
                json.has("delivery_items") -> {
                    if (json.has("delivery_items") && json.getJSONArray("delivery_items") != null) {
                        val count = json.getJSONArray("delivery_items").length()
                        for (index in 0 until count) {
                            val item = json.getJSONArray("delivery_items").getJSONObject(index)
                            val barcode = BarcodeModel()
                            barcode.setScanned(true)
                            barcode.setCode(item.getString("barcode"))
                            barcode.setScannedAt(DeliveryUtils.formatTimestamp(Date()))
                            barcode.setDeliveryId(delivery?.id ?: 0)
                            barcode.setId(item.getInt("id"))
                            delivery?.deliveryItems?.add(barcode)
                            item.put("scanned_at", DeliveryUtils.formatTimestamp(Date()))
                            barcodeArray?.put(item)
                        }
                    }
                    scannedBarcodes?.clear()
                    block.run()
                }
                else -> {
                    submitting = false
                    DialogHelper.showAlert("Barcode Scan", "Something went wrong. Please try again!")
                }
            }
        } catch (e: JSONException) {
            submitting = false
            DialogHelper.showAlert("Barcode Scan", "Something went wrong. Please try again!")
        }
    }

    /**
     * Null is ignored, so a failed reload keeps the current delivery.
     */
    fun updateDelivery(model: SBDeliveryModel?) {
        if (model != null) {
            delivery = model
            deliveryEdited = true
        }
    }

    // Releases the submit lock three seconds after a submission starts
    protected fun scheduleLoadingTimeout() {
        try {
            if (submitting) {
                mainHandler.postDelayed({ submitting = false }, 3000L)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * "Yes" hands over the scanned items and shows the warning advice. "No" blocks the handover
     * and raises a barcode return without resolving again; when partial scans are not allowed it
     * also tells the courier to log a return. Any other value marks the scan incomplete and
     * resolves again.
     */
    fun onPartialHandoverSelected(option: String) {
        scanSession?.item?.reasonSelection?.optionsModel?.selectedValue?.value = option
        returnState.answer.value = option
        if (option == "Yes") {
            scanSession?.item?.setAdviceText(
                "Adding items or partially delivering without approval from the sender may result in a warning and/or unpaid return or redeliveries.")
            scanSession?.item?.actionState?.value = ScanStatus.Handover(ScanIssue.HANDOVER_SCANNED_ITEMS)
            returnState.status.value = ScanStatus.Handover(ScanIssue.HANDOVER_SCANNED_ITEMS)
        } else {
            if (option == "No") {
                if (scanSession?.partialScansAllowed == false) {
                    scanSession?.item?.setAdviceText(
                        "You cannot partially deliver this job. Please continue logging a return below.")
                }
                scanSession?.item?.actionState?.value = ScanStatus.Handover(ScanIssue.DO_NOT_HANDOVER)
                returnState.status.value = ScanStatus.Handover(ScanIssue.DO_NOT_HANDOVER)
                podAction = ScanAction.LogAReturn(WarningModel("Do not handover partial scanned items",
                    DeliveryIssueCode.BARCODE_RETURN))
                podActionState.value = podAction
                return
            }
            scanSession?.item?.actionState?.value = ScanStatus.Handover(ScanIssue.SCAN_INCOMPLETE)
            returnState.status.value = ScanStatus.Handover(ScanIssue.SCAN_INCOMPLETE)
        }
        onFieldChanged("")
    }

    /**
     * Stores the free text for `getOtherReasonText` and `buildBarcodeArray`, then refreshes the
     * return's enable state.
     */
    fun onOtherReasonChanged(reason: String) {
        returnState.otherText = reason
        scanSession?.item?.setOtherReasonText(reason)
        refreshReturnState()
    }

    /**
     * Defaults to false when the delivery or its user is missing.
     */
    private fun isPartialScanAllowed(): Boolean {
        return delivery?.user?.isPartialScans ?: false
    }

    private fun showIfUnsureInfo() {
        eventChannel.postValue(UiEvent.ShowHandoverInfo(ReturnLoggingPrompt.IF_UNSURE_PROCEED_TO_RETURN))
    }

    /**
     * Completeness rules live in `PodScreenState.isComplete`, which is given the current delivery.
     */
    private fun isPodComplete(): Boolean = uiState.isComplete(delivery)

    internal fun showInfo(text: String) {
        eventChannel.postValue(UiEvent.ShowInfo(text))
    }

    internal fun onPickerRequested(first: Int, second: Int) {
        eventChannel.postValue(UiEvent.ShowPicker)
    }

    private fun hasDeliveryItems(): Boolean {
        return (delivery?.deliveryItems?.size ?: 0) > 0
    }

    /**
     * Matches the text set in `onItemsUndamagedChanged`, ignoring case.
     */
    private fun isReportingDamages(): Boolean {
        return (podAction as? ScanAction.LogAReturn)?.model?.warning?.equals("Report damages", ignoreCase = true) ?: false
    }

    /**
     * Resets the shared `DeliveryState2`, including the stored scan session that
     * `createScanSession` reloads.
     */
    fun clearSavedState() {
        DeliveryState2.reset()
    }

    fun hasScanSession(): Boolean = scanSession != null

    /**
     * Called by `resolvePodAction` in batch modes, with the new action, before the caller writes
     * `podActionState`.
     */
    protected open fun onPodActionResolved(action: ScanAction) {
    }

    fun getDeliveryDetails() = delivery

    fun onPickPhoto() {
        eventChannel.postValue(UiEvent.OpenPhotoGallery)
    }

    /**
     * The note is kept only in `uiState.note`, which is the default other-reason text for returns.
     */
    fun createNoteCell() = OptionalNoteModel(
        "Add a note (optional)",
        uiState.note,
        { note: String -> uiState.note.value = note }
    )

    /**
     * Batch-mode return hook called by `handleLogAReturn` after the lock is set. It does nothing
     * here.
     */
    protected open fun onBatchReturn(reasonCode: Int) {
    }

    /**
     * Batch-mode submit hook called by `onSubmitClicked` for a `Complete` action. It does nothing
     * here.
     */
    protected open fun onBatchSubmit() {
    }

    /**
     * True only for a pending return whose reason is not the barcode return.
     */
    fun isNonBarcodeReturn(): Boolean {
        if (podActionState.value is ScanAction.LogAReturn) {
            if ((podActionState.value as ScanAction.LogAReturn).model.reasonCode != DeliveryIssueCode.BARCODE_RETURN) {
                return true
            }
        }
        return false
    }

    /**
     * Compares the delivery's type to the support type constant, and is false when the delivery is
     * null.
     */
    fun isSupportDeliveryType(): Boolean = delivery?.type == AppConstants.SUPPORT_DELIVERY_TYPE

    companion object {
        /**
         * Ignores `modelClass` and always builds this class with the given delivery.
         */
        fun createFactory(model: SBDeliveryModel?): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = DeliveryPodViewModel2(model) as T
        }
    }

    /**
     * Only `SINGLE` builds a scan session and uses this class's own submit and return flows.
     * `BATCH_SCAN` additionally enables barcode returns in `buildSubmitState`.
     */
    enum class ScanMode {
        BATCH_SCAN,
        BATCH_DELIVERY,
        SINGLE
    }
}
