/*
 * Sends each provider appear event at most once per component id, using the view model's
 * loggedKeys collection as state shared by all calls; suppressLogging makes every call do nothing.
 */
package app.provider

import app.analytics.events.AppearProviderEvent
import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.analytics.core.AppearEvent
import jp.co.valvilio.travel.andro.provider.data.Provider

/**
 * Logs the appear event of a provider once per component id.
 */
class AppearEventLogger(
    val suppressLogging: Boolean,
    val viewModel: HotelListViewModel,
) : Function2<Int, Provider, Unit> {

    override fun invoke(p1: Int, provider: Provider) {
        if (!suppressLogging) {
            val event: AppearEvent = AppearProviderEvent(p1, provider)
            val compId = event.compId
            val loggedKeys = viewModel.loggedKeys
            if (!loggedKeys.contains(compId)) {
                // The id is recorded only after logging, so a throwing log call leaves it
                // unrecorded.
                AnalyticsManager.log(event)
                loggedKeys.add(compId)
            }
        }
    }
}
