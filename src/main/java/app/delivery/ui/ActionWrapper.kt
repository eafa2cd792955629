/*
 * Adapts a no-argument action into a Function0 that forwards each invoke.
 */
package app.delivery.ui

internal class ActionWrapper(private val action: Function0<Unit>) : Function0<Unit> {
    override fun invoke() = action()
}
