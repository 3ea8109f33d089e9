/*
 * A click event for bookmark changes, sent to Rat and Logger with one built component id.
 */
package jp.co.valvilio.travel.andro.analytics.core

data class BookmarkEvent(
    val siteSection: String,
    val pageName: String,
    val actionType: BookmarkActionType,
    val bookmarkType: BookmarkType,
) : AnalyticEvent("click") {

    /**
     * For example, top, detail, ADD and PLAN give "top:HtlDom:detail_add_favorite_plan".
     */
    private val compId: String
        get() = "$siteSection:HtlDom:${pageName}_${actionType}_favorite_$bookmarkType"

    override fun getParams(type: AnalyticServiceType): Map<String, Any>? {
        return when (type) {
            AnalyticServiceType.Rat, AnalyticServiceType.Logger -> mapOf(
                "etype" to eventName,
                "compid" to listOf(compId),
            )
            else -> null
        }
    }
}
