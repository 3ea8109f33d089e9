package jp.co.valvilio.travel.andro.design.foundation.theme

import j1.f_2

/**
 * Thirteen fields of one type; data class equality compares every one.
 */
internal data class TravelIconSize(
    val extraSmall1: f_2,
    val extraSmall2: f_2,
    val small1: f_2,
    val small2: f_2,
    val small3: f_2,
    val medium1: f_2,
    val medium2: f_2,
    val large1: f_2,
    val large2: f_2,
    val large3: f_2,
    val extraLarge1: f_2,
    val extraLarge2: f_2,
    val extraLarge3: f_2
)
