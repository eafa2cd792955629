/*
 * Dropdown entry: a display name plus an id that defaults to null.
 */
package app.delivery2

data class DropDownItem(
    val name: String,
    val id : Int? = null
)
