/*
 * Shows a full-screen popup for one TrainingModel that back presses and outside taps cannot close,
 * and reports taps back through the model's listener. onCreate fills the model's text fields
 * before binding the model to the inflated layout. Tapping closeIcon dismisses the popup and sends
 * the accept code; tapping startText sends the cancel code and leaves the popup open.
 */
package app.training

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import com.syrivel.courier.prod.R
import app.databinding.TrainingPopupBase
import app.delivery.util.DeliveryUtils

class TrainingDialog(context: Context, private val training: TrainingModel?) : Dialog(context, R.style.AppBatteryTheme) {
    lateinit var binding: TrainingPopupBase
    companion object {
        /**
         * ACCEPT_CODE is 1 and CANCEL_CODE is 0; listeners tell the two taps apart through
         * getAcceptCode().
         */
        private var ACCEPT_CODE = 1
        private var CANCEL_CODE = 0
        const val ANIM_DURATION = 8
        fun getAcceptCode(): Int {  // getter to access the value
            return ACCEPT_CODE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureWindow()
        // Must run before setModel so that the layout binds the text this method sets.
        updateMessage()
        binding = TrainingPopupBase.inflate(LayoutInflater.from(getContext()))
        binding.setModel(training)
        setContentView(binding.root)
        setupClickListeners()
        binding.executePendingBindings()
    }
    fun dismissSafely() {
        // An exception from dismiss is shown as a short toast instead of propagating.
        try {
            dismiss()
        } catch (exception: Exception) {
            Toast.makeText(
                context,
                "Error occurred $exception", Toast.LENGTH_SHORT
            ).show()
        }
    }
    private fun updateMessage() {
        // trainingId receives a header string: the required text for mandatory trainings,
        // otherwise the new-training text.
        training?.trainingId =
            if (training?.mandatory == true) context.getString(R.string.training_required_text) else context.getString(R.string.new_training_available_text)

        // An existing actionText is kept; otherwise mandatory picks the restricted or
        // must-complete text, a known mandatoryDate gives the will-be-required text with that
        // date, and in all other cases it stays null.
        if (training?.actionText.isNullOrEmpty()) {
            training?.actionText = if (training?.mandatory == true) run {
                if (training?.restricted == true) context.getString(R.string.training_restricted_access_to_jobs_text)
                else context.getString(R.string.training_must_be_completed_text)
            } else if (training?.mandatoryDate != null) {
                String.format(
                    context.getString(R.string.training_will_be_required_from_text),
                    DeliveryUtils.formatDate(training?.mandatoryDate, "dd MMM, YYYY")
                )
            } else null
        }
    }

    private fun setupClickListeners() {
        binding.closeIcon.setOnClickListener(View.OnClickListener { _ ->     onAccept() })
        binding.startText.setOnClickListener(View.OnClickListener { _ -> onClose() })
    }

    private fun configureWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(false)
        this.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun onAccept() {
        dismiss()
        training?.let { training -> training.listener?.onPositionChanged(ACCEPT_CODE) }
    }


    private fun onClose() {
        training?.listener?.onPositionChanged(CANCEL_CODE)
    }




}
