/*
 * Builds and publishes the rows of a notification-preferences list: headers, one item per
 * preference type and a footer. Each row's subtitle is derived from the courier's current
 * NotificationPreferenceModel. refresh() sets this off: it fetches the profile, stores the new
 * preference model, fetches earnings only when no route key is cached, and then rebuilds the rows.
 * updateSubtitle() re-reads the session and patches only the matching rows. The mutable rows list,
 * published through items, is shared by both paths. The result is posted with setValue, so
 * buildItems and updateSubtitle must run on the main thread.
 */
package app.notifications2

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.config.AppConstants
import app.config.CourierApiClient
import app.config.CourierSession
import app.config.DialogHelper
import app.delivery.util.DeliveryUtils
import app.task.Task
import com.syrivel.courier.prod.Models.NotificationPreferenceModel
import com.syrivel.courier.prod.Models.NotifnPrefBaseModel
import com.syrivel.courier.prod.Models.NotifnPrefFooterModel
import com.syrivel.courier.prod.Models.NotifnPrefHeaderModel
import com.syrivel.courier.prod.Models.NotifnPrefItemModel
import com.syrivel.courier.prod.Models.PrefType
import com.syrivel.courier.prod.Models.SBCourierModel
import com.syrivel.courier.prod.R
import org.json.JSONException
import org.json.JSONObject
import json.JsonObject

class NotificationSettingsViewModel(application: Application) : AndroidViewModel(application) {
    private var itemCount = 0
    /**
     * Kept for string resources; every title, subtitle and URL in the list is read through it.
     */
    private val app: Application
    /**
     * Observers receive the same list instance as rows, not a snapshot, so later edits to rows
     * show through on the next emission.
     */
    private val items = MutableLiveData<List<NotifnPrefBaseModel>>()
    /**
     * Cleared and refilled by buildItems, and edited in place by updateSubtitle.
     */
    private val rows: MutableList<NotifnPrefBaseModel> = ArrayList<NotifnPrefBaseModel>()

    /**
     * Subtitle source for subtitleFor. When it is null, every item reads off except the exclusive
     * offer, which falls through to describeDeliveryStatus.
     */
    private var prefModel: NotificationPreferenceModel?

    private class SessionLoadCallback(next: Task?) : Task() {
        private val next: Task?

        init {
            this.next = next
        }

        // Hides the indicator first, so an error or an empty response still clears it. next runs
        // only when the response carries a courier object.
        override fun run() {
            DialogHelper.hideIndicator()
            val response: Any? = tag
            // A null response returns without calling next, so the row rebuild in refresh never
            // happens for it.
            if (response == null) return
            try {
                val c: JsonObject = response as JsonObject
                if (c.has(AppConstants.errorKey)) {
                    DialogHelper.showAlert("Login", c.getString(AppConstants.errorKey), arrayOf<CharSequence>("OK"), null)
                } else if (c.has("courier")) {
                    // The saved model is passed on even if null. refresh's task then ignores it
                    // because its tag is null.
                    val model: SBCourierModel? = DeliveryUtils.saveCourierSession(c.getJSONObject("courier"))
                    if (next != null) {
                        next.tag = model
                        next.run()
                    }
                }
            } catch (ignored: JSONException) {
            }
        }
    }

    private class ExclusiveOfferCallback(viewModel: NotificationSettingsViewModel) : Task() {
        private val viewModel: NotificationSettingsViewModel

        init {
            this.viewModel = viewModel
        }

        /**
         * Every outcome, including a null response or a parse failure, ends with the indicator
         * hidden and the rows rebuilt.
         */
        override fun run() {
            val response: Any? = tag
            if (response != null) {
                try {
                    val c: JsonObject = response as JsonObject
                    if (c.has("ejo")) {
                        // buildItems adds the exclusive offer row only when this stored text
                        // equals "true", ignoring case.
                        CourierSession.getInstance().setRouteKey(c.get("ejo").toString())
                    }
                } catch (ignored: java.lang.Exception) {
                }
            }
            DialogHelper.hideIndicator()
            viewModel.buildItems()
        }
    }

    private class RefreshCallback(viewModel: NotificationSettingsViewModel) : Task() {
        private val viewModel: NotificationSettingsViewModel

        init {
            this.viewModel = viewModel
        }

        /**
         * Rebuilds the rows from whatever preference model and route key the session already
         * holds.
         */
        override fun run() {
            DialogHelper.hideIndicator()
            viewModel.buildItems()
        }
    }

    init {
        app = application
        // Seeds subtitles from any courier already in the session, so updateSubtitle or buildItems
        // work before the first refresh.
        prefModel = if (CourierSession.getInstance().courier != null) CourierSession.getInstance().courier.getNotificationPreferenceModel() else null
    }

    /**
     * next receives the saved SBCourierModel as its tag, and only after a successful profile
     * response.
     */
    fun loadSession(next: Task?) {
        CourierApiClient.getInstance().getProfile(SessionLoadCallback(next))
    }

    fun setPrefModel(pref: NotificationPreferenceModel?) {
        prefModel = pref
    }

    fun getItems(): MutableLiveData<List<NotifnPrefBaseModel>> {
        return items
    }

    /**
     * Full reload: profile, then earnings if needed, then the row rebuild. A missing or failed
     * profile leaves the current rows unchanged.
     */
    fun refresh() {
        // The indicator times out after 30 seconds if no callback hides it.
        DialogHelper.showIndicatorForSeconds("", 30)
        loadSession(object : Task() {
            override fun run() {
                super.run()
                val response: Any? = tag
                if (response != null) {
                    // A tag that is not an SBCourierModel clears prefModel, so every item except
                    // the exclusive offer shows off.
                    setPrefModel(if (response is SBCourierModel) (response as SBCourierModel).getNotificationPreferenceModel() else null)
                    // A cached route key skips the earnings call and rebuilds straight away.
                    // Otherwise the rebuild is left to the callbacks handed to getEarnings.
                    if (CourierSession.getInstance().getRouteKey() == null) CourierApiClient.getInstance().getEarnings(
                            ExclusiveOfferCallback(this@NotificationSettingsViewModel),
                            RefreshCallback(this@NotificationSettingsViewModel),
                    ) else {
                        DialogHelper.hideIndicator()
                        buildItems()
                    }
                }
            }
        })
    }

    val count: Int
        get() = itemCount

    /**
     * Index of the row updateSubtitle changed last (0 when none), so the list can redraw just
     * that row.
     */
    var changedPosition: Int = 0
        private set

    /**
     * The session's preference model replaces prefModel first, so a value set through setPrefModel
     * is overwritten here.
     */
    fun updateSubtitle(type: Int) {
        prefModel = if (CourierSession.getInstance().courier != null) CourierSession.getInstance()
            .courier.getNotificationPreferenceModel() else null

        // Every row whose type matches is updated; header and footer rows are skipped by the type
        // check.
        for (base in rows.withIndex()) {
            if (base.value is NotifnPrefItemModel && (base.value as NotifnPrefItemModel).getPrefModelType() == type) {
                (base.value as NotifnPrefItemModel).subTitle = subtitleFor(type)
                (rows.get(base.index) as NotifnPrefItemModel).subTitle = (base.value as NotifnPrefItemModel).subTitle
                // If several rows match, the last index wins.
                changedPosition = base.index
            }
        }
        // Emits the whole list even when no row matched. In that case changedPosition keeps its
        // previous value.
        items.setValue(rows)
    }

    /**
     * Maps a preference type to its display text; a type not listed returns the empty string. For
     * example, PN_ASSIGN_UNASSIGN with push on and SMS off gives pn_push, and with both off gives
     * pn_off.
     */
    private fun subtitleFor(type: Int): String {
        if (type == PrefType.PN_EXCLUSIVE_JOB_OFFER.getType()) {
            // Only an explicit false shows off. A null model goes to describeDeliveryStatus and
            // reads "On (CBD Off, Grocery Off)".
            return if (prefModel != null && !prefModel!!.isExclusiveJobOffer) app.getString(R.string.pn_off) else describeDeliveryStatus()
        } else if (type == PrefType.PN_JOBS_NEARBY.getType()) {
            return if (prefModel != null && prefModel!!.isPnNewJob) app.getString(R.string.pn_push) else app.getString(R.string.pn_off)
        } else if (type == PrefType.PN_PRICE_INCREASE.getType()) {
            return if (prefModel != null && prefModel!!.isPnPriceIncrease) app.getString(R.string.pn_push) else app.getString(R.string.pn_off)
        } else if (type == PrefType.PN_JOB_PAID.getType()) {
            return if (prefModel != null && prefModel!!.isPnJobPaid) app.getString(R.string.pn_push) else app.getString(R.string.pn_off)
        } else if (type == PrefType.PN_JOB_UPDATE.getType()) {
            return if (prefModel != null && prefModel!!.isPnJobUpdate) app.getString(R.string.pn_push) else app.getString(R.string.pn_off)
        } else if (type == PrefType.PN_JOB_CANCEL.getType()) {
            return if (prefModel != null && prefModel!!.isPnJobCancel) app.getString(R.string.pn_push) else app.getString(R.string.pn_off)
        } else if (type == PrefType.PN_ASSIGN_UNASSIGN.getType()) {
            // Both channels on takes priority; push alone beats SMS alone in the next line.
            if (prefModel != null && prefModel!!.isPnAssignUnassign && prefModel!!.isSmsAssignedDeliveries) {
                return app.getString(R.string.pn_push_and_sms)
            }
            return if (prefModel != null && prefModel!!.isPnAssignUnassign) app.getString(R.string.pn_push) else if (prefModel != null && prefModel!!.isSmsAssignedDeliveries) app.getString(
                    R.string.pn_sms,
            ) else app.getString(R.string.pn_off)
        } else if (type == PrefType.PN_TRAINING_UPDATE.getType()) {
            return if (prefModel != null && prefModel!!.isPnJobTrainingUpdate) app.getString(R.string.pn_push) else app.getString(R.string.pn_off)
        } else if (type == PrefType.PN_NEW_JOB.getType()) {
            // These two general-update types report only their SMS flags, never a push flag.
            return if (prefModel != null && prefModel!!.isSmsNotifyDirect) app.getString(R.string.pn_sms) else app.getString(R.string.pn_off)
        } else if (type == PrefType.PN_OTHER_MESSAGES.getType()) {
            return if (prefModel != null && prefModel!!.isSmsOtherMessages) app.getString(R.string.pn_sms) else app.getString(R.string.pn_off)
        } else return ""
    }

    private fun describeDeliveryStatus(): String {
        // Four outcomes from the two flags. For example, CBD true and grocery false gives "On (CBD
        // On, Grocery Off)", and a null model gives the all-off text.
        return if (prefModel != null && prefModel!!.isCBDDelivery && prefModel!!.isGroceryDelivery) "On (CBD On, Grocery On)" else if (prefModel != null && prefModel!!.isCBDDelivery && !prefModel!!.isGroceryDelivery) "On (CBD On, Grocery Off)" else if (prefModel != null && !prefModel!!.isCBDDelivery && prefModel!!.isGroceryDelivery) "On (CBD Off, Grocery On)" else "On (CBD Off, Grocery Off)"
    }

    /**
     * Row order: New Jobs header with toggle, optional exclusive offer, nearby, price increase; My
     * Jobs header, assigned, paid, updated, cancelled; Training header and item; General Updates
     * header, new job, other messages; footer. That is 15 rows with the exclusive offer and 14
     * without.
     */
    private fun buildItems() {
        // Clearing first keeps repeated refreshes from appending duplicate sections.
        rows.clear()

        addHeader(app.getString(R.string.pn_new_jobs), true)
        val routeKey: String? = CourierSession.getInstance().getRouteKey()
        // Only this row is optional, so it shifts every later row index by one.
        if (routeKey != null && routeKey.equals(true.toString(), ignoreCase = true)) addExclusiveOfferItem()
        addJobsNearbyItem()
        addPriceIncreaseItem()

        addHeader(app.getString(R.string.pn_my_jobs), false)
        addAssignedJobsItem()
        addJobPaidItem()
        addJobUpdateItem()
        addJobCancelItem()

        addHeader(app.getString(R.string.pn_training), false)
        addTrainingItem()

        // General Updates
        addHeader(app.getString(R.string.pn_general_updates), false)
        addNewJobItem()
        addOtherMessagesItem()

        addFooter()

        items.setValue(rows)
    }

    /**
     * Only a header built with showToggle gets a subtitle and image. The state comes straight from
     * the session courier's isNotifyNewJobs, not from prefModel.
     */
    private fun addHeader(title: String, showToggle: Boolean) {
        var subTitle: String? = null
        var headerImg: Int? = null
        if (showToggle) {
            // Any null link in the chain falls to the off text and icon.
            if (CourierSession.getInstance() != null &&
                CourierSession.getInstance().courier != null &&
                CourierSession.getInstance().courier.getNotificationPreferenceModel() != null &&
                CourierSession.getInstance().courier.getNotificationPreferenceModel()
                    .isNotifyNewJobs()
            ) {
                subTitle = app.getString(R.string.notify_on_text)
                headerImg = R.drawable.ic_notifyon
            } else {
                subTitle = app.getString(R.string.notify_off_text)
                headerImg = R.drawable.ic_notifyoff
            }
        }
        rows.add(NotifnPrefHeaderModel(title, subTitle, headerImg))
    }

    /**
     * Each add*Item method appends one row built from a title, its current subtitle, the numeric
     * type that updateSubtitle matches on, and a toolbar title.
     */
    private fun addJobsNearbyItem() {
        val type: PrefType = PrefType.PN_JOBS_NEARBY
        rows.add(
            NotifnPrefItemModel(
                app.getString(R.string.pn_jobs_runs_nearby), subtitleFor(type.getType()), type.getType(),
                app.getString(R.string.pn_jobs_runs_nearby_toolbar_title),
            ),
        )
    }

    private fun addExclusiveOfferItem() {
        val type: PrefType = PrefType.PN_EXCLUSIVE_JOB_OFFER
        rows.add(
            NotifnPrefItemModel(
                app.getString(R.string.pn_exclusive_job_offers), subtitleFor(type.getType()),
                type.getType(), app.getString(R.string.pn_exclusive_job_offers_toolbar_title),
            ),
        )
    }

    private fun addPriceIncreaseItem() {
        val type: PrefType = PrefType.PN_PRICE_INCREASE
        rows.add(
            NotifnPrefItemModel(
                app.getString(R.string.pn_surgiung_jobs_nearby), subtitleFor(type.getType()), type.getType(),
                app.getString(R.string.pn_surgiung_jobs_nearby_toolbar_title),
            ),
        )
    }

    private fun addJobPaidItem() {
        val type: PrefType = PrefType.PN_JOB_PAID
        rows.add(
            NotifnPrefItemModel(
                app.getString(R.string.pn_job_has_been_paid), subtitleFor(type.getType()), type.getType(),
                app.getString(R.string.pn_job_has_been_paid_toolbar_title),
            ),
        )
    }

    private fun addJobUpdateItem() {
        val type: PrefType = PrefType.PN_JOB_UPDATE
        rows.add(
            NotifnPrefItemModel(
                app.getString(R.string.pn_job_details_updated), subtitleFor(type.getType()),
                type.getType(), app.getString(R.string.pn_job_details_updated_toolbar_title),
            ),
        )
    }

    private fun addJobCancelItem() {
        val type: PrefType = PrefType.PN_JOB_CANCEL
        rows.add(
            NotifnPrefItemModel(
                app.getString(R.string.pn_job_cancelled_or_refunded),
                subtitleFor(type.getType()), type.getType(),
                app.getString(R.string.pn_job_cancelled_or_refunded_toolbar_title),
            ),
        )
    }

    /**
     * Placed first under My Jobs; its subtitle is the only one that can combine push and SMS.
     */
    private fun addAssignedJobsItem() {
        val type: PrefType = PrefType.PN_ASSIGN_UNASSIGN
        rows.add(
            NotifnPrefItemModel(
                app.getString(R.string.pn_jobs_assigned_unassigned),
                subtitleFor(type.getType()),
                type.getType(),
                app.getString(R.string.pn_jobs_assigned_unassigned_toolbar_title),
            ),
        )
    }

    private fun addTrainingItem() {
        val type: PrefType = PrefType.PN_TRAINING_UPDATE
        rows.add(
            NotifnPrefItemModel(
                app.getString(R.string.pn_training_issued_or_removed), subtitleFor(type.getType()),
                type.getType(), app.getString(R.string.pn_training_issued_or_removed_toolbar_title),
            ),
        )
    }

    private fun addNewJobItem() {
        val type: PrefType = PrefType.PN_NEW_JOB
        rows.add(
            NotifnPrefItemModel(
                app.getString(R.string.pn_new_job_updates), subtitleFor(type.getType()), type.getType(),
                app.getString(R.string.pn_new_job_updates_toolbar_title),
            ),
        )
    }

    private fun addOtherMessagesItem() {
        val type: PrefType = PrefType.PN_OTHER_MESSAGES
        rows.add(
            NotifnPrefItemModel(
                app.getString(R.string.pn_other_messages), subtitleFor(type.getType()), type.getType(),
                app.getString(R.string.pn_other_messages_toolbar_title),
            ),
        )
    }

    /**
     * A missing courier or country code counts as not NZ.
     */
    private fun addFooter() {
        val isNZ: Boolean =
            if (CourierSession.getInstance() != null &&
                CourierSession.getInstance().courier != null &&
                CourierSession.getInstance().courier.getCountryCode() != null
            ) CourierSession.getInstance().courier.getCountryCode()
                .equals("NZ", ignoreCase = true) else false
        // The NZ footer carries only text, with no link or click action.
        if (isNZ) {
            rows.add(
                NotifnPrefFooterModel(
                    app.getString(R.string.pn_check_sms_text_nz),
                ),
            )
        } else {
            // Other countries get a restart-SMS link whose click opens the URL from resources.
            rows.add(
                NotifnPrefFooterModel(
                    app.getString(R.string.pn_check_sms_text_au),
                    app.getString(R.string.pn_restart_sms),
                    { view -> openRestartSmsUrl() },
                ),
            )
        }
    }

    /**
     * Launches the view intent from the session's current activity; this view model holds no
     * Activity reference itself.
     */
    private fun openRestartSmsUrl() {
        CourierSession.getInstance().currentActivity
            .startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(app.getString(R.string.restart_sms_au_url))))
    }
}
