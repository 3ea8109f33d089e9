/*
 * Opens a provider's detail screen on a provider click by passing the clicked id to
 * AnalyticsTracker.openProviderDetail.
 */
package app.bookmark

import app.rpc.args.SearchNavigation
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import provider.data.ProviderDetailTab

internal class ProviderClickHandler(
    private val externalNavigator: SearchNavigation,
    private val kind: Int
) : Function2<Int, String, Unit> {

    override fun invoke(intValue: Int, providerName: String) {
        // Both branches make the same call, so every kind opens the Overviews tab with the Room
        // sub-tab, and providerName is not forwarded.
        when (kind) {
            0 -> AnalyticsTracker.openProviderDetail(
                navigator = externalNavigator,
                providerId = intValue,
                tab = ProviderDetailTab.OVERVIEWS,
                subTab = RoomPlanTab.ROOM,
            )

            else -> AnalyticsTracker.openProviderDetail(
                navigator = externalNavigator,
                providerId = intValue,
                tab = ProviderDetailTab.OVERVIEWS,
                subTab = RoomPlanTab.ROOM,
            )
        }
    }
}
