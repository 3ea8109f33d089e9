/*
 * Logs one page-visit event for the booking cancel policy page through AnalyticsManager each time
 * it is invoked; the coroutine scope argument is not used.
 */
package app.reservation.ui

import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent
import kotlinx.coroutines.CoroutineScope

class PageVisitLogger2 : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AnalyticsManager.log(
            PageVisitEvent(
                "Account",
                "Dom_htl",
                "BookingCancelPolicy",
                "",
            )
        )
    }
}
