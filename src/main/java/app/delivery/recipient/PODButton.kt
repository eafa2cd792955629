package app.delivery.recipient

import androidx.compose.ui.graphics.Color
import app.pod.state.UiEvent
import theme.DefaultBlack
import theme.DefaultWhite

/**
 * Represents the state of the Prove Of Delivery button.
 */
data class PODButton(
    var text: String = "Submit Proof of Delivery",
    /** Background color*/
    var backgroundColor:Color = DefaultBlack,
    /** Border color*/
    var borderColor:Color = DefaultBlack,
    var textColor:Color = DefaultWhite,
    var isEnabled:Boolean = false

) {
    /** Action attached to the button. */
    var action: UiEvent? = null
}
