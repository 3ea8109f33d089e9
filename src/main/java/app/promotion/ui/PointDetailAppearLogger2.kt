/*
 * Each call sends one appear event named point_detail through AnalyticsManager.
 */
package app.promotion.ui

import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.analytics.core.AppearEvent
import kotlinx.coroutines.CoroutineScope

object PointDetailAppearLogger {
    suspend operator fun invoke(scope: CoroutineScope) {
        AppearEvent("point_detail").let { appearlut ->
            AnalyticsManager.log(appearlut)
        }
    }
}
