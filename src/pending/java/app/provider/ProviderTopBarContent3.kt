package app.provider

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.google.android.gms.internal.measurement.g2_2
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.SearchType
import kotlinx.coroutines.CoroutineScope
import java.time.LocalDate

@Composable
internal fun ProviderTopBarContent(
    searchType: SearchType?,
    sharedViewModel: SharedViewModel,
    date: Pair<LocalDate, LocalDate>,
    backAction: () -> Unit,
    navToSearch: () -> Unit,
    cancelSearch: () -> Unit,
    sortOrder: SortOrderBasis,
    filtered: Boolean,
    guests: Guests,
    showFilterDialog: () -> Unit,
    toggleDisplayTypeActionEvent: () -> Unit,
    filterAction: (Any?) -> Unit,
    toMapAction: () -> Unit,
    retrySearchAction: () -> Unit,
    coroutineScope: CoroutineScope,
    listState: LazyListState,
    isPagingViewVisible: MutableState<Boolean>,
) {
    Column {
        // Bookmark searches and a missing search type both give an empty title; only location
        // searches read their label from string resources.
        val title = when (searchType) {
            is SearchType.AreaSearch -> searchType.area.name
            is SearchType.LocationSearch -> stringResource(searchType.topBarText.label)
            is SearchType.KeywordSearch -> searchType.suggestion.suggestion
            is SearchType.BookmarkSearch, null -> ""
        }
        val chips = g2_2.c0(sharedViewModel)
        val modifier = Modifier.testTag("providerListTopBar")
        // Rebuilt only when cancelSearch changes, so recompositions reuse the same wrapper.
        val onCancelSearch = remember(cancelSearch) { WrappedAction(cancelSearch, 2) }
        // Not remembered, so a new instance is created on every recomposition.
        val topBarActions = TopBarActions(filterAction, toMapAction, retrySearchAction, coroutineScope, listState, 9)
        // Remembered without a key, so it keeps the first isPagingViewVisible state it was given.
        val showPagingView = remember { StateAction(isPagingViewVisible, 4) }

        // The sixth parameter of the top bar keeps its default value
        ProviderTopBar(
            title,
            date,
            backAction,
            navToSearch,
            modifier,
            chips = chips,
            cancelSearch = onCancelSearch,
            topBarActions = topBarActions,
            showPagingView = showPagingView,
            sortOrder = sortOrder,
            filtered = filtered,
            guests = guests,
            showFilterDialog = showFilterDialog,
            toggleDisplayTypeActionEvent = toggleDisplayTypeActionEvent,
        )
    }
}
