package app.review.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.shared.DispatchLambda
import com.google.android.gms.internal.measurement.g2_2
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLoading
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import provider.data.BaseFilter2
import provider.data.ReviewFilterGroup

/**
 * Scaffold body for the filter screen. It shows the list when filters exist, a centred spinner
 * while loading, and nothing once an error is set.
 */
private class FilterResultContent(
    private val filters: State<List<ReviewFilterGroup>>,
    private val selectedFilters: State<List<BaseFilter2>>,
    private val viewModel: FilterListViewModel,
    private val errorState: State<TravelError?>,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(it: PaddingValues) {
        // Filters take priority, so a non-empty list is shown even if errorState also holds an
        // error.
        if (filters.value.isNotEmpty()) {
            val filtersList = g2_2.c0(filters.value)
            val selectedSet = g2_2.e0(selectedFilters.value)
            // Padding comes after background, so the background colour also fills the scaffold
            // insets.
            val filterColumnModifier = Modifier
                .fillMaxSize()
                .background(TravelTheme.colors.background, RectangleShape)
                .padding(it)
            showFilterList(filtersList, selectedSet, DispatchLambda(viewModel, 4), filterColumnModifier)
        } else {
            // When there are no filters and an error is set, this branch draws nothing.
            val requestFailedError = errorState.value
            // Without filters and without an error the filters are still loading.
            if (requestFailedError == null) {
                val loadingModifier = Modifier.fillMaxSize()
                Box(loadingModifier) {
                    TravelLoading(Modifier.align(Alignment.Center))
                }
            }
        }
    }
}
