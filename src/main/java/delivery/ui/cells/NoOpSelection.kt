/*
 * A second shared do-nothing callback, passed where an onClick is required.
 */
package delivery.ui.cells

object NoOpSelection: () -> Unit {
    override fun invoke() { }
}
