/*
 * Renders the point-up header as a lazy-list item, showing a title and the total formatted by the
 * shared number formatter, followed directly by its unit with no space between them.
 */
package app.promotion.ui

import app.R
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.common.utils.numberFormatter
import jp.co.valvilio.travel.andro.promotion.data.PointBreakdown

class PointUpHeaderItem(private val breakdown: PointBreakdown, private val  sizeState: MutableIntState) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // The remembered callback keeps one lambda across recompositions and writes the header's
        // measured pixel height into sizeState after each layout, so any reader of that state sees
        // the latest height.
        PointUpHeader(
            title = stringResource(R.string.promotion_bottomSheet_pointBreakdown_bottomSheet_pointUpHeader),
            totalPointUp = "${numberFormatter.format(breakdown.totalPoint)}${breakdown.totalPointUnit}",
            modifier = Modifier
                .onGloballyPositioned(
                    remember {
                        { coordinates: LayoutCoordinates -> sizeState.intValue = coordinates.size.height }
                    }
                )
                .testTag("pointBreakdownBottomSheetPointUpHeader")
        )
    }
}
