/*
 * Builds a share message for a room and emits it to the collector. It combines the view model's
 * provider id, room code and selected filters with the search's guests and check-in/check-out pair
 * into a room plan URL. It then wraps that URL, the provider name and planListState's value in a
 * string resource.
 */
package app.provider

import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable
import jp.co.valvilio.travel.andro.search.data.ProviderDetailSearch
import kotlinx.coroutines.flow.FlowCollector

class ProviderRoomsNotifier(private val viewModel: RoomDetailPlanViewModel) {
    suspend operator fun invoke(collector: FlowCollector<MessageConstructable.Resource.StringResource?>, search: ProviderDetailSearch) {
        val list = ze.x_2.s(viewModel.selectedFiltersState) as List<*>?
        val shareTarget = ShareTarget.ROOM
        val s = viewModel.providerId.toString()
        val guests = search.guests
        val pair = Pair(search.checkInDate, search.checkOutDate)
        // A null filter list becomes an empty list, so the URL builder always receives a list.
        val list2 = list?.let { com.google.android.gms.internal.measurement.g2_2.c0(it) } ?: emptyList()
        val planUrl = PlanUrlBuilder.buildPlanUrl(shareTarget, s, null, viewModel.roomCode, guests, pair, list2)
        // When no URL is produced, null is emitted in place of a message.
        val resource = planUrl?.let {
            MessageConstructable.Resource.StringResource(
                2131887783,
                listOf(
                    Pair("ProviderName", viewModel.providerName),
                    Pair("RoomName", viewModel.planListState.value),
                    Pair("RoomInformationURL", planUrl),
                ),
            )
        }
        collector.emit(resource)
    }
}
