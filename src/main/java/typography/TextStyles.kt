/*
 * Builds every text style through the private latoStyle, which sets the size in sp, the weight,
 * italic or upright, the Lato family, an optional underline and a colour. The public functions
 * only choose those arguments and defaults. The short and WithDefaults names forward to the main
 * ones, so a change to a main style reaches all its aliases. Each call builds a new TextStyle.
 */
package typography

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import com.syrivel.courier.prod.R
import theme.AppColors

// The app's text styles: Lato at a size in sp, optionally underlined. As in the cells' own
// helpers (app/delivery/cells/UIUtilsKt.java), the regular style falls back to the default text
// colour while the bold and semibold styles leave the colour unspecified, so the text inherits it.

/** Lato in the weights the app ships (res/font/lato_*.ttf). */
val Lato = FontFamily(
    Font(R.font.lato_regular, FontWeight.Normal),
    Font(R.font.lato_semibold, FontWeight.SemiBold),
    Font(R.font.lato_bold, FontWeight.Bold),
    Font(R.font.lato_italic, FontWeight.Normal, FontStyle.Italic)
)

/**
 * textDecoration is always set, to None when not underlined, so merging this style over one that
 * underlines removes the underline.
 */
private fun latoStyle(
    fontSize: Int,
    weight: FontWeight,
    underline: Boolean,
    color: Color = Color.Unspecified,
    fontStyle: FontStyle = FontStyle.Normal
): TextStyle = TextStyle(
    color = color,
    fontSize = fontSize.sp,
    fontWeight = weight,
    fontStyle = fontStyle,
    fontFamily = Lato,
    textDecoration = if (underline) TextDecoration.Underline else TextDecoration.None
)

/** Lato regular; a null colour falls back to the app's default text colour. */
fun regularTextStyle(fontSize: Int = 14, underline: Boolean = false, color: Color? = null): TextStyle =
    latoStyle(fontSize, FontWeight.Normal, underline, color ?: AppColors.defaultTextColor())

/**
 * The Lato family has no medium font, so Compose's font matching resolves FontWeight.Medium to one
 * of the weights it does contain.
 */
fun mediumTextStyle(fontSize: Int = 14, underline: Boolean = false): TextStyle =
    latoStyle(fontSize, FontWeight.Medium, underline)

fun semiboldTextStyle(fontSize: Int = 14, underline: Boolean = false): TextStyle =
    latoStyle(fontSize, FontWeight.SemiBold, underline)

/**
 * Differs from semiboldTextStyle only in capitalisation and forwards to it.
 */
fun semiBoldTextStyle(fontSize: Int = 14, underline: Boolean = false): TextStyle = semiboldTextStyle(fontSize, underline)

/**
 * The colour is left unspecified. For example, boldStyle(16) in a Text whose color is TitleText
 * draws Lato Bold at 16 sp in TitleText.
 */
fun boldTextStyle(fontSize: Int = 14, underline: Boolean = false): TextStyle =
    latoStyle(fontSize, FontWeight.Bold, underline)

/** Links: regular, in the link colour, underlined unless asked otherwise. */
fun linkTextStyle(fontSize: Int = 14, underline: Boolean = true): TextStyle =
    latoStyle(fontSize, FontWeight.Normal, underline, AppColors.linkText())

/** Tags and chips: semibold in the given colour. */
fun tagTextStyle(fontSize: Int = 14, underline: Boolean = false, color: Color = Color.Unspecified): TextStyle =
    latoStyle(fontSize, FontWeight.SemiBold, underline, color)

/** Notes: Lato italic. */
fun noteTextStyle(fontSize: Int = 14, underline: Boolean = false): TextStyle =
    latoStyle(fontSize, FontWeight.Normal, underline, fontStyle = FontStyle.Italic)

/**
 * Labels default to semibold at 14 sp, and buttonTextStyle below to semibold at 16 sp.
 */
fun labelTextStyle(fontSize: Int = 14): TextStyle = semiboldTextStyle(fontSize)

fun buttonTextStyle(fontSize: Int = 16): TextStyle = semiboldTextStyle(fontSize)

// The shorter names some screens use for the same styles.
fun regularStyle(fontSize: Int = 14, underline: Boolean = false): TextStyle = regularTextStyle(fontSize, underline)

fun mediumStyle(fontSize: Int = 14, underline: Boolean = false): TextStyle = mediumTextStyle(fontSize, underline)

fun semiBoldStyle(fontSize: Int = 14, underline: Boolean = false): TextStyle = semiboldTextStyle(fontSize, underline)

fun boldStyle(fontSize: Int = 14, underline: Boolean = false): TextStyle = boldTextStyle(fontSize, underline)

/**
 * textStyle and bodyStyle are both regular in the default text colour and differ only in default
 * size, 14 and 16 sp. For example, regularStyle(14, true) gives Lato regular, 14 sp, underlined,
 * in the default text colour unless the Text passes its own colour.
 */
fun textStyle(fontSize: Int = 14): TextStyle = regularTextStyle(fontSize)

fun bodyStyle(fontSize: Int = 16): TextStyle = regularTextStyle(fontSize)

fun headingStyle(fontSize: Int = 18): TextStyle = boldTextStyle(fontSize)

/** Roboto (the platform sans-serif) in medium weight, at the default size of 16 sp. */
fun getRobotoMedium(): TextStyle = TextStyle(fontFamily = FontFamily.SansSerif, fontWeight = FontWeight.Medium, fontSize = 16.sp)

// The names the Java-side helpers give the same styles (app/delivery/ui/UiUtilsKt.java).
fun regularTextStyleWithDefaults(fontSize: Int = 14, underline: Boolean = false): TextStyle = regularTextStyle(fontSize, underline)

/**
 * Each WithDefaults name forwards its size and underline to the main style unchanged.
 */
fun semiboldTextStyleWithDefaults(fontSize: Int = 14, underline: Boolean = false): TextStyle = semiboldTextStyle(fontSize, underline)

fun boldTextStyleWithDefaults(fontSize: Int = 14, underline: Boolean = false): TextStyle = boldTextStyle(fontSize, underline)
