/*
 * Supplies a shared do-nothing default for optional no-argument callbacks.
 */
package app.conversation

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
