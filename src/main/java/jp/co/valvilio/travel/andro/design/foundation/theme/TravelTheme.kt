/*
 * Gives composables one entry point to the active design tokens: each getter reads a composition
 * local at the time of the call, so values follow the nearest provider, and reads are allowed only
 * from composable code.
 */
package jp.co.valvilio.travel.andro.design.foundation.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object TravelTheme {
    val alpha: TravelAlpha
        @Composable @ReadOnlyComposable get() = LocalAlpha.current
    val colors: TravelColors
        @Composable @ReadOnlyComposable get() = LocalColors.current
    // The ripple local depends on whether night mode is active.
    val ripple: TravelRipple
        /**
         * Unlike the other getters, the local itself is picked on each read by passing the
         * night-mode flag to LocalRipple.
         */
        @Composable @ReadOnlyComposable get() = LocalRipple(isNightMode()).current
    val typography: TravelTypography
        @Composable @ReadOnlyComposable get() = LocalTypography.current
    val shadow: TravelShadow
        @Composable @ReadOnlyComposable get() = LocalShadow.current
    val radius: TravelRadius
        @Composable @ReadOnlyComposable get() = LocalRadius.current
    val iconSize: TravelIconSize
        @Composable @ReadOnlyComposable get() = LocalIconSize.current
    val spacing: TravelSpacing
        @Composable @ReadOnlyComposable get() = LocalSpacing.current
}
