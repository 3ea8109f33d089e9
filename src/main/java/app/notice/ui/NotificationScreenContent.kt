/*
 * Lays out the notification screen and draws its list. NotificationScreenContent puts a header
 * with a back button and a snackbar host around the body that NotificationScaffoldContent returns,
 * and calls that body with the scaffold's inner padding. ScaffoldContent picks its body from the
 * current NotificationState: a centred loading indicator for NotificationStateNone, a lazy list
 * for FinishedState and nothing for any other state.
 */
package app.notice.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.flow3.FinishedState
import app.flow3.NotificationState
import app.flow3.NotificationStateNone
import app.rpc.args.SearchNavigation
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLoading
import jp.co.valvilio.travel.andro.design.foundation.component.TravelNavigatorHeader
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * The notification screen's layout (written from its caller, NotificationScreen): a header with a
 * back button, the snackbar host and the list body drawn by [NotificationScaffoldContent].
 */
@Composable
internal fun NotificationScreenContent(
    navigator: DestinationsNavigator,
    snackBarHostState: SnackbarHostState,
    lazyListState: LazyListState,
    uiState: State<NotificationState>,
    externalNavigator: SearchNavigation,
    viewModel: NotificationViewModel,
) {
    // The back icon only navigates up the stack, and each snackbar is drawn by SnackbarContent,
    // which also gets the host state.
    Scaffold(
        topBar = {
            TravelNavigatorHeader(
                title = stringResource(R.string.title_notifications),
                color = TravelTheme.colors.onCanvasPrimary,
                navigationIcon = HeaderNavigationIcon.Back(),
                onNavigationIconClick = { navigator.navigateUp() },
            )
        },
        snackbarHost = { SnackbarHost(snackBarHostState) { data -> SnackbarContent(snackBarHostState, data) } },
        containerColor = TravelTheme.colors.canvas,
    ) { innerPadding ->
        NotificationScaffoldContent(lazyListState, uiState, externalNavigator, viewModel)(innerPadding)
    }
}

/**
 * The list body (written from its caller, NotificationScaffoldContent): a spinner until the list
 * arrives, then one [NotificationItemContent] row per notification.
 */
@Composable
internal fun ScaffoldContent(
    lazyListState: LazyListState,
    uiState: State<NotificationState>,
    navigator: SearchNavigation,
    viewModel: NotificationViewModel,
) {
    // Reading uiState.value during composition makes this body recompose whenever the state
    // changes.
    when (val state = uiState.value) {
        NotificationStateNone -> Box(Modifier.fillMaxSize()) { TravelLoading(modifier = Modifier.align(Alignment.Center)) }
        is FinishedState -> {
            // The row renderer is built once from the whole list and then called with each index,
            // so a row shows whatever notificationList holds at that index.
            val itemContent = NotificationItemContent(state.notificationList, navigator, viewModel)
            // lazyListState comes from the caller, so the scroll position is kept outside this
            // composable.
            LazyColumn(state = lazyListState, modifier = Modifier.fillMaxSize()) {
                // There is one item per notification: three notifications give indexes 0, 1 and 2,
                // and an empty list draws no rows and no empty-state text.
                items(state.notificationList.size) { index -> itemContent(this, index) }
            }
        }
        // The error is shown by the snackbar (NotificationScreen); the list stays empty.
        else -> Unit
    }
}
