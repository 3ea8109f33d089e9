/*
 * Opts the whole file in to experimental Material3 API, which RippleConfiguration needs, for a
 * class holding three ripple configurations.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package jp.co.valvilio.travel.andro.design.foundation.theme

import androidx.compose.material3.RippleConfiguration

data class TravelRipple(
    val primary: RippleConfiguration,
    val secondaryVariant: RippleConfiguration,
    val none: RippleConfiguration
)
