package components

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.delivery.JobDetails

/**
 * The details of a job on offer: its title and price, what is carried, the pickup and drop-off
 * addresses, stops and required trainings.
 */
class DeliveryDetailsDialog(private val model: JobDetails = JobDetails()) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val lines = mutableListOf<String>()
        model.price?.let { lines.add("Price: $it") }
        model.itemSummary?.let { lines.add(it) }
        model.address?.let { lines.add("Pickup: " + listOfNotNull(it.streetName, it.cityName).joinToString(", ")) }
        model.deliveryAddress?.let { lines.add("Drop-off: " + listOfNotNull(it.streetName, it.cityName).joinToString(", ")) }
        model.stopCount?.let { lines.add("Stops: $it") }
        model.trainings?.takeIf { it.isNotEmpty() }?.let { lines.add("Trainings: " + it.joinToString(", ")) }
        return AlertDialog.Builder(requireContext())
            .setTitle(model.title ?: "Job details")
            .setMessage(lines.joinToString("\n"))
            .setPositiveButton("OK", null)
            .create()
    }
}
