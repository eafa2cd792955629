/*
 * Two singleton modes, Dismiss and Confirm, with no data.
 */
package app.pod.state

sealed class ScanMode {
    object Dismiss: ScanMode()
    object Confirm: ScanMode()
}
