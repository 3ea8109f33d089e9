/*
 * Sends a ClickProviderEvent carrying the clicked index and provider to AnalyticsManager on each
 * invocation, and logs nothing when suppressed is true.
 */
package app.provider

import app.analytics.events.ClickProviderEvent
import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.provider.data.Provider

class ProviderAnalyticsLogger(private val suppressed: Boolean, viewModel: HotelListViewModel) {
    operator fun invoke(index: Int, provider: Provider) {
        if (!suppressed) {
            AnalyticsManager.log(ClickProviderEvent(index, provider))
        }
    }
}
