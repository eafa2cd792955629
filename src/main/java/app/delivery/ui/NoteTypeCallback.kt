/*
 * Calls onNote only when the first element for the position has e() equal to "Note".
 */
package app.delivery.ui

import f3.d_2

internal class NoteTypeCallback(private val items: d_2, private val onNote: Function0<Unit>) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        val selectedItem = items.h(position, position).firstOrNull()
        if(selectedItem?.e() == "Note") onNote()
    }
}
