/*
 * Renders the filter screen body inside the given padding. When any filter sections exist, it
 * shows them in FilterList with the current selections and sends chip clicks to the view model's
 * onChipClick. When there are no sections and no error, it shows a centered loading indicator.
 * With no sections and an error present, it composes nothing, so the error must be shown
 * elsewhere.
 */
package app.review.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.review.models.FilterChipItem
import app.review.models.FilterSection
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLoading
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableSet

internal class FilterResultContent(
    private val filters: List<FilterSection>,
    private val selectedFilters: List<FilterChipItem>,
    private val viewModel: ProviderReviewViewModel,
    private val errorState: TravelError?,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(it: PaddingValues) {
        if (filters.isNotEmpty()) {
            // FilterList takes immutable collections, so both inputs are converted on every
            // composition; converting the selections to a set also drops duplicate chips.
            val filtersList = filters.toImmutableList()
            val selectedSet = selectedFilters.toImmutableSet()
            val filterColumnModifier = Modifier
                .fillMaxSize()
                .background(TravelTheme.colors.background, RectangleShape)
                .padding(it)
            FilterList(filtersList, selectedSet, viewModel::onChipClick, filterColumnModifier)
        } else {
            val requestFailedError = errorState
            // Without filters and without an error the filters are still loading.
            if (requestFailedError == null) {
                val loadingModifier = Modifier.fillMaxSize()
                Box(loadingModifier) {
                    // The box fills the screen, so aligning to Center places the indicator in the
                    // middle of the whole area.
                    TravelLoading(Modifier.align(Alignment.Center))
                }
            }
        }
    }
}
