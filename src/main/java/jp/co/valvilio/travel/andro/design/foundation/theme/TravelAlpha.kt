/*
 * Bundles ten Float alpha values into one immutable data class, so copy can override single values
 * and equality compares whole sets.
 */
package jp.co.valvilio.travel.andro.design.foundation.theme

data class TravelAlpha(
    val fullOverlay: Float,
    val extraHighOverlay: Float,
    val highOverlay: Float,
    val mediumOverlay: Float,
    val lowOverlay: Float,
    val zeroOverlay: Float,
    val hoverUnder: Float,
    val pressedUnder: Float,
    val hoverAbove: Float,
    val pressedAbove: Float
)
