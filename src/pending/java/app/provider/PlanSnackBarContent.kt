/*
 * Renders the current snackbar from the host state. First it derives a flag from the room state
 * and the search type. It then casts the host state to SnackbarMessage and uses the message kind
 * and that flag to choose how the snackbar is dismissed. The message text is compared with known
 * strings to choose the icon, and everything is passed to TravelSnackBar together with a callback
 * that dismisses the host state.
 */
package app.provider

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.sheet.HostSnackbarState
import app.sheet.Kind
import app.sheet.SnackbarMessage
import app.sheet.SnackbarHostState
import jp.co.valvilio.travel.andro.design.foundation.component.SnackBarDismissStatus
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSnackBar
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Warning
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.CircleCheck
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Info
import jp.co.valvilio.travel.andro.search.data.LocationSearchType
import jp.co.valvilio.travel.andro.search.data.SearchType

/** Snackbar content: picks the dismiss behaviour from the message kind and the room state,
 *  and the icon from the message text. */
class PlanSnackBarContent(
    private val snackBarState: SnackbarHostState,
    private val context: Context,
    private val state: RoomMarker,
    private val doneMessage: String,
    private val failMessage: String,
    private val pendingMessage: String,
    private val searchType: SearchType?,
) {

    @Composable
    operator fun invoke(it: HostSnackbarState) {
        // The flag is true only when rooms have loaded with an empty provider list and the search
        // is not a map-search-area location search. For example, Loaded with no providers and
        // AreaSearch gives true, while the same case with LocationSearch and MAP_SEARCH_AREA gives
        // false.
        val disableCheapestRoomsButton = when (state) {
            is RoomMarkerLoading -> false

            is RoomMarkerError -> false

            is RoomMarkerLoaded -> if (state.providers.isNotEmpty()) {
                false
            } else {
                when (searchType) {
                    is SearchType.AreaSearch -> true
                    is SearchType.KeywordSearch -> true
                    is SearchType.BookmarkSearch -> true
                    is SearchType.LocationSearch -> when (searchType.topBarText) {
                        LocationSearchType.NORMAL -> true
                        LocationSearchType.MAP_SEARCH_AREA -> false
                    }

                    // A missing search type is treated like the non-map searches and gives true.
                    null -> true
                }
            }
        }
        // The cast throws if the host state is not a SnackbarMessage.
        val snack = (it as SnackbarMessage).snackBar
        val sbStatus = when (snack.kind) {
            Kind.Temporary -> SnackBarDismissStatus.SelfDismiss(4000L)
            // Persistent snackbars stay until dismissed by hand when the flag is true; otherwise
            // they close after 8000 ms, twice the Temporary duration.
            Kind.Persistent -> if (disableCheapestRoomsButton) {
                SnackBarDismissStatus.Manual()
            } else {
                SnackBarDismissStatus.SelfDismiss(8000L)
            }

            Kind.Indefinite -> SnackBarDismissStatus.Manual()
        }
        // The warning check runs first, so a text equal to both the fail message and the done
        // message still gets the warning icon. Any text that matches none of these strings gets
        // the info icon.
        val icon = if (snack.message == context.getString(R.string.error_default_message) || snack.message == failMessage) IconResource.ImageVector(Icons.Filled.Warning)
        else if (snack.message == doneMessage || snack.message == pendingMessage) IconResource.ImageVector(Icons.Outlined.CircleCheck)
        else IconResource.ImageVector(Icons.Outlined.Info)

        TravelSnackBar(
            snackBarState = snackBarState,
            message = snack.message,
            icon = icon,
            subMessage = snack.description.orEmpty(),
            onDismiss = remember(it) { { it.dismiss() } },
            state = sbStatus,
        )
    }
}
