/*
 * Shows a full-screen, non-cancelable dialog about delivering immediately, titled either for a run
 * search or for a job with its deliver-by time. onCreateView inflates the binding, and then
 * onViewCreated wires the buttons and sets the title, so both helpers run once the views exist.
 * The close and okay buttons both go through saveAndDismiss, which stores the checkbox state under
 * HIDE_DELIVER_NOW_POPUP, notifies the optional listener and dismisses. The learn-more link opens
 * an external URL and leaves the dialog open.
 */
package app.dialogs

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.config.AppConstants
import app.databinding.DialogDeliverImmediatelyBinding
import app.delivery.util.CourierPrefs
import app.delivery.util.DeliveryUtils
import com.syrivel.courier.prod.R
import java.util.Date

class TimePickerDialogFragment(
    private var deliverBy: Date? = null,
    private var findJob: Boolean = false,
    private var dismissListener: View.OnClickListener? = null
) : DialogFragment() {

    /**
     * Null until onCreateView, and every access uses safe calls, so touching views before
     * inflation does nothing.
     */
    private var binding: DialogDeliverImmediatelyBinding? = null

    private fun setupClickListeners() {
        binding?.closeIcon?.setOnClickListener(::onCloseClicked)
        binding?.tapToRead?.setOnClickListener(::onLearnMoreClicked)
        // The checkbox is shown only when the stored value is exactly the string "true"; otherwise
        // it keeps the visibility set in its layout.
        if (CourierPrefs.getString(context, "HIDE_DELIVER_NOW_POPUP") == "true") {
            binding?.checkBox?.visibility = View.VISIBLE
        }
        binding?.okayButton?.setOnClickListener(::onConfirmClicked)
    }

    private fun onCloseClicked(view: View) {
        saveAndDismiss()
    }

    private fun onLearnMoreClicked(view: View) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(AppConstants.audriverDeliverImmediatelyUrl)
            )
        )
    }

    private fun onConfirmClicked(view: View) {
        saveAndDismiss()
    }

    /**
     * For find-job, shows the run title and the subtitle; otherwise it formats the job title with
     * the deliver-by time, or with a placeholder when that is null, and hides the subtitle.
     */
    private fun bindTitle() {
        if (findJob) {
            binding?.title?.text = getString(R.string.deliver_immediately_run_title)
            binding?.subtitle?.visibility = View.VISIBLE
        } else {
            if (deliverBy == null) {
                binding?.title?.text = String.format(getString(R.string.deliver_immediately_job_title), "<Deliver By> time")
            } else {
                binding?.title?.text = String.format(getString(R.string.deliver_immediately_job_title), DeliveryUtils.formatTime12h(deliverBy!!))
            }
            binding?.subtitle?.visibility = View.GONE
        }
    }

    /**
     * Stores the checkbox as "true" or "false"; if binding is null, the nullable Boolean converts
     * to the string "null".
     */
    private fun saveAndDismiss() {
        CourierPrefs.putString(
            context,
            "HIDE_DELIVER_NOW_POPUP",
            binding?.checkBox?.isChecked.toString()
        )
        // Runs the listener before dismiss, passing the fragment's root view, which may be null.
        dismissListener?.onClick(view)
        this.dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogDeliverImmediatelyBinding.inflate(inflater, parent, false)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // Back press and outside taps cannot dismiss the dialog, so the user leaves through the
        // close or okay button, and both save the checkbox state.
        dialog?.setCancelable(false)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        bindTitle()
    }
}
