/*
 * Logs one appear event named Level_Banner to the analytics manager when called.
 */
package app.promotion.ui

import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.analytics.core.AppearEvent

suspend fun LevelBannerAppearEffect(): Unit {
    AnalyticsManager.log(AppearEvent("Level_Banner"))
}
