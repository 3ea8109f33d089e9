package jp.co.valvilio.travel.andro.analytics.core

/**
 * Represents Search Result Event with AbTest Params to be sent for Rat
 */
open class RatSearchResultEvent(
    val query: String,
    val hits: Int,
    abtestKey: String,
    abtestValue: String,
    siteSection: String,
    serviceName: String,
    pageName: String,
    pageType: String
) : RatABTestEvent(abtestKey, abtestValue, siteSection, serviceName, pageName, pageType) {
    /**
     * Params will be formatted for Rat
     * ```
     * "HashMap<String,Any>": HashMap({
     *      "etype":"pv",
     *      "acc":469,
     *      "aid":1,
     *       ...
     *      "abtest_target":"Map<String,String>": HashMap({
     *          "key":"value"
     *       })
     *      "sq":"akbspores", (query)
     *      "hits":"Integer" 12
     * ```
     * Params will be formatted for all other services as null
     * @see RatABTestEvent
     */

    override fun getParams(type: AnalyticServiceType): Map<String, Any>? {
        // Every type but Rat gets null, so Logger receives nothing here, unlike the parent
        // classes.
        return when (type) {
            AnalyticServiceType.Rat -> {
                // Resolves to RatABTestEvent's Rat branch, giving the RAT fields plus
                // abtest_target; orEmpty covers the nullable return. sq and hits are added last
                // and win on a key clash; hits stays an Int.
                super.getParams(AnalyticServiceType.Rat).orEmpty() +
                    mapOf("sq" to query, "hits" to hits)
            }
            else -> null
        }
    }
}
