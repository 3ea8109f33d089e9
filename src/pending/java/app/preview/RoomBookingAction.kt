/*
 * Navigates to a room's detail screen. It builds the route from the provider's id and name and the
 * room's code and name. Each invocation calls navigateTo once with that route.
 */
package app.preview

import app.provider.destinations.RoomDetailScreenDestination
import jp.co.valvilio.travel.andro.provider.data.ProviderTopRoom
import provider.data.BasicInfo

class RoomBookingAction(
    private val navigateTo: (route: String) -> Unit,
    private val basicInfo: BasicInfo,
    private val room: ProviderTopRoom,
    private val mode: Int
) {

    operator fun invoke() {
        // Mode 0 and any other mode build an identical route from the same four values, so mode
        // does not change the destination.
        when (mode) {
            0 -> navigateTo(
                RoomDetailScreenDestination.createRoute(
                    providerId = basicInfo.providerId,
                    providerName = basicInfo.providerName,
                    providerRoomCode = room.roomCode,
                    roomName = room.roomName,
                )
            )

            else -> navigateTo(
                RoomDetailScreenDestination.createRoute(
                    providerId = basicInfo.providerId,
                    providerName = basicInfo.providerName,
                    providerRoomCode = room.roomCode,
                    roomName = room.roomName,
                )
            )
        }
    }
}
