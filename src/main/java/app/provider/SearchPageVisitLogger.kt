/*
 * Maps the map and dated flags to one of four screen names and logs a search page-visit event
 * through the analytics manager each time log is called.
 */
package app.provider

import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent

class SearchPageVisitLogger(
    private val isMap: Boolean,
    private val isDated: Boolean,
) {
    suspend fun log() {
        // Each flag pair picks a distinct name; for example isMap true and isDated false gives the
        // map undated name, and the else branch is reached only for dated non-map.
        val screenName = when {
            !isMap && !isDated -> "SearchForm_Undated"
            isMap && isDated -> "SearchForm_Map_Dated"
            isMap && !isDated -> "SearchForm_Map_Undated"
            else -> "SearchForm_Dated"
        }
        val pageVisitEvent = PageVisitEvent(
            siteSection = if (isDated) "DatedList" else "UndatedList",
            serviceName = "HtlDom",
            pageName = screenName,
            pageType = "search"
        )

        AnalyticsManager.log(pageVisitEvent)
    }
}
