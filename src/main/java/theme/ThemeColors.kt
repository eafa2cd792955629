/*
 * Top-level Color constants, many of them aliases that point at one base value under the names
 * different screens use. Because each alias is a val set from another val, changing a base colour
 * such as Royal or DefaultBlack recolours every alias that points at it.
 */
package theme

import androidx.compose.ui.graphics.Color

// The app's palette: the colours the screens name directly. AppColors (AppColors.kt) builds its
// named roles from these.

// Brand and base colours
val Royal = Color(0xFF2F55D4)
/**
 * Black and DefaultBlack are separate values; text and toolbars use DefaultBlack.
 */
val Black = Color(0xFF000000)
val DefaultBlack = Color(0xFF1F1F1F)
val DefaultWhite = Color(0xFFFFFFFF)
val DisabledButtonColor = Color(0xFFE8E8E8)

// Accent
val Accent = Royal
val AccentColor = Royal
/**
 * Color is a Kotlin value class, so Java would see this getter under a mangled name. The JvmName
 * gives Java a plain accentColor() method, and each JvmName below does the same for its colour.
 */
@get:JvmName("accentColor")
val accentColor = Royal
val HighlightTextColor = Royal
val tabIndicatorColor = Royal
val TagBackground = Royal

// Text
val PrimaryTextColor = DefaultBlack
@get:JvmName("primaryTextColor")
val primaryTextColor = PrimaryTextColor
/**
 * Titles and body text share PrimaryTextColor, so changing it changes both.
 */
val TitleText = PrimaryTextColor
val titleTextColor = PrimaryTextColor
val BodyText = PrimaryTextColor
val SecondaryTextColor = Color(0xFF6B6B6B)
@get:JvmName("secondaryTextColor")
val secondaryTextColor = SecondaryTextColor
val greyTextColor = SecondaryTextColor
val HintText = Color(0xFF9E9E9E)
val hintColor = HintText
val InactiveTabText = HintText
val tabTextColor = HintText
val LabelTextColor = DefaultWhite

// Lines
val DividerColor = Color(0xFFE0E0E0)
/**
 * DividerGrey follows DividerColor, while BorderColor is a separate value.
 */
val DividerGrey = DividerColor
val BorderColor = Color(0xFFD0D0D0)
@get:JvmName("borderColor")
val borderColor = BorderColor

// Backgrounds
val screenBackgroundColor = Color(0xFFF5F5F5)
@get:JvmName("screenBackground")
val screenBackground = screenBackgroundColor
/**
 * Notifications share the screen background.
 */
val notificationBackground = screenBackgroundColor
// The headers (toolbars, My Jobs' date bar, the job screen's header band) draw white text and icons on these.
val ToolbarBackground = DefaultBlack
@get:JvmName("toolbarBackground")
val toolbarBackground = ToolbarBackground
val toolbarBackgroundColor = ToolbarBackground
val calendarBackground = ToolbarBackground
val PanelBackground = ToolbarBackground
// The alerts' tab bar draws its selected tab in black.
val tabBarBackground = DefaultWhite
val alternateRowColor = Color(0xFFF7F7F7)
/**
 * ChipBackground and chipBackgroundColor are separate values; only chipBackgroundColor is Royal.
 */
val ChipBackground = Color(0xFFE8EDFB)
// The job history's count badge draws white text on it.
val chipBackgroundColor = Royal
/**
 * Also Royal, so it follows any change to the brand colour.
 */
val EventsBackground = Royal
// The slot banners and the offers banner draw white text on it.
val BannerBackground = Color(0xFF37474F)
@get:JvmName("bannerBackground")
val bannerBackground = BannerBackground
/**
 * noteBackgroundColor follows this value.
 */
val ReminderBackground = Color(0xFFFFF8E1)
val noteBackgroundColor = ReminderBackground

// Badges and dots
val TabDotColor = Color(0xFFD32F2F)
/**
 * Tab dots, new-item dots and badge tints all share TabDotColor.
 */
val newItemDotColor = TabDotColor
val BadgeTint = TabDotColor
