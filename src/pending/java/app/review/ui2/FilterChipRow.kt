/*
 * Fills the list scope it receives, in order: a filter button item, a sort order item, then one
 * item for each entry of topSelectedChip. The constructor values are passed into the content
 * objects for those items, so no state is kept between calls.
 */
package app.review.ui2

import androidx.compose.runtime.State
import app.search.ui.IndexedDispatchLambda
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis

class FilterChipRow(
    @JvmField val topSelectedChip: qe.c_2<*>,
    @JvmField val chipSpacing: Float,
    @JvmField val onFiltersClick: () -> Unit,
    @JvmField val rowSpacing: Float,
    @JvmField val isSelectedFiltersExceptTopicFiltersEmpty: State<*>,
    @JvmField val selectedSortOrder: SortOrderBasis,
    @JvmField val onOrderingClick: () -> Unit,
    @JvmField val onFilterChipClick: Function1<*, *>,
) : Function1<F.E_2, Unit> {

    override fun invoke(lazyListScope: F.E_2) {
        val filterButton = FilterButtonItemContent(
            chipSpacing,
            onFiltersClick,
            rowSpacing,
            isSelectedFiltersExceptTopicFiltersEmpty
        )
        F.E_2.a(lazyListScope, null, i0.r_2(filterButton, true, -441317393), 3)

        val sortOrder = SortOrderItemContent(selectedSortOrder, onOrderingClick)
        F.E_2.a(lazyListScope, null, i0.r_2(sortOrder, true, 1334986840), 3)

        // The chip items are added in one call. The count comes from topSelectedChip.size, and
        // IndexedDispatchLambda derives each item's key from ReviewListKeys.contentType and the
        // chip collection.
        val size: Int = topSelectedChip.size
        val keys = IndexedDispatchLambda(28, ReviewListKeys.contentType, topSelectedChip)
        val contentProvider = ReviewListItemContent(topSelectedChip, onFilterChipClick)
        val content = i0.r_2(contentProvider, true, -632812321)
        (lazyListScope as F.l_2).m(size, null, keys, content)
    }
}
