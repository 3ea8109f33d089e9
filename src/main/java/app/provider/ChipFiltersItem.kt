/*
 * Renders the chip filter row as lazy-list item content; the class is itself a composable function
 * of LazyItemScope, so an instance can be passed wherever item content is expected. Each invoke
 * builds a FilterPageAction, pads and tags a modifier, and passes the chip state, sort order and
 * callbacks unchanged to ProviderListComposables.ChipFilters, which draws the row.
 */
package app.provider

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import app.rpc.args.SearchNavigation
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

internal class ChipFiltersItem(
    private val chipState: ChipFilterState,
    private val sortOrder: SortOrderBasis,
    private val onChange: (BaseFilter.Filter.Standalone) -> Unit,
    private val onClear: () -> Unit,
    private val navigator: SearchNavigation,
    private val isDated: Boolean,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Built on every composition from the navigator and the isDated flag.
        val onFilterClick = FilterPageAction(navigator, isDated, 1)
        val modifier =
            Modifier
                .padding(
                    start = TravelTheme.spacing.medium2,
                    top = TravelTheme.spacing.medium1,
                )
                .testTag("roomDetailChipFilters")
        ProviderListComposables.ChipFilters(
            chipFilterState = chipState,
            sortOrder = sortOrder,
            onChange = onChange,
            onFilterClick = onFilterClick,
            onClear = onClear,
            modifier = modifier,
        )
    }
}
