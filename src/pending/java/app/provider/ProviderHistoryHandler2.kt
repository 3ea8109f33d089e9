/*
 * Wraps a four-argument history callback so one call forwards the history selection and then
 * reports the fixed providerId together with the state's provider.
 */
package app.provider

import jp.co.valvilio.travel.andro.provider.data.Provider
import provider.data.ProviderHistory
import provider.data.ProviderToShow

class ProviderHistoryHandler2(
    val onHistorySelected: (ProviderHistory, Int?, String, String) -> Unit,
    val onProviderSelected: (Int, Provider?) -> Unit,
    val providerId: Int,
    val state: ProviderToShow,
) : Function4<ProviderHistory, Int?, String, String, Unit> {
    override fun invoke(
        providerHistory: ProviderHistory,
        position: Int?,
        roomCode: String,
        planName: String
    ) {
        onHistorySelected(providerHistory, position, roomCode, planName)
        // Runs after onHistorySelected, and state.provider is read at that moment, so it can be
        // null.
        onProviderSelected(providerId, state.provider)
    }
}
