/*
 * Closed set of UI signals; the data cases carry a preference key and value or dialog text.
 */
package app.util

sealed class UiEvent {
    object Idle : UiEvent()
    object Dismiss : UiEvent()
    data class JobOffersTurnedON(val prefKey: String, val prefValue : Boolean) : UiEvent()
    data class ShowAlertDialog(val text: String) : UiEvent()
}
