/*
 * Closed set of four dialog kinds; Serializable so a value can travel in the dialog's argument
 * bundle.
 */
package dialog

sealed class OMWDialogType : java.io.Serializable {
    object NoEtaAvailable : OMWDialogType()
    object NewDeliveryPrompt : OMWDialogType()
    data class EtaMismatch(val isPickup: Boolean) : OMWDialogType()
    data class SetArrivedBeforeProceeding(val isPickup: Boolean) : OMWDialogType()
}
