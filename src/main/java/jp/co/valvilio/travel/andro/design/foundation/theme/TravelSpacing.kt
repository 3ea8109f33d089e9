package jp.co.valvilio.travel.andro.design.foundation.theme

import androidx.compose.ui.unit.Dp

/**
 * Spacing tokens read through TravelTheme.spacing; copy() can override single sizes while keeping
 * the rest.
 */
data class TravelSpacing(
    val small1: Dp,
    val small2: Dp,
    @get:JvmName("getSmall3_D9Ej5fM") val small3: Dp, // the getter name the Java forms call
    val medium1: Dp,
    val medium2: Dp,
    val medium3: Dp,
    val large1: Dp,
    val large2: Dp,
    val large3: Dp,
    val extraLarge1: Dp,
    val extraLarge2: Dp,
    val extraLarge3: Dp,
    val extraLarge4: Dp,
    val doubleXL1: Dp,
    val doubleXL2: Dp,
    val doubleXL3: Dp,
    val doubleXL4: Dp,
)

/** The theme's even gap between items (named by ReviewPhotoCarousel, declared nowhere; chosen: small2). */
@androidx.compose.runtime.Composable
fun TravelTheme.spacedArrangement(): androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical =
    androidx.compose.foundation.layout.Arrangement.spacedBy(spacing.small2)

/** The smallest gap (named by the reservation detail's BenefitsAndServicesContent, declared nowhere; chosen: small1). */
val TravelSpacing.extraSmall: androidx.compose.ui.unit.Dp get() = small1
