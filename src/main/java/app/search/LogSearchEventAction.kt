package app.search

import app.analytics.SearchResultEvent
import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.search.data.SearchType
import jp.co.valvilio.travel.andro.search.data.getRatQuery

/**
 * hotelIds (each hotel's id and listing-ad code) is passed to the event as given.
 */
internal class LogSearchEventAction(
    private val searchType: SearchType,
    private val isDated: Boolean,
    private val isSimpleSearch: Boolean,
    private val abTestGroup: String,
    private val totalCount: Int,
    private val offset: Int,
    private val page: Int,
    private val hotelIds: List<Pair<Long, String>>
) {
    operator fun invoke() {
        val query = searchType.getRatQuery()
        val siteSection = if (isDated) "DatedList" else "UndatedList"
        // "Hotel_Simple" only when dated and simple; undated searches always report "Hotel"
        // whatever isSimpleSearch is.
        val pageName = if (isDated && isSimpleSearch) "Hotel_Simple" else "Hotel"
        AnalyticsManager.log(
            SearchResultEvent(
                abTestGroup,
                siteSection,
                pageName,
                query,
                totalCount,
                offset,
                page,
                hotelIds
            )
        )
    }
}
