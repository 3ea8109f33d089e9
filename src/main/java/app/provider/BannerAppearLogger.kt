/*
 * Logs one banner-appear analytics event each time it is invoked as a suspend lambda.
 */
package app.provider

import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.analytics.core.AppearEvent
import kotlinx.coroutines.CoroutineScope

class BannerAppearLogger(private val isDated: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // isDated true picks the dated tag and false picks the undated tag.
        val tag = if (isDated) {
            "appear_banner_dated_app"
        } else {
            "appear_banner_undated_app"
        }
        AnalyticsManager.log(AppearEvent(tag))
    }
}
