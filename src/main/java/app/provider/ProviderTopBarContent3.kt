package app.provider

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.SearchType
import kotlinx.coroutines.CoroutineScope
import java.time.LocalDate

@Composable
internal fun ProviderTopBarContent(
    searchType: SearchType?,
    sharedViewModel: ChipFilterState,
    date: Pair<LocalDate?, LocalDate?>,
    backAction: () -> Unit,
    navToSearch: () -> Unit,
    cancelSearch: () -> Unit,
    sortOrder: SortOrderBasis,
    filtered: Boolean,
    guests: Guests,
    showFilterDialog: () -> Unit,
    toggleDisplayTypeActionEvent: () -> Unit,
    filterAction: (BaseFilter.Filter.Standalone) -> Unit,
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
        val chips = sharedViewModel.toImmutableList()
        val modifier = Modifier.testTag("providerListTopBar")
        // Rebuilt only when cancelSearch changes, so recompositions reuse the same wrapper.
        // (WrappedAction kind 2, declared nowhere: written in place as the call it wraps.)
        val onCancelSearch = remember(cancelSearch) { { cancelSearch() } }
        // Not remembered, so a new instance is created on every recomposition.
        // (TopBarActions kind 9, declared nowhere: written in place from its inputs: a chip's filter is removed, the
        // two actions run, and the list goes back to its top.)
        val topBarActions = { filter: BaseFilter.Filter.Standalone ->
            filterAction(filter)
            toMapAction()
            retrySearchAction()
            coroutineScope.launch { listState.scrollToItem(0) }
            Unit
        }
        // Remembered without a key, so it keeps the first isPagingViewVisible state it was given.
        // (StateAction kind 4, declared nowhere: written in place as the flag it sets, which shows the sort sheet.)
        val showPagingView = remember { { isPagingViewVisible.value = true } }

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
