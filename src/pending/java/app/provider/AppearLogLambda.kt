/*
 * A suspending lambda that logs one fixed appear event through AnalyticsManager each time it is
 * invoked; it ignores the coroutine scope it is given.
 */
package app.provider

import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.analytics.core.AppearEvent
import kotlinx.coroutines.CoroutineScope

internal class AppearLogLambda : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AnalyticsManager.log(
            AppearEvent(
                "appear_mobile_copy_dated_hotellist_app",
            ),
        )
    }
}
