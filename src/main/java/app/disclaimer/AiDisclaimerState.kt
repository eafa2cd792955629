/*
 * Holds optional text and image color ints, each null by default.
 */
package app.disclaimer

data class AiDisclaimerState(
    val textColor: Int? = null,
    val imageColor: Int? = null
)
