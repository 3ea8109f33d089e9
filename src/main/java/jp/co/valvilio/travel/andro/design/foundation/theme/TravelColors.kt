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
    val onCanvasVariant: Color,
    val onCanvasFloat: Color,
    val onCanvasPlaceHolder: Color,
    val canvas: Color,
    val canvasLow: Color,
    val canvasVariant: Color,
    val canvasVariantHigh: Color,
    val canvasFloat: Color,
    val canvasHigh: Color,
    @get:JvmName("getPrimary_0d7_KjU") val primary: Color,
    val primaryVariant: Color,
    val primaryVariantHigh: Color,
    val secondary: Color,
    val secondaryVariant: Color,
    val accentPrimary: Color,
    val accentPrimaryHigh: Color,
    val accentPrimaryContainer: Color,
    val onAccentPrimary: Color,
    val accentSecondary: Color,
    val accentSecondaryVariant: Color,
    val accentSecondaryHigh: Color,
    val onAccentSecondary: Color,
    val outline: Color,
    val outlineVariant: Color,
    val outlineDisabled: Color,
    val tertiary: Color,
    val textIconDiscount: Color,
    val onTertiary: Color,
    val hometownTax: Color,
    val superSale: Color,
    val warningSubtle: Color,
    val rakutenPlatinum: Color,
    val onSemantics: Color,
    val rakutenMobileContainer: Color,
    val accentSecondaryContainer: Color,
    val onAccentContainer: Color,
    val disabled: Color,
    val onDisabled: Color,
    val onMapDisabled: Color,
    val accentTextIcon: Color,
    val rakutenMobile: Color,
    val marriottBonvoy: Color,
    val outlineVariantHigh: Color,
    val primaryContainer: Color,
    val secondaryContainer: Color,
    val primaryContainerVariant: Color,
    val secondaryContainerVariant: Color,
    @get:JvmName("getOnPrimary_0d7_KjU") val onPrimary: Color,
    val onSecondary: Color,
    val onSecondaryContainer: Color,
    val onPin: Color,
    val pinVariant: Color,
    val onPinVariant: Color,
    val outlinePin: Color,
    val pinLow: Color,
    val rakutenTravel: Color,
    val rakutenTravelLogo: Color,
    val rakutenDiamond: Color,
    val pinHigh: Color,
    val onSurfaceContainerGray: Color,
    val outlineDiscount: Color,
    val secondaryVariantHigh: Color,
)

/** A quiet divider (named by the reservation detail's BenefitsAndServicesContent, declared nowhere; chosen: outlineVariant). */
val TravelColors.dividerLow: Color get() = outlineVariant
