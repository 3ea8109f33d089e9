/*
 * Draws a horizontally scrolling row of tappable text chips: the filter-page label, the current
 * sort order with a down arrow, then one label per chosen filter. Each chip only calls a callback,
 * and the row keeps no state besides its scroll position. What the row shows therefore comes
 * entirely from chipFilterState and sortOrder.
 */
package app.provider

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.search.data.BaseFilter

/**
 * Written from its caller (ChipFiltersItem, the room detail's chip row): the filter page button, the
 * order (its tap is the caller's [onClear], the ordering click) and the chosen filters, a tap on one
 * handing it to [onChange]; drawn as PlanDetailKt draws the plan detail's row.
 */
object ProviderListComposables {
    /**
     * The row is stateless: a removed chip disappears only after the caller drops it from
     * chipFilterState in response to onChange.
     */
    @Composable
    fun ChipFilters(
        chipFilterState: ChipFilterState,
        sortOrder: SortOrderBasis,
        onChange: (BaseFilter.Filter.Standalone) -> Unit,
        onFilterClick: () -> Unit,
        onClear: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // rememberScrollState keeps the scroll offset across recompositions, so a row wider than
        // the screen stays where the user left it when the filters change.
        Row(
            modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small3),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TravelText(
                stringResource(R.string.filterTitle),
                Modifier.clickable(onClick = onFilterClick).padding(vertical = TravelTheme.spacing.small3).testTag("roomDetailFilters"),
                color = TravelTheme.colors.primary,
                style = TravelTheme.typography.bodySmall,
            )
            // The label is the sort order's string resource followed by " ▾". This chip pads on
            // all sides, while the filter chip pads only vertically.
            TravelText(
                stringResource(sortOrder.textRes) + " ▾",
                Modifier.clickable(onClick = onClear).padding(TravelTheme.spacing.small3).testTag("roomDetailSortOrder"),
                color = TravelTheme.colors.primary,
                style = TravelTheme.typography.bodySmall,
            )
            // The chips appear in chipFilterState's iteration order; an empty state leaves just
            // the two leading chips.
            for (filter in chipFilterState) {
                // filterLabel gives a generic filter its name, a price range its formatted text
                // and any other filter its toString(). These chips carry no testTag, unlike the
                // two before them.
                TravelText(
                    filterLabel(filter) + " ×",
                    Modifier.clickable { onChange(filter) }.padding(TravelTheme.spacing.small3),
                    style = TravelTheme.typography.bodySmall,
                )
            }
        }
    }
}
