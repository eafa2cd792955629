/*
 * Handles a tap on a job card. openCard starts a TrainingPresenter for the card's trainings, and
 * CardCallback sends the presenter's dismissal to onCardTapped and its completion to refreshJobs.
 * onCardTapped may first show a future-job dialog for future cards. handleCard then adds a curfew
 * message when the card's curfew is active, and the listener is told only for five card types. The
 * object holds no state of its own; everything comes from the card, the listener and
 * CourierSession.
 */
package findjobs.cards

import android.view.View
import app.courier.util.CurfewHelper
import app.config.AppConstants
import app.config.CourierApiClient
import app.config.CourierSession
import app.config.DialogHelper
import app.delivery.CardType
import app.delivery.DataCard
import app.delivery.JobDetails
import app.delivery.util.CourierPrefs
import app.delivery.util.DeliveryUtils
import app.dialogs.FutureJobDialog
import app.task.Task
import app.training.AnnouncementCallback
import app.training.BlockMode
import app.training.TrainingPresenter
import com.syrivel.courier.prod.findjobs.data.Curfew
import json.JsonException
import json.JsonObject

object JobCardHandler {

    /**
     * Holds the card and listener, so a later callback acts on the same card that was opened.
     */
    private class CardCallback internal constructor(
        private val card: DataCard,
        private val listener: CardActionListener?
    ) : AnnouncementCallback {

        override fun onDismissed() {
            onCardTapped(card, listener)
        }

        override fun onCompleted() {
            refreshJobs()
        }
    }
    fun interface CardActionListener {
        fun onAction(card: DataCard, message: String?)
    }

    /**
     * Hides the indicator first, then reads the getProfile result from tag. It saves the courier
     * session only when the response has a courier entry and no error key.
     */
    private class CourierSyncTask : Task() {
        override fun run() {

            DialogHelper.hideIndicator()
            val result = tag
            if (result != null) {
                try {
                    val response = result as JsonObject
                    if (!response.has(AppConstants.errorKey) && response.has("courier")) {
                        DeliveryUtils.saveCourierSession(response.getJsonObject("courier"))
                    }
                } catch (ex: JsonException) {
                    // a malformed response leaves the session unchanged
                }
            }
        }
    }


    /**
     * Only NOW_JOB, NOW_RUN, FUTURE_JOB, FUTURE_RUN and SLOT cards are forwarded. Any other type,
     * or a null listener, makes the call do nothing.
     */
    private fun notifyCardAction(
        card: DataCard,
        listener: CardActionListener?,
        message: String? = null
    ) {
        when (card.type) {
            CardType.NOW_JOB, CardType.NOW_RUN, CardType.FUTURE_JOB, CardType.FUTURE_RUN, CardType.SLOT -> {
                listener?.onAction(card, message)
            }
            else -> {}
        }
    }

    private fun fetchJobsAndNotify(
        card: DataCard,
        jobDetails: List<String>?,
        listener: CardActionListener?
    ) {
        // The card's trainings list may be null and is passed on as is, together with
        // NON_BLOCKING_AND_PASSED and a CardCallback for this card and listener.
        val presenter = TrainingPresenter(
            CourierSession.getInstance().courier,
            BlockMode.NON_BLOCKING_AND_PASSED,
            jobDetails,
            CardCallback(card, listener)
        )
        presenter.start()
    }

    private fun notifyCardWithCurfew(
        card: DataCard,
        listener: CardActionListener?
    ) {
        // If data, otherDetails or curfew is missing, the curfew is null, and that null is passed
        // to curfewMessage unchanged.
        val curfew: Curfew? = card.data?.otherDetails?.curfew
        val message = CurfewHelper.instance.curfewMessage(curfew)
        notifyCardAction(card, listener, message)

    }

    private fun handleCard(
        card: DataCard,
        listener: CardActionListener?
    ) {
        val curfew: Curfew? = card.data?.otherDetails?.curfew

        // This is the only path that can give the listener a message; the other branch passes
        // null.
        if (CurfewHelper.instance.isCurfewActive(curfew)) {
            notifyCardWithCurfew(card, listener)
        } else {
            notifyCardAction(card, listener)
        }
    }

    /**
     * Runs when the future-job dialog calls back, and sends the card through the same curfew check
     * as a direct tap.
     */
    private fun confirmFutureJob(
        card: DataCard, listener: CardActionListener?, view: View
    ) {
        handleCard(card, listener)
    }

    private fun onCardTapped(
        card: DataCard,
        listener: CardActionListener?
    ) {

        if (card.type == CardType.FUTURE_JOB || card.type == CardType.FUTURE_RUN) {
            // the future job prompt is shown until its preference has been stored
            val isFutureJobPromptPending = DeliveryUtils.isEmptyValue(
                CourierPrefs.getDate(
                    CourierSession.getInstance().currentActivity,
                    "FUTUREJOB"
                )
            )
            // The return stops handleCard from running now. It runs later only if the dialog calls
            // back through confirmFutureJob.
            if (isFutureJobPromptPending) {
                FutureJobDialog(CourierSession.getInstance().currentActivity) { view ->
                    confirmFutureJob(card, listener, view)
                }.show()
                return
            }
        }
        handleCard(card, listener)
    }

    fun openCard(model: DataCard, listener: CardActionListener?) {

        val jobDetails  = model.data?.otherDetails?.trainings
        fetchJobsAndNotify(model, jobDetails, listener)
    }

    fun refreshJobs() {
        // The indicator shows empty text for 10 seconds. CourierSyncTask hides it when the profile
        // result arrives.
        DialogHelper.showIndicatorForSeconds("", 10)
        val apiClient = CourierApiClient.getInstance()
        apiClient.getProfile(CourierSyncTask())
    }
}
