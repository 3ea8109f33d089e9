/*
 * Adds a spacer to a lazy list that fills toward half of availableHeight. The spacer shrinks as
 * the measured column height grows and disappears when no room is left.
 */
package app.promotion.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class BreakdownSpacerItem(
    private val density: Density,
    private val availableHeight: Float,
    private val columnHeightState: MutableIntState,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Example: availableHeight 800 gives 400.dp; a 600 px column at density 2 is 300.dp; with
        // medium3 at 24.dp the spacer is 76.dp.
        val scrollablePerDayHeight = (availableHeight / 2).dp -
                with(density) { columnHeightState.intValue.toDp() } - TravelTheme.spacing.medium3

        // A zero or negative result emits nothing, so the item then takes no height.
        if (scrollablePerDayHeight > 0.dp)
            Spacer(Modifier.height(scrollablePerDayHeight))
    }
}
