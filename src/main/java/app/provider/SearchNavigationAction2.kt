/*
 * Runs one of two search actions chosen by index. It reads two State holders whose value types
 * depend on that index. Index 0 expects a nullable SearchType and a list of AreaLayer, and any
 * other index expects a date pair and a Boolean.
 */
package app.provider

import androidx.compose.runtime.State
import app.rpc.args.SearchNavigation
import navargs.DateSelectionData
import java.time.LocalDate
import jp.co.valvilio.travel.andro.search.data.AreaLayer
import jp.co.valvilio.travel.andro.search.data.SearchType
import kotlin.Pair

@Suppress("UNCHECKED_CAST")
class SearchNavigationAction2(
    private val index: Int,
    private val searchForm: SearchViewModel,
    private val externalNavigator: SearchNavigation,
    private val first: State<*>,
    private val second: State<*>,
) : () -> Unit {

    override fun invoke() {
        when (index) {
            // The form is reset before the search type and highlighted areas are applied, and only
            // then are the external filters cleared.
            0 -> {
                searchForm.resetSearch()
                searchForm.applySearchType(
                    searchType = first.value as SearchType?,
                    highlightedAreas = second.value as List<AreaLayer>
                )
                externalNavigator.clearFilters()
            }

            else -> {
                val dates =
                    first.value as Pair<LocalDate?, LocalDate?>
                val isFilteringWithDates =
                    second.value as Boolean
                // The date screen receives the current check-in and check-out dates, which may be
                // null, along with fixed section, page type and page name strings. The undated
                // button appears only when dates are already filtering the search.
                externalNavigator.openCustomFilter(
                    DateSelectionData(
                        checkInDate = dates.first,
                        checkOutDate = dates.second,
                        siteSection = "Search",
                        pageType = "search",
                        pageName = "SearchForm_Date",
                        showUndatedButton = isFilteringWithDates
                    )
                )
            }
        }
    }

}
