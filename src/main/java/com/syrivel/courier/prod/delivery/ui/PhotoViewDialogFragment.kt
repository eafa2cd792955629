/*
 * Shows a full-screen dialog with one photo, loaded by Glide from a path, and offers to retake it.
 * newInstance stores the path under "Photo", onCreateView inflates the layout, and onViewCreated
 * loads the image and wires the retake text. Tapping retake opens a yes/no alert through
 * DialogHelper. Only "Yes" calls the listener that was registered through setPhotoViewListener and
 * then dismisses the dialog.
 */
package com.syrivel.courier.prod.delivery.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.config.DialogHelper
import app.databinding.PhotoViewerBinding
import com.bumptech.glide.Glide
import com.syrivel.courier.prod.R

class PhotoViewDialogFragment : DialogFragment() {
    /**
     * Null until setPhotoViewListener is called; if it is still null, "Yes" only dismisses the
     * dialog.
     */
    private var listener: PhotoViewListener? = null
    companion object {
        fun newInstance(path: String) = PhotoViewDialogFragment().apply {
            val args = Bundle()
            args.putString("Photo", path)
            arguments = args
        }
    }
    /**
     * Assigned in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PhotoViewerBinding

    override fun getTheme()
    = R.style.DialogTheme
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        binding = PhotoViewerBinding.inflate(LayoutInflater.from(context))
        // A transparent window background means only the layout itself is drawn around the photo.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val path = arguments?.getString("Photo")
        // Without a path the photo view gets no image, but the retake action is still wired.
        if (path != null) {
            Glide.with(this).load(path).into(binding.photoView)
        }
        binding.retakeText.setOnClickListener {
            showRetakeConfirm(it)
        }
    }
    private fun showRetakeConfirm(v: View) {
        DialogHelper.showAlert(
            "Are you sure?",
            "You will loose the current photo if you continue to Retake Photo",
            arrayOf("No", "Yes")
        ) {
            // DialogHelper passes back the button view that was clicked, and confirmRetake decides
            // by its id.
            confirmRetake(it)
        }
    }

    private fun confirmRetake(v: View) {
        // Any other button, such as "No", closes nothing here and leaves the photo in place.
        if (v.id == R.id.yes_btn) {
            listener?.onRetakeConfirmed()
            dismiss()
        }
    }

    fun setPhotoViewListener(listener: PhotoViewListener) {
        this.listener = listener
    }

    interface PhotoViewListener {
        fun onRetakeConfirmed()
    }
}
