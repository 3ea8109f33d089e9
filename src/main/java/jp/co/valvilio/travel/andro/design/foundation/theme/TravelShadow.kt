/*
 * Bundles nine named ShadowData levels into one value that the theme hands out as a single shadow
 * set.
 */
package jp.co.valvilio.travel.andro.design.foundation.theme

data class TravelShadow(
    val none: ShadowData,
    val low: ShadowData,
    val low2: ShadowData,
    val medium: ShadowData,
    val high: ShadowData,
    val floatingShadow: ShadowData,
    val topShadow: ShadowData,
    val bottomShadow: ShadowData,
    val toggle: ShadowData,
)
