/*
 * Renders the provider-list screen from a RoomMarker state. Content works in three steps. It first
 * derives an error and a loaded flag from the state and starts one of two keyed effects:
 * errorDialogCoroutine when there is an error, and LoadStateHandler otherwise. It then draws the
 * loading, loaded or empty body, wrapping the loaded-state callbacks in remembered lambdas before
 * they reach ProviderStateLoaded. Finally, it shows the sort bottom sheet while sortSheetVisible
 * is true; the sheet's own selection callback hides it, clears that flag and scrolls the list to
 * the top.
 */
package app.provider

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import java.time.Duration
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.search.data.Guests
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.profile.models.BranoNex
import app.profile.models.LoggedIn
import app.profile.models.LoginState
import provider.data.HometownTaxSetting
import provider.data.MobileBanner

/**
 * Content of the provider list screen: shows the current provider state, reacts to
 * errors and load results, and hosts the sort bottom sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ProviderListContent(
    private val contentPadding: PaddingValues,
    private val providerState: RoomMarker,
    private val listParams: LoginState,
    private val resultCount: Int,
    private val isCompact: Boolean,
    private val refreshInterval: Duration,
    private val dateRange: Pair<Any?, Any?>,
    private val guests: Guests,
    private val showFilters: Boolean,
    private val allowSort: Boolean,
    private val searchCriteria: HometownTaxSetting?,
    private val currencyFormat: MobileBanner?,
    private val filterSelection: BranoNex?,
    private val onProviderClick: (Any?) -> Unit,
    private val onRetry: (Any?) -> Unit,
    private val onFilterChanged: (Any?) -> Unit,
    private val onSortChanged: (Any?, Any?) -> Unit,
    private val onMapItemBound: (Any?, Boolean, Boolean, (Any?) -> Unit) -> Unit,
    private val onDetailsClick: (Any?) -> Unit,
    private val onBookmarkClick: (Any?) -> Unit,
    private val onBannerClick: (Any?, Any?, Any?) -> Unit,
    private val onFavoriteClick: (Any?, Any?, Any?, Any?) -> Unit,
    private val onSearchClick: (Any?) -> Unit,
    private val onDismissSort: (Any?) -> Unit,
    private val onApplySort: (Any?) -> Unit,
    private val sortSheetState: LazyListState,
    private val onSortSelected: (Any?, Any?) -> Unit,
    private val isSortEnabled: Boolean,
    private val sortOrder: SortOrderBasis,
    private val sortViewModel: SheetState,
    private val context: Context,
    private val snackbarHostState: SnackbarHostState,
    private val onErrorDismiss: () -> Unit,
    private val errorMessageState: MutableState<Boolean>,
    private val requestCode: Int,
    private val loadingTag: String,
    private val loadingState: MutableState<Any?>,
    private val onItemTap: (Any?) -> Unit,
    private val sortSheetVisible: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val onSortAction: (SortOrderBasis) -> Unit,
) {
    // Must run inside composition. It reads sortSheetVisible.value, so flipping that state
    // recomposes Content and adds or removes the sort sheet.
    @Composable
    fun Content() {
        Column(
            modifier = Modifier
                .padding(contentPadding)
                .fillMaxSize()
                .testTag("providerListRootColumnElement"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only LoadedRoomList and EmptyRoomList carry an error. Both of these when expressions
            // have no else branch, so any new RoomMarker subtype must be handled in each of them.
            val error: TravelError? = when (providerState) {
                is LoadedRoomList -> providerState.error
                is EmptyRoomList -> providerState.error
                is LoadingRoomList -> null
            }
            // Key of the load-result effect; null while still loading
            val isLoaded: Boolean? = when (providerState) {
                is LoadedRoomList -> true
                is EmptyRoomList -> false
                is LoadingRoomList -> null
            }
            // The two effects exclude each other. While there is an error, the load-result effect
            // leaves composition and is cancelled. Once the error clears, it starts again with its
            // current key.
            if (error != null) {
                // Error handling
                LaunchedEffect(error) {
                    // Keyed on the error value, so it runs again only when a non-equal error
                    // arrives; a recomposition that carries an equal error does not show it twice.
                    // The retry hook passed here is onErrorDismiss, not onRetry.
                    errorDialogCoroutine(
                        error = error,
                        context = context,
                        noProviderSnackbarHostState = snackbarHostState,
                        onRetry = onErrorDismiss,
                        state = errorMessageState,
                    )
                }
            } else {
                // Load result handling
                LaunchedEffect(isLoaded) {
                    // Restarts only when the key moves among null, true and false, for example
                    // from LoadingRoomList (null) to LoadedRoomList (true). A second
                    // LoadedRoomList with new providers keeps the key true and does not rerun the
                    // handler.
                    LoadStateHandler(
                        providerState = providerState,
                        resultCount = resultCount,
                        requestCode = requestCode,
                        snackbarHostState = snackbarHostState,
                        loadingTag = loadingTag,
                        loadingState = loadingState,
                    )
                }
            }
            when (providerState) {
                is LoadingRoomList -> {
                    ProviderStateLoading(
                        modifier = Modifier
                            .fillMaxSize()
                            .testTag("providerListProviderStateLoading"),
                    )
                }

                is LoadedRoomList -> {
                    // Copied into an immutable list, which Compose can treat as stable when it
                    // decides whether to skip ProviderStateLoaded.
                    val providersList = providerState.providers.toImmutableList()
                    val isDated = providerState.isDated
                    // Each remember returns the same lambda instance until one of its keys
                    // changes. Recomposing Content therefore does not pass ProviderStateLoaded new
                    // callback objects.
                    val providerClick = remember(onProviderClick) {
                        { provider: Any? -> onProviderClick(provider) }
                    }
                    // A call with (first, second) invokes onFilterChanged(first) and then
                    // onSortChanged(first, second), in that order.
                    val filterChange = remember(onFilterChanged, onSortChanged) {
                        { first: Any?, second: Any? ->
                            onFilterChanged(first)
                            onSortChanged(first, second)
                        }
                    }
                    // This lambda and bookmarkRequest differ only in the final callback they hand
                    // to onMapItemBound. Because isDated and allowSort are keys, a change in
                    // either rebuilds the lambda with the new flags.
                    val detailsRequest = remember(onMapItemBound, isDated, allowSort, onDetailsClick) {
                        { item: Any? -> onMapItemBound(item, isDated, allowSort, onDetailsClick) }
                    }
                    val bookmarkRequest = remember(onMapItemBound, isDated, allowSort, onBookmarkClick) {
                        { item: Any? -> onMapItemBound(item, isDated, allowSort, onBookmarkClick) }
                    }
                    val bannerClick = remember(onBannerClick) {
                        { first: Any?, second: Any?, third: Any? -> onBannerClick(first, second, third) }
                    }
                    val favoriteClick = remember(onFavoriteClick) {
                        { first: Any?, second: Any?, third: Any?, fourth: Any? ->
                            onFavoriteClick(first, second, third, fourth)
                        }
                    }
                    // Built without remember, so each recomposition of this branch creates a new
                    // PlanClickHandler.
                    val planClick = PlanClickHandler(onItemTap, isDated, dateRange, guests)
                    // Arguments are positional, so their order must match ProviderStateLoaded's
                    // parameter list. The login flag is computed here as whether listParams is a
                    // LoggedIn.
                    ProviderStateLoaded(
                        resultCount,
                        providersList,
                        isCompact,
                        refreshInterval,
                        dateRange,
                        guests,
                        showFilters,
                        allowSort,
                        searchCriteria,
                        currencyFormat,
                        filterSelection,
                        providerClick,
                        onRetry,
                        filterChange,
                        detailsRequest,
                        bookmarkRequest,
                        bannerClick,
                        favoriteClick,
                        onSearchClick,
                        onDismissSort,
                        onApplySort,
                        planClick,
                        sortSheetState,
                        isDated,
                        onSortSelected,
                        listParams is LoggedIn,
                        isSortEnabled,
                        Modifier.testTag("providerListProviderStateLoaded"),
                    )
                }

                is EmptyRoomList -> {
                    EmptyProviderList(
                        message = stringResource(R.string.provider_list_empty_message),
                    )
                }
            }
            if (sortSheetVisible.value) {
                SortBottomSheet(
                    sortOrder,
                    sortViewModel,
                    Modifier.testTag("providerListSortBottomSheet"),
                ) { selected: SortOrderBasis? ->
                    if (selected != null && selected != sortOrder) {
                        // Fires only for a non-null choice that differs from the current
                        // sortOrder; the sheet closes in every case.
                        onSortAction(selected)
                    }
                    // hide() suspends until the sheet's hide animation ends, so sortSheetVisible
                    // is cleared only after the sheet is hidden. Afterwards the LazyListState
                    // scrolls back to item 0.
                    coroutineScope.launch {
                        sortViewModel.hide()
                        sortSheetVisible.value = false
                        sortSheetState.scrollToItem(0)
                    }
                }
            }
        }
    }
}
