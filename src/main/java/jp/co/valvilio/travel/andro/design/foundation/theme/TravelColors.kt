package jp.co.valvilio.travel.andro.design.foundation.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Color roles read through TravelTheme.colors. DarkColors, LightColors and the LocalColors default
 * pass the 67 values by position, in this order.
 */
@Immutable
data class TravelColors(
    val background: Color,
    val mediaBackgroundVariant: Color,
    val backgroundVariant: Color,
    @get:JvmName("getOnCanvasPrimary_0d7_KjU") val onCanvasPrimary: Color, // Java forms' getter names
    val onCanvasSecondary: Color,
    val onCanvasPlaceHolder: Color,
    val onCanvasVariant: Color,
    val onCanvasFloat: Color,
    val canvas: Color,
    val canvasLow: Color,
    val canvasHigh: Color,
    val canvasVariant: Color,
    val canvasVariantHigh: Color,
    val canvasFloat: Color,
    val primaryContainer: Color,
    val primaryContainerVariant: Color,
    val onSurfaceContainerGray: Color,
    val secondaryContainer: Color,
    val secondaryContainerVariant: Color,
    @get:JvmName("getPrimary_0d7_KjU") val primary: Color,
    val primaryVariant: Color,
    val primaryVariantHigh: Color,
    @get:JvmName("getOnPrimary_0d7_KjU") val onPrimary: Color,
    val secondary: Color,
    val secondaryVariant: Color,
    val secondaryVariantHigh: Color,
    val onSecondary: Color,
    val outline: Color,
    val outlineVariant: Color,
    val outlineDisabled: Color,
    val accentPrimary: Color,
    val accentPrimaryHigh: Color,
    val onAccentPrimary: Color,
    val accentSecondary: Color,
    val accentSecondaryHigh: Color,
    val accentSecondaryVariant: Color,
    val warningSubtle: Color,
    val onAccentSecondary: Color,
    val accentPrimaryContainer: Color,
    val accentSecondaryContainer: Color,
    val onAccentContainer: Color,
    val disabled: Color,
    val onDisabled: Color,
    val onMapDisabled: Color,
    val rakutenTravelLogo: Color,
    val hometownTax: Color,
    val onSemantics: Color,
    val outlineVariantHigh: Color,
    val accentTextIcon: Color,
    val marriottBonvoy: Color,
    val rakutenDiamond: Color,
    val tertiary: Color,
    val onTertiary: Color,
    val pinLow: Color,
    val pinHigh: Color,
    val onPin: Color,
    val pinVariant: Color,
    val onPinVariant: Color,
    val outlinePin: Color,
    val onSecondaryContainer: Color,
    val rakutenTravel: Color,
    val rakutenPlatinum: Color,
    val rakutenMobileContainer: Color,
    val rakutenMobile: Color,
    val superSale: Color,
    val textIconDiscount: Color,
    val outlineDiscount: Color,
)

/** A quiet divider (named by the reservation detail's BenefitsAndServicesContent, declared nowhere; chosen: outlineVariant). */
val TravelColors.dividerLow: Color get() = outlineVariant
