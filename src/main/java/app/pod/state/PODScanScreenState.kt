/*
 * Bundles Compose mutable states for the POD scan screen with a few plain fields. Data class
 * equality and copy cover only the constructor states, not photoUrl, scanResult or uiState.
 */
package app.pod.state

import app.delivery.recipient.ScanStatus
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Class for storing and retrieving states in the PODScanScreen
 */
data class PODScanScreenState(
    val scannedItems: MutableState<Int>,
    val partialScanReason: MutableState<String?>,
    val canPartialHandover: MutableState<String?>,
    val scanStatus: MutableState<ScanStatus>,
    var podAction: MutableState<ScanAction>
) {

    companion object Factory {
        /**
         * Starts with zero scanned items, empty strings rather than null for the reason and
         * handover fields, Complete status and the PhotoCancelled action.
         */
        fun createDefault(): PODScanScreenState = PODScanScreenState(
            scannedItems        = mutableStateOf(0),
            partialScanReason   = mutableStateOf(""),
            canPartialHandover  = mutableStateOf(""),
            scanStatus          = mutableStateOf(ScanStatus.Complete),
            podAction           = mutableStateOf(ScanAction.PhotoCancelled)
        )
    }

    /**
     * A plain var, so assigning it alone does not notify Compose.
     */
    var photoUrl: String? = null
    val scanResult = mutableStateOf(-1)
    var uiState = PodScreenState.initial()
}
