package jp.co.valvilio.travel.andro.analytics.core

/**
 * Represents Booking Complete Event to be sent for Rat,
 * Note: This Event will only be sent for Rat,
 * and if Adobe needs the same event then are apply similar
 * practices from other events, until clarified
 */
open class RatBookingCompleteEvent(
    private val reservedHotelIds: String,
    private val pageName: String
) : AnalyticEvent("pv") {

    /**
     * Params will be formatted for Rat as
     * ```
     * "HashMap<String,Any>": HashMap({
     *      "cp":"Map<String,String>": HashMap({
     *          "reservedHotelId":""
     *       })
     *      "pgn":"..."
     * ```
     * Params will be formatted for Adobe, Adjust, Salesforce and Firebase as null
     */

    override fun getParams(type: AnalyticServiceType): Map<String, Any>? {
        // Read on every call, even for service types that get null, so the URL reflects the time
        // of sending, not construction.
        val deepLinkUrl = DeeplinkTrackerManager.deeplinkUrlForReservation
        return when (type) {
            AnalyticServiceType.Rat, AnalyticServiceType.Logger -> buildMap {
                put("cp", mapOf("reservedHotelId" to reservedHotelIds))
                put("pgn", pageName)
                if (deepLinkUrl.isNotEmpty()) {
                    put("url", deepLinkUrl)
                }
            }
            // With no else branch the when must list every service type, so adding a type fails to
            // compile until it is placed here.
            AnalyticServiceType.Adobe, AnalyticServiceType.Adjust,
            AnalyticServiceType.Salesforce, AnalyticServiceType.FirebaseAnalytics -> null
        }
    }
}
