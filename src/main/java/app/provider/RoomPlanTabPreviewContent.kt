package app.provider

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import app.promotion.ui.PointBreakdownLoadingState
import java.time.Duration
import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.utils.PlanSortOrder
import jp.co.valvilio.travel.andro.common.utils.RoomSortOrder
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.search.data.Guests
import kotlinx.collections.immutable.persistentListOf

/**
 * The rooms tab's preview content (Kotlin form of the compiled DateSurfaceContent, which stays pending with
 * RoomPlanTabContent and its sample rooms): a one-night stay from [checkIn] for one adult, rooms still loading,
 * both orders by descending charge; taps change nothing.
 */
@Composable
fun DateSurfaceContent(checkIn: LocalDate) {
    TravelSurface {
        RoomPlanTabSection(
            123L, "サンプル旅館 東京駅前", PointBreakdownLoadingState, rememberLazyListState(),
            checkIn to checkIn.plusDays(1), Duration.ofDays(1), Guests(), RoomPlanTab.ROOM, null, persistentListOf(),
            ProviderRoomsState.Loading, PlanListLoading, RoomSortOrder.ROOM_CHARGE_DESC, PlanSortOrder.PLAN_CHARGE_DESC, true, true,
            { _, _ -> }, { _, _ -> }, { }, { }, { }, { }, { }, { }, { }, { }, { }, { }, { }, { }, { }, { }, { },
        )
    }
}
