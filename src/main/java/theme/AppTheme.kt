/*
 * Wraps content in a MaterialTheme with a light palette taken from AppColors. Typography's
 * defaultFontFamily applies Lato to every Material text style that sets no family of its own.
 */
@file:JvmName("AppTheme")

package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import typography.Lato

/**
 * The app's Material theme: the AppColors roles as the Material palette and Lato as the default
 * font. Java callers reach it as AppTheme.apply(content, composer, changed).
 */
@Composable
@JvmName("apply")
fun AppTheme(content: @Composable () -> Unit) {
    // primaryVariant repeats primary, and white is the content colour on both primary and
    // secondary. The error colour comes from a function on AppColors, while every other role comes
    // from a property.
    MaterialTheme(
        colors = lightColors(
            primary = AppColors.primary,
            primaryVariant = AppColors.primary,
            secondary = AppColors.accentColor,
            background = AppColors.background,
            surface = AppColors.surface,
            error = AppColors.error(),
            onPrimary = AppColors.white,
            onSecondary = AppColors.white,
            onBackground = AppColors.onBackground,
            onSurface = AppColors.onSurface
        ),
        typography = Typography(defaultFontFamily = Lato),
        content = content
    )
}
