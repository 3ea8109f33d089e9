package app.search.filter

import java.time.LocalDate
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import jp.co.valvilio.travel.andro.search.data.Guests
import navargs.DateSelectionData
import navargs.GuestSelectionData

/**
 * A tap on the rooms tab's date/room/guest panel (written from its caller, DateRoomGuestHeader): slot 1 hands
 * [action] the date selection of the stay [dateRange] (check-in, check-out), slot 2 the guest selection of the
 * [dateRange] guests. The page name tells the tab and whether the stay is dated ([expanded]), as the room and
 * plan detail's SearchFormNavigation and GuestSearchClick name theirs.
 */
class SearchActionLambda(
    private val action: Function1<Nothing, Unit>,
    private val dateRange: Any,
    private val tab: RoomPlanTab,
    private val expanded: Boolean,
    private val slot: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val list = if (tab == RoomPlanTab.ROOM) "Room_List" else "Plan_List"
        val dated = if (expanded) "Dated" else "Undated"
        if (slot == 1) {
            val (checkIn, checkOut) = dateRange as Pair<LocalDate, LocalDate?>
            (action as (DateSelectionData) -> Unit)(
                DateSelectionData(checkIn.takeIf { expanded }, checkOut, "Product", "shop_item", "${list}_SearchForm_$dated"),
            )
        } else {
            (action as (GuestSelectionData) -> Unit)(
                GuestSelectionData(dateRange as Guests, "Product", "shop_item", "${list}_SearchForm_RoomGuest_$dated"),
            )
        }
    }
}
