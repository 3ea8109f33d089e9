/*
 * Holds the registered analytics services and routes events to them, holding events back until the
 * services are started. Services must be added before init. init starts each one once, then
 * replays the queued events in the order they arrived. After that, each log goes only to the
 * services for which the event returns non-null parameters.
 */
package jp.co.valvilio.travel.andro.analytics.core

import android.content.Context
import java.util.LinkedList
import logging.Logger3

object AnalyticsManager {
    private val services = mutableSetOf<AnalyticService>()
    private var initialized = false

    fun add(service: AnalyticService) {
        if (initialized) {
            throw IllegalArgumentException("Analytic services has been initialized already")
        }

        services.add(service)
    }

    /**
     * Initialize all the added analytic services
     * @param context Android Context
     */
    fun init(context: Context) {
        // With no services, init returns without marking itself initialized, so add stays open and
        // events keep queuing.
        if (services.isEmpty()) {
            Logger3.instance.apply {
                tag = "AnalyticsManager"
                warn("No AnalyticService has been added, please add at least one using AnalyticsManager.add")
            }
            return
        }

        if (initialized) {
            Logger3.instance.apply {
                tag = "AnalyticsManager"
                warn("AnalyticServices have been initialized already.")
            }
            return
        }

        services.forEach { it.init(context) }
        initialized = true

        // initialized is already true here, so each replayed event goes straight to the services
        // instead of being queued again.
        while (queuedEvents.isNotEmpty()) {
            log(queuedEvents.remove())
        }
    }

    /**
     * Log an event to each registered analytic service
     * @param analyticEvent Event to be logged
     */
    fun log(analyticEvent: AnalyticEvent) {
        if (!initialized) {
            queuedEvents.add(analyticEvent)
            Logger3.instance.apply {
                tag = "AnalyticsManager"
                debug("AnalyticsManager.init has not been called, event will be queued")
            }
        } else {
            services.forEach { service ->
                analyticEvent.getParams(service.serviceType)?.let { service.log(analyticEvent) }
            }
        }
    }

    private val queuedEvents = LinkedList<AnalyticEvent>()
}
