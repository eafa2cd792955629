/*
 * Gives every subclass a full-screen dialog whose Compose tree is built in onCreateView: a dimmed
 * backdrop, a close button, the subclass body, and a job card drawn over that body. Jobs flow from
 * the RealtimeClient LiveData into jobState through one observer, which is registered in onStart
 * and removed in onStop. collectAsState then redraws the card whenever a job arrives or is
 * cleared. Clicking the card goes to onJobClicked, which opens the job's details and dismisses the
 * dialog. Closing goes through onCloseRequested, which subclasses may override.
 */
package app.training

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.config.CourierSession
import app.config.RealtimeClient
import com.syrivel.courier.prod.R
import com.syrivel.courier.prod.common.CourierBaseActivity
import com.syrivel.courier.prod.common.model.EJOModel
import com.syrivel.courier.prod.common.ui.EJODetailActivity
import findjobs.EJOView
import kotlinx.coroutines.flow.MutableStateFlow
import theme.AppColors

/**
 * Full-screen dialog that renders its UI with Compose and shows the latest job from the realtime
 * client as a card. Subclasses fill the body by overriding ShowDialogContent and may change close
 * behaviour through onCloseRequested.
 *
 * Kotlin form of CommonBaseDialog.java (decompiled Compose, left out of the build), from its logic.
 */
open class CommonBaseDialog : DialogFragment() {
    /**
     * Created lazily on the first onStart and reused, so the same instance is later removed in
     * onStop.
     */
    private var observer: Observer<Any?>? = null

    /** Mutable state for EJOModel */
    protected val jobState: MutableStateFlow<EJOModel?> = MutableStateFlow(null)

    /** Expanded UI flag */
    private var expanded = false

    /** Composable: EJO Section */
    @Composable
    private fun ExclusiveJobContent() {
        // Recomposes this section whenever jobState changes, so a new job from the observer
        // redraws the card without touching the dialog body.
        val job by jobState.collectAsState()
        Box(contentAlignment = Alignment.BottomCenter) {
            // Subclass content is drawn first, so the job card drawn after it sits on top inside
            // the Box.
            ShowDialogContent()
            // With no current job, only the subclass content is shown.
            job?.let { current ->
                // The card is lifted 60 dp from the bottom when expanded and 20 dp otherwise.
                val bottomPadding = if (expanded) 60 else 20
                // The lambda receives the clicked job. onJobClicked lives in the companion, so the
                // dialog instance is passed in explicitly.
                EJOView(Modifier.align(Alignment.BottomCenter).padding(bottom = bottomPadding.dp), current) {
                    onJobClicked(this@CommonBaseDialog, it)
                }
            }
        }
    }

    /**
     * Observer to bind to RealTimeClient Changes;
     */
    private fun observeJobs() {
        // Reusing one observer lets onStart and onStop add and remove the same instance across
        // repeated start/stop cycles.
        if (observer == null) {
            // The cast accepts null, so a LiveData value of null clears jobState and hides the
            // card; any non-null value must be an EJOModel, or the cast throws.
            observer = Observer { job -> jobState.value = job as EJOModel? }
        }
        // observer is a mutable property, so it is read once into a local to get a non-null value.
        // It was assigned just above, so this return does not fire.
        val localObserver = observer ?: return
        // The cast lets the Observer<Any?> attach. If the client is null, nothing is registered
        // and jobState keeps its last value.
        @Suppress("UNCHECKED_CAST")
        val client = RealtimeClient.getInstance().ejoView as LiveData<Any?>?
        // Bound to this fragment's lifecycle, so updates arrive only while the fragment is at
        // least started.
        client?.observe(this, localObserver)
    }

    /**
     * Does nothing if observeJobs never ran, or if the realtime client exposes no LiveData.
     */
    private fun removeJobObserver() {
        val localObserver = observer ?: return
        @Suppress("UNCHECKED_CAST")
        val client = RealtimeClient.getInstance().ejoView as LiveData<Any?>?
        client?.removeObserver(localObserver)
    }

    /**
     * Root of the dialog UI. A full-size Box holds a dimmed backdrop, with a bottom-aligned column
     * over it containing the close button and the job section.
     */
    @Composable
    fun DialogRootUI() {
        // The three fill modifiers together make the Box cover the whole window, which onStart
        // sizes to the screen.
        Box(modifier = Modifier.fillMaxWidth().fillMaxHeight().fillMaxSize().background(Color.Transparent)) {
            // Backdrop filling the whole Box, drawn first so everything after it renders above it.
            Box(Modifier.fillMaxWidth().fillMaxHeight().background(AppColors.dialogBackdrop))
            // The column wraps its content height, fills the width and is pinned to the bottom of
            // the screen; children are spaced 15 dp apart vertically.
            Column(
                modifier = Modifier.align(Alignment.BottomCenter).wrapContentHeight().fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(15.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A 50 dp tap target with no ripple. It routes through onCloseRequested so that
                // subclasses can intercept closing.
                val closeModifier = Modifier
                    .padding(top = 20.dp, bottom = 20.dp)
                    .size(50.dp)
                    .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                        onCloseRequested()
                    }
                // "Close Popup" is the content description that accessibility services read for
                // this image.
                Image(painterResource(R.drawable.circle_x), "Close Popup", closeModifier, contentScale = ContentScale.Fit)
                // The job section, which contains the subclass body, sits below the close button
                // in the column.
                ExclusiveJobContent()
            }
        }
    }

    /**
     * Hook for subclass content. The base version emits nothing.
     */
    @Composable
    protected open fun ShowDialogContent() {
    }

    /**
     * Builds a text style that sets only the line height, centred and with trimming. Line height
     * defaults to 1.5 sp.
     */
    protected open fun getLineSpacingTextStyle(lineHeight: TextUnit = 1.5.sp): TextStyle {
        // Trim.Both drops the extra line-height space above the first line and below the last, and
        // Center splits the remaining space evenly around each line.
        return TextStyle(
            lineHeight = lineHeight,
            lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.Both)
        )
    }

    /**
     * A new ComposeView is built each time the view is created, while jobState is a fragment
     * property, so the last job survives view recreation.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The host view is created in code, with no XML layout, and the whole UI is set as Compose
        // content.
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            DialogRootUI()
        }
        return composeView
    }

    override fun onStart() {
        // super.onStart runs first, so DialogFragment has shown its dialog before the window is
        // adjusted below.
        super.onStart()
        // The dialog is not cancelable, so back-press and outside taps do nothing. It closes only
        // through the close button or a job click.
        dialog?.setCancelable(false)
        // A value of -1 means match parent, so the window fills the screen. The transparent
        // background lets the Compose backdrop show through.
        dialog?.window?.setLayout(-1, -1)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        // The animation style is applied through the live attributes object without calling
        // setAttributes again.
        dialog?.window?.attributes?.windowAnimations = R.style.DialogWindowTheme
        // Observation starts here and ends in onStop, keeping the registration paired with
        // visibility.
        observeJobs()
    }

    override fun onStop() {
        // Removed before super.onStop so no update lands while the dialog is stopping.
        removeJobObserver()
        super.onStop()
    }

    /**
     * The default close is a plain dismiss. An override that does not call super keeps the dialog
     * open.
     */
    protected open fun onCloseRequested() {
        dismiss()
    }

    /**
     * Affects only the card's bottom padding, and takes effect on the next recomposition.
     */
    protected fun setExpanded(value: Boolean) {
        // expanded is a plain field, not Compose state, so changing it does not itself cause that
        // recomposition.
        expanded = value
    }

    companion object {
        /**
         * Opens job details, then always dismisses the dialog. The current activity is read from
         * the session on every check rather than cached.
         */
        private fun onJobClicked(dialog: CommonBaseDialog, it: EJOModel) {
            val current: Activity? = CourierSession.getInstance().currentActivity
            // The is-check smart-casts current, so openEJODetailScreen can be called on it
            // directly, with null as the second argument.
            if (current != null && current is CourierBaseActivity) {
                current.openEJODetailScreen(it, null)
            } else {
                // Fallback when the current activity is null or is not a CourierBaseActivity. The
                // job is passed as an extra and the realtime job is cleared.
                val intent = Intent(dialog.requireContext(), EJODetailActivity::class.java)
                // The extra key is the only link to the model in the started activity. This
                // overload compiles only because EJOModel is Parcelable or Serializable.
                intent.putExtra("NotificationModel", it)
                dialog.startActivity(intent)
                // Only this branch calls clearEjo; the CourierBaseActivity branch leaves the
                // realtime job as it is.
                RealtimeClient.getInstance().clearEjo()
            }
            // This runs on both branches, after the navigation has been requested, so the dialog
            // never stays open after a job click.
            dialog.dismiss()
        }
    }
}
