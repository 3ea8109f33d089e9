/*
 * Composes the news chip filter row as a lazy-list item: a small3 spacer, then the filters. The
 * filters get the chips, sort order and callbacks unchanged. Filter changes, clear and apply are
 * all handled by the caller's lambdas.
 */
package app.preview

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.ImmutableList

class YadoNewsChipFiltersItem(
    val chips: ImmutableList<*>,
    val sortOrder: SortOrderBasis,
    val onFilterChange: (ImmutableList<*>) -> Unit,
    val onClear: () -> Unit,
    val onApply: () -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        VerticalSpacer(
            size = SizeValue(TravelTheme.spacing.small3),
        )
        // The padding is medium1 horizontally and small2 vertically. It is added below the small3
        // spacer, so the top gap is their sum.
        YadoNewsChipFilters(
            chipsState = chips,
            sortOrder = sortOrder,
            onFilterChange = onFilterChange,
            onClear = onClear,
            onApply = onApply,
            modifier = Modifier
                .padding(
                    horizontal = TravelTheme.spacing.medium1,
                    vertical = TravelTheme.spacing.small2
                )
                .testTag("providerDetailYadoNewsChipFilters")
        )
    }

}
