/*
 * Logs one RatSearchResultEvent per invoke. The query comes from the search type, and the site
 * section is "DatedList" when isDated is true and "UndatedList" otherwise. Every argument besides
 * the count and A/B group is a fixed string.
 */
package app.search

import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.analytics.core.RatSearchResultEvent
import jp.co.valvilio.travel.andro.search.data.SearchType
import jp.co.valvilio.travel.andro.search.data.getRatQuery

internal class LogSearchResultAction(
    private val searchType: SearchType,
    private val isDated: Boolean,
    private val totalCount: Int,
    private val abTestGroup: String,
) {
    operator fun invoke() {
        val query = searchType.getRatQuery()
        val siteSection = if (isDated) "DatedList" else "UndatedList"
        AnalyticsManager.log(
            RatSearchResultEvent(
                query,
                totalCount,
                "trvab_2",
                abTestGroup,
                siteSection,
                "HtlDom",
                "Hotel_Map",
                "search"
            )
        )
    }
}
