/*
 * Composes the custom filter list so that it fills the padded screen area. The filter groups and
 * the current selections go through g2_2 helpers, and a DispatchLambda over the view model serves
 * as the chip callback. The theme background is painted before the padding is applied.
 */
package app.review.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.shared.DispatchLambda
import com.google.android.gms.internal.measurement.g2_2
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import provider.data.BaseFilter2
import provider.data.ReviewFilterGroup

private class CustomFilterListContent(
    private val filters: ArrayList<ReviewFilterGroup>,
    private val selectedFilters: State<Set<BaseFilter2>>,
    private val viewModel: ReviewFilterViewModel,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(it: PaddingValues) {
        val immutableFilters = g2_2.c0(filters)
        // Reading selectedFilters.value during composition subscribes this content to that state,
        // so it recomposes whenever the selected set is replaced.
        val immutableSelected = g2_2.e0(selectedFilters.value)
        CustomFilterList(
            immutableFilters, immutableSelected,
            DispatchLambda(viewModel, 2),
            Modifier.fillMaxSize()
                .background(TravelTheme.colors.background, RectangleShape)
                .padding(it),
        )
    }
}
