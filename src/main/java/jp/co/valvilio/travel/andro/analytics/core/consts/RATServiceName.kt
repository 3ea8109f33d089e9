/*
 * Fixed service-name strings, with an empty value first.
 */
package jp.co.valvilio.travel.andro.analytics.core.consts

object RATServiceName {
    const val EMPTY = ""
    const val COMMON = "Common"
    /**
     * DOMESTIC_HOTEL and HOTEL_DOMESTIC hold different strings, so the two names are not
     * interchangeable.
     */
    const val DOMESTIC_HOTEL = "Dom_htl"
    const val HOTEL_DOMESTIC = "HtlDom"
    const val HOTEL_OVERSEAS = "HtlOut"
    const val DP_DOMESTIC = "DpDom"
    /**
     * This value extends the DpDom value, so a prefix match on DpDom also matches it.
     */
    const val DP_DOM_J = "DpDom_JAL"
    const val DP_OVERSEAS = "DpOut"
    const val AIR_OVERSEAS = "AirOut"
    const val HELP = "Help"
    const val CAMP = "Camp"
    const val EXPERIENCE = "Experience"
    const val BUS_DOMESTIC = "BusDom"
    const val CAR_DOMESTIC = "CarDom"
}
