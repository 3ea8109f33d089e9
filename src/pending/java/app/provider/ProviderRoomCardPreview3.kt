/*
 * Composes a ProviderRoomCard preview for one room built from roomCode. The room, member-rate and
 * price-from data are empty, and dates, guests and duration come from shared defaults. Every
 * callback argument does nothing.
 */
package app.provider

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.promotion.data.MemberRateData
import jp.co.valvilio.travel.andro.provider.data.Room
import kotlin.collections.emptyList
import kotlin.collections.emptyMap
import app.promotion.ui.NoOpModifier
import provider.data.toRoomState

internal class ProviderRoomCardPreview3(
    private val roomCode: String?,
) {
    @Composable
    operator fun invoke() {
        // The !! throws NullPointerException when the preview is built with a null roomCode, so a
        // non-null code is required.
        val baseRoom = toRoomState(roomCode!!)

        val roomList = emptyList<Room>()
        val memberRateList = emptyList<MemberRateData>()
        // An empty map means no price-from value exists for any room and plan pair.
        val priceFromByRoomIdPlanId = emptyMap<Pair<String, String>, Int>()

        val roomListToShow = RoomListToShow(
            originalRoom = baseRoom,
            roomList = roomList,
            memberRateList = memberRateList,
            priceFromByRoomIdPlanId = priceFromByRoomIdPlanId,
        )

        val dateRange = defaultDateRange
        val guests = defaultGuests
        val stayDuration = sampleDuration

        // The arguments are positional, so their order must follow ProviderRoomCard's parameter
        // list exactly.
        ProviderRoomCard(
            roomListToShow,
            "Provider Room Card",
            NoOpModifier,
            dateRange,
            guests,
            stayDuration,
            222_222L,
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
            {},
        )
    }
}
