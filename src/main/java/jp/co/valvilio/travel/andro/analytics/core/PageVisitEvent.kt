package jp.co.valvilio.travel.andro.analytics.core

/**
 * A generic representation of page visit event. Base class of all Analytics Page Visit event inherits from this.
 */
@SuppressWarnings("LongParameterList")
open class PageVisitEvent(
    val siteSection: String,
    val serviceName: String,
    val pageName: String,
    val pageType: String,
    override val eventName: String = "pv",
    val pageLayout: String = SMARTPHONE_PAGE_LAYOUT
) : AnalyticEvent(eventName) {

    /**
     * Params will be formatted for Rat as
     * ```
     *  "HashMap<String,Any>": HashMap({
     *      "etype":"pv",
     *      "acc":469,
     *      "aid":1,
     *      "pgl":"sp",
     *      "ssc":"hotels",
     *      "genre":"top",
     *      "pgn":"hotels:top:scr_hotels",
     *      "pgt":"s"
     *  })
     * ```
     * @see getRATMappedParams
     */
    override fun getParams(type: AnalyticServiceType): Map<String, Any>? {
        // Logger receives the same map as Rat; any other service type gets null.
        return when (type) {
            AnalyticServiceType.Rat, AnalyticServiceType.Logger -> getRATMappedParams()
            AnalyticServiceType.Adobe -> getAdobeMappedParams()
            else -> null
        }
    }

    /**
     * Params will be formatted for AbobeEngine as
     * ```
     * "Map<String,Any>": HashMap({
     *          "channel":"hotels",
     *          "pageName":"hotels:top:scr_hotels",
     *          "chn.DeepLink.LandingUri": "<landing deeplink url>"
     *      )
     * ```
     * @see getAdobeMappedParams
     */
    fun getAdobeMappedParams(): Map<String, Any> = buildMap {
        put("channel", siteSection)
        put("pageName", getFormattedPageName())
        // The key is left out when no deeplink URL was captured, rather than sent empty.
        if (cachedDeeplinkUrl.isNotEmpty()) {
            put("chn.DeepLink.LandingUri", cachedDeeplinkUrl)
        }
    }

    /**
     * Method which generates HashMap params as per RAT logging format
     */
    fun getRATMappedParams(): Map<String, Any> = buildMap {
        put("etype", eventName)
        put("acc", ACC.toInt())
        put("aid", AID)
        put("pgl", pageLayout)
        put("ssc", siteSection)
        put("genre", serviceName)
        put("pgn", getFormattedPageName())
        put("pgt", pageType)
        if (cachedDeeplinkUrl.isNotEmpty()) {
            put("url", cachedDeeplinkUrl)
        }
    }

    /**
     * Method to generate the formatted RAT page name based on Service Name, Page Name and Site Section.
     * @see getFormattedPageName
     */
    fun getFormattedPageName(): String {
        // siteSection is always the first segment, even when empty; the other two are skipped when
        // empty. E.g. "hotels", "top", "scr_hotels" gives "hotels:top:scr_hotels"; with an empty
        // serviceName it gives "hotels:scr_hotels".
        val strList = mutableListOf<String>()
        strList.add(siteSection)
        if (serviceName.isNotEmpty()) {
            strList.add(serviceName)
        }
        if (pageName.isNotEmpty()) {
            strList.add(pageName)
        }
        return strList.joinToString(separator = ":")
    }

    /**
     * Read once when the event is built, so every later getParams call reports the URL current at
     * construction, not at sending.
     */
    private val cachedDeeplinkUrl: String = DeeplinkTrackerManager.deeplinkUrl

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageVisitEvent) return false

        // cachedDeeplinkUrl is not compared, so events differing only in the captured URL are
        // equal.
        return siteSection == other.siteSection &&
            serviceName == other.serviceName &&
            pageName == other.pageName &&
            pageType == other.pageType &&
            eventName == other.eventName &&
            pageLayout == other.pageLayout
    }

    /**
     * Every instance hashes alike, so equal events always share a hash whatever fields equals
     * compares.
     */
    override fun hashCode(): Int {
        return 1
    }

    override fun toString(): String {
        return "PageVisitEvent(siteSection='$siteSection', serviceName='$serviceName', " +
            "pageName='$pageName', pageType='$pageType', eventName='$eventName', " +
            "pageLayout='$pageLayout')"
    }

    companion object {
        private const val TABLET_PAGE_LAYOUT = "tb"
        private const val SMARTPHONE_PAGE_LAYOUT = "sp"
        private const val ACC = 469
        private const val AID = 1
    }
}
