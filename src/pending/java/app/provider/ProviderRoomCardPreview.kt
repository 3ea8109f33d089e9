/*
 * Composable preview that looks up a sample room by id and renders ProviderRoomCard. It wraps the
 * room in a card state with empty lists and map, adds sample period, guest and duration values,
 * and passes placeholder callback objects.
 */
package app.provider

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import cardevents.ThreeArgCallback
import common.CardConfig
import jp.co.valvilio.travel.andro.provider.data.ProviderRoom
import provider.SampleRooms

class ProviderRoomCardPreview(
    private val roomId: String?
) : @Composable () -> Unit {
    @Composable
    public override fun invoke() {
        // roomId must be non-null here, because the !! throws a NullPointerException otherwise.
        val room: ProviderRoom = SampleRooms.roomById(roomId!!)
        val state = ProviderRoomCardState(room, emptyList(),
            emptyList(), emptyMap())
        val periodRange = sampleDateRange
        val guests = sampleGuests
        val stayDuration = sampleDuration
        val object14 = NoOpCallbackLambda(21)
        val object15 = NoArgAction(2)
        val object16 = ThreeArgCallback(13)
        val object17 = ThreeArgCallback(14)
        val object18 = CallbackDispatcher(20)
        val object19 = CallbackDispatcher(21)
        val object20 = CallbackDispatcher(22)
        val object21 = CallbackDispatcher(23)
        val object22 = CallbackDispatcher(24)
        // Arguments are positional, so their order, including the literal flags, 0.dp and the
        // callbacks, must match ProviderRoomCard's parameter list.
        ProviderRoomCard(state, "Provider Room Card", CardConfig, periodRange, guests, stayDuration,
            222222L, true, true, object14, object15, object16,
            object17, object18, object19, 0.dp, object20, object21,
            object22)
    }
}
