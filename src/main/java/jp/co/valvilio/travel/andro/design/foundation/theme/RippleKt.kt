/*
 * Builds the theme's ripple settings: three alpha sets, fixed ripple configurations colored from
 * the light and dark palettes, and factories that choose between them by a dark-mode flag. The
 * LocalRipple default holds primary, secondary-variant and no-ripple entries for the chosen mode.
 * The toggle factories return a configuration directly.
 */
package jp.co.valvilio.travel.andro.design.foundation.theme

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

// Creates the ripple composition local for the dark (true) or light (false) theme.
@OptIn(ExperimentalMaterial3Api::class)
val LocalRipple: (Boolean) -> ProvidableCompositionLocal<TravelRipple> = { isDark ->
    staticCompositionLocalOf {
        // Each call to LocalRipple creates a new, distinct composition local, so a provider and
        // its readers must share one instance. The configurations declared further down can be
        // referenced here because this body runs only when invoked.
        TravelRipple(
            if (isDark) PrimaryDarkRipple else PrimaryLightRipple,
            if (isDark) SecondaryVariantDarkRipple else SecondaryVariantLightRipple,
            NoRipple
        )
    }
}

val TravelRippleAlpha = RippleAlpha(
    draggedAlpha = Alpha.hoverUnder,
    focusedAlpha = Alpha.hoverUnder,
    hoveredAlpha = Alpha.hoverUnder,
    pressedAlpha = Alpha.hoverUnder
)

val NoRippleAlpha = RippleAlpha(
    draggedAlpha = Alpha.zeroOverlay,
    focusedAlpha = Alpha.zeroOverlay,
    hoveredAlpha = Alpha.zeroOverlay,
    pressedAlpha = Alpha.zeroOverlay
)

/**
 * Only pressing uses pressedAbove; dragging, focus and hover share hoverAbove.
 */
val ToggleAlpha = RippleAlpha(
    draggedAlpha = Alpha.hoverAbove,
    focusedAlpha = Alpha.hoverAbove,
    hoveredAlpha = Alpha.hoverAbove,
    pressedAlpha = Alpha.pressedAbove
)

@OptIn(ExperimentalMaterial3Api::class)
val PrimaryLightRipple = RippleConfiguration(LightColors.primaryContainerVariant, TravelRippleAlpha)

@OptIn(ExperimentalMaterial3Api::class)
val PrimaryDarkRipple = RippleConfiguration(DarkColors.primaryContainerVariant, TravelRippleAlpha)

@OptIn(ExperimentalMaterial3Api::class)
val SecondaryVariantLightRipple = RippleConfiguration(LightColors.secondaryVariant, TravelRippleAlpha)

@OptIn(ExperimentalMaterial3Api::class)
val SecondaryVariantDarkRipple = RippleConfiguration(DarkColors.secondaryVariant, TravelRippleAlpha)

@OptIn(ExperimentalMaterial3Api::class)
val NoRipple = RippleConfiguration(Color.Unspecified, NoRippleAlpha)

/**
 * Dark mode uses primaryContainer while light mode uses primaryContainerVariant. The toggle-off
 * case differs: it reads canvasVariant from whichever palette is chosen.
 */
@OptIn(ExperimentalMaterial3Api::class)
val TravelToggleOnRipple: (Boolean) -> RippleConfiguration = { isDark ->
    RippleConfiguration(
        if (isDark) DarkColors.primaryContainer else LightColors.primaryContainerVariant,
        ToggleAlpha
    )
}

@OptIn(ExperimentalMaterial3Api::class)
val TravelToggleOffRipple: (Boolean) -> RippleConfiguration = { isDark ->
    RippleConfiguration(
        (if (isDark) DarkColors else LightColors).canvasVariant,
        ToggleAlpha
    )
}
