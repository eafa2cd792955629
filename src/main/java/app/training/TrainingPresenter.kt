/*
 * Walks a courier through a queue of training prompts, one dialog at a time, and reports the end
 * of the flow to the callback. start fills pendingTrainingIds from the model's blocking trainings
 * or from required ids not yet passed, and the queue head is the training in progress. Blocking
 * entries come straight from the model, while the others are fetched by id and parsed. Dialog taps
 * and two observed id streams call advance, which pops the head and shows the next until an empty
 * queue reaches finish.
 */
package app.training

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import com.syrivel.courier.prod.Activity.InductionAgreementActivity
import com.syrivel.courier.prod.Models.SBCourierModel
import app.config.CourierApiClient
import app.config.CourierSession
import app.config.DialogHelper
import app.config.RealtimeClient
import json.JsonObject
import app.task.Task
import app.delivery.util.DeliveryUtils

class TrainingPresenter(
    private val courierModel: SBCourierModel?,
    private val mode: BlockMode,
    private val requiredTrainingIds: List<String>?,
    private val flowCallback: AnnouncementCallback?
) : LifecycleOwner {

    private var dialog: TrainingDialog? = null
    private var currentTraining: TrainingModel? = null
    private val pendingTrainingIds = mutableListOf<String>()

    private val trainingObserver = Observer<Any> { id -> onTrainingPassed(id as String?) }
    private val linkObserver = Observer<String> { id -> onTrainingCompleted(id) }

    private val lifecycleRegistry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() = lifecycleRegistry

    /**
     * The presenter is its own lifecycle owner and is put in STARTED at once, so both observers
     * are active from construction. It never leaves STARTED, so only unsubscribe stops them.
     */
    init {
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        subscribe()
    }

    fun unsubscribe() {
        RealtimeClient.getInstance().passedTrainingsView.removeObserver(trainingObserver)
        CourierApiClient.getInstance().lifecycleOwner.removeObserver(linkObserver)
    }

    fun subscribe() {
        RealtimeClient.getInstance().passedTrainingsView.observe(this, trainingObserver)
        CourierApiClient.getInstance().lifecycleOwner.observe(this, linkObserver)
    }

    fun start() {
        if (mode == BlockMode.NON_BLOCKING_AND_PASSED) {
            checkNonBlocking()
        } else {
            collectBlockingTrainings()
        }
    }

    /**
     * A null model or passed list makes the comparison null == false, which is false, so the flow
     * finishes. Example: required [A, B] with passed [A] gives true.
     */
    private fun hasPendingTrainings(): Boolean =
        !requiredTrainingIds.isNullOrEmpty() &&
                courierModel?.nonBlockingAndPassedTrainings?.containsAll(requiredTrainingIds) == false

    private fun collectBlockingTrainings() {
        pendingTrainingIds.clear()
        // A training with no nextTrainingId is queued as an empty string, which showTraining
        // skips. An empty result shows nothing and does not call finish.
        courierModel?.blockingTrainings?.forEach { pendingTrainingIds.add(it.nextTrainingId ?: "") }
        if (pendingTrainingIds.isNotEmpty()) showTraining(pendingTrainingIds.firstOrNull())
    }

    private fun checkNonBlocking() {
        if (hasPendingTrainings()) {
            collectPendingTrainings()
        } else {
            finish()
        }
    }

    private fun collectPendingTrainings() {
        requiredTrainingIds?.let { ids ->
            pendingTrainingIds.clear()
            ids.forEach { id ->
                if (id != null) {
                    // A missing model or passed list counts as passed, so the id is not queued.
                    // Example: required [A, B] with passed [A] leaves [B].
                    val passed = courierModel?.nonBlockingAndPassedTrainings?.contains(id) ?: true
                    if (!passed) pendingTrainingIds.add(id)
                }
            }
        }
        if (pendingTrainingIds.isNotEmpty()) showTraining(pendingTrainingIds.firstOrNull())
    }

    /** Shows a training by id; fetches the job from the API when remote, or routes blocking mode. */
    private fun showTraining(trainingId: String?) {
        // Blank ids pop the head. showTraining(null) after the last pop is how an emptied queue
        // reaches finish.
        if (trainingId.isNullOrEmpty()) {
            moveToNext()
            return
        }

        if (mode == BlockMode.BLOCKING) {
            // Falls back to index 0 when no blocking training has this id.
            val index = courierModel?.blockingTrainings?.indices
                ?.firstOrNull { courierModel?.blockingTrainings!![it]?.nextTrainingId == trainingId } ?: 0
            currentTraining = courierModel?.blockingTrainings?.get(index)
            showDialog()
        } else {
            CourierApiClient.getInstance()
                .getJobById(trainingId, object : Task() {
                    override fun run() {
                        DialogHelper.hideIndicator()
                        if (tag != null) {
                            handleResponse(this)
                        } else {
                            skipCurrent()
                        }
                    }
                })
        }
    }

    private fun handleResponse(task: Task) {
        // A tag that is not a JsonObject, an error key, or any exception skips this training.
        try {
            val result = task.tag as JsonObject
            if (result.has("error")) {
                skipCurrent()
            } else {
                parseTraining(result)
            }
        } catch (e: Exception) {
            skipCurrent()
        }
    }

    private fun parseTraining(job: JsonObject) {
        if (currentTraining != null) currentTraining = null
        val model = TrainingModel().also { currentTraining = it }

        if (job.has("title")) model.title = job.getString("title")
        if (job.has("description")) model.description = job.getString("description")
        try {
            if (job.has("mandatory_date"))
                model.mandatoryDate = DeliveryUtils.parseDate(job.getString("mandatory_date"), "yyyy-MM-dd")
        } catch (ignored: Exception) { }

        if (job.has("lms_course_link")) model.courseLink = job.getString("lms_course_link")
        if (job.has("training_type")) model.trainingType = job.getString("training_type")
        if (job.has("training_link")) model.trainingLink = job.getString("training_link")
        if (job.has("blocking")) model.restricted = job.getBoolean("blocking")

        // Non-blocking, unrestricted trainings become mandatory once mandatoryDate is no longer in
        // the future. Otherwise mandatory copies the job's blocking flag.
        if (mode != BlockMode.BLOCKING && currentTraining?.restricted != true) {
            currentTraining?.mandatory = !DeliveryUtils.isAfterNow(currentTraining?.mandatoryDate)
        } else {
            currentTraining?.mandatory = job.has("blocking") && job.getBoolean("blocking")
        }

        // The observers match incoming ids against this copy of the queue head.
        currentTraining?.nextTrainingId = pendingTrainingIds.firstOrNull()
        showDialog()
    }

    private fun showDialog() {
        currentTraining?.listener = OnPositionListener { position -> handleDialogAction(position) }
        val activity = CourierSession.getInstance().currentActivity
        dialog = TrainingDialog(activity, currentTraining).also { it.show() }
    }

    private fun handleDialogAction(position: Int) {
        // Any code other than accept, such as cancel 0, opens the training content.
        if (position == TrainingDialog.getAcceptCode()) advance() else openTraining()
    }

    private fun skipCurrent() {
        moveToNext()
    }

    private fun moveToNext() {
        if (pendingTrainingIds.isNotEmpty()) {
            // Example: queue [A, B] becomes [B] and B is shown. After B, the empty queue leads
            // here again through showTraining(null) and then to finish.
            pendingTrainingIds.removeAt(0)
            currentTraining = null
            showTraining(pendingTrainingIds.firstOrNull())
        } else {
            finish()
        }
    }

    // ---- flow controls ----

    private fun onTrainingCompleted(completedId: String?) {
        // Also matches when both ids are null, because == treats two nulls as equal. The
        // currentTraining updates then do nothing.
        if (completedId == currentTraining?.nextTrainingId) {
            currentTraining?.mandatory = false
            currentTraining?.completed = true
            dialog?.dismissSafely()
            advance()
        }
    }

    private fun onTrainingPassed(passedId: String?) {
        // Here a null current id never matches, since the safe call yields null rather than true.
        if (currentTraining?.nextTrainingId?.equals(passedId) == true) {
            currentTraining?.mandatory = false
            currentTraining?.completed = true
            dialog?.dismissSafely()
            advance()
        }
    }

    private fun advance() {
        // completed comes from openTraining or the observers, so onCompleted follows opened
        // content or a reported completion.
        if (currentTraining?.completed == true) flowCallback?.onCompleted()

        // Blocking mode always moves on. Otherwise only mandatory == false moves on, and true or
        // null just unsubscribes without calling finish.
        when (mode) {
            BlockMode.BLOCKING -> moveToNext()
            else -> if (currentTraining?.mandatory == false) moveToNext() else unsubscribe()
        }
    }

    private fun openTraining() {
        // Set before the link check, so even a training without a link counts as completed on the
        // next advance.
        currentTraining?.completed = true
        if (currentTraining?.trainingLink?.isNotEmpty() == true) {
            // Asset links open the agreement activity with title, url and id extras; other types
            // go to an ACTION_VIEW intent.
            if (currentTraining?.trainingType == ContentType.ASSET_LINK.getValue()) {
                openAgreement(
                    currentTraining?.nextTrainingId ?: "",
                    currentTraining?.title ?: "",
                    currentTraining?.trainingLink ?: ""
                )
            } else {
                currentTraining?.trainingLink?.let { openLink(it) }
            }
        }
    }

    private fun openLink(link: String) {
        val webpage = Uri.parse(link)
        val intent = Intent(Intent.ACTION_VIEW, webpage)
        CourierSession.getInstance().currentActivity?.startActivity(intent)
    }

    private fun openAgreement(id: String, title: String, link: String) {
        val intent = Intent(CourierSession.getInstance().currentActivity, InductionAgreementActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("url", link)
        intent.putExtra("name", id)
        CourierSession.getInstance().currentActivity.startActivity(intent)
    }

    private fun finish() {
        // Observers are removed before onDismissed so that late ids no longer reach the flow.
        unsubscribe()
        flowCallback?.onDismissed()
    }
}
