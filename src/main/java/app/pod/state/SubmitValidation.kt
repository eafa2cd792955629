/*
 * A two-value outcome; callers branch on Valid versus Invalid.
 */
package app.pod.state

/**
 * Result of checking a delivery type change: only [Valid] lets the POD action be worked out again.
 */
enum class SubmitValidation {
    Valid,
    Invalid
}
