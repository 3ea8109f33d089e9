/*
 * Adds one lazy list item that stacks the price detail area above the earned points area. Both are
 * inset horizontally and receive the same booking value.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import app.reservation.data.Booking3
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * The function extends LazyListScope, so it is called inside a lazy list's content block. A null
 * priceDetailsState is passed on unchanged to both areas.
 */
internal fun LazyListScope.priceDetailInfoItems(
    priceDetailsState: Booking3?,
    onPriceDetailsClicked: () -> Unit,
    onEarnedPointsInfoClicked: (earnedPointsInfo: ReportInfo?) -> Unit,
) {
    val bounds = mutableIntStateOf(Int.MAX_VALUE)
    item {
        PriceDetailArea(
            priceDetail = priceDetailsState,
            onPriceDetailsClicked = onPriceDetailsClicked,
            modifier = Modifier
                .padding(horizontal = TravelTheme.spacing.medium2)
                .onGloballyPositioned { coordinates ->
                    bounds.intValue = coordinates.size.height
                },
        )
        // The earned points area is in the same item as the price area, so the two scroll and
        // recycle together.
        EarnedPointInfoArea(
            priceDetailInfoData = priceDetailsState,
            onEarnedPointsInfoClicked = onEarnedPointsInfoClicked,
            modifier = Modifier.padding(horizontal = TravelTheme.spacing.medium2),
        )
    }
}
