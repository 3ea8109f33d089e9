/*
 * Wraps a navigation call as a no-argument function, so a click handler can hold it and open a
 * filter page later. On invoke, kind and isDated choose the filter page type and the screen label,
 * and both are passed with "Product" to navigateToFilterPage.
 */
package app.provider

import app.rpc.args.SearchNavigation
import jp.co.valvilio.travel.andro.search.data.FilterPageType
import navigation.navigateToFilterPage

/** Opens the plan (kind 0) or room filter page, dated or undated. */
class FilterPageAction(
    private val navigator: SearchNavigation, private val isDated: Boolean, private val kind: Int
) : Function0<kotlin.Unit> {
    override fun invoke() {
        // Only 0 takes the plan branch; every other kind, negatives included, opens the room page.
        when (kind) {
            0 -> navigateToFilterPage(navigator, if (isDated) FilterPageType.PLAN_DETAIL_DATED else FilterPageType.PLAN_DETAIL_UNDATED,
                "Product", if (isDated) "Plan_Detail_Filter_Dated" else "Plan_Detail_Filter_Undated")
            else -> navigateToFilterPage(navigator, if (isDated) FilterPageType.ROOM_DETAIL_DATED else FilterPageType.ROOM_DETAIL_UNDATED,
                "Product", if (isDated) "Room_Detail_Filter_Dated" else "Room_Detail_Filter_Undated")
        }
    }
}
