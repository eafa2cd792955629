/*
 * A shared zero-argument callback whose invoke deliberately does nothing.
 */
package delivery.ui.cells

object NoOpAction: () -> Unit {
    override fun invoke() { }
}
