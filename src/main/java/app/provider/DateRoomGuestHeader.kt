/*
 * Renders the date, room and guest panel as one lazy-list item. The constructor fixes the date
 * range, guests, tab, expanded flag and two change callbacks. Invoking it splits Guests into
 * counts and hides check-in unless expanded. It then wraps each callback with the tab, expanded
 * flag and a slot number before handing everything to DateRoomGuestPanel.
 */
package app.provider

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import java.time.LocalDate
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.kidsCount
import app.search.filter.SearchActionLambda
import navargs.DateSelectionData
import navargs.GuestSelectionData

/**
 * invoke extends LazyItemScope, so it can only be called from inside a lazy list's item content.
 */
class DateRoomGuestHeader(
	private val dateRange: Pair<LocalDate, LocalDate?>,
	private val guests: Guests,
	private val onDateChange: (DateSelectionData) -> Unit,
	private val tab: RoomPlanTab,
	private val expanded: Boolean,
	private val onGuestChange: (GuestSelectionData) -> Unit,
) {
	@Composable
	operator fun LazyItemScope.invoke() {
		// The check-in and check-out dates, as passed to the panel below.
		val checkIn = dateRange.first
		val checkOut = dateRange.second
		val nRooms = guests.nRooms
		val nAdults = guests.nAdults
		val kidsCount = guests.kidsCount
		// An undated stay (expanded false, the tab's isDated) shows no check-in: the panel's placeholder.
		val shownCheckIn = checkIn.takeIf { expanded }
		val onDateChangeAction = SearchActionLambda(
			action = onDateChange,
			dateRange = dateRange,
			tab = tab,
			expanded = expanded,
			slot = 1,
		)
		val onGuestChangeAction = SearchActionLambda(
			action = onGuestChange,
			dateRange = guests,
			tab = tab,
			expanded = expanded,
			slot = 2,
		)
		// The background is applied before the test tag, so the tagged node covers the painted
		// canvas.
		val modifier = Modifier
			.background(TravelTheme.colors.canvas)
			.testTag("providerDetailRoomPlanDateRoomGuestPanel")
		DateRoomGuestPanel(nRooms, nAdults, kidsCount, shownCheckIn, checkOut, onDateChangeAction, onGuestChangeAction, modifier)
	}
}
