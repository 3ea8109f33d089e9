package app.provider

import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.provider.data.ProviderRoom

/**
 * State when the call is finished successfully or with error.
 *
 * @param providerRooms The list of provider rooms that are available.
 * @param error the Error or null if not.
 */
data class ProviderRoomsFinished(
    val providerRooms: List<ProviderRoom>,
    override val error: TravelError?,
) : ProviderRoomsState {
    /**
     * Prints as Finished(...) instead of the class name, keeping state logs short.
     */
    override fun toString(): String = "Finished(providerRooms=$providerRooms, error=$error)"
}
