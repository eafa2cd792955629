/*
 * A single-method callback, so callers can pass a lambda directly.
 */
package announcement

/**
 * Told when the announcement popup is closed, so the next queued announcement can be shown.
 */
fun interface DismissCallback {
    fun onDismiss()
}
