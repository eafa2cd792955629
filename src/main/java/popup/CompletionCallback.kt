/*
 * Declared as a fun interface so Kotlin callers can pass a lambda.
 */
package popup

/**
 * Called once a popup (such as the one-time announcements) has finished.
 */
fun interface CompletionCallback {
    fun onComplete()
}
