/*
 * Drives the detail screen for one notification preference type. setPrefType picks the type, and
 * dispatchPrefType builds a DetailPageModel of texts and toggles whose states are seeded from the
 * courier session's saved preferences. buildItems then flattens that model into the row list
 * published through items. When a toggle changes, savePreference turns only that toggle into a
 * one-key request body and sends it through CourierApiClient. handleSaveResponse then checks the
 * returned notification_preference against the requested state before it refreshes the
 * recommendation bubble and the exclusive job offer child rows, and all failures reach the screen
 * through errors.
 */
package app.notifications2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.config.CourierApiClient
import app.config.CourierSession
import app.config.DialogHelper
import app.delivery.util.DeliveryUtils
import app.delivery.util.SecurePrefs
import app.task.Task
import com.syrivel.courier.prod.Models.NotificationPreferenceModel
import com.syrivel.courier.prod.Models.NotifnPrefBannerTextModel
import com.syrivel.courier.prod.Models.NotifnPrefFooterModel
import com.syrivel.courier.prod.Models.NotifnPrefMsgBubbleModel
import com.syrivel.courier.prod.Models.NotifnPrefSimpleTextModel
import com.syrivel.courier.prod.Models.NotifnPrefToggleItemModel
import com.syrivel.courier.prod.Models.PrefType
import com.syrivel.courier.prod.R
import org.json.JSONObject
import json.JsonObject

class NotificationPrefsViewModel(context: Application) : AndroidViewModel(context) {
    private val appContext: Application = context
    /**
     * Holds the PrefType.type chosen in setPrefType; every when in this class branches on it, and
     * a value matching no branch yields the empty page in dispatchPrefType and an empty body in
     * buildPreferenceMap.
     */
    private var prefType: Int? = 0
    /**
     * Read once when the ViewModel is created; each show*Page method seeds its toggles' checked
     * states from it, and a null model passes null as every initial state.
     */
    private val notificationPreferences: NotificationPreferenceModel? = CourierSession.getInstance().courier?.notificationPreferenceModel


    /**
     * Created in buildItems together with the list index it would occupy;
     * updateRecommendationBubble reinserts or removes it at that same index, so buildItems must
     * have run first.
     */
    private lateinit var recommendationBubble: NotifnPrefMsgBubbleModel
    /**
     * The flat row list for the screen, mixing text, banner, toggle, bubble and footer models; it
     * is edited in place and republished through items after each change.
     */
    private val itemList: ArrayList<Any> = ArrayList()
    private lateinit var detailPageModel: DetailPageModel //init in dispatchPrefType()
    val items = MutableLiveData<List<Any>>()
    /**
     * Set after each verified save to whether the saved key was exclusive_job_offer.
     */
    val bubbleVisible = MutableLiveData<Boolean>()
    /**
     * User-facing messages from failed or mismatched saves and from a missing response.
     */
    val errors = MutableLiveData<String>()


    /**
     * Row order is subtitle, banner, bold heading, toggles, exclusive job offer child rows,
     * bubble, footer. The bubble stores itemList.size from just before it is added as its
     * position. For example, on the assign/unassign page the banner, heading and two toggles fill
     * indices 0 to 3, so the bubble's position is 4, and the footer sits at 5 when the bubble is
     * shown or at 4 when it is not.
     */
    private fun buildItems() {
        detailPageModel.subtitle?.let { itemList.add(NotifnPrefSimpleTextModel(it)) }
        detailPageModel.titleWithIcon?.let { itemList.add(NotifnPrefBannerTextModel(it)) }
        itemList.add(NotifnPrefSimpleTextModel(appContext.getString(R.string.pn_where_you_receive_text), styleBold = true))
        detailPageModel.toggleData.forEach { itemList.add(it) }
        // Runs after the toggles are added so that the child rows land right after the parent
        // toggle and are counted before the bubble position is taken.
        updateEjoChildToggles()
        recommendationBubble = NotifnPrefMsgBubbleModel(appContext.getString(R.string.pn_msg_bubble_text), itemList.size)
        // The bubble is listed only when hasUncheckedToggle reports a job status page with a
        // toggle that is explicitly false.
        if (detailPageModel.hasUncheckedToggle()) itemList.add(recommendationBubble)
        detailPageModel.footer?.let {itemList.add(NotifnPrefFooterModel(it)) }

        items.value = itemList
    }

    /**
     * Maps the type to its page builder. The pairing does not follow the names: PN_NEW_JOB builds
     * the SMS page keyed sms_notify_direct, and PN_JOBS_NEARBY builds the push page keyed
     * pn_new_job. buildPreferenceMap uses the same pairing, so both whens have to change together.
     */
    private fun dispatchPrefType() {
        when(prefType) {
            PrefType.PN_EXCLUSIVE_JOB_OFFER.type -> {
                showExclusiveJobOfferPage()
            }
            PrefType.PN_ASSIGN_UNASSIGN.type -> {
                showAssignUnassignPage()
            }
            PrefType.PN_NEW_JOB.type -> {
                showSmsNotifyDirectPage()
            }
            PrefType.PN_JOB_PAID.type -> {
                showJobPaidPage()
            }
            PrefType.PN_JOBS_NEARBY.type -> {
                showNewJobPage()
            }
            PrefType.PN_JOB_UPDATE.type -> {
                showJobUpdatePage()
            }
            PrefType.PN_OTHER_MESSAGES.type -> {
                showOtherMessagesPage()
            }
            PrefType.PN_JOB_CANCEL.type -> {
                showJobCancelPage()
            }
            PrefType.PN_TRAINING_UPDATE.type -> {
                showTrainingUpdatePage()
            }
            PrefType.PN_PRICE_INCREASE.type -> {
                showPriceIncreasePage()
            }
            else -> {
                // An unmatched type gets a page with no toggles, so buildItems adds no toggle,
                // child or bubble rows, and a later save would send an empty map.
                detailPageModel = DetailPageModel("", toggleData = emptyList())
            }
        }
    }

    /**
     * Builds the parent toggle plus a childGroup of CBD and grocery toggles under a bold header.
     * Unlike on the other pages, no paramKey is set here: buildPreferenceMap assigns it from the
     * toggle's title at save time, and handleSaveResponse reads it afterwards.
     */
    private fun showExclusiveJobOfferPage() {
        val toggle1 = NotifnPrefToggleItemModel(appContext.getString(R.string.pn_push_and_in_app), notificationPreferences?.isExclusiveJobOffer)
        detailPageModel = DetailPageModel(
                    titleWithIcon = appContext.getString(R.string.pn_exclusive_job_offer_example_text),
                    subtitle = appContext.getString(R.string.pn_exlusive_job_offer_description),
                    toggleData = listOf(toggle1)
            )
        // values starts as a snapshot of all three states, but buildPreferenceMap clears it before
        // every save.
        detailPageModel.values["exclusive_job_offer"] = toggle1.isChecked.toString()

        //child toggles for cbd and grocery delivery, shown under the exclusive job offer toggle
        ArrayList<NotifnPrefToggleItemModel>().let {
            val toggle2 = NotifnPrefToggleItemModel(appContext.getString(R.string.pn_cbd_delivery), notificationPreferences?.isCBDDelivery)
            val toggle3 = NotifnPrefToggleItemModel(appContext.getString(R.string.pn_grocery_delivery), notificationPreferences?.isGroceryDelivery)
            it.addAll(listOf(toggle2, toggle3))
            val header = NotifnPrefSimpleTextModel(appContext.getString(R.string.pn_happy_to_recive_offer), styleBold = true)
            detailPageModel.childGroup = MoreDetails(header, it)
            detailPageModel.values["ejo_cbd_delivery"] = toggle2.isChecked.toString()
            detailPageModel.values["ejo_grocery_delivery"] = toggle3.isChecked.toString()
        }

    }

    /**
     * Only the assign/unassign, job cancel, job paid and job update pages pass prefType to their
     * toggles; DetailPageModel reads it from the first toggle to decide whether the bubble
     * applies.
     */
    private fun showAssignUnassignPage() {
        val toggles = ArrayList<NotifnPrefToggleItemModel>()
        val toggle1 = NotifnPrefToggleItemModel(appContext.getString(R.string.pn_push), notificationPreferences?.isPnAssignUnassign, prefType)
        val toggle2 = NotifnPrefToggleItemModel(appContext.getString(R.string.pn_sms), notificationPreferences?.isSmsAssignedDeliveries, prefType)
        toggles.add(toggle1)
        toggles.add(toggle2)

        detailPageModel = DetailPageModel(
                    titleWithIcon = appContext.getString(R.string.pn_assign_unassign_example_text),
                    footer = appContext.getString(R.string.pn_default_in_app_notifn),
                    toggleData = toggles
            )
        // Each paramKey must equal the key that handleSaveResponse looks up in the returned
        // notification_preference to confirm the save.
        toggle1.paramKey = "pn_assign_unassign"
        toggle2.paramKey = "sms_assigned_deliveries"
        detailPageModel.values["pn_assign_unassign"] = toggle1.isChecked.toString()
        detailPageModel.values["sms_assigned_deliveries"] = toggle2.isChecked.toString()
    }

    /**
     * A single push toggle with banner and footer, verified under pn_job_cancel.
     */
    private fun showJobCancelPage() {
        val toggle1 = NotifnPrefToggleItemModel(appContext.getString(R.string.pn_push), notificationPreferences?.isPnJobCancel, prefType)
        detailPageModel = DetailPageModel(
                    titleWithIcon = appContext.getString(R.string.pn_job_cancelled_example_text),
                    footer = appContext.getString(R.string.pn_default_in_app_notifn),
                    toggleData = listOf(toggle1)
            )
        toggle1.paramKey = "pn_job_cancel"
        detailPageModel.values["pn_job_cancel"] = toggle1.isChecked.toString()
    }

    /**
     * A single push toggle with banner and footer, verified under pn_job_paid.
     */
    private fun showJobPaidPage() {
        val toggle1 = NotifnPrefToggleItemModel(appContext.getString(R.string.pn_push), notificationPreferences?.isPnJobPaid, prefType)
        detailPageModel = DetailPageModel(
                    titleWithIcon = appContext.getString(R.string.pn_job_paid_example_text),
                    footer = appContext.getString(R.string.pn_default_in_app_notifn),
                    toggleData = listOf(toggle1)
            )
        toggle1.paramKey = "pn_job_paid"
        detailPageModel.values["pn_job_paid"] = toggle1.isChecked.toString()
    }

    /**
     * A single push toggle with banner and footer, verified under pn_job_update.
     */
    private fun showJobUpdatePage() {
        val toggle1 = NotifnPrefToggleItemModel(appContext.getString(R.string.pn_push), notificationPreferences?.isPnJobUpdate, prefType)
        detailPageModel = DetailPageModel(
                    titleWithIcon = appContext.getString(R.string.pn_job_updated_example_text),
                    footer = appContext.getString(R.string.pn_default_in_app_notifn),
                    toggleData = listOf(toggle1)
            )
        toggle1.paramKey = "pn_job_update"
        detailPageModel.values["pn_job_update"] = toggle1.isChecked.toString()
    }

    /**
     * Built for PN_JOBS_NEARBY: a banner and one push toggle, with no subtitle or footer.
     */
    private fun showNewJobPage() {
        val toggle1 = NotifnPrefToggleItemModel(appContext.getString(R.string.pn_push), notificationPreferences?.isPnNewJob)
        detailPageModel = DetailPageModel(
                    titleWithIcon = appContext.getString(R.string.pn_jobs_nearby_example_text),
                    toggleData = listOf(toggle1)
            )
        toggle1.paramKey = "pn_new_job"
        detailPageModel.values["pn_new_job"] = toggle1.isChecked.toString()
    }

    /**
     * Built for PN_NEW_JOB: one SMS toggle under a subtitle, with no banner or footer.
     */
    private fun showSmsNotifyDirectPage() {
        val toggle = NotifnPrefToggleItemModel(appContext.getString(R.string.pn_sms), notificationPreferences?.isSmsNotifyDirect)
        detailPageModel = DetailPageModel(
                    titleWithIcon = null,
                    subtitle = appContext.getString(R.string.pn_new_deliveries_of_interest_text),
                    toggleData = listOf(toggle)
            )
        toggle.paramKey = "sms_notify_direct"
        detailPageModel.values["sms_notify_direct"] = toggle.isChecked.toString()
    }

    /**
     * One SMS toggle under a subtitle, with no banner or footer.
     */
    private fun showOtherMessagesPage() {
        val toggle = NotifnPrefToggleItemModel(appContext.getString(R.string.pn_sms), notificationPreferences?.isSmsOtherMessages)
        detailPageModel = DetailPageModel(
                    titleWithIcon = null,
                    subtitle = appContext.getString(R.string.pn_other_messages_description),
                    toggleData = listOf(toggle)
            )
        toggle.paramKey = "sms_other_messages"
        detailPageModel.values["sms_other_messages"] = toggle.isChecked.toString()
    }

    /**
     * One push toggle with both banner and subtitle, and no footer.
     */
    private fun showPriceIncreasePage() {
        val toggle = NotifnPrefToggleItemModel(appContext.getString(R.string.pn_push), notificationPreferences?.isPnPriceIncrease)
        detailPageModel = DetailPageModel(
                    titleWithIcon = appContext.getString(R.string.pn_surging_jobs_example_text),
                    subtitle = appContext.getString(R.string.pn_surging_jobs_description),
                    toggleData = listOf(toggle)
            )
        toggle.paramKey = "pn_price_increase"
        detailPageModel.values["pn_price_increase"] = toggle.isChecked.toString()
    }

    /**
     * One push toggle with banner and footer; its toggle gets no prefType.
     */
    private fun showTrainingUpdatePage() {
        val toggle = NotifnPrefToggleItemModel(appContext.getString(R.string.pn_push), notificationPreferences?.isPnJobTrainingUpdate)
        detailPageModel = DetailPageModel(
                    titleWithIcon = appContext.getString(R.string.pn_training_example_text),
                    footer = appContext.getString(R.string.pn_default_in_app_notifn),
                    toggleData = listOf(toggle)
            )
        toggle.paramKey = "pn_training_update"
        detailPageModel.values["pn_training_update"] = toggle.isChecked.toString()
    }

    /**
     * Clears the previous [detailPageModel] values and puts the key of the changed toggle with its checked state.
     * For the exclusive job offer page the child toggles are told apart by their title.
     */
    private fun buildPreferenceMap(toggle: NotifnPrefToggleItemModel?): HashMap<String, String> {
        // values is the same map that is returned and posted, so clearing it drops the page's
        // initial snapshot. The body then carries only the changed toggle's key, and for a
        // prefType matched by no branch it is sent empty.
        detailPageModel.values.clear()

        when(prefType) {
            PrefType.PN_EXCLUSIVE_JOB_OFFER.type -> {
                // A child toggle is recognised when its title equals, ignoring case, the string
                // resource used to build it. Any other toggle, null included, is treated as the
                // parent, and setting paramKey here is what lets handleSaveResponse check these
                // toggles.
                val isTitle = toggle?.title?.let { it.equals(appContext.getString(R.string.pn_cbd_delivery), ignoreCase = true) } == true
                when {
                    isTitle -> {
                        toggle!!.paramKey = "ejo_cbd_delivery"
                        detailPageModel.values["ejo_cbd_delivery"] = toggle.isChecked.toString()
                    }
                    toggle?.title?.let { it.equals(appContext.getString(R.string.pn_grocery_delivery), ignoreCase = true) } == true -> {
                        toggle!!.paramKey = "ejo_grocery_delivery"
                        detailPageModel.values["ejo_grocery_delivery"] = toggle.isChecked.toString()
                    }
                    else -> {
                        toggle?.paramKey = "exclusive_job_offer"
                        detailPageModel.values["exclusive_job_offer"] = toggle?.isChecked.toString()
                    }
                }
            }
            PrefType.PN_ASSIGN_UNASSIGN.type -> {
                // The SMS toggle is recognised by a title equal to the literal sms, ignoring case,
                // not by its paramKey; any other title is saved as pn_assign_unassign.
                if (toggle?.title?.let { it.equals("sms", ignoreCase = true) } == true)
                    detailPageModel.values["sms_assigned_deliveries"] = toggle!!.isChecked.toString()
                else
                    detailPageModel.values["pn_assign_unassign"] = toggle?.isChecked.toString()
            }
            PrefType.PN_NEW_JOB.type -> {
                detailPageModel.values["sms_notify_direct"] = toggle?.isChecked.toString()
            }
            PrefType.PN_JOB_PAID.type -> {
                detailPageModel.values["pn_job_paid"] = toggle?.isChecked.toString()
            }
            PrefType.PN_JOBS_NEARBY.type -> {
                detailPageModel.values["pn_new_job"] = toggle?.isChecked.toString()
            }
            PrefType.PN_JOB_UPDATE.type -> {
                detailPageModel.values["pn_job_update"] = toggle?.isChecked.toString()
            }
            PrefType.PN_OTHER_MESSAGES.type -> {
                detailPageModel.values["sms_other_messages"] = toggle?.isChecked.toString()
            }
            PrefType.PN_JOB_CANCEL.type -> {
                detailPageModel.values["pn_job_cancel"] = toggle?.isChecked.toString()
            }
            PrefType.PN_TRAINING_UPDATE.type -> {
                detailPageModel.values["pn_training_update"] = toggle?.isChecked.toString()
            }
            PrefType.PN_PRICE_INCREASE.type -> {
                detailPageModel.values["pn_price_increase"] = toggle?.isChecked.toString()
            }
        }

        return detailPageModel.values
    }

    /**
     * A response containing courier counts as success: it is saved into the session and then
     * verified. One containing errors shows the parsed message, and anything else is parsed as a
     * whole for a message. Verification reads selectedPref.paramKey from notification_preference
     * and treats a missing key as false. For example, saving pn_job_paid as checked when the
     * response holds false or lacks the key sets the error and returns before the bubble or child
     * rows change.
     */
    private fun handleSaveResponse(response: JsonObject, isImmediateSave: Boolean, isExclusiveJobOffer: Boolean, selectedPref: NotifnPrefToggleItemModel?) {
        try {
            DialogHelper.hideIndicator()
            when {
                response.has("courier") -> {
                    val c = response.getJSONObject("courier")
                    DeliveryUtils.saveCourierSession(c) //update session with the returned courier fields
                    // compare the returned value of the changed param with the requested one

                    if (c.has("notification_preference")) {
                        val np = c.getJSONObject("notification_preference")
                        if (selectedPref != null && np != null) {
                            val intended = selectedPref.isChecked
                            val actual = np.has(selectedPref.paramKey) && np.getBoolean(selectedPref.paramKey)
                            if (intended != actual) {
                                errors.value = "Unable to update preferences. Please try again later"
                                return
                            }
                        }
                    }

                    updateRecommendationBubble(isImmediateSave)
                    // Only a verified save that turned the parent exclusive job offer toggle on
                    // writes offers_disabled as false.
                    if (isExclusiveJobOffer) SecurePrefs.putBoolean(CourierSession.getInstance().currentActivity, "offers_disabled", false)
                }
                response.has("errors") -> {
                    val msg = DeliveryUtils.parseErrorMessage(response.getJSONObject("errors"))
                    errors.value = msg
                }
                else -> {
                    val msg = DeliveryUtils.parseErrorMessage(response)
                    errors.value = msg
                }
            }
        } catch (e: Exception) {}
    }



    /**
     * Uses the contains checks so the bubble is never added twice or removed when absent. For
     * example, unchecking SMS on the assign/unassign page reinserts it at index 4, ahead of the
     * footer. Child rows are refreshed only when isImmediateSave is set, that is, when the saved
     * toggle was the exclusive job offer parent, the only change that shows or hides them.
     */
    private fun updateRecommendationBubble(isImmediateSave: Boolean) {
        if (detailPageModel.hasUncheckedToggle()) {
            if (!itemList.contains(recommendationBubble)) itemList.add(recommendationBubble.itemPosition, recommendationBubble)
        } else {
            // removeAt uses the stored index, so no row may be inserted ahead of the bubble after
            // buildItems.
            if (itemList.contains(recommendationBubble)) itemList.removeAt(recommendationBubble.itemPosition)
        }
        if (isImmediateSave) {
            updateEjoChildToggles()
        }
        bubbleVisible.value = isImmediateSave
        items.value = itemList
    }

    // shows the exclusive job offer child toggles only while the parent toggle is checked
    private fun updateEjoChildToggles() {
        // Header and child rows are appended at the end of itemList; this page has no footer, so
        // they follow the parent toggle.
        if (prefType == PrefType.PN_EXCLUSIVE_JOB_OFFER.type) {
            detailPageModel.childGroup?.let {
                // toggleData[0] is the parent toggle, and childGroup is set only on the exclusive
                // job offer page, where that toggle exists.
                val isParentChecked = detailPageModel.toggleData[0].isChecked == true
                if (isParentChecked) itemList.add(it.headerTitle)
                else itemList.remove(it.headerTitle)
                it.items.forEach { toggle ->
                    val isParentChecked = detailPageModel.toggleData[0].isChecked == true
                    if (isParentChecked) itemList.add(toggle)
                    else itemList.remove(toggle)
                }
            }
        }
    }

    /**
     * Entry point: detailPageModel, recommendationBubble and the published rows are all created
     * here, so this must run before savePreference.
     */
    fun setPrefType(prefType: Int) {
        this.prefType = prefType
        dispatchPrefType()
        buildItems()
    }

    /**
     * The reply arrives in the Task's tag as a JsonObject; a null tag is reported as a connection
     * error. The first flag is true whenever the saved key was exclusive_job_offer, whatever its
     * value, while the second is true only when that value is the text true.
     */
    fun savePreference(selectedToggle: NotifnPrefToggleItemModel?) {
        DialogHelper.showIndicatorForSeconds("", 30)
        val postBody = buildPreferenceMap(selectedToggle)
        val exclusiveJobOfferKey = "exclusive_job_offer"

        val task = object : Task() {
            override fun run() {
                DialogHelper.hideIndicator()
                if (tag != null) handleSaveResponse(
                        tag as JsonObject,
                        postBody.containsKey(exclusiveJobOfferKey),
                        postBody[exclusiveJobOfferKey]?.let { it.equals("true", ignoreCase = true) } == true,
                        selectedToggle
                ) else
                    errors.value = "Unable to connect to server, please check your internet connection."
            }
        }
        CourierApiClient.getInstance().createRecord(postBody, task)
    }


    /**
     * Describes one page: optional texts, its toggles, the key-to-state map that doubles as the
     * save body, and the child group for the exclusive job offer page.
     */
    class DetailPageModel(
            val titleWithIcon: String?,
            val subtitle: String? = null,
            val footer: String? = null,
            val toggleData: List<NotifnPrefToggleItemModel>) {
        val values: HashMap<String, String> = HashMap()
        var childGroup: MoreDetails? = null
        /**
         * prefType is read from toggleData with firstOrNull() and falls back to 0 when that gives null.
         * Only the assign/unassign, job paid, job update and job cancel toggles are built with
         * prefType, so the other pages are never treated as job status pages.
         */
        private val prefTypeValue = toggleData.firstOrNull()?.prefType ?: 0

        private fun isJobStatusPref() = when (prefTypeValue) {
            PrefType.PN_ASSIGN_UNASSIGN.type, PrefType.PN_JOB_PAID.type, PrefType.PN_JOB_UPDATE.type, PrefType.PN_JOB_CANCEL.type -> true
            else -> false
        }

        /**
         * A toggle counts as unchecked only when isChecked is exactly false, so a null state never
         * brings up the bubble. For example, assign/unassign with push true and SMS false gives
         * true.
         */
        fun hasUncheckedToggle() = if (isJobStatusPref()) toggleData.any { it.isChecked == false } else false
    }

    /**
     * updateEjoChildToggles adds and removes these exact instances in itemList, so the same
     * objects must be kept for the page's lifetime.
     */
    data class MoreDetails(val headerTitle: NotifnPrefSimpleTextModel, val items: List<NotifnPrefToggleItemModel>)
}
