/*
 * Holds the observable Compose state for one scan step, so any screen reading answer, count or
 * status recomposes when they change. otherText and uiState are plain vars, so writing them
 * triggers no recomposition. Both factories build every state holder afresh, so two ItemState
 * objects never share a value.
 */
package app.pod.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.delivery.recipient.ScanStatus

/**
 * Answers for one job's scan step: the partial-handover answer ("Yes"/"No"), the reason for an
 * incomplete scan and its code (-1 while none is chosen), the free text for "Other", the scanned
 * count and the scan status.
 */
class ItemState(
    val answer: MutableState<String>,
    val reasonText: MutableState<String>,
    val count: MutableState<Int>,
    val countState: MutableState<Int>,
    val status: MutableState<ScanStatus>,
) {
    var otherText: String? = null
    /**
     * Not a constructor parameter, so every new instance starts in ScanAction.Single.
     */
    var scanMode: MutableState<ScanAction> = mutableStateOf(ScanAction.Single)
    var uiState: PodScreenState? = null
    var podActionState: MutableState<ScanAction>? = null

    companion object {
        /**
         * The count starts at -1 and countState at 0, the answer and reason text are empty, and
         * the status is NotStarted.
         */
        fun create(): ItemState = ItemState(
            answer = mutableStateOf(""),
            reasonText = mutableStateOf(""),
            count = mutableStateOf(-1),
            countState = mutableStateOf(0),
            status = mutableStateOf(ScanStatus.NotStarted),
        )

        /**
         * Same as create; each call returns new state objects.
         */
        fun initial(): ItemState = create()
    }
}
