package jp.co.valvilio.travel.andro.design.foundation.theme

import X.T4_2

/**
 * Equality and hashCode cover all three fields, so instances compare by value.
 */
internal data class TravelRipple(
    val primary: T4_2,
    val secondaryVariant: T4_2,
    val none: T4_2
)
