/*
 * Draws the search header of the provider list in two parts: a top row with a close button and a
 * centred title, then a search field and a full-width search button. The search field summarises
 * the search type, the dates and the guests. The composable reads the passed State objects on each
 * recomposition. It hands the same navigator and searchNavigation to every click action, so all of
 * them go through one navigator. The search button's action receives all of the states together.
 */
package app.provider

import actions.NavigationAction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import java.time.LocalDate
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.component.TravelFilledButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIconButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.component.search.SearchComponent
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Close
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.iconSize
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.SearchType
import jp.co.valvilio.travel.andro.search.data.kidsCount
import app.rpc.args.SearchNavigation
import navigator.NavigatorResult
import searchaction.SearchButtonAction
import searchflow.SearchFlow

/**
 * The composable view of the search header in the provider list screen.
 */
@Composable
internal fun ProviderListSearchHeader(
    onClear: NavigationAction,
    searchTypeState: State<SearchType?>,
    datesState: State<Pair<LocalDate?, LocalDate?>>,
    guestsState: State<Guests>,
    navigator: ProviderListNavigator,
    searchNavigation: SearchNavigation,
    dateSelectionState: State<Pair<LocalDate?, LocalDate?>>,
    resourceProvider: State<Boolean>,
    searchFlow: SearchFlow,
    navigatorResult: NavigatorResult,
    roomCountState: androidx.compose.runtime.l0_2,
) {
    // The outer Column stacks the title row above the search area.
    Column {
        // A Box lets the close button and the title share one full-width row, each placed by its
        // own align rather than side by side.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = TravelTheme.spacing.medium2)
        ) {
            // onClear runs when the close icon is tapped; the icon sits at the start edge with
            // small padding around it.
            TravelIconButton(
                IconResource.ImageVector(Icons.Outlined.Close),
                onClear,
                Modifier
                    .align(Alignment.CenterStart)
                    .padding(TravelTheme.spacing.small2),
                iconSize = iconSize.medium1,
            )
            // The title is centred in the whole row whatever the close button's width, because the
            // Box overlaps its children instead of dividing the space.
            TravelText(
                stringResource(2131887774),
                Modifier.align(Alignment.Center),
                TravelTheme.colors.onCanvasPrimary,
                TravelTheme.typography.bodyMedium.copy(fontWeight = a1.t_2.m),
            )
        }
        // The search area is padded on the sides and bottom but not on top, so it sits directly
        // under the title row.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    bottom = TravelTheme.spacing.medium3,
                    start = TravelTheme.spacing.medium2,
                    end = TravelTheme.spacing.medium2,
                )
        ) {
            // Text shown in the search field for the current search type
            val searchText = when (searchTypeState.value) {
                is SearchType.AreaSearch -> (searchTypeState.value as SearchType.AreaSearch).area.name
                is SearchType.LocationSearch -> stringResource(
                    (searchTypeState.value as SearchType.LocationSearch).topBarText.label
                )
                is SearchType.KeywordSearch -> (searchTypeState.value as SearchType.KeywordSearch).suggestion.suggestion
                is SearchType.BookmarkSearch, null -> ""
            }
            // Dates and guests are read from their State values here, so a change in any of them
            // recomposes the field. isDateSelected checks only the check-in date: a pair of (date,
            // null) counts as selected, while (null, date) does not. Each click action gets the
            // shared navigator and searchNavigation, plus the state it relates to.
            SearchComponent(
                searchText = searchText,
                checkInDate = datesState.value.first,
                checkOutDate = datesState.value.second,
                roomCount = guestsState.value.nRooms,
                adultCount = guestsState.value.nAdults,
                childCount = guestsState.value.kidsCount,
                isDateSelected = datesState.value.first != null,
                onSearchTypeClick = SearchFieldAction(navigator, searchNavigation, searchTypeState, dateSelectionState, 0),
                onDateClick = SearchFieldAction(navigator, searchNavigation, datesState, resourceProvider, 1),
                onGuestsClick = NavigationAction(navigator, searchNavigation, guestsState, 24),
            )
            // The button's action is built from all of the header's states and navigation objects.
            // The test tag gives UI tests a fixed handle for finding this button.
            TravelFilledButton(
                stringResource(2131887775),
                SearchButtonAction(
                    navigator,
                    searchNavigation,
                    searchFlow,
                    navigatorResult,
                    searchTypeState,
                    datesState,
                    guestsState,
                    roomCountState,
                    dateSelectionState,
                ),
                Modifier
                    .padding(top = TravelTheme.spacing.medium3)
                    .testTag("providerListSearchButton"),
                size = ButtonSize.Large,
            )
        }
    }
}
