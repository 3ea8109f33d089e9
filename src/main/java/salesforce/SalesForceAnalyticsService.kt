package salesforce

import android.content.Context
import app.dispatch4.MultiTaskHolder
import jp.co.valvilio.travel.andro.analytics.core.AnalyticEvent
import jp.co.valvilio.travel.andro.analytics.core.AnalyticService
import jp.co.valvilio.travel.andro.analytics.core.AnalyticServiceType
import logging.Logger3

/**
 * The SalesForce service of AnalyticsManager, over the SalesForce client and options held by
 * [holder]. It logs the events that carry SalesForce parameters.
 */
class SalesForceAnalyticsService(val holder: MultiTaskHolder) : AnalyticService {

    override val serviceType: AnalyticServiceType = AnalyticServiceType.Salesforce

    override fun init(context: Context) {}

    override fun log(analyticEvent: AnalyticEvent) {
        analyticEvent.getParams(serviceType)?.let { params ->
            Logger3.instance.apply {
                tag = "SalesForceAnalyticEvent"
                debug("Event Params : %s", params)
            }
        }
    }
}
