/*
 * Renders the top of a provider's room list. It shows an error banner when no room counts as a
 * result, then the room-type count, then a snackbar host. The snackbar host reports the search
 * error. The snackbar state is created with remember, so it belongs to this item and is rebuilt if
 * the item leaves composition.
 */
package app.provider

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.search.ui.showSnackbar
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.R
import roomdetail.DisplayResultCount

@Composable
internal fun LazyItemScope.ProviderRoomsListItem(
    searchData: ProviderRoomsFinished,
    isDated: Boolean,
    roomsData: List<ProviderRoomCardState>
) {
    val snackbarHostState = remember { SnackbarHostState() }
    val errorMessage = searchData.error
    // With dates selected, only rooms that are still available count as results
    val availabilityFilterCount = if (isDated) {
        roomsData.count { it.room.isRoomAvailable }
    } else {
        roomsData.size
    }
    // The context is read here during composition because the effect's coroutine cannot read
    // composition locals itself.
    val context = LocalContext.current
    if(errorMessage != null) {
        // Keyed on the error, so the snackbar shows once per distinct error rather than on every
        // recomposition.
        LaunchedEffect(errorMessage) {
            errorMessage.showSnackbar(snackbarHostState, context)
        }
    }
    // Example: a dated search with three rooms, none available, gives zero and shows the banner,
    // while the count below still reports three.
    if (availabilityFilterCount == 0) {
        VerticalSpacer(SizeValue(TravelTheme.spacing.medium2))
        ShowErrorBanner(stringResource(R.string.room_search_result_no_matching_room))
    }

    DisplayResultCount(
        numberOfRoomTypes = roomsData.size,
        currentRoomPlanTab = RoomPlanTab.ROOM,
        modifier = Modifier.padding(
            start = TravelTheme.spacing.medium2,
            top = TravelTheme.spacing.medium3,
            end = TravelTheme.spacing.medium2,
            bottom = TravelTheme.spacing.medium2,
        )
    )
    SnackbarHost(hostState = snackbarHostState)
}
