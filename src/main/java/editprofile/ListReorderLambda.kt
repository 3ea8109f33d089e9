/*
 * Holds two helpers: one builds the onMove callback that moves a dragged item inside a list held
 * in MutableState, the other turns search inputs into a simple search, or null when any is
 * missing.
 */
package editprofile

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.runtime.MutableState
import review.responses.ReviewProfileSns
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.SearchType
import jp.co.valvilio.travel.andro.search.data.toSimpleSearch
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope

internal fun ListReorderLambda(
    state: MutableState<List<ReviewProfileSns>>,
): suspend CoroutineScope.(LazyListItemInfo, LazyListItemInfo) -> Unit =
    { from, to ->
        state.value = state.value.toMutableList().apply {
            // removeAt runs first, so to.index applies to the shortened list; moving index 0 to
            // index 2 in [a, b, c] gives [b, c, a].
            add(to.index, removeAt(from.index))
        }
    }

// Builds a simple search only when both the search type and the guests are set
internal fun combineToSimpleSearch(
    type: SearchType?,
    dates: Pair<LocalDate, LocalDate>,
    guests: Guests?,
) = if (type != null && guests != null) {
    type.toSimpleSearch(dates.first, dates.second, guests)
} else {
    // A missing type or missing guests yields null.
    null
}
