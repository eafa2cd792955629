/*
 * Holds one delivery's reminder-slot state: construction maps the delivery model into a TimedCard,
 * and setSlot records the chosen slot, rewrites the item subtitle and refreshes the countdown. For
 * the first-reminder slot only, updateRemainingTime fixes a deadline four hours after the item's
 * end date, the first time that date is available, and publishes a compact remaining-time string
 * through remainingTimeFlow, or posts true to timeUp once the deadline has passed. buildState
 * turns the mapped card into withdrawal details with the SLOT reason. submitWithCallback sends an
 * order-status update and reports the outcome to a listener through two Task callbacks.
 */
package app.delivery3

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.config.CourierApiClient
import app.config.DialogHelper
import app.delivery.TimedCard
import app.jobs.mapping.DeliveryItemMapper
import app.withdraw.WithdrawModel as ReminderDetails
import app.withdraw.WithdrawReason
import app.task.Task
import app.ui.ReminderSlot
import com.syrivel.courier.prod.Models.SBDeliveryModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject as c_2
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

class SlotReminderViewModel(val deliveryModel: SBDeliveryModel) : ViewModel() {

    var deliveryInfo: TimedCard? =  null
        private set

    private var slot: ReminderSlot? = null
    /**
     * Both are set lazily by updateRemainingTime and never reset, so later calls reuse the same
     * deadline.
     */
    private var startDate: Date? = null
    var deadline: Calendar? = null
        private set

    private val remainingTimeText = MutableStateFlow("")
    val remainingTimeFlow: StateFlow<String> = remainingTimeText.asStateFlow()

    /**
     * Starts false; updateRemainingTime posts true through postValue once the current time is no
     * longer before the deadline.
     */
    val timeUp = MutableLiveData(false)

    init {
        // If the mapper yields null, deliveryInfo stays null and buildState falls back to id 0
        // with no dates.
        DeliveryItemMapper.INSTANCE.toSlotItem(deliveryModel)?.let {
            deliveryInfo = it
        }
    }

    fun buildState(): ReminderDetails {
        val title = deliveryInfo?.rideInfo?.id ?: "0"
        // A missing id becomes "0" and thus 0; a non-numeric id makes toInt throw
        // NumberFormatException.
        val id = title.toInt()
        val date = deliveryInfo?.rideInfo?.itemDetail?.dueDate
        val isActive = deliveryInfo?.rideInfo?.isActive == true
        // copy sets deliveryDate to the item's date and keeps the other constructed fields.
        return ReminderDetails(id, WithdrawReason.SLOT, date, isActive).run {
            copy(deliveryDate = deliveryInfo?.rideInfo?.itemDetail?.date)
        }
    }

    fun setSlot(value: ReminderSlot?) {
        // A null value is ignored, so the slot, subtitle and countdown stay as they were.
        value?.let {
            slot = it

            val itemDetail = deliveryInfo?.rideInfo?.itemDetail
            // The subtitle is changed in place on the card's itemDetail; only SLOT_SECOND_REMINDER
            // gives "today", and every other slot gives "tomorrow".
            itemDetail?.subtitle = when(slot) {
                ReminderSlot.SLOT_FIRST_REMINDER -> "tomorrow"
                ReminderSlot.SLOT_SECOND_REMINDER -> "today"
                else -> "tomorrow"
            }

            updateRemainingTime()
        }
    }

    fun submitWithCallback(assignmentStr: String?, listener: (Boolean, String?) -> Unit) {
        // Both callbacks call hideIndicator when the request finishes.
        DialogHelper.showIndicatorForSeconds("", 60)
        CourierApiClient.getInstance().updateOrderStatus(assignmentStr,
            SuccessCallback(listener),
            FailureCallback(listener)
        )
    }

    class SuccessCallback(private val listener: (Boolean, String?) -> Unit) : Task() {
        override fun run() {
            DialogHelper.hideIndicator()
            // A JSONObject tag with a "successful" key means success; otherwise false is passed
            // with the "error" string, or "" if that key is absent; a null or non-JSON tag gives
            // false and null.
            val response = tag as? c_2
            if (response != null) {
                if (response.has("successful")) listener.invoke(true, null)
                else
                    listener.invoke(false, (if (response.has("error")) response.getString("error") else ""))
            }
            else listener.invoke(false, null)
        }
    }
    class FailureCallback(private val listener: (Boolean, String?) -> Unit) : Task() {
        override fun run() {
            DialogHelper.hideIndicator()
            // A failed request reports false with no message.
            listener.invoke(false, null)
        }
    }

    fun updateRemainingTime() {
        // Any other slot leaves the countdown text and timeUp untouched.
        if (getSlot() == ReminderSlot.SLOT_FIRST_REMINDER) {
            if (startDate == null)
                // Start time is the item's end date
                startDate = deliveryInfo?.rideInfo?.itemDetail?.endDate

            // Deadline is four hours after the start time
            startDate?.let { startTime ->
                if (deadline == null) {
                    // Example: an end date of 10:00 gives a 14:00 deadline.
                    deadline = Calendar.getInstance().apply {
                        time = startTime
                        add(Calendar.HOUR, 4)
                    }
                }

                // Time remaining until the deadline
                val now = Calendar.getInstance()
                if (now.before(deadline)) {
                    // Example: 11:53 against a 14:00 deadline is 127 minutes, which the branch
                    // below formats as 2h07m.
                    val diffMillis = abs(now.timeInMillis - (deadline?.timeInMillis ?: 0L))
                    val diffMinutes = abs(diffMillis / 1000.0 / 60.0)

                    val timeRemaining = when {
                        // Anything under one minute is shown as "30s" rather than the exact
                        // seconds.
                        diffMinutes < 1 -> "30s"
                        diffMinutes < 60 -> {
                            val minutes = diffMinutes.toInt()
                            "${minutes}m"
                        }

                        diffMinutes < 24 * 60 -> {
                            val hours = (diffMinutes / 60).toInt()
                            val minutes = (diffMinutes % 60).toInt()
                            // Minutes are zero-padded: 65 minutes gives 1h05m.
                            if (minutes < 10) "${hours}h0${minutes}m" else "${hours}h${minutes}m"
                        }

                        else -> {
                            // Example: 1,590 minutes gives 1d2h; leftover minutes are dropped.
                            val days = (diffMinutes / (24 * 60)).toInt()
                            val hours = ((diffMinutes % (24 * 60)) / 60).toInt()
                            "${days}d${hours}h"
                        }
                    }

                    // Publish the remaining time
                    remainingTimeText.value = timeRemaining
                    Log.d("StartTime", "StartTime Time remaining " + remainingTimeText.value)
                } else {
                    // The text keeps its last published value here.
                    timeUp.postValue(true)
                }
            }
        }
    }

    /**
     * An unset slot counts as the first reminder, so a countdown runs even before setSlot is
     * called.
     */
    fun getSlot() = slot ?: ReminderSlot.SLOT_FIRST_REMINDER

    companion object {

        fun factory(model: SBDeliveryModel): ViewModelProvider.Factory = SlotReminderModelFactory(model)

        /**
         * Ignores modelClass and always builds a SlotReminderViewModel around the given model.
         */
        class SlotReminderModelFactory(private val model: SBDeliveryModel) : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return SlotReminderViewModel(model) as T
            }
        }
    }
}
