/*
 * Builds a platform AlertDialog from optional JobDetailData, and OK only dismisses it.
 */
package app.ui

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.jobs.JobDetailData

/** The details of a card of the trip detail (its pay, route and what the pay covers), closed with OK. */
class JobDetailDialog(private val data: JobDetailData? = null) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Drops null and empty parts and joins the rest with blank lines. For example, route "A to
        // B", a null subtitle and description "Waiting" give two paragraphs. With no data there is
        // no title and the message is empty.
        val lines = listOfNotNull(data?.fromToText, data?.subtitle, data?.description).filter { it.isNotEmpty() }
        return AlertDialog.Builder(requireContext())
            .setTitle(data?.title)
            .setMessage(lines.joinToString("\n\n"))
            .setPositiveButton("OK", null)
            .create()
    }
}
