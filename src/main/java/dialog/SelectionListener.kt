package dialog

import app.model.SelectionGroup

/**
 * What SignUpListDialog reports when a choice is made: the group with its items' selected flags
 * updated, and the text to show for the choice (the picked name, or the picked names joined by
 * commas for a multiple selection).
 */
fun interface SelectionListener {
    fun onSelected(group: SelectionGroup, displayText: String)
}
