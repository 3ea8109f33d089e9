/*
 * Forwards a history selection and its detail and room-plan tabs to onHistory, then reports the
 * captured index and provider to onProvider.
 */
package app.provider

import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import jp.co.valvilio.travel.andro.provider.data.Provider
import provider.data.ProviderDetailTab
import provider.data.ProviderHistory
import provider.data.ProviderToShow

class ProviderHistoryHandler(
    private val onHistory: (ProviderHistory, ProviderDetailTab, RoomPlanTab) -> Unit,
    private val onProvider: (Int, Provider) -> Unit,
    private val index: Int,
    private val providerHolder: ProviderToShow
) : Function3<ProviderHistory, ProviderDetailTab, RoomPlanTab, Unit> {
    override fun invoke(
        providerHistory: ProviderHistory,
        tab: ProviderDetailTab,
        roomPlanTab: RoomPlanTab
    ) {
        // onHistory always runs before onProvider for the same invocation.
        onHistory(providerHistory, tab, roomPlanTab)
        // The provider is read from the holder when the callback fires, not when the handler is
        // constructed.
        val provider = providerHolder.provider
        onProvider(index, provider)
    }
}
