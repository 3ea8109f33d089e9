/*
 * Adds hotel ranking data to a search-result event and fixes the parent's abtestKey, serviceName
 * and pageType. getParams sends Adobe to getAdobeMappedParams. For Logger and Rat it builds a base
 * map, then adds a "cp" entry that lists hotels in display order.
 */
package app.analytics

import jp.co.valvilio.travel.andro.analytics.core.AnalyticServiceType
import jp.co.valvilio.travel.andro.analytics.core.RatSearchResultEvent

class SearchResultEvent(
    abtestValue: String,
    siteSection: String,
    pageName: String,
    query: String,
    resultNum: Int,
    private val ratMode: Int,
    private val displayRank:Int,
    private val providerList:List<Pair<Long, String>>
) : RatSearchResultEvent(
    query = query,
    hits = resultNum,
    abtestKey = "trvab_2",
    abtestValue = abtestValue,
    siteSection = siteSection,
    serviceName = "HtlDom",
    pageName = pageName,
    pageType = "search"
) {
    override fun getParams(type: AnalyticServiceType): Map<String, Any>? {
        return when(type) {
            AnalyticServiceType.Adobe -> getAdobeMappedParams()
            AnalyticServiceType.Logger, AnalyticServiceType.Rat -> {
                // When ratMode is 0 the parent's params are used, and a null result becomes an
                // empty map. Any other mode uses getRATMappedParams.
                val mappedParams = if(ratMode == 0) { super.getParams(type) ?: emptyMap() } else {
                    getRATMappedParams()
                }
                val displayRank = "hotelDisplayRank_" + displayRank
                // Positions start at 1. For example, [(101,""),(202,"7")] gives "hotelList_1_101"
                // and "hotelList_ad_7_2_202".
                val hotLists = providerList.mapIndexed { index, pair ->
                    val hotelId = pair.first
                    val adProviderId = pair.second
                    val listIndex = (index + 1)
                    if(adProviderId.isNullOrEmpty()) {
                        "hotelList_${listIndex}_${hotelId}"
                    } else {
                        "hotelList_ad_${adProviderId}_${listIndex}_${hotelId}"
                    }
                }
                // With map plus, this "cp" entry replaces any "cp" key already in the base map.
                mappedParams + mapOf("cp" to mapOf(displayRank to hotLists))
            }
            else -> null
        }
    }
}
