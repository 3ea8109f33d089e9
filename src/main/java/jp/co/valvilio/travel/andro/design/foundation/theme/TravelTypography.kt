package jp.co.valvilio.travel.andro.design.foundation.theme

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * Text styles read through TravelTheme.typography; Typography in ThemeKt gives the values.
 */
@Immutable
data class TravelTypography(
    val headlineLarge: TextStyle,
    val headlineMedium: TextStyle,
    val headlineSmall: TextStyle,
    val titleMedium: TextStyle,
    val bodyMedium: TextStyle,
    val bodySmall: TextStyle,
    val labelMedium: TextStyle,
    val labelSmall: TextStyle,
    // The review score's large number; Typography names no display size, so it is the largest headline (chosen).
    val display: TextStyle = headlineLarge,
)

// Every style of the Typography set is merged onto this one.
internal val baseTextStyle: TextStyle = TextStyle.Default

val LocalTypography = staticCompositionLocalOf { Typography }

/** The style with only its font weight replaced, for the Java forms: TextStyle.copy's JVM name is mangled. */
fun TextStyle.withFontWeight(fontWeight: FontWeight?): TextStyle = copy(fontWeight = fontWeight)
