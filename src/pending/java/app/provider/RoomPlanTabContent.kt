/*
 * Builds a room-list state from five fixture rooms and then passes it, with fixed provider,
 * search, sort and tab values, to RoomPlanTabSection. Only the list scroll state is remembered.
 * The uiState is built again on every composition, so nothing it holds survives a recomposition.
 */
package app.provider

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import app.fixture.statusCode24
import app.fixture.statusCode25
import app.fixture.statusCode26
import app.fixture.statusCode27
import app.fixture.statusCode28
import app.search.SearchFilter
import app.state.EmptyProviderInfo
import java.time.Duration
import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.utils.PlanSortOrder
import jp.co.valvilio.travel.andro.common.utils.RoomSortOrder
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import jp.co.valvilio.travel.andro.search.data.Guests

/**
 * Renders [RoomPlanTabSection] with sample rooms for a one-night stay starting at [checkIn].
 */
internal class RoomPlanTabContent(
    private val checkIn: LocalDate,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The same one-night span is also passed below as Duration.ofDays(1), so changing the stay
        // length means changing both.
        val checkOut = checkIn.plusDays(1)
        // All five rooms are built with this one currency code.
        val defaultCurrencyCode = previewCurrencyCode()
        // Each room is wrapped with two empty lists and an empty map, and the state's second
        // argument is null.
        val uiState: ProviderRoomsUiState = ProviderRoomsUiState(
            listOf(
                statusCode24(defaultCurrencyCode),
                statusCode25(defaultCurrencyCode),
                statusCode26(defaultCurrencyCode),
                statusCode27(defaultCurrencyCode),
                statusCode28(defaultCurrencyCode),
            ).map { room -> ProviderRoomUiModel(room, emptyList(), emptyList(), emptyMap()) },
            null,
        )
        // Arguments are positional, so their order must match RoomPlanTabSection's parameters. The
        // tab opens on ROOM, the plan list is PlanListLoading, rooms and plans are sorted by
        // charge descending, and every trailing lambda ignores its input.
        RoomPlanTabSection(
            123L,
            "サンプル旅館 東京駅前",
            EmptyProviderInfo,
            rememberLazyListState(),
            checkIn to checkOut,
            Duration.ofDays(1),
            Guests(),
            RoomPlanTab.ROOM,
            null,
            SearchFilter.Default,
            uiState,
            PlanListLoading,
            RoomSortOrder.ROOM_CHARGE_DESC,
            PlanSortOrder.PLAN_CHARGE_DESC,
            true,
            true,
            { _, _ -> },
            { _, _ -> },
            { },
            { },
            { },
            { },
            { },
            { },
            { },
            { },
            { },
            { },
            { },
            { },
            { },
            { },
            { },
        )
    }
}
