/*
 * Lays out the keyword search screen from state its caller owns. The top bar and the body share
 * one view model and one navigator, so an intent sent from either reaches the same handler. The
 * body gets the scaffold's padding values so the list is laid out clear of the bar.
 */
package app.search.keywordsearch

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffold

/**
 * The keyword search screen's scaffold, written from KeywordSearchScreen: the search field bar
 * (SearchScreenSurface) on top, the snackbar host, and the list body.
 */
@Composable
internal fun KeywordSearchScaffold(
    navigator: DestinationsNavigator,
    snackBarState: SnackbarHostState,
    searchText: MutableState<String>,
    loadingState: State<Boolean>,
    dataState: State<DataState?>,
    viewModel: KeywordSearchViewModel,
    modifier: Modifier = Modifier,
) {
    // Read here because a CompositionLocal can only be read during composition; the body receives
    // the focus manager as a plain value.
    val focusManager = LocalFocusManager.current
    TravelScaffold(
        modifier = modifier,
        topBar = { SearchScreenSurface(navigator, searchText, viewModel, loadingState).Content() },
        snackbarHost = { SnackbarHost(snackBarState) },
    ) { paddingValues ->
        KeywordSearchBody(dataState, viewModel, focusManager, navigator, paddingValues)
    }
}
