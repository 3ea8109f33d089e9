/*
 * Shows a booking info card as a lazy list item and writes the card's vertical offset within its
 * parent into a MutableIntState shared with the caller. The offset is updated every time the card
 * is placed.
 */
package app.reservation.ui

import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import kotlin.Pair
import model.BookingInfo

/** Lazy list item showing the booking info card and reporting its position. */
class BookingInfoCardItem(
    val infoPair: Pair<String, String>,
    val cardState: X.L6_2,
    val booking: BookingInfo,
    val positionState: MutableIntState,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // positionInParent().y is a float in pixels, and toInt truncates it, so 123.7 is stored as
        // 123.
        BookingInfoCard(
            infoPair,
            cardState,
            booking,
            Modifier
                .padding(horizontal = TravelTheme.spacing.medium2)
                .onGloballyPositioned { positionState.intValue = it.positionInParent().y.toInt() },
        )
    }
}
