package jp.co.valvilio.travel.andro.design.foundation.theme

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.RippleConfiguration
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

// Creates the ripple composition local for the dark (true) or light (false) theme.
@ExperimentalMaterialApi
val LocalRipple: (Boolean) -> ProvidableCompositionLocal<TravelRipple> = { isDark ->
    staticCompositionLocalOf {
        // Each LocalRipple call creates a new CompositionLocal, so the provider and its readers
        // must share one returned instance. isDark only chooses this default.
        TravelRipple(
            if (isDark) PrimaryDarkRipple else PrimaryLightRipple,
            if (isDark) SecondaryVariantDarkRipple else SecondaryVariantLightRipple,
            NoRipple
        )
    }
}

/**
 * Every interaction state uses hoverUnder, so pressed looks the same as hovered.
 */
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
 * Only the pressed state differs, using pressedAbove.
 */
val ToggleAlpha = RippleAlpha(
    draggedAlpha = Alpha.hoverAbove,
    focusedAlpha = Alpha.hoverAbove,
    hoveredAlpha = Alpha.hoverAbove,
    pressedAlpha = Alpha.pressedAbove
)

/**
 * Top-level values initialize in file order. The alpha sets above must stay declared before the
 * configurations that read them.
 */
@ExperimentalMaterialApi
val PrimaryLightRipple = RippleConfiguration(LightColors.primaryContainerVariant, TravelRippleAlpha)

@ExperimentalMaterialApi
val PrimaryDarkRipple = RippleConfiguration(DarkColors.primaryContainerVariant, TravelRippleAlpha)

@ExperimentalMaterialApi
val SecondaryVariantLightRipple = RippleConfiguration(LightColors.secondaryVariant, TravelRippleAlpha)

@ExperimentalMaterialApi
val SecondaryVariantDarkRipple = RippleConfiguration(DarkColors.secondaryVariant, TravelRippleAlpha)

@ExperimentalMaterialApi
val NoRipple = RippleConfiguration(Color.Unspecified, NoRippleAlpha)

/**
 * In the dark theme the on-state uses primaryContainer, while the light theme uses
 * primaryContainerVariant.
 */
@ExperimentalMaterialApi
val TravelToggleOnRipple: (Boolean) -> RippleConfiguration = { isDark ->
    RippleConfiguration(
        if (isDark) DarkColors.primaryContainer else LightColors.primaryContainerVariant,
        ToggleAlpha
    )
}

@ExperimentalMaterialApi
val TravelToggleOffRipple: (Boolean) -> RippleConfiguration = { isDark ->
    RippleConfiguration(
        (if (isDark) DarkColors else LightColors).canvasVariant,
        ToggleAlpha
    )
}
