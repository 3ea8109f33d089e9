/*
 * A no-argument callback that opens one of three search screens through SearchNavigation. The
 * actionType picks the screen, and the current value of a shared Compose State supplies its data.
 * Type 0 opens the filter page and type 1 opens date selection through openCustomFilter. Any other
 * value sends guest selection data through navigateToMap. In every branch the page-visit flag is
 * the inverse of bookmarked.
 */
package app.provider

import androidx.compose.runtime.State
import app.rpc.args.SearchNavigation
import jp.co.valvilio.travel.andro.search.data.FilterPageType
import jp.co.valvilio.travel.andro.search.data.Guests
import java.time.LocalDate
import kotlin.Pair
import navargs.DateSelectionData
import navargs.GuestSelectionData

/**
 * Each branch casts stateHolder.value to the type its actionType expects: Boolean, a Pair of dates
 * or Guests. A mismatched pairing throws ClassCastException when the callback runs.
 */
@Suppress("UNCHECKED_CAST")
internal class SearchNavigationAction(
    private val navigator: SearchNavigation,
    private val bookmarked: Boolean,
    private val stateHolder: State<*>,
    private val actionType: Int
) : () -> Unit {
    override fun invoke() {
        when (actionType) {
            0 -> {
                // The state is read on each invocation, so the page chosen follows the state at
                // click time, not at construction.
                val isDated = stateHolder.value as Boolean
                val shouldSendPageVisit = !bookmarked
                // Example: bookmarked true and isDated false give
                // BOOKMARK_SEARCH_HOTEL_LIST_UNDATED, "UndatedList" and "Filter_Undated", and
                // false for both trailing flags.
                navigator.openFilterPage(
                    if (isDated) {
                        if (bookmarked) FilterPageType.BOOKMARK_SEARCH_HOTEL_LIST_DATED
                        else FilterPageType.HOTEL_LIST_DATED
                    } else {
                        if (bookmarked) FilterPageType.BOOKMARK_SEARCH_HOTEL_LIST_UNDATED
                        else FilterPageType.HOTEL_LIST_UNDATED
                    },
                    if (isDated) "DatedList" else "UndatedList",
                    if (isDated) "Filter_Dated" else "Filter_Undated",
                    "search",
                    shouldSendPageVisit,
                    shouldSendPageVisit,
                )
            }
            1 -> {
                val pair = stateHolder.value as Pair<LocalDate?, LocalDate?>
                val shouldSendPageVisit = !bookmarked
                navigator.openCustomFilter(
                    DateSelectionData(
                        checkInDate = pair.first,
                        checkOutDate = pair.second,
                        siteSection = "Search",
                        pageType = "search",
                        pageName = "SearchForm_Date",
                        shouldSendPageVisit = shouldSendPageVisit
                    )
                )
            }
            else -> {
                val guests = stateHolder.value as Guests
                val shouldSendPageVisit = !bookmarked
                navigator.navigateToMap(
                    GuestSelectionData(
                        guests = guests,
                        siteSection = "Search",
                        pageType = "search",
                        pageName = "SearchForm_RoomGuest",
                        shouldSendPageVisit = shouldSendPageVisit
                    )
                )
            }
        }
    }
}
