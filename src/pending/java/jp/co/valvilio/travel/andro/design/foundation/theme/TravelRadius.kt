package jp.co.valvilio.travel.andro.design.foundation.theme

import K.f_2

/**
 * As a data class, copy() can replace single radii and keep the rest.
 */
internal data class TravelRadius(
    val none: f_2,
    val small: f_2,
    val medium: f_2,
    val large: f_2,
    val extraLarge: f_2,
    val xxLarge: f_2,
    val full: f_2
)
