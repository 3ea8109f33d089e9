/*
 * Builds the hotel reservation screen as a composable callable. It is a scrollable column holding
 * the hotel summary, a divider, the booking detail and, when present, the room details. The
 * summary receives four callbacks: open the hotel's room plan, show the address in a map app, open
 * the dialer, and copy text to the clipboard. The copy callback confirms with a snackbar on the
 * shared host. All data comes from the hotel given at construction, and the scaffold's padding is
 * applied before scrolling.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.rpc.args.SearchNavigation
import jp.co.valvilio.travel.andro.R.string as Strings
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.text.AnnotatedString
import java.util.Locale
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import provider.data.ProviderDetailTab
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.reservation.data.Hotel

internal class HotelReservationLambda(
    private val hotel: Hotel,
    private val externalNavigator: SearchNavigation,
    private val snackbarHostState: SnackbarHostState
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .verticalScroll(scrollState),
        ) {
            val context = LocalContext.current
            val clipboardManager = LocalClipboardManager.current
            val coroutineScope = rememberCoroutineScope()
            val clipboardLabel = stringResource(Strings.clipboard_label_hotel_tell)
            // showSnackbar suspends until the snackbar is dismissed, so the copy callback launches
            // it in a composition-bound scope instead of waiting inside the click.
            val clipboardScope = rememberCoroutineScope()
            val name = hotel.hotelName
            val snackbarHostStateValue = snackbarHostState
            val externalNavigatorValue = externalNavigator
            HotelInfoSummary(
                hotel.hotelTelNo,
                name,
                hotel.address,
                // The hotel's page opens on its overview tab, rooms first.
                { externalNavigatorValue.openRoomPlan(hotel.hotelNo, ProviderDetailTab.OVERVIEWS, RoomPlanTab.ROOM, false, false) },
                {
                    // Null or empty addresses open nothing; a map app shows the address.
                    val address = hotel.address
                    if (!address.isNullOrEmpty()) {
                        // The address is URL-encoded into a geo query with 0,0 coordinates, so the
                        // map app searches by text. FLAG_ACTIVITY_NEW_TASK allows starting from a
                        // context that is not an Activity.
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(String.format(Locale.getDefault(), "geo:0,0?q=%s", Uri.encode(address)))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    }
                },
                { phone -> context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) },
                { text ->
                    clipboardManager.setText(AnnotatedString(text))
                    clipboardScope.launch { snackbarHostStateValue.showSnackbar(clipboardLabel) }
                }
            )
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = TravelTheme.spacing.small3,
                color = TravelTheme.colors.canvasHigh
            )
            BookingDetail(hotel, Modifier.fillMaxWidth())
            val roomDetails = hotel.roomDetails
            if (!roomDetails.isNullOrEmpty()) {
                // Null room entries are dropped and the rest are wrapped in an immutable list; a
                // null or empty list shows no room section.
                RoomDetail(roomDetails.filterNotNull().toImmutableList())
            }
        }
    }
}
