package app.provider

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.bookmark.SearchNavigationAction as ReSearchAction
import app.rpc.args.ProviderReSearchResultArgs
import app.rpc.args.SearchNavigation
import app.search.navigation.KeywordSearchScreenDestination
import com.google.android.gms.location.LocationResult
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import java.time.LocalDate
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelFilledButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelNavigatorHeader
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon
import jp.co.valvilio.travel.andro.design.foundation.component.search.SearchDateRoomGuestComponent
import jp.co.valvilio.travel.andro.design.foundation.component.search.SearchInput
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.search.data.AreaLayer
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.getKidsCount
import jp.co.valvilio.travel.andro.search.data.SearchType

/**
 * The re-search panel (written from its caller, as the home search panel): the place, the dates
 * and the rooms and guests of the current search. The place opens the area list or the keyword
 * search, the dates and guests their pickers (through the compiled handlers SearchNavigationAction2 and
 * SearchNavigationAction); the search button (the code's handler app.bookmark.SearchNavigationAction) saves the
 * search and returns to the results.
 */
@Composable
internal fun ProviderReSearchContent(
    onDismiss: () -> Unit,
    searchType: State<SearchType?>,
    dates: State<Pair<LocalDate?, LocalDate?>>,
    guests: State<Guests>,
    viewModel: SearchViewModel,
    externalNavigator: SearchNavigation,
    highlightedAreas: State<List<AreaLayer>>,
    isNotKeywordSearch: State<Boolean>,
    navigator: DestinationsNavigator,
    resultNavigator: ResultBackNavigator<ProviderReSearchResultArgs>,
    locationUpdates: State<LocationResult?>,
    isFromMapView: Boolean,
) {
    Column(Modifier.fillMaxWidth()) {
        TravelNavigatorHeader(
            stringResource(R.string.search_submit_button),
            TravelTheme.colors.onCanvasPrimary,
            HeaderNavigationIcon.Close(),
            onDismiss,
            textStyle = TravelTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
        )
        Column(Modifier.padding(TravelTheme.spacing.medium2)) {
            // A keyword search shows its keyword in the keyword field, every other place in the area field.
            SearchInput(
                placeholderResId = R.string.areaSelectLabel,
                text = if (isNotKeywordSearch.value) placeName(searchType.value) else "",
                modifier = Modifier.fillMaxWidth().testTag("reSearchAreaInput"),
                onClick = SearchNavigationAction2(0, viewModel, externalNavigator, searchType, highlightedAreas),
            )
            SearchInput(
                placeholderResId = R.string.keywordSearchHint,
                text = (searchType.value as? SearchType.KeywordSearch)?.suggestion?.suggestion.orEmpty(),
                modifier = Modifier.fillMaxWidth().padding(top = TravelTheme.spacing.small3).testTag("reSearchKeywordInput"),
                onClick = { navigator.navigate(KeywordSearchScreenDestination) },
            )
            SearchDateRoomGuestComponent(
                rooms = guests.value.nRooms,
                adults = guests.value.nAdults,
                children = guests.value.getKidsCount(),
                calendarCheckInDate = dates.value.first,
                calendarCheckOutDate = dates.value.second,
                // An airport, onsen or station keyword search needs dates: its picker offers no undated button.
                onCalendarClick = SearchNavigationAction2(1, viewModel, externalNavigator, dates, isNotKeywordSearch),
                onRoomsGuestsClick = SearchNavigationAction(externalNavigator, false, guests, 2),
                modifier = Modifier.padding(top = TravelTheme.spacing.small3),
            )
            TravelFilledButton(
                textString = stringResource(R.string.search_submit_button),
                // The code's handler: a location search runs around the last position received (a map-area search
                // keeps its area), no search type resets the search and its filters.
                onClick = ReSearchAction(viewModel, externalNavigator, {
                    resultNavigator.navigateBack(ProviderReSearchResultArgs(1, isFromMapView))
                }, searchType, dates, guests, locationUpdates, highlightedAreas),
                modifier = Modifier.fillMaxWidth().padding(top = TravelTheme.spacing.medium2).testTag("reSearchButton"),
            )
        }
    }
}

private fun placeName(type: SearchType?): String = when (type) {
    is SearchType.AreaSearch -> type.area.name
    is SearchType.KeywordSearch -> type.suggestion.suggestion
    is SearchType.LocationSearch, is SearchType.BookmarkSearch, null -> ""
}
