/*
 * Sealed, so a when over these outcomes needs no else branch. Error's message may be null.
 */
package app.pod.state

/**
 * Outcome of an unassign request reported by UnAssignViewModel: it went through, it failed (with
 * the server's message, if any), or the screen should close.
 */
sealed class UnAssignState {
    object Success : UnAssignState()
    data class Error(val message: String?) : UnAssignState()
    object Finish : UnAssignState()
}
