package dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.delivery.badge.BadgeType

/**
 * Explains a badge shown on a job card (alcohol, heavy, high-vis ...); with showText, the badge's
 * own text is shown below the explanation.
 */
class TypeInfoDialog() : DialogFragment() {

    // The badge and its text stand in the arguments, so the dialog that the fragment system
    // re-creates after a rotation explains the same badge.
    constructor(type: BadgeType, showText: Boolean, text: String?) : this() {
        arguments = bundleOf("type" to type, "showText" to showText, "text" to text)
    }

    private val type get() = requireArguments().getSerializable("type") as BadgeType
    private val showText get() = requireArguments().getBoolean("showText")
    private val text get() = requireArguments().getString("text")

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val explanation = when (type) {
            BadgeType.ALCOHOL -> "This job contains alcohol. You must check the recipient's ID on delivery."
            BadgeType.AGE_RESTRICTED -> "This job contains age-restricted items. You must check the recipient's ID on delivery."
            BadgeType.HEAVY -> "This job contains heavy items."
            BadgeType.HIGH_VIS -> "A high-visibility vest is required at the pickup."
            BadgeType.TEMP_SENSITIVE -> "This job contains temperature-sensitive items."
            BadgeType.DANGEROUS_GOODS -> "This job contains dangerous goods."
            BadgeType.DELIVER_NOW -> "This job must be delivered straight after pickup."
            BadgeType.TROLLEY -> "A trolley is required for this job."
            BadgeType.PRICE_INCREASE, BadgeType.PRICE_SURGE, BadgeType.BOOSTER ->
                "The price of this job has been increased."
            BadgeType.WAIT_TIME -> "This job includes paid waiting time."
            else -> "Vehicle and job requirements."
        }
        val message = if (showText && !text.isNullOrEmpty()) "$explanation\n\n$text" else explanation
        return AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton("OK", null)
            .create()
    }
}
