/*
 * Holds thirteen Dp icon sizes together as one immutable data class value.
 */
package jp.co.valvilio.travel.andro.design.foundation.theme

import androidx.compose.ui.unit.Dp

data class TravelIconSize(
    val extraSmall1: Dp,
    val extraSmall2: Dp,
    val small1: Dp,
    val small2: Dp,
    val small3: Dp,
    val medium1: Dp,
    val medium2: Dp,
    @get:JvmName("getLarge1_D9Ej5fM") val large1: Dp, // the getter name the Java forms call
    val large2: Dp,
    val large3: Dp,
    val extraLarge1: Dp,
    val extraLarge2: Dp,
    val extraLarge3: Dp
)
