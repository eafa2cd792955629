/*
 * Defines UI events as a sealed hierarchy, so a when over them can be exhaustive. Singletons
 * signal plain actions, and data classes carry their payload, such as a job id, a reason list, a
 * photo URL, a prompt or a message.
 */
package app.pod.state

import app.delivery.recipient.WarningModel

sealed class UiEvent {
    object ConfirmPhoto: UiEvent()
    object RetakePhoto: UiEvent()
    object ClosePodScan: UiEvent()
    object OpenPhotoGallery: UiEvent()
    object DismissPhotoPreview: UiEvent()
    data class BulkScan(val jobId: Int): UiEvent()
    object ConfirmReturn: UiEvent()

    data class ContactRecipient(val description: ReturnLoggingPrompt): UiEvent()
    /**
     * Carries reasons as Int values, while ShowReturnReasons carries WarningModel objects.
     */
    data class OpenReasonScreen(val reasons: List<Int>): UiEvent()
    data class OpenDeliveryTagDialog(val tagName: String): UiEvent()
    data class OpenCamera(val photoUrl: String?): UiEvent()
    data class MaximisePhoto(val photoUrl: String?): UiEvent()
    /**
     * The message defaults to null, so PODComplete() can be sent without text, and Message works
     * the same way.
     */
    data class PODComplete(val message: String? = null): UiEvent()

    object None: UiEvent()
    object Dismiss: UiEvent()
    object Finish: UiEvent()
    object OpenSupport: UiEvent()
    object ReturnLogged: UiEvent()
    object ShowPartialScanInfo: UiEvent()
    object ShowPicker: UiEvent()
    object Scan: UiEvent()
    object CallSender: UiEvent()
    data class Message(val message: String? = null): UiEvent()
    data class ShowInfo(val message: String): UiEvent()
    data class ShowHandoverInfo(val prompt: ReturnLoggingPrompt): UiEvent()
    data class ShowReturnReasons(val reasons: List<WarningModel>): UiEvent()
    data class ItemScanned(val position: Int): UiEvent()
    data class CallReceiver(val action: ReturnLoggingPrompt): UiEvent()
}
