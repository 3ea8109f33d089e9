package app.provider

import androidx.compose.runtime.State
import app.rpc.args.SearchNavigation
import jp.co.valvilio.travel.andro.search.data.FilterPageType
import jp.co.valvilio.travel.andro.search.data.Guests
import java.time.LocalDate
import kotlin.Pair
import navargs.DateSelectionData
import navargs.GuestSelectionData
import tracking.AnalyticsTracker

/**
 * Click handler whose actionType picks the target: 0 opens the filter page, 1 date selection, and
 * any other value guest selection. The value in stateHolder must match the chosen branch, or the
 * cast throws.
 */
internal class SearchNavigationAction(
    private val navigator: SearchNavigation,
    private val bookmarked: Boolean,
    private val stateHolder: State<*>,
    private val actionType: Int
) : () -> Unit {
    override fun invoke() {
        when (actionType) {
            0 -> {
                val isDated = readBoolean(stateHolder)
                // Page-visit events are sent only when the search is not bookmarked.
                val shouldSendPageVisit = !bookmarked
                AnalyticsTracker.openFilter(
                    navigator, 
                    if (isDated) {
                        if (bookmarked) FilterPageType.BOOKMARK_SEARCH_HOTEL_LIST_DATED 
                        else FilterPageType.HOTEL_LIST_DATED
                    } else {
                        if (bookmarked) FilterPageType.BOOKMARK_SEARCH_HOTEL_LIST_UNDATED 
                        else FilterPageType.HOTEL_LIST_UNDATED
                    }, 
                    if (stateHolder.value as Boolean) "DatedList" else "UndatedList", 
                    if (stateHolder.value as Boolean) "Filter_Dated" else "Filter_Undated", 
                    "search",
                    shouldSendPageVisit,
                    shouldSendPageVisit,
                    48
                )
            }
            1 -> {
                // The pair is read as arrival first and departure second.
                val pair = stateHolder.value as Pair<LocalDate, LocalDate>
                val shouldSendPageVisit = !bookmarked
                navigator.openCustomFilter(
                    DateSelectionData(
                        arrival = pair.first,
                        departure = pair.second,
                        screenId = "Search",
                        pageVisitCategoryId = "search",
                        pageVisitActionId = "SearchForm_Date",
                        shouldSendPageVisit = shouldSendPageVisit
                    )
                )
            }
            else -> {
                // Every actionType other than 0 and 1 ends up here.
                val guests = stateHolder.value as Guests
                val shouldSendPageVisit = !bookmarked
                navigator.navigateToMap(
                    GuestSelectionData(
                        guests = guests,
                        screenId = "Search",
                        pageVisitCategoryId = "search",
                        pageVisitActionId = "SearchForm_RoomGuest",
                        shouldSendPageVisit = shouldSendPageVisit
                    )
                )
            }
        }
    }
}
