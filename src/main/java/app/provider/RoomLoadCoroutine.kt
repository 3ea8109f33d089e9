/*
 * Suspending task that loads the given top room through topRoomLoader, then its price through
 * roomPriceLoader, in that order.
 */
package app.provider

import jp.co.valvilio.travel.andro.provider.data.ProviderTopRoom
import kotlinx.coroutines.CoroutineScope

class RoomLoadCoroutine(
    private val viewModel: ProviderDetailViewModel,
    private val room: ProviderTopRoom,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.topRoomLoader.load(room)
        viewModel.roomPriceLoader.load(room)
    }
}
