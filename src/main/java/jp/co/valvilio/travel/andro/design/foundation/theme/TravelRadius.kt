/*
 * Collects seven RoundedCornerShape values in one immutable data class, so the whole corner set
 * can be passed and compared as one value.
 */
package jp.co.valvilio.travel.andro.design.foundation.theme

import androidx.compose.foundation.shape.RoundedCornerShape

data class TravelRadius(
    val none: RoundedCornerShape,
    val small: RoundedCornerShape,
    val medium: RoundedCornerShape,
    val large: RoundedCornerShape,
    val extraLarge: RoundedCornerShape,
    val xxLarge: RoundedCornerShape,
    val full: RoundedCornerShape
)
