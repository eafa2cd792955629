/*
 * Colors are nullable and default to null, and a new state starts clickable and not loading.
 */
package app.form

data class ButtonState(
    val text: String = "",
    val isLoading: Boolean = false,
    val backgroundColor: Int? = null,
    val textColor: Int? = null,
    val loadingColor: Int? = null,
    val isClickable: Boolean = true
)
