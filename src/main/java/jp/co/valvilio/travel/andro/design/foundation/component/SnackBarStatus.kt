/*
 * Maps each snackbar status to its container and text colors from TravelTheme. Both getters are
 * composable, so they can only be read during composition. Error pairs the accent color with
 * onAccentPrimary text, while Default and Success both use onPrimary text.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

enum class SnackBarStatus {
    Default,
    Error,
    Success;

    val containerColor: Color
        /**
         * ReadOnlyComposable marks this getter as only reading theme values, never writing to the
         * composition.
         */
        @Composable
        @ReadOnlyComposable
        get() = when (this) {
            Default -> TravelTheme.colors.canvasVariantHigh.copy(alpha = TravelTheme.alpha.fullOverlay)
            Error -> TravelTheme.colors.accentPrimary.copy(alpha = TravelTheme.alpha.extraHighOverlay)
            Success -> TravelTheme.colors.primary.copy(alpha = TravelTheme.alpha.extraHighOverlay)
        }

    val textColor: Color
        @Composable
        @ReadOnlyComposable
        get() = when (this) {
            Default -> TravelTheme.colors.onPrimary
            Error -> TravelTheme.colors.onAccentPrimary
            Success -> TravelTheme.colors.onPrimary
        }
}
