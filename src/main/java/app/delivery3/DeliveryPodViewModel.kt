package app.delivery3

import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.config.CourierApiClient
import app.config.CourierSession
import app.config.DialogHelper
import app.delivery.recipient.BulkItem
import app.delivery.recipient.DeliveryIssueCode
import app.delivery.recipient.DropDownModel
import app.delivery.recipient.HandoverStatus
import app.delivery.recipient.OptionalNoteModel
import app.delivery.recipient.OptionsModel
import app.delivery.recipient.PartialScanItem
import app.delivery.recipient.ReturnScanItem
import app.delivery.recipient.ScanItem
import app.delivery.recipient.ScanStatus
import app.delivery.util.DeliveryUtils
import app.delivery2.DeliveryState2.INSTANCE as DeliveryState2
import app.pod.state.ItemState
import app.pod.state.ScanAction
import app.pod.state.SubmitValidation
import app.pod.state.UiEvent
import app.task.Task
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Severity
import com.syrivel.courier.prod.Models.BarcodeModel
import com.syrivel.courier.prod.Models.RouteSingleModel
import com.syrivel.courier.prod.Models.SBDeliveryModel
import com.syrivel.courier.prod.R
import java.util.ArrayList
import java.util.Date
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Extends DeliveryPodViewModel2 with multi-job state; the delivery passed in is also kept as
 * delivery2, which is read only for its leave-unattended flag when the status request is built.
 */
class DeliveryPodViewModel(delivery : SBDeliveryModel?) : DeliveryPodViewModel2(delivery) {
    companion object {
        /**
         * Supplies a ViewModelProvider factory so the nullable delivery can reach the constructor;
         * each create call builds a new DeliveryPodViewModel.
         */
        fun createFactory(model: SBDeliveryModel?): ViewModelProvider.Factory {
            return DeliveryPodViewModelFactory(model)
        }

        class DeliveryPodViewModelFactory(private val model: SBDeliveryModel?) : ViewModelProvider.Factory{
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The cast is unchecked and ignores modelClass, so the factory must only be used
                // where DeliveryPodViewModel or one of its supertypes is requested.
                return DeliveryPodViewModel(model) as T
            }
        }
    }

    /**
     * Routes for the jobs on this screen, set by setRouteData or loadRouteData; buildJobs returns
     * null while this is null.
     */
    private var routeModels : ArrayList<RouteSingleModel>? = null
    /**
     * Barcode records shared with the caller: buildJobs counts the scanned entries per delivery,
     * submitNextJob appends the items the server returns, and buildScanRequests reads it to build
     * the payload. It must be non-null before buildJobs or buildScanRequests run, because both
     * dereference it with !!.
     */
    private var scannedItems : ArrayList<BarcodeModel>? = null
    private var pendingRoutes : ArrayList<RouteSingleModel>? = null
    /**
     * One BulkItem per route, created on the first buildJobs call; later calls append to this same
     * list instead of replacing it.
     */
    private var jobs : ArrayList<BulkItem>? = null
    /**
     * When true, onBatchSubmit skips the barcode upload steps and submits the status for every
     * route directly.
     */
    private var batchMode = false
    private var delivery2 : SBDeliveryModel? = delivery
    /**
     * Last result of refreshScanMode; onPodActionResolved reads it to decide whether a Complete
     * action may stand.
     */
    private var scanMode2 : SubmitValidation? = null
    /**
     * Return entries for completed jobs, rebuilt on each buildScanRequests pass and logged through
     * logAReturn after the photo upload succeeds.
     */
    private var returnItems: ArrayList<ReturnScanItem> = arrayListOf()
    /**
     * Job ids already turned into return entries during one buildScanRequests pass, so a job
     * matched by several barcode records yields only one ReturnScanItem.
     */
    private var handledDeliveryIds: ArrayList<String> = arrayListOf()

    /**
     * Only stores the inputs for buildJobs; the lists are kept by reference, so later changes made
     * by the caller are seen here.
     */
    fun setRouteData(routeModels: ArrayList<RouteSingleModel>?, scannedItems: ArrayList<BarcodeModel>?, pendingRoutes: ArrayList<RouteSingleModel>?, batchMode: Boolean) {
        this.routeModels = routeModels
        this.scannedItems = scannedItems
        this.pendingRoutes = pendingRoutes
        this.batchMode = batchMode
    }

    //region bulk scanning item click
    private fun onBulkScanItemClicked(deliveryId: Int, position: Int) {
        // Only the list position reaches the UI event; the method is handed to ScanItem as a
        // method reference, so it keeps the two-argument shape even though deliveryId is not read.
        eventChannel.postValue(UiEvent.ItemScanned(position))
    }
    //endregion

    //region incomplete scanning
    /**
     * Set POD for jobs with incomplete scan
     */
    private fun setIncompleteReason(
        scanItem: ScanItem,
        partialScanAllowed: Boolean,
        itemState: ItemState,
        scanMode: MutableState<ScanAction>
    ) {
        // The job is marked incomplete first; applyReasonChoice below then replaces actionState
        // according to the answer.
        scanItem.actionState.value = ScanStatus.Handover(HandoverStatus.SCAN_INCOMPLETE)
        // When isAnsweredYes is false the job is forced onto the No path, which locks it and sets
        // DO_NOT_HANDOVER; otherwise the answer already held by the ItemState is applied again, so
        // for example a stored Yes gives HANDOVER_SCANNED_ITEMS.
        if (!scanItem.isAnsweredYes) {
            applyReasonChoice(
                scanItem = scanItem,
                choice = "No",
                itemState = itemState
            )
        } else {
            val answer = scanItem.scanAction?.value?.answer?.value.orEmpty()
            applyReasonChoice(
                scanItem = scanItem,
                choice = answer,
                itemState = itemState
            )
        }
    }

    //endregion

    //region Reason Selection
    private fun applyReasonChoice(scanItem: ScanItem, choice: String, itemState: ItemState) {
        // The choice is stored on both the ScanItem and its ItemState so the options control and
        // the submission code read the same answer; isCompleted is cleared whatever the choice is.
        scanItem.comment.value = choice
        itemState.answer.value = choice
        scanItem.isCompleted = false

        // Yes unlocks the job and lets the scanned items be handed over with a warning; No locks
        // it, so buildScanRequests sends none of its unscanned records and counts it as excluded;
        // any other value keeps it unlocked and SCAN_INCOMPLETE.
        when (choice) {
            "Yes" -> {
                scanItem.setAdviceText(
                    "Adding items or partially delivering without approval from the sender may result in a warning and/or unpaid return or redeliveries.")
                scanItem.actionState.value =
                    ScanStatus.Handover(HandoverStatus.HANDOVER_SCANNED_ITEMS)
                scanItem.isLocked = false
            }

            "No" -> {
                scanItem.isLocked = true
                scanItem.setAdviceText(
                    "You cannot partially deliver this job. A return will be logged automatically once POD for other jobs is submitted.")
                scanItem.actionState.value = ScanStatus.Handover(HandoverStatus.DO_NOT_HANDOVER)
            }

            else -> {
                scanItem.isLocked = false
                scanItem.actionState.value = ScanStatus.Handover(HandoverStatus.SCAN_INCOMPLETE)
            }
        }
        // Mirrors the new status into the ItemState so views bound to either object show the same
        // state.
        scanItem.scanAction?.value?.let {
            it.status.value = scanItem.actionState.value
        }
        // Submit validity is recomputed after every answer change, since an answer can add or
        // clear a pending job.
        refreshScanMode()
    }
    //endregion

    //region Toasts
    private fun showToast(message: String) {
        // The toast uses the activity held by CourierSession as its context.
        val activity = CourierSession.getInstance().currentActivity
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    //endregion

    //region Proceed Action

    private fun countPendingItems(scanItem: ScanItem): Int {
        // A job counts as one pending item only when it requires action and has no reason yet: an
        // action-required job without a reason gives 1, one with a reason gives 0, and a job
        // needing no action gives 0. Jobs that require action are also marked not completed here.
        val incomplete = if (scanItem.isActionRequired) {
            val missing = if (scanItem.hasReason()) 0 else 1
            scanItem.isCompleted = false
            missing
        } else 0
        return incomplete
    }
    //endregion

    //region mode and state helpers

    /**
     * Counts the jobs that still need an answer and publishes whether the POD can be submitted.
     */
    private fun refreshScanMode() {
        // Sums the pending counts over all jobs; a null jobs list counts as 0, which yields Valid.
        val pendingCount = jobs?.sumOf { bulk ->
            when (bulk.scanItem.actionState.value) {
                is ScanStatus.Idle -> countPendingItems(bulk.scanItem)
                is ScanStatus.Complete -> {
                    // A fully scanned job never blocks submission and is reset to not completed
                    // and unlocked.
                    bulk.scanItem.isCompleted = false
                    bulk.scanItem.isLocked = false
                    0
                }
                is ScanStatus.Handover -> countPendingItems(bulk.scanItem)
                is ScanStatus.Excluded -> {
                    // An excluded job with no scans from the route is marked completed and
                    // unlocked and adds nothing; one that had earlier scans only counts once extra
                    // barcodes were added, which addScannedBarcodes records as scanProgress above
                    // 0.
                    if (bulk.scanItem.itemsScanned == 0) {
                        bulk.scanItem.isCompleted = true
                        bulk.scanItem.isLocked = false
                        0
                    }
                    else
                    {
                        val isIncompleteScan = if (bulk.scanItem.scanProgress.value > 0)
                            countPendingItems(bulk.scanItem)
                        else 0
                        isIncompleteScan
                    }
                }
                else -> countPendingItems(bulk.scanItem)
            }
        } ?: 0
        // Example: three jobs with pending counts 0, 1 and 0 sum to 1 and give Invalid; the result
        // is cached in scanMode2 before being reported.
        val newMode = if (pendingCount == 0) SubmitValidation.Valid else SubmitValidation.Invalid
        scanMode2 = newMode
        onDeliveryTypeChanged(newMode)
    }

    //endregion

    //region Submission Functions
    private fun showErrorAndHide(errorMessage: String) {
        // The in-flight flag is cleared before the message appears so the courier can submit
        // again.
        submitting = false
        showToast(errorMessage)
    }
    //endregion

    //region Single Scan POD Submission
    private fun submitNextJob(i: Int) {
        // Jobs are processed one at a time by recursion; once the index passes the end of the
        // list, the collected records are turned into the batch request by buildScanRequests.
        if (i >= (jobs?.size ?: 0)) {
            buildScanRequests()
            return
        }
        val scanItem = jobs?.get(i)?.scanItem
        val items = scanItem?.items

        // Jobs with no extra barcodes are skipped without a network call.
        if (items.isNullOrEmpty() || scanItem == null) {
            submitNextJob(i + 1)
            return
        }

        // Each barcode becomes an object with a single barcode key, so two codes give an array of
        // two objects.
        val barcodeArray = JSONArray()
        items.forEach { code ->
            JSONObject().let { obj ->
                try {
                    obj.put("barcode", code)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                barcodeArray.put(obj)
            }
        }

        // The next job is only started from this success callback, so uploads run strictly in
        // sequence and any failure stops the chain before buildScanRequests.
        CourierApiClient.getInstance().postDeliveryItems(
            scanItem.jobId, barcodeArray,
            object : Task() {
                override fun run() {
                    val payload = tag
                    // The response is handled on the main thread because it touches dialogs,
                    // toasts and the shared lists.
                    mainHandler.post {
                        DialogHelper.hideIndicator()

                        // A null tag is treated as a connection failure.
                        if (payload == null) {
                            showErrorAndHide("Unable to connect to server, please check your internet connection.")
                            return@post
                        }

                        try {
                            val response = payload as JSONObject

                            // A response with an error key stops the chain and shows the server's
                            // message.
                            if (response.has("error")) {
                                showErrorAndHide(response.getString("error"))
                                return@post
                            }

                            // Each returned item becomes a scanned BarcodeModel for this job,
                            // stamped with the current time and carrying the server's id, so
                            // buildScanRequests later sends it as a scanned record.
                            if (response.has("delivery_items") && response.getJSONArray("delivery_items") != null) {
                                val deliveryItems = response.getJSONArray("delivery_items")
                                val len = deliveryItems.length()
                                for (i2 in 0 until len) {
                                    val dItem = deliveryItems.getJSONObject(i2)
                                    val model = BarcodeModel()
                                    model.isScanned = true
                                    model.code = dItem.getString("barcode")
                                    model.scannedAt = DeliveryUtils.formatIsoDateTime(Date())
                                    model.deliveryId = scanItem.jobId
                                    model.id = dItem.getInt("id")
                                    scannedItems?.add(model)
                                    dItem.put(
                                        "scanned_at",
                                        DeliveryUtils.formatIsoDateTime(Date())
                                    )
                                }
                            }

                            // The pending barcodes are cleared only after the server accepted
                            // them, and before the next job starts.
                            scannedBarcodes?.clear()
                            scanItem.items?.clear()
                            submitNextJob(i + 1)
                        } catch (e: JSONException) {
                            submitting = false
                        }
                    }
                }
            },
            object : Task() {
                // The failure callback only clears the flag; the chain does not continue.
                override fun run() {
                    submitting = false
                }
            })
    }

    private fun uploadPhotoProof(deliveryIds: String) {
        // The upload runs only when a photo is present; otherwise the attempt is reported as an
        // info-level event, the indicator is hidden and an error toast is shown.
        if (photoUri.value != null && photoUri.value != Uri.EMPTY) {
            DialogHelper.showIndicatorForSeconds("", 60)
            submitting = true
            // deliveryIds is the comma-separated list that was sent with the status update.
            CourierApiClient.getInstance().uploadBulkDeliveryPhoto(deliveryIds,
                object : Task() {
                    override fun run() {
                        // The indicator and flag are cleared as soon as any response arrives,
                        // whatever its content.
                        DialogHelper.hideIndicator()
                        submitting = false

                        val response = tag

                        if (response == null) {
                            showToast("Unable to connect to server, please check your internet connection.")
                            return
                        }

                        try {
                            response as JSONObject

                            // On success each collected return entry is logged through logAReturn
                            // before the UI is told, and the message posted depends on whether any
                            // returns were created.
                            if (response.has("successful") && response.getBoolean("successful")) {
                                if (returnItems.isNotEmpty()) {
                                    returnItems.forEach { returnItem ->
                                        logAReturn(
                                            returnItem.jobId,
                                            returnItem.reasonCode,
                                            returnItem.note,
                                            true
                                        )
                                    }
                                    eventChannel.postValue(UiEvent.Message(message = "Return job(s) created"))
                                } else {
                                    eventChannel.postValue(UiEvent.Message())
                                }
                            } else if (response.has("errors")) {
                                DialogHelper.showAlert(
                                    "Proof of Delivery",
                                    DeliveryUtils.parseErrorMessage(response.get("errors")),
                                    arrayOf("OK"),
                                    null
                                )
                            } else if (response.has("error")) {
                                DialogHelper.showAlert(
                                    "Proof of Delivery",
                                    response.getString("error"),
                                    arrayOf("OK"),
                                    null
                                )
                            } else {
                                // A response with none of the known keys is turned into text by
                                // parseErrorMessage and shown as a toast.
                                val errorString = DeliveryUtils.parseErrorMessage(response)
                                showToast(errorString)
                            }
                        } catch (e: JSONException) {
                            showToast("Unable to connect to server, please check your internet connection.")
                        }
                    }
                },
                object : Task() {
                    override fun run() {
                        submitting = false
                    }
                })
        } else {
            // The flag is cleared here because nothing further will run.
            submitting = false
            val e = Exception("Photo Uri is null or empty")
            Bugsnag.notify(e) { event -> event.severity = Severity.INFO;true }
            DialogHelper.hideIndicator()
            val activity = CourierSession.getInstance().currentActivity

            Toast.makeText(activity, "Error uploading image", Toast.LENGTH_SHORT).show()
        }
    }

    private fun updateDeliveryStatus(deliveryIds: String) {
        DialogHelper.showIndicatorForSeconds("Updating delivery status...", 60)

        // When the recipient is marked unavailable and the delivery allows leaving unattended, the
        // shared DeliveryState2 selection and date are reset before the request, so it sends -1
        // and null with the fixed text; every other case sends the stored recipient info
        // unchanged.
        val receipientDeliveryInfo = if (uiState.recipientUnavailable.value) {
            if (delivery2?.isLeave_unattended == true) {
                DeliveryState2.selectedId = -1
                DeliveryState2.date = null
                "No One Available"
            } else {
                DeliveryState2.recipientDeliveryInfo
            }
        } else {
            DeliveryState2.recipientDeliveryInfo
        }
        submitting = true
        CourierApiClient.getInstance().submitBulkPod(
            deliveryIds, receipientDeliveryInfo, 0,
            DeliveryState2.selectedId, DeliveryState2.date,
            uiState.note.value,
            object : Task() {
                override fun run() {
                    // Only a successful status update continues to the photo upload, which keeps
                    // the indicator and sets the flag again; every other outcome hides the
                    // indicator, clears the flag and shows an alert or a toast.
                    if (tag != null) {
                        try {
                            val jsonObj = tag as JSONObject
                            if (jsonObj.has("successful") && jsonObj.getBoolean("successful")) {
                                uploadPhotoProof(deliveryIds)
                            } else if (jsonObj.has("errors")) {
                                DialogHelper.hideIndicator()
                                submitting = false
                                DialogHelper.showAlert(
                                    "Proof of Delivery",
                                    DeliveryUtils.parseErrorMessage(jsonObj.get("errors")),
                                    arrayOf("OK"),
                                    null
                                )
                            } else if (jsonObj.has("error")) {
                                DialogHelper.hideIndicator()
                                submitting = false
                                DialogHelper.showAlert(
                                    "Proof of Delivery",
                                    jsonObj.getString("error"),
                                    arrayOf("OK"), null
                                )
                            } else {
                                DialogHelper.hideIndicator()
                                submitting = false
                                DialogHelper.showAlert(
                                    "Proof of Delivery",
                                    DeliveryUtils.parseErrorMessage(jsonObj),
                                    arrayOf("OK"),
                                    null
                                )
                            }
                        } catch (e: JSONException) {
                            DialogHelper.hideIndicator()
                            submitting = false
                            val message =
                                "Unable to connect to server, please check your internet connection."
                            showToast(message)
                        }
                    } else {
                        DialogHelper.hideIndicator()
                        submitting = false
                        val message =
                            "Unable to connect to server, please check your internet connection."
                        showToast(message)
                    }
                }
            },
            object : Task() {
                // The failure callback only clears the flag.
                override fun run() {
                    submitting = false
                }
            }
        )
    }
    //endregion

    //region Batch Scan POD Submission
    private fun buildScanRequests() {
        // Ids of the jobs that contribute at least one record to the payload.
        val jobIds = ArrayList<String>()
        // The shared payload is reset so entries from an earlier attempt are not sent again; it
        // stays null if no job contributes a record.
        barcodeArray = null

        // Return bookkeeping is rebuilt from scratch on every attempt.
        returnItems.clear()
        handledDeliveryIds.clear()
        // Ids of locked, uncompleted jobs, each listed once; they count towards the all-handled
        // check below.
        val excludedJobIds = arrayListOf<Int>()
        // Every job is compared with every barcode record, and only records whose deliveryId
        // equals the job id are processed.
        jobs!!.forEach { bulk ->
            scannedItems!!.forEach { scanned ->
                val scanItem = bulk.scanItem
                // A record with no deliveryId is compared as 0.
                if (scanItem != null && scanItem.jobId == (scanned?.deliveryId ?: 0)) {
                    val scannedItem = scanned
                    val hasScannedItem = scannedItem?.isScanned == true

                    var jObj: JSONObject? = null
                    // A scanned record is sent with its id, scan time and delivery id.
                    if (hasScannedItem) {
                        try {
                            jObj = JSONObject()
                            jObj.put("id", scannedItem!!.id)
                            jObj.put("scanned_at", scannedItem.scannedAt)
                            jObj.put("delivery_id", scanItem.jobId)
                            jobIds.add("${scanItem.jobId}")
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    } else {
                        try {
                            // An unscanned record of an unlocked job is sent with its skip reason
                            // unless the reason code is -1, the value the dropdown stores for a
                            // reason without an id; a locked job adds no record and is counted as
                            // excluded instead.
                            if (!scanItem.isLocked) {
                                val skipReasonCode = scanItem.scanAction?.value?.count?.value
                                if (skipReasonCode == null || skipReasonCode != -1) {
                                    jObj = JSONObject()
                                    jObj.put("id", scannedItem?.id)
                                    jObj.put("delivery_id", scanItem.jobId)
                                    // Reason codes map to skip_reason_id values: missing gives 0,
                                    // damaged gives 1, other gives 4; any other code adds no
                                    // skip_reason_id.
                                    when (skipReasonCode) {
                                        DeliveryIssueCode.BARCODE_RETURN_ITEM_MISSING.code -> {
                                            jObj.put("skip_reason_id", 0)
                                        }
                                        DeliveryIssueCode.BARCODE_RETURN_ITEM_DAMAGED.code -> {
                                            jObj.put("skip_reason_id", 1)
                                        }
                                        DeliveryIssueCode.BARCODE_RETURN_OTHER.code -> {
                                            jObj.put("skip_reason_id", 4)
                                        }
                                    }
                                    // A reason labelled Other also carries the free text the
                                    // courier typed.
                                    if (scanItem.scanAction?.value?.reasonText?.value == "Other") {
                                        jObj.put("other_reason", scanItem.scanAction?.value?.otherText)
                                    }
                                    jobIds.add(scanItem.jobId.toString())
                                }
                            } else {
                                if (!scanItem.isCompleted && !excludedJobIds.contains(scanItem.jobId)) {
                                    excludedJobIds.add(scanItem.jobId)
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                    // The array is created on the first record only, which lets the check below
                    // tell whether anything was added.
                    if (jObj != null) {
                        if (barcodeArray == null) barcodeArray = JSONArray()
                        barcodeArray?.put(jObj)
                    }
                    // Each completed job yields one return entry per pass, with reason code -1
                    // when no code is set.
                    if (scanItem.isCompleted && scanItem.jobId.toString() !in handledDeliveryIds) {
                        handledDeliveryIds.add("${scanItem.jobId}")
                        val returnItem = ReturnScanItem(
                            /* deliveryId */ scanItem.jobId.toString(),
                            /* reasonCode */ scanItem.scanAction?.value?.count?.value ?: -1
                        )
                        if (scanItem.scanAction?.value?.reasonText?.value == "Other") {
                            returnItem.note = scanItem.scanAction?.value?.otherText
                        }
                        returnItems.add(returnItem)
                    }
                }
            }
        }

        // Ids are de-duplicated and comma-joined, so 12, 12 and 15 become 12,15; the trailing
        // comma is dropped only when there is one.
        val deliveryIds = buildString {
            jobIds.toSet().forEach {
                append(it)
                append(",")
            }
        }.let {
            if (it.contains(',')) {
                it.dropLast(1)
            } else {
                it
            }
        }

        // Example: four jobs with one turned into a return entry and three excluded gives 1 + 3 =
        // 4, so submission is refused.
        val allHandled = (handledDeliveryIds.size + excludedJobIds.size) == (jobs?.size ?: 0)

        // The all-handled check takes precedence over the empty-payload check, and both clear the
        // flag since no request is sent.
        when {
            allHandled -> {
                DialogHelper.showAlert(
                    "Contact Example support",
                    "Please make sure that atleast one of the jobs have complete scan/able to deliver. If that's not possible, please log a return for all deliveries by going into each individual job's details.",
                    arrayOf("OK"),
                    null
                )
                submitting = false
            }

            barcodeArray == null -> {
                DialogHelper.showAlert(
                    "Contact Example support",
                    "Please make sure that atleast one of the jobs have complete scan/able to deliver.",
                    arrayOf("OK"),
                    null
                )
                submitting = false
            }

            else -> submitScanItems(barcodeArray!!, deliveryIds)
        }
    }

    /**
     * Sends the payload and, when the response has no error key, moves on to updateDeliveryStatus
     * with the same id list.
     */
    private fun submitScanItems(array: JSONArray, deliveryIds: String) {
        DialogHelper.showIndicatorForSeconds("Updating delivery status...", 60)
        submitting = true
        CourierApiClient.getInstance().submitBarcodeScan(array,
            object : Task() {
                override fun run() {
                    val response = tag
                    // The response is handled on the main thread because it touches dialogs and
                    // toasts.
                    mainHandler.post {
                        DialogHelper.hideIndicator()
                        if (response == null) {
                            submitting = false
                            val message =
                                "Unable to connect to server, please check your internet connection."
                            showToast(message)
                            return@post
                        }

                        try {
                            response as JSONObject
                            if (response.has("error")) {
                                submitting = false
                                showToast(response.getString("error"))
                                return@post
                            }

                            // The indicator was just hidden, and updateDeliveryStatus shows its
                            // own.
                            updateDeliveryStatus(deliveryIds)
                        } catch (e: JSONException) {
                            submitting = false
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
    //endregion

    fun buildJobs(): List<BulkItem>? {
        // Returns null until route data has been set.
        if (routeModels == null) return null
        if (jobs == null) {
            jobs = arrayListOf()
        }
        // Each route's scanned records are counted: for a job with 5 items, 0 scanned gives
        // Excluded, 5 gives Complete and 3 takes the incomplete branch.
        for (route in routeModels!!) {
            var success = 0
            scannedItems!!.forEach { scan ->
                if (scan?.isScanned == true && route?.delivery?.id == scan.deliveryId) {
                    success++
                }
            }
            // The count is written back onto the route model, where loadRouteData later reads it.
            route?.success = success
            val partialScanAllowed = isPartialScanAllowed(route)
            val mode = mutableStateOf<ScanAction>(ScanAction.Single)
            val scanItem = ScanItem(
                /* jobId */ route?.delivery?.id ?: 0,
                /* itemsScanned */ route?.success ?: 0,
                /* totalItems */ route?.delivery?.deliveryItems?.size ?: 0,
                /* onJobScanTapped */ this::onBulkScanItemClicked,
                /* partialScanAllowed */ partialScanAllowed,
                /* scanMode */ mode)
            val itemState = ItemState.create()
            itemState.uiState = uiState
            // The ItemState is attached before any status is set, because setIncompleteReason and
            // applyReasonChoice read and write through scanAction.
            scanItem.scanAction = mutableStateOf(itemState)
            itemState.scanMode = mutableStateOf(ScanAction.Single)
            itemState.countState.value = success
            if (success == 0) {
                itemState.status.value = ScanStatus.Excluded
                scanItem.actionState.value = ScanStatus.Excluded
                scanItem.setAdviceText(
                    "This job will be excluded when submitting POD. It will remain in your Jobs List/Suggested Route to action.")
            } else if (success == (route?.delivery?.deliveryItems?.size ?: 0)) {
                itemState.status.value = ScanStatus.Complete
                scanItem.actionState.value = ScanStatus.Complete
            } else {
                itemState.status.value = ScanStatus.Handover(HandoverStatus.SCAN_INCOMPLETE)
                setIncompleteReason(
                    scanItem = scanItem,
                    partialScanAllowed = partialScanAllowed,
                    itemState = itemState,
                    scanMode = mode,
                )
            }
            scanItem.scanAction?.value = itemState
            // Re-syncs actionState from the ItemState; after applyReasonChoice both already hold
            // the same value.
            scanItem.actionState.value = itemState.status.value
            scanItem.podAction = mode
            // Removing the extra barcodes asks for confirmation; Yes discards them and, for a job
            // with no earlier scans, returns it to Excluded and revalidates.
            scanItem.removeAdditionalBarcodes = {
                DialogHelper.showAlert("Are you sure?", "This cannot be undone", arrayOf("No", "Yes")) { view ->
                    if (view?.id == R.id.yes_btn) {
                        scanItem.items?.clear()
                        scanItem.items = arrayListOf()
                        scanItem.scanProgress.value = 0
                        if (scanItem.itemsScanned == 0) {
                            scanItem.actionState.value = ScanStatus.Excluded
                            scanItem.setAdviceText(
                                "This job will be excluded when submitting POD. It will remain in your Jobs List/Suggested Route to action.")
                            refreshScanMode()
                        }
                    }
                }
            }
            // Choosing a reason stores its name and its id, or -1 when it has none, on both the
            // ItemState and the ScanItem, then revalidates, so picking a reason can clear a
            // pending count.
            val dropdownState = itemState.reasonText
            val dropDownModel = DropDownModel(
                /* label */ "Reason for incomplete scan",
                /* selectedValueState */ dropdownState,
                /* onValueChanged */ { index: Int ->
                    dropdownState.value = returnReasons[index].name
                    itemState.count.value = returnReasons[index].id ?: -1
                    scanItem.setReasonText(returnReasons[index].name)
                    scanItem.scanAction?.value?.reasonText?.value = returnReasons[index].name
                    scanItem.scanAction?.value?.count?.value = returnReasons[index].id ?: -1
                    refreshScanMode()
                },
                /* options */ returnReasons
            )
            // The note text is kept in the ItemState, which buildScanRequests sends as
            // other_reason when the reason is Other.
            dropDownModel.selectedOption = OptionalNoteModel(
                /* placeholder */ "Please provide more details...",
                /* textState */ mutableStateOf(itemState.otherText),
                /* onValueChange */ { text: String ->
                    itemState.otherText = text
                    scanItem.setOtherReasonText(text)
                    refreshScanMode()
                }
            )
            // Without partial-scan permission the answer starts as No, and the options control
            // below reads it for its checked state.
            if (!partialScanAllowed) {
                itemState.answer.value = "No"
            }
            val optionsModel = OptionsModel(
                /* checked */ mutableStateOf(itemState.answer.value == "Yes"),
                /* textToShow */ itemState.answer,
                /* onValueChange */ { choice: String -> applyReasonChoice(scanItem, choice, itemState) },
                /* options */ listOf("Yes", "No")
            )
            optionsModel.onSelectionDone = {
                eventChannel.postValue(UiEvent.Dismiss)
            }
            scanItem.setReasonSelection(
                PartialScanItem(
                    dropDownModel,
                    optionsModel
                )
            )
            // The review button appears only for jobs whose sender allows partial scans;
            // addScannedBarcodes branches on the same flag.
            val bulkItem = BulkItem(
                /* scanItem */ scanItem,
                /* showReviewButton */ partialScanAllowed
            )
            jobs?.add(bulkItem)
        }
        // Validity is computed once after all jobs are built.
        refreshScanMode()
        return jobs
    }

    private fun isPartialScanAllowed(route: RouteSingleModel?): Boolean =
        route?.delivery?.user?.isPartialScans ?: false

    fun addScannedBarcodes(deliveryId: Int, barcodes: ArrayList<String>?) {
        // A null list is ignored; otherwise the barcodes are appended to the job with this id and
        // scanProgress becomes the new total, so 2 held plus 3 new gives 5.
        if (barcodes == null) return
        jobs?.forEach { bulk ->
            if (bulk.scanItem.jobId == deliveryId) {
                if (bulk.scanItem.items.isNullOrEmpty()) {
                    bulk.scanItem.items = arrayListOf()
                }
                bulk.scanItem.items?.addAll(barcodes)
                bulk.scanItem.scanProgress.value = bulk.scanItem.items?.size ?: 0
                // An excluded job that gains barcodes leaves Excluded: without partial-scan
                // permission it is answered No and locked, with it only the warning is shown, and
                // in both cases actionState is then set to Idle before revalidating.
                if (bulk.scanItem.actionState.value == ScanStatus.Excluded) {
                    if (!bulk.showReviewButton) {
                        bulk.scanItem.actionState.value = ScanStatus.Idle
                        applyReasonChoice(
                            bulk.scanItem,
                            "No",
                            bulk.scanItem.scanAction?.value ?: ItemState.create()
                        )
                    } else {
                        bulk.scanItem.setAdviceText(
                            "Adding items or partially delivering without approval from the sender may result in a warning and/or unpaid return or redeliveries.")
                    }
                    bulk.scanItem.actionState.value = ScanStatus.Idle
                    refreshScanMode()
                }
            }
        }
    }

    fun loadRouteData(
        routeModels: ArrayList<RouteSingleModel>?,
        scannedItems: ArrayList<BarcodeModel>?,
        pendingRoutes: ArrayList<RouteSingleModel>?
    ) {
        // Replaces the route data and reclassifies existing jobs from each route's stored success
        // count; scanned records are not recounted and no jobs are added for new routes.
        this.routeModels = routeModels
        this.scannedItems = scannedItems
        this.pendingRoutes = pendingRoutes
        jobs?.forEach { bulk ->
            routeModels?.forEach { route ->
                if (bulk.scanItem.jobId == route?.delivery?.id) {
                    val successCount = route?.success ?: 0
                    bulk.scanItem.itemsScanned = successCount
                    val scanItem = bulk.scanItem
                    val countState = scanItem.scanAction?.value?.countState
                    countState?.value = successCount
                    when {
                        successCount == 0 -> {
                            scanItem.actionState.value = ScanStatus.Excluded
                            scanItem.setAdviceText(
                                "This job will be excluded when submitting POD. It will remain in your Jobs List/Suggested Route to action.")
                        }

                        successCount == (route?.delivery?.deliveryItems?.size ?: 0) -> {
                            scanItem.actionState.value = ScanStatus.Complete
                        }

                        else -> {
                            scanItem.actionState.value = ScanStatus.Handover(HandoverStatus.SCAN_INCOMPLETE)
                            // The partial-scan flag is taken from the ScanItem rather than from
                            // the route.
                            val answer = scanItem.scanAction?.value ?: ItemState.create()
                            setIncompleteReason(
                                scanItem,
                                scanItem.isClientSetPartialScan,
                                answer,
                                scanItem.podAction ?: mutableStateOf(ScanAction.Single)
                            )
                        }
                    }
                    // The ItemState status is synced last, falling back to Excluded when
                    // actionState is null.
                    val statusState = scanItem.scanAction?.value?.status
                    statusState?.value = scanItem.actionState.value ?: ScanStatus.Excluded
                }
            }
        }
        refreshScanMode()
    }

    /**
     * After the base handling, a Complete action in batch-scan mode stands only when the last
     * validation was Valid; for example, one job still missing a reason turns Complete into
     * Incomplete.
     */
    override fun onPodActionResolved(action: ScanAction) {
        super.onPodActionResolved(action)
        if (scanMode == DeliveryPodViewModel2.ScanMode.BATCH_SCAN && action == ScanAction.Complete) {
            if (scanMode2 == SubmitValidation.Valid) {
                podAction = action
                podActionState.value = podAction
            } else {
                podAction = ScanAction.Incomplete
                podActionState.value = podAction
            }
        }
    }

    override fun onBatchSubmit() {
        // Further taps are ignored while a submission is running.
        if (submitting) return
        submitting = true
        // Batch mode sends every route's delivery id directly, so routes 7 and 9 give 7,9 after
        // the trailing comma is dropped.
        if (batchMode) {
            val jobIds = buildString {
                routeModels?.forEach { s ->
                    append("${s?.delivery?.id}")
                    append(",")
                }
            }
            val formattedIds = when (jobIds.contains(',')) {
                true -> jobIds.dropLast(1)
                else -> jobIds
            }
            updateDeliveryStatus(formattedIds)
        } else {
            // Otherwise the job-by-job barcode upload starts at the first job.
            submitNextJob(0)
        }
        // The timeout is scheduled right after starting, whichever path was taken.
        scheduleLoadingTimeout()
    }

    override fun onBatchReturn(reasonCode: Int) {
        super.onBatchReturn(reasonCode)
        // Logs one return per route with the same reason code and the screen's note, then posts
        // Finish.
        routeModels?.forEach { s ->
            val deliveryIds = s?.delivery?.let { "${it.id}" }
            Log.d("DeliveryIds", "DeliveryIds Log a return for $deliveryIds ReasonCode $reasonCode")
            val finalDeliveryIds = s?.delivery?.id?.toString()
            logAReturn(finalDeliveryIds, reasonCode, uiState.note.value, true, null)
        }
        eventChannel.postValue(UiEvent.Finish)
    }

    /**
     * These getters expose the internal lists by reference, so callers see and can change the same
     * objects.
     */
    fun getScannedItems() = scannedItems

    fun getRouteModels() = routeModels

    fun getJobs() = jobs

    fun getRouteModelsList() = routeModels

    fun getReturnItems() = returnItems
}
