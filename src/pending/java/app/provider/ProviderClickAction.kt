/*
 * A click action that passes the click callback a provider summary, plus the detail tab and
 * room/plan tab to open, chosen from the given tab index.
 */
package app.provider

import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import jp.co.valvilio.travel.andro.provider.data.Provider
import provider.data.ProviderDetailTab
import provider.data.ProviderSummary
import provider.data.toProviderSummary

internal class ProviderClickAction(
    private val onProviderClick: (ProviderSummary, ProviderDetailTab, RoomPlanTab) -> Unit,
    private val provider: Provider,
    private val tabIndex: Int,
) : () -> Unit {
    override fun invoke() {
        // Indexes 0, 1 and 2, and any index outside 0 to 3, all open the overviews tab with the
        // room tab; only index 3 opens rooms and plans on the plan tab.
        when (tabIndex) {
            // Every click builds a new summary from the provider.
            0 -> onProviderClick(
                provider.toProviderSummary(),
                ProviderDetailTab.OVERVIEWS,
                RoomPlanTab.ROOM,
            )
            1 -> onProviderClick(
                provider.toProviderSummary(),
                ProviderDetailTab.OVERVIEWS,
                RoomPlanTab.ROOM,
            )
            2 -> onProviderClick(
                provider.toProviderSummary(),
                ProviderDetailTab.OVERVIEWS,
                RoomPlanTab.ROOM,
            )
            3 -> onProviderClick(
                provider.toProviderSummary(),
                ProviderDetailTab.ROOMS_AND_PLANS,
                RoomPlanTab.PLAN,
            )
            else -> onProviderClick(
                provider.toProviderSummary(),
                ProviderDetailTab.OVERVIEWS,
                RoomPlanTab.ROOM,
            )
        }
    }
}
