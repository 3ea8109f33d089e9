package app.postreview

import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent

// kind 0 and 1 build a page visit event for the page; any other kind returns the page name itself.
class PageVisitEventProvider(val pageName: String, val kind: Int) : () -> Any {

    /**
     * The return type is Any because the fallback branch returns a String.
     */
    override operator fun invoke(): Any {
        return when (kind) {
            // Kinds 0 and 1 build identical events.
            0 -> PageVisitEvent("Product", "HtlDom", pageName, "shop_item")
            1 -> PageVisitEvent("Product", "HtlDom", pageName, "shop_item")
            else -> pageName
        }
    }
}
