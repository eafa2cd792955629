package com.syrivel.courier.prod.delivery.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.PersistableBundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.syrivel.courier.prod.Activity.BarcodeCaptureActivity
import com.syrivel.courier.prod.Models.RouteSingleModel
import com.syrivel.courier.prod.Models.SBDeliveryModel
import com.syrivel.courier.prod.R
import com.syrivel.courier.prod.common.CourierBaseActivity
import com.syrivel.courier.prod.delivery.ui.camera.CameraActivity
import com.syrivel.courier.prod.delivery.ui.camera.CameraXActivity
import app.config.AnalyticsTracker
import app.config.AppConstants
import app.config.CourierSession
import app.config.DialogHelper
import app.databinding.PodActivityBinding
import app.delivery2.MapData
import app.delivery2.OrderStatus
import app.delivery.recipient.JobWithBarcode
import app.delivery.recipient.ScanStatus
import app.util.ErrorReporter
import app.delivery.ui.CommonPODActionSheetDialog
import app.delivery.ui.DeliveryDetailsFragment
import app.delivery.ui.DeliveryIssueType
import app.delivery.ui.GoogleMapFragment
import app.delivery.util.DeliveryUtils
import app.delivery3.DeliveryPodViewModel
import app.delivery3.DeliveryPodViewModel2
import app.delivery3.DeliveryViewModel2

/**
 * Handles the business logic and functionality for the
 * Proof of Delivery and other supplementary screens.
 */
open class PODActivity : CourierBaseActivity() {

    //region Button References

    private var toolbar: Toolbar? = null

    private var titleView: TextView? = null

    private var nextTextView: TextView? = null

    //endregion

    //region View Models

    private var podViewModel: DeliveryViewModel2? = null
    private var deliveryViewModel: DeliveryPodViewModel2? = null

    //endregion

    //region Core Properties

    private var binding: PodActivityBinding? = null

    private var savedDeliveryId: Int = 0
    private var delivery: SBDeliveryModel? = null
    private var isBulk: Boolean = false

    //endregion

    //region Activity Results

    private var scanLauncher: ActivityResultLauncher<Intent>? = null

    private var detailsLauncher: ActivityResultLauncher<Intent>? = null

    //endregion

    /**
     * Sets the background color for the system navigation bar.
     */
    private fun applyNavigationBarColor() {
        try {
            window?.navigationBarColor = ContextCompat.getColor(this, R.color.white)
        } catch (e: Exception) {
            ErrorReporter.report(e)
        }
    }

    /**
     * Copies the job ID to the clipboard and shows a confirmation toast.
     */
    private fun copyJobIdToClipboard() {
        val clipboard = applicationContext.getSystemService("clipboard") as ClipboardManager
        val label = "Job ${delivery?.id}"
        val clip = ClipData.newPlainText(label, delivery?.id.toString())

        val extras = PersistableBundle()
        extras.putBoolean("text/plain", true)
        clip.description.extras = extras

        clipboard.setPrimaryClip(clip)

        Toast.makeText(
            applicationContext,
            "Copied to Clipboard",
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Resolves the [DeliveryIssueType] to use when the undo action is triggered,
     * based on the current delivery status and the visible screen.
     */
    private fun resolveUndoAction(): DeliveryIssueType {
        // Only a visible fragment counts; one that is added but hidden behind another screen does
        // not switch the action to a scan.
        val podFragmentVisible = supportFragmentManager
            .findFragmentByTag("PODFragment")
            ?.isVisible == true

        // Order matters: the on-my-way states win over unassign and over the POD screen check, so
        // those undo actions are offered on every screen.
        return when {
            delivery?.deliveryState?.state == OrderStatus.ON_MY_WAY_PICKUP ->
                DeliveryIssueType.UNDO_ON_MY_WAY_PICKUP

            delivery?.deliveryState?.state == OrderStatus.ON_MY_WAY_DELIVERY ->
                DeliveryIssueType.UNDO_ON_MY_WAY_DELIVER

            // isFuture_job must be exactly false; a null delivery or a null flag skips unassign.
            // isUnassignable is evaluated only after that check, so delivery is not null there.
            delivery?.isFuture_job == false && isUnassignable() && !isPickupOrDeliveryType() ->
                DeliveryIssueType.UNASSIGN

            podFragmentVisible ->
                if (podViewModel?.hasDeliveryItems() == true || isBulk)
                    DeliveryIssueType.ADDITIONAL_SCAN
                else
                    DeliveryIssueType.NORMAL

            else -> when (delivery?.deliveryState?.state) {
                OrderStatus.ON_MY_WAY_PICKUP ->
                    DeliveryIssueType.UNDO_ON_MY_WAY_PICKUP

                // Return and redelivery jobs cannot undo a pickup from this menu and fall back to
                // NORMAL.
                OrderStatus.PICKED_UP ->
                    if (isPickupOrDeliveryType()) DeliveryIssueType.NORMAL
                    else DeliveryIssueType.UNDO_PICKUP

                OrderStatus.ARRIVED_PICKUP ->
                    DeliveryIssueType.UNDO_ARRIVED_PICKUP

                OrderStatus.ON_MY_WAY_DELIVERY ->
                    DeliveryIssueType.UNDO_ON_MY_WAY_DELIVER

                OrderStatus.ARRIVED_DELIVER ->
                    DeliveryIssueType.UNDO_ARRIVED_DELIVER

                else -> DeliveryIssueType.NORMAL
            }
        }
    }

    /**
     * Reads delivery data and bulk mode from the incoming intent extras.
     * Falls back to creating a minimal [SBDeliveryModel] if none was passed.
     */
    private fun readIntentExtras() {
        intent?.let { currentIntent ->
            if (currentIntent.extras != null) {
                // A missing or wrongly typed "delivery" extra yields null here instead of
                // throwing, so the fallback below runs.
                delivery = currentIntent.getSerializableExtra("delivery") as? SBDeliveryModel
                isBulk = currentIntent.getBooleanExtra("isBulk", false)

                if (delivery == null) {
                    try {
                        val model = SBDeliveryModel()
                        // The ID is read as a String and parsed; a missing extra gives 0, but a
                        // non-numeric string throws and the catch below leaves delivery null.
                        model.id = (intent?.getSerializableExtra("deliveryId") as? String)?.toInt() ?: 0
                        delivery = model

                        // Creating podViewModel here means loadDeliveries skips its own creation,
                        // so this instance, marked busy, is the one used for the fallback model.
                        val factory = DeliveryViewModel2.newFactory(application, model)
                        podViewModel = ViewModelProvider(
                            this,
                            factory,
                        )[DeliveryViewModel2::class.java].also { vm ->
                            vm.busy = true
                        }
                    } catch (_: Exception) {

                    }
                }

                // Stores 0 when no delivery could be built, so lastStatus is never left holding
                // the previous job's ID.
                CourierSession.getInstance().lastStatus = delivery?.id ?: 0
            }
        }
    }

    /**
     * Displays the initial screen: delivery details for single jobs,
     * or the POD screen directly for bulk and batch deliveries.
     */
    private fun showInitialScreen() {
        // Bulk and batch jobs skip the details screen entirely; the same bulk-or-batch test recurs
        // in several methods and must stay in step.
        if (isBulk ||
            (intent
                ?.extras
                ?.getBoolean("isBatchDelivery") == true)
        ) {
            showPodFragment()
            return
        }

        // Paused while details are shown; showPodFragment unpauses it.
        podViewModel?.paused = true
        AnalyticsTracker.getInstance().logScreenView("Delivery Details")

        supportFragmentManager
            .beginTransaction()
            .setReorderingAllowed(true)
            .add(R.id.fragment_container, DeliveryDetailsFragment(), "DeliveryDetails")
            .commit()
    }

    /**
     * Registers the two [ActivityResultLauncher]s used for camera capture
     * and delivery-issue resolution. Registration has to happen before
     * the activity reaches STARTED.
     */
    private fun registerResultLaunchers() {
        // Both launchers must be registered before STARTED; onCreate calls this last, which is
        // still before STARTED.
        scanLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { activityResult: ActivityResult ->
            CourierSession.getInstance().currentActivity = this@PODActivity

            if (activityResult.resultCode == RESULT_OK && activityResult.data != null) {
                val uri = activityResult.data?.data
                if (uri != null) {
                    // Results with no data URI leave the previous photo untouched.
                    deliveryViewModel?.onPhotoTaken(uri)
                }
            }
        }

        detailsLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { activityResult: ActivityResult ->
            CourierSession.getInstance().currentActivity = this@PODActivity

            if (activityResult.resultCode == RESULT_OK && activityResult.data != null) {
                // A successful issue report passes its result data up and closes the POD screen
                // entirely.
                setResult(
                    RESULT_OK,
                    activityResult.data
                )
                finish()
            }
        }
    }

    /**
     * Sets up the toolbar overflow menu to show the job actions dialog
     * when tapped.
     */
    private fun setupMenuButton() {
        findViewById<ImageView>(R.id.menu)?.setOnClickListener { showActionsDialog(it) }
    }

    /**
     * Displays the job actions bottom sheet dialog.
     *
     * @param view The tapped menu view.
     */
    private fun showActionsDialog(view: View) {
        val issueType = resolveUndoAction()
        val dialog = CommonPODActionSheetDialog(PODActivityCallbacks(this), issueType, delivery)
        dialog.show(supportFragmentManager, "")
    }

    /**
     * Initialises the appropriate view model for the current delivery type.
     * Uses [DeliveryPodViewModel2] for single jobs and
     * [DeliveryPodViewModel] for bulk and batch deliveries.
     */
    private fun initViewModel() {
        if (isBulk ||
            (intent
                ?.extras
                ?.getBoolean("isBatchDelivery") == true)
        ) {
            // Writes into the Bundle copy returned by extras, so the intent itself is not changed
            // by this line.
            intent.extras?.putSerializable("delivery", delivery)
            // DeliveryPodViewModel is stored in a DeliveryPodViewModel2 field; bulk-only code
            // casts it back, and the cast yields null for single jobs.
            deliveryViewModel = ViewModelProvider(
                this,
                DeliveryPodViewModel.createFactory(delivery),
            )[DeliveryPodViewModel::class.java]
        } else {
            deliveryViewModel = ViewModelProvider(
                this,
                DeliveryPodViewModel2.createFactory(delivery),
            )[DeliveryPodViewModel2::class.java]
        }
    }

    /**
     * Copies the handling flags of the deliveries in the intent extras onto
     * the current delivery, creates the podViewModel if needed and shows
     * the initial screen.
     */
    private fun loadDeliveries() {
        (intent?.extras?.getSerializable("deliveries") as? ArrayList<RouteSingleModel?>)?.forEach { routeModel ->
            if (routeModel?.delivery?.isAlcohol == true) {
                delivery?.isAlcohol = true
            }
            if (routeModel?.delivery?.isAgeRestricted == true) {
                delivery?.isAgeRestricted = true
            }
            if (routeModel?.delivery?.isFragile == true) {
                delivery?.isFragile = true
            }
            if (routeModel?.delivery?.isCheck_id == true) {
                delivery?.isCheck_id = true
            }
            if (routeModel?.delivery?.isDangerousGoods == true) {
                delivery?.isDangerousGoods = true
            }
            if (routeModel?.delivery?.isHeavy == true) {
                delivery?.isHeavy = true
            }
            if (routeModel?.delivery?.isTempSensitive == true) {
                delivery?.isTempSensitive = true
            }
            if (routeModel?.delivery?.isLeave_unattended == false) {
                delivery?.isLeave_unattended = false
            }
        }

        // Skipped when readIntentExtras already built a fallback view model.
        if (podViewModel == null) {
            podViewModel = ViewModelProvider(
                this,
                DeliveryViewModel2.newFactory(application, delivery),
            )[DeliveryViewModel2::class.java]
        }

        showInitialScreen()
    }

    /**
     * Configures the toolbar title, menu button visibility, and long-press
     * copy behaviour.
     */
    fun setupToolbar() {
        // Raw resource ID; it only matches the drawable in the build it came from.
        toolbar?.setNavigationIcon(2131232129)
        titleView = toolbar?.findViewById<TextView>(R.id.toolbarTitle)

        if (isBulk ||
            intent?.extras?.getBoolean("isBatchDelivery") == true
        ) {
            titleView?.text = getString(R.string.proof_of_delivery_text)
            titleView?.setTextIsSelectable(false)
        } else {
            // Falls back to an empty ID when delivery is null, giving a title with no number.
            titleView?.text = String.format(
                getString(R.string.job_value_text),
                delivery?.id ?: "",
            )
            titleView?.setTextIsSelectable(true)
        }

        // Long press returns true so the click listener below does not also fire and copy twice.
        titleView?.setOnLongClickListener {
            copyJobIdToClipboard()
            return@setOnLongClickListener true
        }

        titleView?.setOnClickListener { copyJobIdToClipboard() }

        toolbar?.findViewById<ImageView>(R.id.menu)?.visibility = View.VISIBLE

        nextTextView = toolbar?.findViewById<TextView>(R.id.next_text)
        nextTextView?.visibility = View.GONE

        toolbar?.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    /**
     * Switches the toolbar navigation icon to a close icon and replaces the
     * title with a "Select Job" prompt, enabling job selection mode.
     */
    fun resetToolbarForSelect() {
        toolbar?.setNavigationIcon(R.drawable.ic_close)
        titleView?.text = "Select Job"
        titleView?.setTextIsSelectable(false)
        toolbar?.findViewById<ImageView>(R.id.menu)?.visibility = View.GONE
        nextTextView?.visibility = View.VISIBLE
        nextTextView?.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.lightgray,
            ),
        )
        // Clearing the listener keeps the grey next button inert until configureNextButton sets a
        // colour and action.
        nextTextView?.setOnClickListener(null)
        toolbar?.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    /**
     * Displays the [BulkJobDetailsFragment] so the user can choose
     * which job to scan next for a bulk delivery.
     */
    fun showBulkJobSelection() {
        resetToolbarForSelect()

        val jobs = ArrayList<JobWithBarcode>()
        (deliveryViewModel as? DeliveryPodViewModel)?.getJobs()?.forEach { pair ->
            val status = pair.item.actionState.value as ScanStatus?
            val resId = if (status == ScanStatus.Complete)
                R.drawable.ic_status_scan_ready_handover
            else
                R.drawable.ic_status_scan_incomplete
            val text = if (status == ScanStatus.Complete)
                "Scan complete"
            else
                "Scan Incomplete"

            jobs.add(
                JobWithBarcode(
                    pair.item.jobId,
                    pair.item.scanSummary,
                    resId,
                    text,
                ).apply {
                    scanState = status ?: ScanStatus.Initial
                },
            )
        }

        // Added on top, not replaced, so back returns to the POD screen underneath.
        supportFragmentManager
            .beginTransaction()
            .setReorderingAllowed(true)
            .add(
                R.id.fragment_container,
                BulkJobDetailsFragment.newInstance(jobs),
                "BulkJobDetailsScreen",
            )
            .addToBackStack("BulkJobDetailsScreen")
            .commit()
    }

    /**
     * Opens the delivery issues screen, passing the relevant delivery
     * IDs as a string list in the intent extras.
     */
    fun openDeliveryIssues() {
        val ids = ArrayList<String>()

        if (isBulk ||
            intent?.extras?.getBoolean("isBatchDelivery") == true
        ) {
            (intent?.extras?.getSerializable("deliveries") as? ArrayList<RouteSingleModel?>)?.forEach { model ->
                val id = model?.delivery?.id?.toString() ?: ""
                ids.add(id)
            }
        } else {
            ids.add(delivery?.id.toString())
        }

        Intent(this, DeliveryIssuesActivity::class.java).also { issuesIntent ->
            issuesIntent.putExtra("deliveryModel", delivery)
            issuesIntent.putExtra("deliveryIds", ids)
            detailsLauncher?.launch(issuesIntent)
        }
    }

    /**
     * Navigates to the POD fragment for the current delivery, initialising
     * the relevant view model. For single jobs the fragment is added to the
     * back stack.
     */
    fun showPodFragment() {
        podViewModel?.paused = false
        podViewModel?.updating = true

        // Secure handovers start with submitting set on the POD view model.
        if (delivery?.isSecureHandover == true) {
            podViewModel?.submitting = true
        }

        // Must run before the fragment is added so the fragment finds deliveryViewModel already
        // set.
        initViewModel()

        if (isBulk ||
            intent?.extras?.getBoolean("isBatchDelivery") == true
        ) {
            AnalyticsTracker.getInstance().logScreenView("POD Bulk Screen")
            // Bulk POD has no back-stack entry, so back leaves the activity; the single-job POD
            // sits above the details screen and back returns to it.
            supportFragmentManager
                .beginTransaction()
                .setReorderingAllowed(true)
                .add(
                    R.id.fragment_container,
                    PODFragment.newInstance(intent?.extras),
                    "PODFragment"
                )
                .commit()
        } else {
            AnalyticsTracker.getInstance().logScreenView("POD Screen")
            supportFragmentManager
                .beginTransaction()
                .setReorderingAllowed(true)
                .add(
                    R.id.fragment_container,
                    PODFragment.newInstance(delivery),
                    "PODFragment"
                )
                .addToBackStack("PODScreen")
                .commit()
        }

    }

    /**
     * Launches the barcode capture activity to scan the delivery barcode,
     * either for a single job or as part of a bulk scan session.
     */
    fun launchBarcodeScan() {
        // Uses the session's current activity as context, which onCreate and the launcher
        // callbacks keep pointed at this one.
        Intent(
            CourierSession.getInstance().currentActivity,
            BarcodeCaptureActivity::class.java,
        ).also { scanIntent ->
            scanIntent.putExtra("delivery", delivery)
            scanIntent.putExtra("additionalScan", true)

            if (isBulk) {
                scanIntent.putExtra("isInitialScan", false)
                scanIntent.putExtra("isBulk", true)
                scanIntent.putExtra(
                    "deliveries",
                    (deliveryViewModel as? DeliveryPodViewModel)?.getRouteModelsList(),
                )
            } else {
                scanIntent.putExtra("isBulk", false)
            }

            (supportFragmentManager.findFragmentByTag("PODFragment") as? PODFragment)?.resultLauncher?.launch(
                scanIntent,
            )
        }
    }

    /**
     * Launches the camera activity, using [CameraXActivity] or the standard
     * [CameraActivity] depending on the session setting.
     */
    fun openCamera() {
        AnalyticsTracker.getInstance().logScreenView("Camera")

        // canRetry picks CameraX; otherwise the legacy camera screen is used.
        if (CourierSession.getInstance().canRetry()) {
            scanLauncher?.launch(Intent(this, CameraXActivity::class.java))
        } else {
            scanLauncher?.launch(Intent(this, CameraActivity::class.java))
        }
    }

    /**
     * Navigates to the [GoogleMapFragment].
     *
     * @param model Map data for the job; not read here.
     */
    fun showMaps(model: MapData) {
        AnalyticsTracker.getInstance().logScreenView("Maps")
        supportFragmentManager
            .beginTransaction()
            .setReorderingAllowed(true)
            .add(
                R.id.fragment_container,
                GoogleMapFragment(),
                "Maps",
            )
            .addToBackStack("Maps")
            .commit()
    }

    /**
     * Clears the refresh flag of the visible [DeliveryDetailsFragment]'s view model.
     */
    fun disableDetailsEditing() {
        val fragment = supportFragmentManager.findFragmentByTag("DeliveryDetails")
        if (fragment?.isVisible == true) {
            (fragment as? DeliveryDetailsFragment)?.detailsViewModel?.setRefreshPending(false)
        }
    }

    /**
     * Shows or hides the toolbar.
     *
     * @param isVisible `true` to show; `false` to hide.
     */
    open fun setToolbarVisible(isVisible: Boolean) {
        toolbar?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    //region Setters

    /**
     * Updates the current delivery model both locally and in the view model.
     */
    fun setDelivery(delivery: SBDeliveryModel?) {
        // A null delivery is ignored, so callers cannot clear the current job through here.
        if (delivery != null) {
            this.delivery = delivery
            deliveryViewModel?.updateDelivery(delivery)
        }
    }

    /**
     * Stores the [id] that is put back on the delivery when the
     * toolbar next button is tapped.
     */
    fun setSavedDeliveryId(id: Int) {
        savedDeliveryId = id
    }

    /**
     * Colours the toolbar next button; tapping it goes back, restores the
     * toolbar and the saved job ID, and starts a barcode scan.
     */
    fun configureNextButton(color: Int) {
        nextTextView?.setTextColor(ContextCompat.getColor(this, color))
        nextTextView?.setOnClickListener {
            // Pops the selection screen first, then rebuilds the toolbar and restores the saved ID
            // before scanning, so the scan carries that job.
            onBackPressedDispatcher.onBackPressed()

            setupToolbar()
            delivery?.id = savedDeliveryId

            launchBarcodeScan()
        }
    }

    //endregion

    //region Activity Lifecycle

    /**
     * Initialises the activity, sets up the toolbar, reads intent extras,
     * processes delivery data, and registers scan/details launchers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PodActivityBinding.inflate(LayoutInflater.from(this))
        setContentView(binding?.root)
        initBaseViews()

        CourierSession.getInstance().currentActivity = this

        // The toolbar is driven by hand rather than as the action bar.
        setSupportActionBar(null)
        toolbar = findViewById<Toolbar>(R.id.toolbar)

        // Order matters: extras fill delivery, loadDeliveries needs it, and setupToolbar reads the
        // final delivery ID.
        readIntentExtras()
        loadDeliveries()
        setupMenuButton()
        setupToolbar()
        registerResultLaunchers()
        applyNavigationBarColor()
    }

    /**
     * Clears [podViewModel] and any other lingering references before
     * the activity is destroyed, preventing memory leaks.
     */
    override fun onDestroy() {
        // Clears every view model of this activity, including on rotation, so state is not kept
        // across configuration changes.
        viewModelStore.clear()
        deliveryViewModel?.clearSavedState()
        scanLauncher = null
        detailsLauncher = null
        podViewModel = null
        deliveryViewModel = null
        super.onDestroy()
    }

    //endregion

    //region Phone

    /**
     * Initiates a call to the recipient's phone number.
     * Displays an alert if no number is available.
     */
    fun dialReceiver() {
        if (delivery?.receiverNumber?.isNotEmpty() == true) {
            val intent = Intent(
                Intent.ACTION_DIAL,
                Uri.fromParts(
                    "tel",
                    delivery?.receiverNumber,
                    null,
                ),
            )
            startActivity(intent)
        } else {
            DialogHelper.showAlert(
                "Unable to contact",
                "The Recipient contact number was not provided for this job.",
                arrayOf("OK"),
                null,
            )
        }
    }

    /**
     * Initiates a call to the sender's phone number, resolving from a priority
     * chain of proxy number, pickup address phone, then user preference.
     * Displays an alert if no number is available.
     */
    fun dialSender() {
        val delivery = delivery ?: return

        var senderNumber: String? = null
        val pickupPhone = delivery.pickup_address?.phone

        // Priority: proxy number, then pickup address phone, then the user's home phone if
        // preference is 1, otherwise mobile.
        if (!DeliveryUtils.isEmptyValue(delivery.pickupProxyNumber)) {
            senderNumber = delivery.pickupProxyNumber
        } else {
            if (pickupPhone != null && pickupPhone != "") {
                senderNumber = pickupPhone
            } else if (delivery.user.phonePreference == 1) {
                senderNumber = delivery.user.homePhone
            } else {
                senderNumber = delivery.user.mobilePhone
            }
        }

        if (senderNumber.isNullOrEmpty()) {
            DialogHelper.showAlert(
                "Unable to contact",
                "The Sender contact number was not provided for this job.",
                arrayOf("OK"),
                null
            )
        } else {
            val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", senderNumber, null))
            // Starts the dial from the session's current activity rather than this one.
            CourierSession.getInstance().currentActivity.startActivity(intent)
        }
    }

    //endregion

    //region Helpers

    /**
     * Returns `true` if the current status permits unassign.
     */
    private fun isUnassignable(): Boolean {
        // Throws if delivery is null.
        val status = delivery!!.state

        return status == OrderStatus.NEW ||
                status == OrderStatus.OPENED ||
                status == OrderStatus.ASSIGNED ||
                status == OrderStatus.PAID
    }

    /**
     * Returns `true` if this delivery is a redelivery or return flow.
     */
    private fun isPickupOrDeliveryType(): Boolean {
        return delivery?.getType() == AppConstants.returnLabel ||
                delivery?.getType() == AppConstants.redeliveryLabel
    }

    //endregion

    //region Navigation

    /**
     * Returns the bottom navigation compose view based on the currently visible fragment.
     * Routes to the appropriate fragment's own implementation so each screen
     * shows its own action buttons independently.
     */
    override fun findBottomNavView(): View? {
        val podFragment =
            supportFragmentManager.findFragmentByTag("PODFragment")
        val detailsFragment =
            supportFragmentManager.findFragmentByTag("DeliveryDetails")

        return when {
            // The POD screen takes precedence if both fragments report visible.
            podFragment?.isVisible == true ->
                (podFragment as? PODFragment)?.getPodActionView()
            detailsFragment?.isVisible == true ->
                (detailsFragment as? DeliveryDetailsFragment)?.getStatusComposeView()
            else ->
                super.findBottomNavView()
        }
    }

    //endregion

    //region Companion

    companion object {
        fun getPodViewModel(activity: PODActivity): DeliveryViewModel2? {
            return activity.podViewModel
        }

        fun getDeliveryViewModel(activity: PODActivity): DeliveryPodViewModel2? {
            return activity.deliveryViewModel
        }

        fun isBulk(activity: PODActivity): Boolean {
            return activity.isBulk
        }
    }

    //endregion
}
