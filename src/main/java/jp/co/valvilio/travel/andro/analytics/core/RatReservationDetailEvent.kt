package jp.co.valvilio.travel.andro.analytics.core

/**
 * Represents Booking Reservation Detail Event to be sent for Rat,
 * Note: This Event will only be sent for Rat,
 * and if Adobe needs the same event then are apply similar
 * practices from other events, until clarified
 */
open class RatReservationDetailEvent(
    val purchaseOrder: String,
    val purchaseItem: String,
    val purchaseGms: String,
    val reserveNum: String,
    val pageName: String
) : AnalyticEvent("pv") {

    /**
     * Params will be formatted for Rat as
     * ```
     * "HashMap<String,Any>": HashMap({
     *      "cv":"Map<String,String>": HashMap({
     *          "purchase_order":"xxxxxx",
     *          "purchase_item": "xxxx",
     *          "purchase_gms":"xxx",
     *          "reserve_num":"x",
     *          "step3":"1"
     *       })
     *      "pgn":"..."
     * ```
     * Params will be formatted for Adobe, Adjust, Salesforce and Firebase as null
     */

    override fun getParams(type: AnalyticServiceType): Map<String, Any>? {
        return when (type) {
            AnalyticServiceType.Rat, AnalyticServiceType.Logger -> buildMap {
                // Fetched only for Rat and Logger, at call time rather than when the event is
                // built.
                val deepLinkUrl = DeeplinkTrackerManager.deeplinkUrlForReservation
                put(
                    "cv",
                    buildMap {
                        // Purchase figures are passed on as the given strings; nothing is parsed
                        // or checked.
                        put("purchase_order", purchaseOrder)
                        put("purchase_item", purchaseItem)
                        put("purchase_gms", purchaseGms)
                        put("reserve_num", reserveNum)
                        // step3 is always "1" for this event.
                        put("step3", RESERVATION_COMPLETE_CODE)
                    }
                )
                // Unlike PageVisitEvent, only cv, pgn and an optional url are sent; no etype, acc
                // or aid.
                put("pgn", pageName)
                if (deepLinkUrl.isNotEmpty()) {
                    put("url", deepLinkUrl)
                }
            }
            // With no else branch a new service type must be placed here before this compiles.
            AnalyticServiceType.Adobe, AnalyticServiceType.Adjust,
            AnalyticServiceType.Salesforce, AnalyticServiceType.FirebaseAnalytics -> null
        }
    }

    companion object {
        private const val RESERVATION_COMPLETE_CODE = "1"
    }
}
