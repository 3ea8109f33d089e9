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
    draggedAlpha = alpha.hoverUnder,
    focusedAlpha = alpha.hoverUnder,
    hoveredAlpha = alpha.hoverUnder,
    pressedAlpha = alpha.hoverUnder
)

val NoRippleAlpha = RippleAlpha(
    draggedAlpha = alpha.zeroOverlay,
    focusedAlpha = alpha.zeroOverlay,
    hoveredAlpha = alpha.zeroOverlay,
    pressedAlpha = alpha.zeroOverlay
)

/**
 * Only the pressed state differs, using pressedAbove.
 */
val ToggleAlpha = RippleAlpha(
    draggedAlpha = alpha.hoverAbove,
    focusedAlpha = alpha.hoverAbove,
    hoveredAlpha = alpha.hoverAbove,
    pressedAlpha = alpha.pressedAbove
)

/**
 * Top-level values initialize in file order. The alpha sets above must stay declared before the
 * configurations that read them.
 */
@ExperimentalMaterialApi
val PrimaryLightRipple = RippleConfiguration(lightColors.primaryContainerVariant, TravelRippleAlpha)

@ExperimentalMaterialApi
val PrimaryDarkRipple = RippleConfiguration(darkColors.primaryContainerVariant, TravelRippleAlpha)

@ExperimentalMaterialApi
val SecondaryVariantLightRipple = RippleConfiguration(lightColors.secondaryVariant, TravelRippleAlpha)

@ExperimentalMaterialApi
val SecondaryVariantDarkRipple = RippleConfiguration(darkColors.secondaryVariant, TravelRippleAlpha)

@ExperimentalMaterialApi
val NoRipple = RippleConfiguration(Color.Unspecified, NoRippleAlpha)

/**
 * In the dark theme the on-state uses primaryContainer, while the light theme uses
 * primaryContainerVariant.
 */
@ExperimentalMaterialApi
val TravelToggleOnRipple: (Boolean) -> RippleConfiguration = { isDark ->
    RippleConfiguration(
        if (isDark) darkColors.primaryContainer else lightColors.primaryContainerVariant,
        ToggleAlpha
    )
}

@ExperimentalMaterialApi
val TravelToggleOffRipple: (Boolean) -> RippleConfiguration = { isDark ->
    RippleConfiguration(
        (if (isDark) darkColors else lightColors).canvasVariant,
        ToggleAlpha
    )
}
