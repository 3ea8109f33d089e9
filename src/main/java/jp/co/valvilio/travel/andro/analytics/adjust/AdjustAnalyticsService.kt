/*
 * Connects the analytics layer to the Adjust SDK. init starts the SDK in the production
 * environment. log turns an event's Adjust parameters into a revenue event and tracks it.
 */
package jp.co.valvilio.travel.andro.analytics.adjust

import android.content.Context
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import jp.co.valvilio.travel.andro.analytics.core.AnalyticEvent
import jp.co.valvilio.travel.andro.analytics.core.AnalyticService
import jp.co.valvilio.travel.andro.analytics.core.AnalyticServiceType
import jp.co.valvilio.travel.andro.currency.Money
import logging.Logger3

class AdjustAnalyticsService : AnalyticService {

    override val serviceType: AnalyticServiceType = AnalyticServiceType.Adjust

    override fun init(context: Context) {
        Adjust.initSdk(AdjustConfig(context, ADJUST_APPLICATION_TOKEN, AdjustConfig.ENVIRONMENT_PRODUCTION))
    }

    override fun log(analyticEvent: AnalyticEvent) {
        // Events whose getParams returns null for Adjust are skipped. Otherwise the map must hold
        // a Money under "money", and its "etype" value becomes the Adjust event token.
        analyticEvent.getParams(serviceType)?.let { params ->
            val money = params["money"] as Money
            val adjustEvent = AdjustEvent(params["etype"].toString()).apply {
                // Revenue is passed as the Money amount converted to Double, together with the
                // code of the Money's currency.
                setRevenue(money.amount.toDouble(), money.currency.currencyCode)
            }
            Adjust.trackEvent(adjustEvent)
            Logger3.instance.apply {
                tag = "AdjustAnalyticEvent ${AdjustEvent::class.simpleName}"
                debug(
                    "Event Name : ${adjustEvent.eventToken}, " +
                        "Event Params : revenue:${adjustEvent.revenue}, currency:${adjustEvent.currency}",
                )
            }
        }
    }

    companion object {
        /**
         * Adjust app token.
         * */
        const val ADJUST_APPLICATION_TOKEN = "YOUR_ADJUST_APP_TOKEN"
    }
}
