/*
 * Shows a bookmark search card in a dialog where the user picks dates and guests, then starts a
 * search over a set of bookmarked providers. BookmarkSearchCard only draws the values and
 * callbacks it is given. BookmarkSearchScreen reads the dates and guests from the view model's
 * state flows and sends date and guest picker results back into the view model. When a flow
 * changes, the screen recomposes and the card redraws with the new values. BookmarkSearchCardHost
 * connects the card's clicks to the external navigator and to the save-then-search step.
 */
package app.bookmark

import java.time.LocalDate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel

import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.component.TravelFilledButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIconButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.component.search.SearchComponent
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Close
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.kidsCount

import android.view.Gravity
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider
import androidx.lifecycle.viewModelScope
import app.rpc.args.DateSelectionResultArgs
import app.rpc.args.GuestSelectionResultArgs
import app.rpc.args.SearchNavigation as ExternalNavigator
import app.search.navigation.DateSelectionScreenDestination
import app.search.navigation.GuestSelectionScreenDestination
import app.search.filter.NavigationHandler
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import jp.co.valvilio.travel.andro.search.data.SearchType
import kotlinx.coroutines.launch
import provider.data.MapListState

import kotlin.Pair

/**
 * Has no state of its own: it draws only the dates and guests passed in, and each click calls one
 * of the given callbacks.
 */
@Composable
fun BookmarkSearchCard(
    dates: Pair<LocalDate?, LocalDate?>,
    guests: Guests,
    onBackClick: () -> Unit,
    onCalendarClick: ((Pair<LocalDate?, LocalDate?>) -> Unit),
    onRoomGuestClick: ((Guests) -> Unit),
    onSearchClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Holds the theme object so the spacing, colour, icon-size and typography values below are
    // read from it.
    val theme = TravelTheme
    // The caller's modifier applies only to the header Box, after its full width and top padding,
    // not to this outer Column.
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        horizontalAlignment = Alignment.Start,
    ) {
        // Header: close button on the left, title centered
        Box(
            modifier = Modifier.fillMaxWidth().padding(top = theme.spacing.medium2).then(modifier),
        ) {
            // Sits at the start edge of the header Box, so the centred title below stays centred
            // across the full width.
            TravelIconButton(
                icon = IconResource.ImageVector(Icons.Outlined.Close),
                onClick = onBackClick,
                modifier = Modifier.align(Alignment.CenterStart).padding(theme.spacing.small2),
                iconSize = theme.iconSize.medium1,
            )
            TravelText(
                text = stringResource(id = R.string.g_bookmark_search_hint),
                modifier = Modifier.align(Alignment.Center),
                color = theme.colors.onCanvasPrimary,
                style = theme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
            )
        }
        // Side and bottom padding apply only to the search summary and the button, not to the
        // header.
        Column(
            modifier = Modifier.fillMaxWidth().padding(
                start = theme.spacing.medium2,
                end = theme.spacing.medium2,
                bottom = theme.spacing.medium3,
            ),
        ) {
            // hasDates depends only on the check-in date, so a range with a start but no end still
            // counts as having dates. Keyword entry is off and the whole-component click does
            // nothing, so only the date and room/guest areas respond.
            SearchComponent(
                hasDates = dates.first != null,
                onDateClick = { onCalendarClick.invoke(dates) },
                onRoomGuestClick = { onRoomGuestClick.invoke(guests) },
                onClick = {},
                placeholder = "",
                checkIn = dates.first,
                checkOut = dates.second,
                rooms = guests.nRooms,
                adults = guests.nAdults,
                kids = guests.kidsCount,
                isKeywordEnabled = false,
            )
            // The top padding separates the button from the search summary above it.
            TravelFilledButton(
                textString = stringResource(R.string.g_bookmark_search_button),
                onClick = onSearchClick,
                modifier = Modifier.padding(top = theme.spacing.medium3),
                size = ButtonSize.Large,
            )
        }
    }
}

/**
 * The view model comes from hiltViewModel() by default, so it is scoped to the current navigation
 * entry unless the caller passes one in.
 */
@Composable
fun BookmarkSearchScreen(
    providerIds: String,
    navigator: DestinationsNavigator,
    dateResultArgs: ResultRecipient<DateSelectionScreenDestination, DateSelectionResultArgs>,
    guestResultArgs: ResultRecipient<GuestSelectionScreenDestination, GuestSelectionResultArgs>,
    externalNavigator: ExternalNavigator,
    viewModel: BookmarkSearchViewModel = hiltViewModel(),
) {
    // Because of the delegated properties, a new value in either flow recomposes this screen and
    // redraws the card.
    val dateRange by viewModel.dateRange.collectAsState()
    val guests by viewModel.guests.collectAsState()
    // navigateUp() returns a Boolean, so the trailing Unit gives the lambda the () -> Unit type
    // the card expects.
    val onBackClick = { navigator.navigateUp(); Unit }
    // Each picker result goes to the view model, which updates the flow collected above, so the
    // card then shows the newly chosen values.
    dateResultArgs.onResult { viewModel.onDateResult(it) }
    guestResultArgs.onResult { viewModel.onGuestResult(it) }
    TravelTheme {
        BookmarkSearchCardHost(
            providerIds,
            onBackClick = onBackClick,
            externalNavigator,
            viewModel,
            dateRange,
            guests,
        )
    }
}

/**
 * Preview only, shown in the Japanese locale with empty dates and default guests, so the card
 * appears in its no-dates state.
 */
@Preview(showBackground = true, locale = "ja")
@Composable
fun PreviewBookmarkSearchCard() {
    TravelTheme {
        BookmarkSearchCard(
            dates = Pair(null, null),
            guests = Guests(),
            onBackClick = {},
            onCalendarClick = {},
            onRoomGuestClick = {},
            onSearchClick = {},
        )
    }
}

/**
 * The search card inside the dialog (written from its compiled form BookmarkSearchContent): the
 * dialog window sits at the top; the pickers open seeded with the shown values; search saves the
 * search and sort order, then starts the bookmark search over [providerIds].
 */
@Composable
fun BookmarkSearchCardHost(
    providerIds: String,
    onBackClick: () -> Unit,
    externalNavigator: ExternalNavigator,
    viewModel: BookmarkSearchViewModel,
    dateRange: Pair<LocalDate?, LocalDate?>,
    guests: Guests,
) {
    (LocalView.current.parent as? DialogWindowProvider)?.window?.setGravity(Gravity.TOP)
    // A new NavigationHandler is built on each picker click rather than kept across
    // recompositions. Each one gets the external navigator and a fixed number, 5 for dates and 6
    // for guests.
    BookmarkSearchCard(
        dates = dateRange,
        guests = guests,
        onBackClick = onBackClick,
        onCalendarClick = { NavigationHandler(externalNavigator, 5).invoke(it) },
        onRoomGuestClick = { NavigationHandler(externalNavigator, 6).invoke(it) },
        onSearchClick = {
            // Dates and guests are read when clicked; the save runs in viewModelScope.
            viewModel.viewModelScope.launch {
                // The value returned by SaveSearchAndSort is invoked at once. The result count is
                // the length of the comma split: "a,b,c" gives 3, and an empty string gives 1.
                SaveSearchAndSort(viewModel, dateRange.first, dateRange.second, guests, providerIds) {
                    // The count is the number of comma-separated ids.
                    externalNavigator.startSearch(SearchType.BookmarkSearch(providerIds), MapListState.BOOKMARK, providerIds.split(",").size)
                }()
            }
        },
    )
}
