/*
 * Builds the analytics parameters for a completed booking, and the event name given to
 * AnalyticEvent depends on firstLaunchForBooking. getParams returns a different map for each
 * service: Adobe gets product, event, channel and purchase fields plus an optional deeplink, Rat
 * gets the event name and Money, and Logger and other types get null.
 */
package app.analytics

import jp.co.valvilio.travel.andro.analytics.core.AnalyticEvent
import jp.co.valvilio.travel.andro.analytics.core.AnalyticServiceType
import jp.co.valvilio.travel.andro.analytics.core.DeeplinkTrackerManager
import jp.co.valvilio.travel.andro.currency.Money

// 予約完了イベント
data class BookingCompleteEvent(
    private val firstLaunchForBooking: Boolean,
    private val purchaseId: String,
    private val productId: Long,
    private val productCount: Int,
    private val money: Money,
    private val pageName: String
) : AnalyticEvent(if (firstLaunchForBooking) "rcs7b4" else "d02x69") {

    override fun getParams(type: AnalyticServiceType): Map<String, Any>? {
        return when(type) {
            //Adobe
            AnalyticServiceType.Adobe -> {
                val deeplink = DeeplinkTrackerManager.deeplinkUrlForReservation
                buildMap<String, Any> {
                    // The products string has the form ";id;count;amount". For example, productId
                    // 12, productCount 2 and an amount of 5000 give ";12;2;5000".
                    put("&&products", ";"
                            + productId.toString()
                            + ";" + productCount.toString()
                            + ";" + money.amount)
                    put("&&events", getEvents())
                    put("&&channel", "ReserveComp")
                    put("&&purchaseID", purchaseId)
                    put("subSiteSection", "Reserve")
                    put("pageName", pageName)
                    // The landing URI is added only when the reservation deeplink is non-empty, so
                    // the key is absent otherwise.
                    if(deeplink.isNotEmpty()) {
                        put("chn.DeepLink.LandingUri", deeplink)
                    }
                }
            }

            //Amplitude
            //Logger
            AnalyticServiceType.Logger -> null
            //RAT
            AnalyticServiceType.Rat -> {
                mapOf("etype" to eventName,
                      "money" to  money)
            }
            //Virtual
            else -> null
        }
    }

    /**
     * Returns "purchase", or "purchase,event5" when the booking was on first launch.
     */
    private fun getEvents(): String {
        var events = "purchase"
        if(firstLaunchForBooking) {
            events += ",event5"
        }
        return events
    }
}
