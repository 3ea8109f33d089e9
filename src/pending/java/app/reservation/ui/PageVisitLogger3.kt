/*
 * Suspend function that logs one PageVisitEvent through AnalyticsManager, with three fixed page
 * names and an empty last field.
 */
package app.reservation.ui

import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent

suspend fun PageVisitLogger3(scope: we.E_2) {
    AnalyticsManager.log(PageVisitEvent("Account", "Dom_htl", "BookingPriceDetail", ""))
}
