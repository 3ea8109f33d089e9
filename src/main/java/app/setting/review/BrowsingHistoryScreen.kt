/*
 * Shows the browsing history screen: BrowsingHistoryScreen turns the view model's history and
 * error flows into Compose state, starts a trace and an error effect, and passes everything to
 * ScaffoldContent. ScaffoldContent renders the header, the snackbar host and a lazy list.
 * Depending on HistoryState, the list shows a loading row, an empty row or one card per entry. Row
 * actions and the clear dialog launch their work on the view model's scope, so that work is bound
 * to the view model's lifetime rather than to this composition. Dialog visibility is one
 * MutableState created here and shared with ScaffoldContent.
 */
package app.setting.review

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.coroutines.flow.asStateFlow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.info.AppInfo
import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import jp.co.valvilio.travel.andro.design.foundation.component.SectionDivider
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelNavigatorHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffold
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon
import kotlinx.coroutines.launch
import provider.data.FinishedState
import provider.data.HistoryIdleState
import provider.data.ProviderDetailTab
import app.rpc.args.SearchNavigation
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import jp.co.valvilio.travel.andro.R
import provider.data.HistoryState
import provider.data.ProviderHistory

/**
 * State holders are created here once and passed down. The default view model comes from Hilt, and
 * a caller may pass its own.
 */
@Suppress("kotlin:S3776")
@Composable
fun BrowsingHistoryScreen(
    navigator: DestinationsNavigator,
    externalNavigator: SearchNavigation,
    modifier: Modifier = Modifier,
    viewModel: ProviderHistoryViewModel = hiltViewModel(),
) {
    // Read during composition because the effect's coroutine block cannot read composition locals.
    val context: Context = LocalContext.current
    // Remembered so that one host instance survives recomposition; the error effect and the
    // scaffold's SnackbarHost share it.
    val hostState: SnackbarHostState = remember { SnackbarHostState() }
    // rememberLazyListState saves the scroll position, so it also survives configuration changes.
    val listState: LazyListState = rememberLazyListState()
    // Starts false, so the clear dialog stays hidden until something sets it true; both dialog
    // buttons set it back to false.
    val isShowingDialog: MutableState<Boolean> =
        remember { mutableStateOf(false) }
    // Collection pauses while the lifecycle is below STARTED and resumes with the flow's latest
    // value.
    val uiState: State<HistoryState> =
        viewModel.providerHistory
            .collectAsStateWithLifecycle()
    // The view model writes errorChannel directly; the screen only reads it through a read-only
    // view.
    val errorState: State<TravelError?> =
        viewModel.errorChannel
            .asStateFlow()
            .collectAsStateWithLifecycle()
    // Keyed on Unit, so the trace starts once on first composition and not on recomposition; the
    // list's layout callback stops it.
    LaunchedEffect(Unit) { BrowsingHistoryTraceStart() }
    // Each new error value cancels a running effect and starts ErrorMessageEffect again. Because a
    // StateFlow skips equal consecutive values, setting the same error twice in a row does not
    // rerun it.
    LaunchedEffect(errorState.value) {
        app.setting.review.ErrorMessageEffect(context, hostState, errorState)
    }
    TravelTheme {
        ScaffoldContent(
            modifier = modifier,
            navigator = navigator,
            uiState = uiState,
            isShowingDialog = isShowingDialog,
            hostState = hostState,
            viewModel = viewModel,
            listState = listState,
            externalNavigator = externalNavigator,
        )
    }
}

/**
 * Confirming calls clearHistory, while the dismiss button, a back press and a tap outside all call
 * dismissDialog. It holds no state, so visibility depends only on whether the caller composes it.
 */
@Composable
private fun ClearProviderHistoryDialog(
    dismissDialog: () -> Unit,
    clearHistory: () -> Unit
) = AlertDialog(
    onDismissRequest = dismissDialog,
    confirmButton = {
        GhostButtonC(onClick = clearHistory)
    },
    dismissButton = { GhostButtonD(onClick = dismissDialog) },
    title = { TextTitle(text = stringResource(id = R.string.clear_history_title)) },
    text = { TextBody(text = stringResource(id = R.string.clear_history_body)) },
    containerColor = TravelTheme.colors.canvasHigh,
)

@TravelScreenDensityPreviews
@Composable
private fun PreviewClearDialog() {
    TravelTheme {
        ClearProviderHistoryDialog({}, {})
    }
}

@TravelScreenDensityPreviews
@Composable
private fun PreviewProviderHistoryListItem() {
    TravelTheme {
        ProviderHistoryListItem(
            name = providerHistoryModel1.name,
            rating = providerHistoryModel1.reviewScore,
            thumbnailUrl = "",
            areaName = providerHistoryModel1.areaName,
            price = providerHistoryModel1.minPrice,
            reviewCount = providerHistoryModel1.totalReviews,
            onCloseClick = {},
            onCardClick = {},
        )
    }
}

/**
 * Stateless card for one history entry, marked visible for tests so they can compose it directly;
 * the image is fixed at 119 dp.
 */
@VisibleForTesting
@Composable
fun ProviderHistoryListItem(
    name: String,
    rating: Double?,
    thumbnailUrl: String,
    areaName: String,
    price: Double?,
    reviewCount: Int,
    onCloseClick: () -> Unit,
    onCardClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first and clickable after it, so list modifiers such as
    // animateItem apply to the whole clickable surface.
    TravelSurface(
        modifier =
            modifier
                .clickable { onCardClick() },
    ) {
        // A null rating becomes 0.0, while a null price is passed on as null; for example,
        // reviewScore 4.21 shows 4.21 and null shows 0.0.
        ProviderSummaryCard(
            imageSize = 119.dp,
            title = name,
            rating = rating ?: 0.0,
            imageUrl = thumbnailUrl,
            description = areaName,
            onCloseClick = onCloseClick,
            onClick = onCardClick,
            price = price,
            reviewCount = reviewCount,
        )
    }
}

/** Sample entry of the previews (the preview content's first sample). */
private val providerHistoryModel1 =
    ProviderHistory(1L, "サンプル旅館 アオバ", 17000.0, "", "神奈川県・箱根", 4.21, 1_000)

/**
 * The screen's scaffold (written from its compiled form ScaffoldContent, HeaderBackBar,
 * SnackbarHostContent, InnerPaddingLambda and LazyListScreen): header with back and the clear
 * button, the snackbar host, the history list and, while [isShowingDialog] is true, the clear dialog.
 */
@Composable
private fun ScaffoldContent(
    modifier: Modifier,
    navigator: DestinationsNavigator,
    uiState: State<HistoryState>,
    isShowingDialog: MutableState<Boolean>,
    hostState: SnackbarHostState,
    viewModel: ProviderHistoryViewModel,
    listState: LazyListState,
    externalNavigator: SearchNavigation,
) {
    // The event is wrapped in a remembered lambda, so the scaffold gets the same instance on each
    // recomposition and the event is built only when called.
    TravelScaffold(
        modifier = modifier,
        pageVisitEvent = remember { { PageVisitEvent("Account", "HtlDom", "BrowsedHtl_List", "") } },
        topBar = {
            TravelNavigatorHeader(
                title = stringResource(2131886781),
                color = TravelTheme.colors.onCanvasPrimary,
                navigationIcon = HeaderNavigationIcon.Back(),
                onNavigationIconClick = { navigator.navigateUp() },
                textStyle = TravelTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Normal),
                content = { with(NavigatorHeaderHistoryButton(uiState, isShowingDialog)) { invoke() } },
            )
        },
        snackbarHost = {
            SnackbarHost(hostState) {
                // The snackbar action launches ClearErrorLambda on the view model's scope, so it
                // runs even if the host leaves composition; it is the current SnackbarData.
                SnackbarContent(hostState) { viewModel.viewModelScope.launch(block = ClearErrorLambda(viewModel)) }(it)
            }
        },
    ) { innerPadding ->
        TravelSurface(modifier = Modifier.fillMaxSize()) {
            // innerPadding is applied as content padding, so the first and last rows clear the
            // bars yet still scroll through that space. The positioning callback fires after every
            // layout, not only the first, and skips the stop while AppInfo.performance is null.
            LazyColumn(
                // The screen trace stops once the list is laid out.
                modifier = Modifier.onGloballyPositioned { if (AppInfo.performance != null) AppInfo.trace?.stop() },
                state = listState,
                contentPadding = innerPadding,
            ) {
                // HistoryIdleState shows one loading row, a FinishedState with no histories shows
                // one empty-result row, and any other FinishedState shows one card per history.
                when (val state = uiState.value) {
                    HistoryIdleState -> item { with(LoadingItem) { invoke() } }
                    is FinishedState ->
                        if (state.histories.isEmpty()) {
                            item { with(NoResultItem) { invoke() } }
                        } else {
                            // Rows are addressed by index. The close action passes the wrapping
                            // item to ExecuteUseCaseLambda, while the card shows and saves its
                            // inner providerHistory.
                            items(state.histories.size) { index ->
                                val item = state.histories[index]
                                val history = item.providerHistory
                                // A card tap launches SaveProviderHistoryLambda and opens the room
                                // plan immediately without waiting for it, passing
                                // ProviderDetailTab.OVERVIEWS, RoomPlanTab.ROOM and both flags
                                // false.
                                ProviderHistoryListItem(
                                    name = history.name,
                                    rating = history.reviewScore,
                                    thumbnailUrl = history.thumbnailUrl,
                                    areaName = history.areaName,
                                    price = history.minPrice,
                                    reviewCount = history.totalReviews,
                                    onCloseClick = { viewModel.viewModelScope.launch(block = ExecuteUseCaseLambda(viewModel, item)) },
                                    onCardClick = {
                                        viewModel.viewModelScope.launch(block = SaveProviderHistoryLambda(viewModel, history))
                                        externalNavigator.openRoomPlan(history.providerId, ProviderDetailTab.OVERVIEWS, RoomPlanTab.ROOM, false, false)
                                    },
                                    modifier = Modifier.animateItem(),
                                )
                                // A divider follows every card, the last one included.
                                SectionDivider()
                            }
                        }
                }
            }
        }
        // The dialog is composed only while the flag is true; a failed clear surfaces through
        // errorChannel, which the screen's error effect watches, not through this dialog.
        if (isShowingDialog.value) {
            ClearProviderHistoryDialog(
                dismissDialog = { isShowingDialog.value = false },
                clearHistory = {
                    // The dialog closes right after the clear is launched, without waiting for it.
                    viewModel.viewModelScope.launch { ProviderHistoryLoadCoroutine(viewModel) }
                    isShowingDialog.value = false
                },
            )
        }
    }
}

/** Confirm button of the clear dialog. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun GhostButtonC(onClick: () -> Unit) =
    TravelGhostButton(
        text = {
            TravelText(
                text = stringResource(2131886300),
                modifier = Modifier.padding(TravelTheme.spacing.medium1),
                style = TravelTheme.typography.bodySmall,
            )
        },
        onClick = onClick,
    )

/** Dismiss button of the clear dialog. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun GhostButtonD(onClick: () -> Unit) =
    TravelGhostButton(
        text = {
            TravelText(
                text = stringResource(2131886269),
                modifier = Modifier.padding(TravelTheme.spacing.medium1),
                style = TravelTheme.typography.bodySmall,
            )
        },
        onClick = onClick,
    )

@Composable
private fun TextTitle(text: String) =
    TravelText(text = text, color = TravelTheme.colors.onCanvasPrimary, style = TravelTheme.typography.headlineLarge)

@Composable
private fun TextBody(text: String) =
    TravelText(text = text, color = TravelTheme.colors.onCanvasPrimary, style = TravelTheme.typography.bodyMedium)
