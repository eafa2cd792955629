package app.delivery.recipient

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import theme.DefaultBlack
import theme.DefaultWhite

/**
 * DeliveryDetailButtonModel
 *
 * @property text: text of the button
 * @property backgroundColor: background color of the button
 * @property borderColor: border color of the button
 * @property textColor: font color of the button
 * @property isEnabled: is the button active?
 */
data class DeliveryDetailButtonModel(
    val text: String,
    val backgroundColor: Color = DefaultBlack,
    val borderColor: Color = DefaultBlack,
    val textColor: Color = DefaultWhite,
    val isEnabled: Boolean = false,
    val type: ButtonStyle = ButtonStyle.BUTTON_WITH_DRAWABLE,
    @DrawableRes
    val buttonDrawable: Int? = null,
    val onClick: ButtonAction,
    val onDrawableClicked: ButtonAction? = null,
    /**
     * Specifies the color of the icon/button.
     */
    val drawableColor: Color? = null
) {
    /**
     * For Java callers, which can't pass Color (an inline class): colours arrive packed, as Java
     * reads AppColors; the defaults mask and marker of the Kotlin default-arguments call are
     * ignored.
     */
    constructor(text: String, backgroundColor: Long, borderColor: Long, textColor: Long, isEnabled: Boolean, type: ButtonStyle?, buttonDrawable: Int?, onClick: ButtonAction, onDrawableClicked: ButtonAction?, drawableColor: Long?, defaultsMask: Int, marker: Any?) :
        this(text, Color(backgroundColor.toULong()), Color(borderColor.toULong()), Color(textColor.toULong()), isEnabled, type ?: ButtonStyle.BUTTON_WITH_DRAWABLE, buttonDrawable, onClick, onDrawableClicked, drawableColor?.let { Color(it.toULong()) })

    /**
     * Separate from buttonDrawable and not part of equals, hashCode or copy.
     */
    var drawableId: Int? = null

    /**
     * Treats 0 like null, since 0 is never a valid resource id.
     */
    val hasDrawableId: Boolean
        get() = drawableId != null && drawableId!=0
}
