/*
 * Runs the proof-of-delivery screen. It reads the delivery and batch flags from the arguments,
 * picks a scan mode, binds one of two activity-scoped view models, and renders three Compose hosts
 * (toolbar, scrolling body, submit button) whose content reads view model state. Button actions
 * and view model events all go through handleEvent, which opens the host's camera, launches
 * barcode capture, dials contacts, shows sheets, or finishes the activity with a refresh result.
 * Capture results return through resultLauncher to handleScanResult, which updates the view model
 * for the current mode. readArguments must set the mode before it creates the view model, and the
 * view model must exist before the Compose content and observers use it.
 */
package com.syrivel.courier.prod.delivery.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import delivery.ui.cells.DeliveryInstructionsCell
import delivery.ui.cells.FragileCell
import delivery.ui.cells.SpecifiedRecipientInfo as InfoCellModel
import delivery.ui.cells.ScanItemCell as ScanDetailsCell
import delivery.ui.cells.BulkScanItemCells
import delivery.ui.cells.SecureHandoverCells
import delivery.ui.cells.SpecifiedRecipientInfo
import delivery.ui.cells.PODRecipientDetails as baseCell
import delivery.ui.cells.infoCell
import delivery.ui.cells.photoCell
import delivery.ui.cells.warningCell
import com.syrivel.courier.prod.Activity.BarcodeCaptureActivity
import com.syrivel.courier.prod.Activity.DeliverySuccessActivity
import com.syrivel.courier.prod.Models.BarcodeModel
import com.syrivel.courier.prod.Models.RouteSingleModel
import com.syrivel.courier.prod.Models.SBDeliveryModel
import com.syrivel.courier.prod.R
import app.delivery.ui.CommonPODActionSheetDialog
import app.delivery.ui.CommonReasonsScreen
import app.delivery.ui.DeliveryIssueType
import app.delivery.ui.DeliveryTagDialogFragment
import typography.buttonTextStyle
import app.databinding.FragmentPodBinding
import app.dialogs.OptionStackDialog
import app.pod.state.ScanAction as PodUiState
import app.pod.state.ReturnLoggingPrompt
import app.pod.state.UiEvent
import app.config.CourierSession
import app.config.DialogHelper
import java.io.File
import app.delivery.recipient.DeliveryIssueCode
import app.delivery.recipient.PODButton
import theme.AppColors
import theme.AppTheme
import app.delivery.util.DeliveryUtils
import app.delivery3.DeliveryPodViewModel
import app.delivery3.DeliveryPodViewModel2
import app.delivery.cells.headerRow as headerCell
import app.delivery.cells.infoView
import app.delivery.cells.NoteCell.noteCell

/**
 * Also receives picks from an OptionStackDialog through onOptionSelected.
 */
class PODFragment : Fragment(), OptionStackDialog.OptionListener {
    /**
     * Starts as SINGLE, and readArguments may switch it to a batch mode. It decides which view
     * model class is created, which cells the body shows and how scan results are applied.
     */
    private var mode: DeliveryPodViewModel2.ScanMode = DeliveryPodViewModel2.ScanMode.SINGLE

    /**
     * Asks before discarding the current photo. Only the dialog's yes button goes on to the
     * camera.
     */
    private fun showRetakeDialog() {
        DialogHelper.showAlert(
            "Are you sure?",
            "You will loose the current photo if you continue to Retake Photo",
            arrayOf("No", "Yes")
        ) { v ->
            onRetakeDialogClick(v)
        }
    }

    private fun onRetakeDialogClick(v: View) {
        // The clicked view's id tells which button was pressed. Any id other than R.id.yes_btn
        // closes the dialog with no further action.
        val pos = v.id
        if (pos == R.id.yes_btn) {
            notifyActivityComplete()
        }
    }

    /**
     * Shows the given string in a PhotoViewDialogFragment. handleEvent passes the MaximisePhoto
     * photo URL here, and null becomes "". A confirmed retake opens the camera, the same path
     * OpenCamera takes.
     */
    private fun showContactDialog(recipientName: String?) {
        PhotoViewDialogFragment.newInstance(recipientName ?: "").apply {
            setPhotoViewListener(object : PhotoViewDialogFragment.PhotoViewListener {
                override fun onRetakeConfirmed() {
                    notifyActivityComplete()
                }
            })
        }.show(childFragmentManager, "")
    }

    /**
     * Holds a colour. It starts as disabledBackground, and the photoUri observer switches it to
     * loadingColor.
     */
    private var startTime = AppColors.disabledBackground

    @Composable
    private fun SetToolbarData() {
        // Copies the view model's action items into a list for the toolbar. A null view model
        // gives null info.
        val models = viewModel?.actionItems?.toList()
        infoView(
            modifier = Modifier.padding(start = 15.dp, top = 10.dp, end = 15.dp, bottom = 10.dp),
            info = models
        )
    }

    @Composable
    private fun ShowCommonWarning(modifier: Modifier) {
        // Shown only while the action state is LogAReturn, and the reason code chooses the title,
        // the optional description and the optional button label. For codes not listed below, the
        // model's warning text is the title, and the button label is derived from that text with
        // getContactLabel.
        val uiState = viewModel?.podActionState?.value as? PodUiState.LogAReturn
        val issueCode = uiState?.model?.reasonCode
        var button: String? = null
        var title: String? = null
        var description: String? = null

        when (issueCode) {
            DeliveryIssueCode.SECURE_CODE_EXHAUSTED_ATTEMPTS -> {
                title = getString(R.string.exhausted_all_attempts_description)
                description = getString(R.string.exhausted_all_attempts)
            }

            DeliveryIssueCode.SECURE_CODE_CANT_VERIFY -> {
                title = getString(R.string.secure_code_cant_verify_description)
                button = getString(R.string.sherpa_support_text)
            }

            DeliveryIssueCode.INTOXICATED -> {
                title = uiState?.model?.warning
                description = getString(R.string.do_not_handover_item)
            }

            else -> {
                title = uiState?.model?.warning
                button = getContactLabel(title)
            }
        }
        // Records the chosen label on the view model. It is null when the warning has no button.
        viewModel?.selectedContactType = button
        warningCell(
            modifier,
            R.drawable.ic_tip,
            title,
            {
                // Logs the contact only if the state is still LogAReturn at tap time. A support
                // label calls onSupportContacted, and any other label calls onRecipientContacted.
                if (viewModel?.podActionState?.value is PodUiState.LogAReturn) {
                    if (button != null && button.equals(getString(R.string.sherpa_support_text), ignoreCase = true)) viewModel?.onSupportContacted(true) else viewModel?.onRecipientContacted(true)
                }
                // The support label opens the support sheet. Anything else dials the receiver, and
                // CONTINUE_LOG_A_RETURN supplies the alert title when there is no number.
                if (button != null && button.equals(getString(R.string.sherpa_support_text), ignoreCase = true)) {
                    showContactSupport()
                } else callReceiver(ReturnLoggingPrompt.CONTINUE_LOG_A_RETURN)
            },
            button,
            description
        )
    }

    @Composable
    private fun UpdateButton(v: PodUiState) {

        if (v is PodUiState.LogAReturn) {
            expandAppBar()
        }

        val state = viewModel?.getSubmitButtonState() ?: PODButton()
        Button(
            onClick = {
                if (state.isEnabled) {
                    // A state that carries an event goes through handleEvent, the same path as
                    // view model events. Otherwise the tap is a submission. Taps while isEnabled
                    // is false do nothing.
                    if (state.action != null) {
                        handleEvent(state.action)
                    } else {
                        viewModel?.onSubmitClicked()
                    }
                }
            },
            modifier = Modifier.padding(20.dp),
            shape = RoundedCornerShape(5.dp),
            border = BorderStroke(1.dp, state.borderColor),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = state.backgroundColor,
                disabledBackgroundColor = AppColors.disabledBackground
            ),
            contentPadding = PaddingValues(15.dp)
        ) {
            Text(text = state.text, color = state.textColor, style = buttonTextStyle())
        }
    }

    /**
     * Batch-scan results. For each route it counts the scanned barcodes whose deliveryId equals
     * that route's delivery id and stores the count with setSuccess. For example, routes A and B
     * with barcodes [A scanned, A scanned, B unscanned] give A 2 and B 0. Null deliveries returns
     * before anything is loaded. Barcodes must be non-null whenever deliveries is, because of the
     * assertion below.
     */
    private fun batchApplyResults(
        deliveries: ArrayList<RouteSingleModel>?,
        barcodes: ArrayList<BarcodeModel>?,
        notLoaded: ArrayList<BarcodeModel>?
    ) {
        if (deliveries == null) return

        for (rm in deliveries) {

            // count the scanned barcodes that belong to this delivery

            var count = 0

            for (bm in barcodes!!) {

                if (bm != null && bm.isScanned) {

                    val match = (rm != null && rm.delivery != null && rm.delivery.id == bm.deliveryId);

                    if (match) count++
                }
            }

            rm?.setSuccess(count)
        }

        (viewModel as? DeliveryPodViewModel)?.loadRouteData(deliveries, barcodes, null); // notLoaded barcodes are not routes
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call. With no
     * number, an alert appears instead: support delivery types use the DEFAULT prompt text as its
     * title, and other types use the given action's text.
     */
    private fun callReceiver(action: ReturnLoggingPrompt) {
        if (delivery?.receiverNumber!=null && delivery?.receiverNumber!!.isNotEmpty()) {
            val callIntent = Intent(
                Intent.ACTION_DIAL,
                Uri.fromParts("tel", delivery?.receiverNumber, null)
            )
            startActivity(callIntent)

        } else {
            val s = getString(R.string.recipient_contact_missing)

            val title = if (viewModel?.isSupportDeliveryType() == true)
                ReturnLoggingPrompt.DEFAULT.text
            else
                action.text

            DialogHelper.showAlert(s, title, arrayOf("OK"), null)

        }
    }


    private fun callPickupContact() {
        // Picks the sender number in order: proxy number, then pickup address phone, then the
        // user's mobile. A phone preference of 1 uses the home phone instead of the mobile. For
        // example, with no proxy and no address phone, preference 1 dials the home phone even when
        // a mobile is set. Returns at once when the view model has no delivery.
        val dm = viewModel?.delivery ?: return

        //  ===============
        //  attempt to dial Proxy.
        //  ================
        var number = dm.pickupProxyNumber
        if (number == null || number.isEmpty()) {
            //                    =================
            //                    Attempt to dial pickup address phone number type
            //                    =================
            number =
                if (dm.pickup_address != null && !dm.pickup_address.phone.isNullOrEmpty())
                    dm.pickup_address.phone
                else {
                    number = dm.user.getMobilePhone()
                    // Preference 1 overrides the mobile even when the home phone is null, which
                    // then leads to the alert below.
                    if (dm.user.getPhonePreference() == 1) {
                        number = dm.user.getHomePhone()
                    }

                    number
                }
        }


        if (number != null && number.isNotEmpty()) {
            val callIntent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null))
            // Starts the dialer from the session's currentActivity rather than from this fragment.
            // resultLauncher keeps that field pointing at this fragment's activity.
            val currentActivity = CourierSession.getInstance().currentActivity
            currentActivity.startActivity(callIntent)
        } else if (context != null) {

            // The alert is shown only while the fragment still has a context.
            DialogHelper.showAlert(
                "Unable to contact", "The Sender contact number was not provided for this job.",
                arrayOf("OK"), null
            )
        }
    }

    /**
     * Maps free warning text to a button label by a case-insensitive contains check. The recipient
     * label is checked first, so text containing both labels gets the recipient label. Null or
     * unmatched text gives null, which means no button.
     */
    private fun getContactLabel(action: String?): String? {
        return when {
            action != null && action.contains(getString(R.string.call_the_recipient_text), true) -> {
                getString(R.string.call_the_recipient_text)
            }
            action != null && action.contains(getString(R.string.sherpa_support_text), true) -> {
                getString(R.string.sherpa_support_text)
            }
            else -> null
        }
    }

    /**
     * Receives BarcodeCaptureActivity results, and a result without data is ignored. The scan mode
     * is synced to the view model first. An additionalScan result appends the new codes. Any other
     * result replaces the delivery and barcode state as a whole.
     */
    private fun handleScanResult(intent: Intent?) {
         if (intent == null) return
         viewModel?.scanMode = mode;
        //  collect Data from Scanner and update ViewModel content...
        val additional = intent.getBooleanExtra("additionalScan", false)
        // Replaces the fragment's delivery only when the result carries one, so a result without
        // it keeps the argument's delivery.
        if (intent.getSerializableExtra("delivery") as SBDeliveryModel? != null) {
            delivery = intent.getSerializableExtra("delivery") as SBDeliveryModel?;
        }
        if (additional) {

            // Elements are passed on as code strings. An absent or empty list changes nothing.
            val barcodeModels = intent.getSerializableExtra("addedBarcodes") as? java.util.ArrayList<*>
            val count = barcodeModels?.size ?: 0
            if (count > 0) {

                if (mode == DeliveryPodViewModel2.ScanMode.BATCH_SCAN) {

                    val vm = viewModel as? DeliveryPodViewModel

                    // Batch scan adds the codes under the delivery's id, using 0 when there is no
                    // delivery. This only happens when the view model is a DeliveryPodViewModel.
                    vm?.addScannedBarcodes(delivery?.id ?: 0, barcodeModels as? ArrayList<String>)
                } else {
                    viewModel?.addScannedBarcodes(barcodeModels as? ArrayList<String>)
                }
            }

        } else {

            // A full result carries the route list, the barcode models and the added barcodes,
            // each possibly null.
            val successItems = intent.getSerializableExtra("deliveries") as ArrayList<RouteSingleModel>?
            val barcodes = intent.getSerializableExtra("barcodeModels") as ArrayList<BarcodeModel>?
            val notPresent = intent.getSerializableExtra("addedBarcodes") as ArrayList<BarcodeModel>?

            viewModel?.updateDelivery(delivery)
            // Only the barcode codes reach the view model. Null barcodes give a null list.
            viewModel?.updateBatchBarcodes(barcodes?.mapTo(ArrayList()) { it.code })
            if (mode == DeliveryPodViewModel2.ScanMode.BATCH_SCAN) {
                // Batch scan recounts each route. The other modes count the scanned items of the
                // single delivery and report that count.
                batchApplyResults(successItems, barcodes, notPresent)
            } else {
                val items = delivery?.getDeliveryItems()

                if (items != null && items.isNotEmpty()) {

                    val deliveryItems = delivery?.getDeliveryItems()
                    var count = 0
                    for (item in deliveryItems!!) {
                        // Each delivery item must be a BarcodeModel for this cast. With no items,
                        // the count is not updated at all.
                        if ((item as BarcodeModel).isScanned) {
                            count++
                        }
                    }

                    viewModel?.onBarcodeScanCountChanged(count)
                }
            }

        }
    }

    /**
     * Deletes the photo file only when the photoUri string names an existing file, then opens the
     * success screen. The activity finishes with RESULT_OK, Refresh true, and the message in
     * ShowMessage ("" for null).
     */
    private fun onDeliverySuccess(message: String?) {

        val file = viewModel?.photoUri?.value?.toString()?.let { File(it) }
        if (file != null && file.exists()) {
            file.delete();
        }
        val intent  = Intent(activity, DeliverySuccessActivity::class.java)
        startActivity(intent)
        if (mode != DeliveryPodViewModel2.ScanMode.SINGLE) {
            // Only the batch modes ask the session to refresh the route.
            CourierSession.getInstance().refreshRoute = true
        }
        val intent3 = Intent()
        intent3.putExtra("Refresh", true)
        intent3.putExtra("ShowMessage", message ?: "")
        activity?.setResult(Activity.RESULT_OK, intent3)
        activity?.finish()
    }

    /**
     * Uses the same result extras as a successful delivery but with a fixed message. It opens no
     * success screen and deletes no photo.
     */
    private fun onReturnCreated() {
        val intent = Intent()
        intent.putExtra("Refresh", true)
        intent.putExtra("ShowMessage", "Return job(s) created")
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    /**
     * Launches capture through resultLauncher so that the result comes back to handleScanResult.
     * Bulk capture sends every route model with isInitialScan false. A single capture sends the
     * current delivery. If the view model is not a DeliveryPodViewModel, bulk capture sends null
     * routes.
     */
    private fun launchBarcodeCapture(isBulk: Boolean) {
        val intent = Intent(
            requireActivity(),
            BarcodeCaptureActivity::class.java
        )

        if (isBulk) {
            Log.d("CrashLo", "CrashLo Bulk true")
            val vm = viewModel as? DeliveryPodViewModel
            intent.putExtra("deliveries", vm?.getRouteModels())
            intent.putExtra("isInitialScan", false)
        } else {
            Log.d("CrashLo", "CrashLo Bulk false deliveryModel $delivery")
            intent.putExtra("delivery", delivery)
        }

        resultLauncher.launch(intent)
    }

    private fun showContactSupport() {
        // Does nothing when the fragment is not attached to an activity.
        activity?.supportFragmentManager?.let {
            CommonPODActionSheetDialog(null, DeliveryIssueType.CONTACT_SUPPORT, viewModel?.delivery).show(it, "")
        }
    }

    /**
     * Comes from the arguments and may be replaced by a scan result. It is read for the receiver
     * number, the instructions and the help id.
     */
    private var delivery: SBDeliveryModel? = null

    /**
     * Set in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentPodBinding
    /**
     * Set once in readArguments. In the batch modes it holds a DeliveryPodViewModel, and the safe
     * casts to that type guard the batch-only calls. It is cleared in onDestroy, which is why
     * every use is null-safe.
     */
    var viewModel: DeliveryPodViewModel2? = null
        private set

    /**
     * Only valid after onCreateView, because binding must be set.
     */
    fun getPodActionView(): View {
        return binding.podActionView
    }


    /**
     * Registered as a field so that registration happens before the fragment is created, as the
     * Activity Result API requires. The callback resets the session's currentActivity before
     * handling the data.
     */
    val resultLauncher = registerForActivityResult<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        CourierSession.getInstance()
            .currentActivity = this.activity
        val data = result.data
        handleScanResult(data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // readArguments runs here, after binding exists, because it sets content on the binding's
        // Compose views.
        binding = FragmentPodBinding.inflate(inflater, container, false)

        readArguments()

        return binding.root
    }

    private fun showMessageSheet(message: String?) {
        // Ignores null or empty messages, and does nothing when the fragment is detached.
        if (message != null && message.isNotEmpty()) {
            val activity: FragmentActivity? = activity
            if (activity != null) {
                DeliveryTagDialogFragment(message).show(activity.supportFragmentManager, "")
            }
        }
    }

    override fun onDestroy() {
        // Drops only this fragment's reference. The activity-scoped instance stays in the
        // activity's ViewModelStore.
        viewModel = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Clears the view model's pending event and detaches observers before the view is
        // destroyed.
        viewModel?.clearEvent()
        viewModel?.eventChannel?.removeObservers(this)
        viewModel?.photoUri?.removeObservers(this)
        super.onDestroyView()
    }

    private fun readArguments() {
        delivery = arguments?.getSerializable("delivery") as? SBDeliveryModel
        Log.d("CrashLo", "CrashLo DeliveryModel $delivery")
        // isBulk is checked second, so BATCH_SCAN wins when both flags are true. With neither flag
        // the mode stays SINGLE.
        if (arguments?.getBoolean("isBatchDelivery") == true) {
            mode = DeliveryPodViewModel2.ScanMode.BATCH_DELIVERY
        }
        if (arguments?.getBoolean("isBulk") == true) {
            mode = DeliveryPodViewModel2.ScanMode.BATCH_SCAN
        }
        if (mode != DeliveryPodViewModel2.ScanMode.SINGLE) {
            initBatchViewModel()
        } else {
            initSingleViewModel()
        }

        initComposeViews()
        observeViewModel()
        registerFragmentResultListener()
    }

    /**
     * Each of the three hosts is disposed when it detaches from its window. Only the body is
     * wrapped in AppTheme.
     */
    private fun initComposeViews() {

        binding.apply {

            // Toolbar Details

            toolbarView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnDetachedFromWindow
            )
            toolbarView.setContent {
                SetToolbarData()
            }


            // Scrollable PodSection

            composeView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnDetachedFromWindow
            )
            composeView.setContent {

                AppTheme {
                    PODDeliveryScreen()
                }

            }
            // PodButton


            podActionView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnDetachedFromWindow
            )
            podActionView.setContent {

                // Draws no button while the action state is null.
                viewModel?.podActionState?.value?.let {
                    UpdateButton(it)
                }

            }
        }
    }

    private fun observeViewModel() {
        // Events are observed with the view's lifecycle, so delivery stops when the view is
        // destroyed.
        viewModel?.eventChannel?.observe(viewLifecycleOwner) { event ->
            handleEvent(event)
        }

        viewModel?.photoUri?.observe(viewLifecycleOwner) {
            // A photo change only affects startTime while the action state is Loading.
            if(viewModel?.podActionState?.value is PodUiState.Loading) {
                startTime = AppColors.loadingColor
            }
        }

    }

    /**
     * Null events and event types not listed here are ignored. PODComplete and Message both finish
     * as a success. ReturnLogged and Finish both finish with the return message. Scan starts a
     * single capture, while BulkScan and ItemScanned start bulk capture.
     */
    private fun handleEvent(event: UiEvent?) {
        if (event == null) return

        when (event) {
            is UiEvent.OpenCamera -> notifyActivityComplete()
            is UiEvent.MaximisePhoto -> showContactDialog(event.photoUrl ?: "")
            is UiEvent.OpenPhotoGallery -> showRetakeDialog()
            is UiEvent.PODComplete -> onDeliverySuccess(event.message)
            is UiEvent.Message -> onDeliverySuccess(event.message)
            is UiEvent.OpenSupport -> showContactSupport()
            is UiEvent.ReturnLogged -> onReturnCreated()
            is UiEvent.Finish -> onReturnCreated()
            is UiEvent.ShowReturnReasons -> {
                // Requires an attached activity because of the non-null assertion.
                CommonReasonsScreen().show(activity?.supportFragmentManager!!, "")
            }
            is UiEvent.Scan -> launchBarcodeCapture(false)
            is UiEvent.BulkScan -> launchBarcodeCapture(true)
            is UiEvent.ItemScanned -> launchBarcodeCapture(true)
            is UiEvent.CallSender -> callPickupContact()
            is UiEvent.ShowInfo -> showMessageSheet(event.message)
            is UiEvent.ShowHandoverInfo -> showMessageSheet(event.prompt.text)
            is UiEvent.CallReceiver -> callReceiver(event.action)
            else -> {}
        }
    }

    private fun registerFragmentResultListener() {

        // Registered on the activity's fragment manager under "requestKey". Results are delivered
        // only while the view lifecycle is started, and the listener is removed when the view is
        // destroyed. Bundle.getInt gives 0 when reasonId is absent.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "requestKey",
            viewLifecycleOwner
        ) { requestKey, result ->
            val reasonId = result.getInt("reasonId")
            viewModel?.handleLogAReturn(reasonId)
        }
    }

    private fun initSingleViewModel() {
        // The view model is scoped to the activity, so the factory's delivery only matters the
        // first time. A recreated fragment in the same activity gets the existing instance.
        // prepareDelivery runs before the mode is set and the items are generated.
        viewModel = ViewModelProvider(
            requireActivity(), DeliveryPodViewModel2.createFactory(delivery)
        )[DeliveryPodViewModel2::class.java]

        viewModel?.prepareDelivery()
        viewModel?.scanMode = mode
        viewModel?.generateItems(mode)
    }

    private fun initBatchViewModel() {

        // Each list becomes null when its argument is absent or has another type.
        val deliveries = arguments?.getSerializable("deliveries") as? ArrayList<*>
        val barcodes = arguments?.getSerializable("barcodeModels") as? ArrayList<*>
        val notPresent = arguments?.getSerializable("addedBarcodes") as? ArrayList<*>


        viewModel = ViewModelProvider(requireActivity(), DeliveryPodViewModel.createFactory(delivery))
                .get(DeliveryPodViewModel::class.java)


        viewModel?.prepareDelivery()

        viewModel?.scanMode = mode

        (viewModel as? DeliveryPodViewModel)?.setRouteData(
            deliveries as? ArrayList<RouteSingleModel>,
            barcodes as? ArrayList<BarcodeModel>,
            notPresent as? ArrayList<RouteSingleModel>,
            mode == DeliveryPodViewModel2.ScanMode.BATCH_DELIVERY
        )


    // Batch delivery passes isRecipientAvailable, which is null without arguments. Batch scan
    // builds jobs after generating items, and BulkScanItemCells later reads them through getJobs.
    if(mode == DeliveryPodViewModel2.ScanMode.BATCH_DELIVERY){
        val isRecipientAvailable = arguments?.getBoolean("isRecipientAvailable", false)
        viewModel?.generateItems(mode, isRecipientAvailable);
        }
    else
        {
        viewModel?.generateItems(mode)
            (viewModel as? DeliveryPodViewModel)?.buildJobs()
        }

    }
    @Composable
    fun PODDeliveryScreen() {

        // Passes the column's scrolling to the enclosing View hierarchy so the app bar can respond
        // to it.
        val nestedScrollConnection = rememberNestedScrollInteropConnection()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 20.dp, end = 20.dp)
                .nestedScroll(nestedScrollConnection)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.Start
        ) {
            if (viewModel?.isSpecifiedRecipientMissing() == true) {
                headerCell(
                    Modifier.padding(top = 20.dp),
                    stringResource(R.string.recipient_details)
                )
                infoCell(
                    Modifier.padding(top = 20.dp),
                    InfoCellModel(stringResource(R.string.this_delivery_must_be_handed_to_text), "")
                )
            }
            else {
                ShowDeliveryInstructions()
                if(mode == DeliveryPodViewModel2.ScanMode.BATCH_SCAN) {
                    BulkScanItemCells(
                        Modifier,
                        (viewModel as? DeliveryPodViewModel)?.getJobs()!!,
                        viewModel?.podActionState!!
                    )
                }
                else{
                    // Secure handover cells appear only outside batch scan and only when a secure
                    // code state exists.
                    if (viewModel?.secureCodeState != null) {
                        SecureHandoverCells(
                            Modifier,
                            viewModel?.secureCodeState!!,
                            viewModel?.podActionState!!
                        )
                    }
                }

                val options = viewModel?.optionsModel
                // Needs both an options model and the view model's shouldReportDamages.
                if (options != null && viewModel?.shouldReportDamages() == true) {
                    FragileCell(
                        Modifier,
                        options
                    )
                }

                baseCell(Modifier, viewModel?.recipientDetails!!)

                // The scan details cell is shown only when a scan session exists.
                viewModel?.scanSession
                    ?.let { ScanDetailsCell(Modifier, it, viewModel!!.podActionState) }

                photoCell(Modifier, viewModel?.photoCellModel!!)

                if (viewModel != null)
                    noteCell(Modifier, viewModel?.noteCellModel!!)

            }

            if (viewModel?.podActionState?.value is PodUiState.LogAReturn)
                ShowCommonWarning(modifier= Modifier)

            // Support delivery types get a second warning, below the common one, with a support
            // button.
            if (viewModel?.isSupportDeliveryType() == true && viewModel?.podActionState?.value is PodUiState.LogAReturn)
                warningCell(
                    Modifier,
                    R.drawable.ic_tip,
                    getString(R.string.return_delivery_description),
                    {
                        showContactSupport()
                    },
                    getString(R.string.sherpa_support_text)
                )
        }
    }

    @Composable
    fun ShowDeliveryInstructions() {

        val instructions= StringBuilder()
        if (delivery?.getDelivery_address()?.getInstruction() != null && !delivery?.getDelivery_address()?.getInstruction()!!.isEmpty()) {
            instructions.append(delivery?.getDelivery_address()?.getInstruction())
            if (delivery?.getNotes() != null && !delivery?.getNotes()!!.isEmpty()) {
                instructions.append ("\n\n");
                instructions.append(delivery?.getNotes());
            }
        } else if (delivery?.getNotes() != null && !delivery?.getNotes()!!.isEmpty()) {
            instructions.append(delivery?.getNotes())
        }
        if (instructions.toString().isNotEmpty())
        DeliveryInstructionsCell(Modifier,instructions.toString())
    }

    private fun notifyActivityComplete() {
        // The camera opens only when the host activity is a PODActivity. Any other host makes this
        // a no-op.
        val activity = activity as? PODActivity

        activity?.openCamera()

    }


    private fun expandAppBar() {
        binding.appBar.setExpanded(true);
    }

    override fun onOptionSelected(optionId: Int) {
        // Option 1 dials one of two fixed numbers, chosen by whether the session courier's country
        // code equals "NZ". With no courier, the second number is used. Option 2 opens delivery
        // help with the delivery id, or 0 without a delivery. Other ids are ignored.
        when (optionId) {

            1 -> {
                if (CourierSession.getInstance().courier != null && CourierSession.getInstance().courier.countryCode == "NZ") {
                    val callIntent = Intent(
                        Intent.ACTION_DIAL,
                        Uri.fromParts("tel","+6495550100" , null)
                    )
                    CourierSession.getInstance().currentActivity.startActivity(callIntent)
                }else {
                    val callIntent = Intent(
                        Intent.ACTION_DIAL,
                        Uri.fromParts("tel","0255501000" , null)
                    )
                    CourierSession.getInstance().currentActivity.startActivity(callIntent)

                }

            }

            2 -> DeliveryUtils.openDeliveryHelp(
                activity,
                delivery?.id ?: 0
            )
        }

    }

    companion object {
        fun newInstance(bundle: Bundle?): PODFragment {
            val fragment = PODFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Sets only "delivery" in the arguments, so no batch flag is present and the mode stays
         * SINGLE.
         */
        fun newInstance(model: SBDeliveryModel?): PODFragment {
            val bundle = Bundle()
            bundle.putSerializable("delivery", model)
            return newInstance(bundle)
        }
    }

}
