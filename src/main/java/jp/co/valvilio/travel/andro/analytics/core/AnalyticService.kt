package jp.co.valvilio.travel.andro.analytics.core

import android.content.Context

/**
 * log is called by AnalyticsManager only after init and only for events with params for
 * serviceType.
 */
interface AnalyticService {

    /**
     * The type of the service
     */
    val serviceType: AnalyticServiceType

    /**
     * Entry point for the service to be initialized
     * @param context Android Context
     */
    fun init(context: Context)

    /**
     * Entry point for the service to process an event
     */
    fun log(analyticEvent: AnalyticEvent)
}
