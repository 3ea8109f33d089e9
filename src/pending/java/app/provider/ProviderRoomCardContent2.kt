/*
 * Renders a ProviderRoomCard from a preview room built for the given id. It uses empty age and
 * child selections, fixed sample date, guest and duration values, and empty lambdas for every
 * callback.
 */
package app.provider

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

class ProviderRoomCardContent2(
    private val roomId: String?,
) {

    @Composable
    fun Content() {
        // roomId must be non-null when Content runs. A null id throws NullPointerException during
        // composition.
        val planDetailRoom = ProviderRoomPreviews
            .createRoom(roomId!!)

        val roomList = RoomListToShow(
            room = planDetailRoom,
            age = emptyList(),
            childUserSelected = emptyList(),
            childAgeUserSelected = emptyMap()
        )

        // The arguments are positional, so their order must match the ProviderRoomCard signature.
        // 222222L and 0.dp are passed as fixed values.
        BookingComponents.ProviderRoomCard(
            roomList,
            "Provider Room Card",
            DefaultRoomCardConfig,
            BookingComponents.defaultDateRange,
            BookingComponents.defaultGuests,
            BookingComponents.sampleDuration,
            222222L,
            true,
            true,
            { _, _ -> },
            {},
            { _, _, _ -> },
            { _, _, _ -> },
            {},
            {},
            0.dp,
            {},
            {},
            {}
        )
    }
}
