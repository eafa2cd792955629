/*
 * Defines the results a delivery detail action can report; a screen checks which singleton it
 * received, and reads the new status only from ArrivedPickup.
 */
package app.pod.state

/**
 * Outcome of a delivery detail action, observed by the details screen: nothing pending ([Idle]),
 * done ([Success], [Completed], [ArrivedPickup] with the new status code), or a request to close or
 * reload the screen. Not sealed: screens react to the states they care about.
 */
abstract class ActionState {
    object Idle : ActionState()
    object Success : ActionState()
    object Completed : ActionState()
    object Close : ActionState()
    object Refresh : ActionState()
    data class ArrivedPickup(val status: Int) : ActionState()
}
