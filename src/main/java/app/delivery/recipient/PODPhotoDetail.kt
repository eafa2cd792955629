/*
 * Bundles the POD photo's screen state and callbacks, and resolves the photo URI through the
 * shared DeliveryState2 singleton.
 */
package app.delivery.recipient

import android.net.Uri
import androidx.compose.runtime.MutableState
import app.delivery2.DeliveryState2.INSTANCE as DeliveryState2
import app.pod.state.ScanAction
import app.pod.state.ScanAction.PhotoUpdate
import app.pod.state.PodScreenState

/** Holds the state and callbacks for the POD photo. */
data class PODPhotoDetail(
    val state: MutableState<ScanAction>,
    val podScreenState: PodScreenState,
    val photoPath: MutableState<Uri>,
    val onUploadClicked: (String) -> Unit,
    val onRetakeClicked: () -> Unit,
    val expandPhotoClicked: (String) -> Unit
) {
    fun getPhotoUri(): Uri {
        val action = state.value
        // A PhotoUpdate action's uri takes priority and is written back to DeliveryState2 so
        // hasPhoto sees it. A null result is returned as Uri.EMPTY.
        val value = if (action is PhotoUpdate) action.uri else DeliveryState2.photoUri
        DeliveryState2.photoUri = value
        return value ?: Uri.EMPTY
    }

    fun hasPhoto(): Boolean {
        return DeliveryState2.photoUri != Uri.EMPTY
    }
}
