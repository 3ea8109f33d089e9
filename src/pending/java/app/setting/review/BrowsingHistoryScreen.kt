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

/**
 * Collects history and error state, starts the trace, then hands layout and the dialog flag to
 * ScaffoldContent.
 */
@Suppress("kotlin:S3776")
@Composable
fun BrowsingHistoryScreen(
    navigator: NavigatorHandle,
    externalNavigator: SearchNavigation,
    modifier: Modifier = Modifier,
    viewModel: ProviderHistoryViewModel = hiltViewModel(),
) {
    val context: Context = LocalContext.current
    val hostState: SnackbarHostState = remember { SnackbarHostState() }
    val listState: LazyListState = rememberLazyListState()
    // Starts hidden. remember keeps it across recompositions but not when the composition is left.
    val isShowingDialog: MutableState<Boolean> =
        remember { mutableStateOf(false) }
    val uiState: State<ResultState<List<ProviderHistoryModel>?, TravelError>> =
        viewModel.providerHistory
            .collectAsStateWithLifecycle()
    // Collecting with the lifecycle pauses updates while the screen is below STARTED.
    val errorState: State<TravelError?> =
        viewModel.errorChannel
            .asStateFlow()
            .collectAsStateWithLifecycle()
    // The Unit key starts the trace once per entry into composition, not on every recomposition.
    LaunchedEffect(Unit) { BrowsingHistoryTraceStart(TraceBrowsingHistory.GET_BROWSING_HISTORY) }
    // Keyed on the error value, so a new error cancels and restarts the effect. Repeating an equal
    // error does not re-run it.
    LaunchedEffect(errorState.value) {
        app.setting.review.ErrorMessageEffect(context, errorState)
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
 * Confirm runs clearHistory. The dismiss button and an outside tap both run dismissDialog.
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
            rating = providerHistoryModel1.ranking,
            thumbnailUrl = "",
            areaName = providerHistoryModel1.areaName,
            distance = 2.0,
            position = 3,
            onCloseClick = {},
            onCardClick = {},
        )
    }
}

@VisibleForTesting
@Composable
fun ProviderHistoryListItem(
    name: String,
    rating: Double?,
    thumbnailUrl: String,
    areaName: String,
    distance: Double,
    position: Int,
    onCloseClick: () -> Unit,
    onCardClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // onCardClick is wired to the surface and also passed into the card.
    TravelSurface(
        modifier =
            modifier
                .clickable { onCardClick() },
    ) {
        ProviderSummaryCard(
            imageSize = 119f,
            name = name,
            rating = rating,
            thumbnailUrl = thumbnailUrl,
            areaName = areaName,
            onCloseClick = onCloseClick,
            onCardClick = onCardClick,
            distance = distance,
            position = position,
        )
    }
}
