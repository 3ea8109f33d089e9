/*
 * Holds one room card's data and callbacks and, when invoked as a composable extension on I_2,
 * forwards them to ProviderRoomCardPlans. Reading cardState.value during composition subscribes
 * this call to that state. Writing it elsewhere recomposes the card with the new expanded flag.
 */
package app.provider

import D.I_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import app.map.compose.MarkerEventLambda
import app.promotion.ui.PointBreakdownState
import jp.co.valvilio.travel.andro.search.data.Guests
import java.time.Duration
import java.time.LocalDate

class ProviderRoomCard(
    val roomId: Long,
    val roomName: String,
    val roomInfo: ProviderRoomCardState,
    val pointBreakdownState: PointBreakdownState,
    val hasBonus: Boolean,
    val showPoints: Boolean,
    val dates: Pair<LocalDate, LocalDate>?,
    val guests: Guests?,
    val days: Duration?,
    val onOrderingClick: (HotelPlanFilter.Discount, String) -> Unit,
    val onBonusClick: () -> Unit,
    val priceContent: (Any?, Any?, Any?) -> Unit,
    val onPointInfoClick: (PlanWithState) -> Unit,
    val addBookmark: (PlanWithState) -> Unit,
    val removeBookmark: (PlanWithState) -> Unit,
    val cardHeight: Dp,
    val toBooking: (PlanWithState) -> Unit,
    val navigateTo: (String) -> Unit,
    val cardState: MutableState<Boolean>,
    val bookingButton: (Any?, Any?, Any?) -> Unit,
) {
    @Composable
    operator fun I_2.invoke() {
        val expanded = cardState.value
        // Keyed on priceContent, so the same CallbackAdapter survives recompositions and is
        // rebuilt only when a different priceContent instance arrives.
        val rememberedPriceContent = remember(priceContent) { CallbackAdapter(priceContent, 3) }

        // Unlike the price adapter, the MarkerEventLambda wrapping bookingButton and roomInfo is
        // created anew on every composition.
        ProviderRoomCardPlans(
            roomId,
            roomName,
            roomInfo,
            pointBreakdownState,
            hasBonus,
            showPoints,
            dates,
            guests,
            days,
            expanded,
            onOrderingClick,
            onBonusClick,
            MarkerEventLambda(6, bookingButton, roomInfo),
            rememberedPriceContent,
            onPointInfoClick,
            addBookmark,
            removeBookmark,
            cardHeight,
            toBooking,
            navigateTo,
        )
    }
}
