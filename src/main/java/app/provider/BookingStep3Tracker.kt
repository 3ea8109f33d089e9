/*
 * Writes a debug log, then sends AnalyticsManager the event that
 * ReviewPromptViewModel.reserveCompVisitEvent builds from the held view model.
 */
package app.provider

import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class BookingStep3Tracker(private val viewModel: ReviewPromptViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Timber's tag covers only the next log call on this thread, so it must come right before
        // Timber.d.
        Timber.tag("TrackAnalytics(BookingStep3)")
        Timber.d("Reached BS3")
        AnalyticsManager.log(ReviewPromptViewModel.reserveCompVisitEvent(viewModel))
    }
}
