/*
 * Lazy-list item showing a full-width loading indicator whose height shrinks as the scroll value
 * nears the offset.
 */
package app.review.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLoading
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class LoadingItem(
    private val offset: Float,
    private val density: Density,
    private val scrollState: MutableFloatState,
) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        // Height is offset minus scroll value in pixels, converted to dp, with a 20dp floor; at
        // density 2, offset 300 and scroll 100 give 100dp, while scroll 290 gives 5dp, which is
        // raised to 20dp.
        TravelLoading(
            modifier = Modifier.fillMaxWidth().height(
                with(density) {
                    (offset - scrollState.floatValue).toDp()
                }.coerceAtLeast(20.dp)
            ).padding(
                TravelTheme.spacing.medium2
            )
        )
    }
}
