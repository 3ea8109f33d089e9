package provider.data

import filter.ChipFilterState
import jp.co.valvilio.travel.andro.common.error.TravelError

data class FinishedState(
    val histories: ChipFilterState,
    val error: TravelError?
) : HistoryState {
    /**
     * Prints as Finished(...); error may be null while histories is always present.
     */
    override fun toString(): String = "Finished(histories=$histories, error=$error)"
}
