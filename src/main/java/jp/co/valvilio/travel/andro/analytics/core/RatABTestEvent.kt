package jp.co.valvilio.travel.andro.analytics.core

/**
 * Represents AbetTest Params Event to be sent for Rat
 */
open class RatABTestEvent(
    val key: String,
    val value: String,
    siteSection: String,
    serviceName: String,
    pageName: String,
    pageType: String
) : PageVisitEvent(
    siteSection,
    serviceName,
    pageName,
    pageType
) {
    /**
     * Params will be formatted for Rat as the same as PageVisitEvent @see PageVisitEvent
     * and an extra params for AbTest
     * ```
     * "HashMap<String,Any>": HashMap({
     *      "etype":"pv",
     *      "acc":469,
     *      "aid":1,
     *       ...
     *      "abtest_target":"Map<String,String>": HashMap({
     *          "key":"value"
     *       })
     * ```
     * @see getRATMappedParams
     */
    override fun getParams(type: AnalyticServiceType): Map<String, Any>? {
        // Only Rat gets abtest_target; Logger falls through to the parent and receives the plain
        // RAT map.
        return when (type) {
            AnalyticServiceType.Rat -> {
                // Map plus keeps the right-hand entry on a shared key, so abtest_target would
                // replace any parent value of that name.
                getRATMappedParams() +
                    mapOf("abtest_target" to mapOf(key to value))
            }
            else -> super.getParams(type)
        }
    }
}
