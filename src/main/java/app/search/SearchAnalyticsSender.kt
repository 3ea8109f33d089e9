/*
 * Builds a simple search from the search inputs on the calling thread. It then logs a
 * SalesForceTrackEvent with the user key and optional price bounds from a coroutine in the
 * injected scope, so the call returns without waiting for the log.
 */
package app.search

import app.analytics.mapping.SalesForceTrackEvent
import java.math.BigDecimal
import java.time.LocalDate
import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.SearchType
import jp.co.valvilio.travel.andro.search.data.toSimpleSearch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SearchAnalyticsSender(
    private val applicationScope: CoroutineScope
) {
    fun sendAnalytics(
        userKey: String,
        minPrice: Int?,
        maxPrice: Int?,
        type: SearchType,
        checkinDate: LocalDate?,
        checkoutDate: LocalDate?,
        guests: Guests
    ) {
        // Without a check-in date, the caller's guests are replaced by a default Guests().
        val simpleSearch = type.toSimpleSearch(
            checkinDate,
            checkoutDate,
            if (checkinDate == null) Guests() else guests
        )

        applicationScope.launch {
            // A null bound stays null; 8000 becomes Money(8000).
            val min = minPrice?.let {
                Money(BigDecimal.valueOf(it.toLong()))
            }

            val max = maxPrice?.let {
                Money(BigDecimal.valueOf(it.toLong()))
            }

            AnalyticsManager.log(SalesForceTrackEvent(userKey, simpleSearch, min, max))
        }
    }
}
