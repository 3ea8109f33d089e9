/*
 * Builds the event parameters sent to the Logger and Rat services: an "etype" of "click" plus a
 * nested "cp" map. Every other service gets null.
 */
package analytics.support

import jp.co.valvilio.travel.andro.analytics.core.AnalyticEvent
import jp.co.valvilio.travel.andro.analytics.core.AnalyticServiceType

class BannerClickEvent(eventName: String) : AnalyticEvent(eventName) {
    override fun getParams(type: AnalyticServiceType): Map<String, Any>? {
        return when (type) {
            AnalyticServiceType.Logger,
            AnalyticServiceType.Rat -> {
                mapOf(
                    "etype" to "click",
                    "cp" to mapOf("evneren_cmo_app" to "mno_banner")
                )
            }
            else -> null
        }
    }
}
