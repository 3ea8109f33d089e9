/*
 * Pairs an immutable list of history items with a nullable error, as a HistoryState printed as
 * Finished(...).
 */
package provider.data

import kotlinx.collections.immutable.ImmutableList
import jp.co.valvilio.travel.andro.common.error.TravelError

data class FinishedState(
    val histories: ImmutableList<ProviderHistoryItem>,
    val error: TravelError?
) : HistoryState {
    override fun toString(): String = "Finished(histories=$histories, error=$error)"
}
