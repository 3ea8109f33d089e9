/*
 * Turns a Compose State into a value that snapshotFlow can observe; kind picks the conversion: a
 * list copy, an Int, a page-visit event keyed by bookmark tab or booking filter, a scrolled-to-top
 * flag, or a plain Boolean.
 */
package app.overlay

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import app.bookmark.BookmarkTab
import app.reservation.ui.FilterModel
import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent

class DerivedStateValue(val stateHolder: State<*>, val kind: Int) : Function0<Any?> {
    /**
     * Any kind outside 0 to 4 reads the state as a Boolean. Every branch casts the state's value,
     * so a value of another type throws ClassCastException.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> (stateHolder.value as Iterable<*>).toList()
        1 -> (stateHolder.value as Number).toInt()
        2 -> PageVisitEvent(
            "Account",
            "HtlDom",
            when (stateHolder.value as BookmarkTab) {
                BookmarkTab.PROVIDER -> "Bookmark_Hotel_List"
                BookmarkTab.PLAN -> "Bookmark_Plan_List"
            },
            "",
        )
        // Negates the result of d() (chosen: the list's canScrollBackward, so true at its top).
        3 -> !(stateHolder.value as LazyListState).canScrollBackward
        4 -> PageVisitEvent(
            "Account",
            "Common",
            when (stateHolder.value as FilterModel) {
                FilterModel.UPCOMING -> "BookingList_Upcoming"
                FilterModel.PAST -> "BookingList_Past"
                FilterModel.CANCELLED -> "BookingList_Cancelled"
            },
            "",
        )
        else -> stateHolder.value as Boolean
    }
}
