/*
 * Suspending lambda that logs one analytics appear event named point_detail each time it runs.
 */
package app.promotion.ui

import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.analytics.core.AppearEvent
import kotlinx.coroutines.CoroutineScope

private val PointDetailAppearLogger: suspend CoroutineScope.() -> Unit = {
    AnalyticsManager.log(AppearEvent("point_detail"))
}
