/*
 * Builds the provider review gallery screen. The public entry point turns navigation arguments and
 * navigator calls into values and callbacks for an internal composable. That composable creates
 * its view model through a Hilt assisted factory and collects the view model's flows as Compose
 * state. It also keeps local sheet and selection state, requests more items when the grid reaches
 * its end, and routes errors to a coroutine. It draws the grid content and, while an item is
 * selected, a full-screen gallery. A preview runs the same screen with an empty list and no-op
 * callbacks.
 */
package app.flows

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.gallery.ui.FullScreenGallery
import app.review.edit.ReviewMediaGalleryNavArgs
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import jp.co.valvilio.travel.andro.review.providerreview.ui.ReportReviewUiState
import app.rpc.args.SearchNavigation
import app.ui2.LocalHolder
import navargs.EventTarget
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.asStateFlow
import review.responses.ReviewItemData

@Composable
@OptIn(
    ExperimentalMaterial3Api::class,
)
/**
 * The creationCallback hands the initial list, gallery id and position to the assisted factory; it
 * runs only when the view model is first created, so later argument changes do not reach an
 * existing view model.
 */
private fun InternalProviderReviewGalleryScreen(
    mediaGallery: ImmutableList<ReviewItemData>,
    galleryId: Long,
    providerName: String,
    position: (Int),
    navigateUp: () -> Unit,
    toMyReviewPage: (EventTarget, (Boolean)) -> (Unit),
    toPlanDetail: (Long, Int?, String, String?, String, Boolean) -> Unit,
    toRoomDetail: (Long, String, String, String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ReviewGalleryViewModel = hiltViewModel<ReviewGalleryViewModel, ReviewGalleryViewModel.Factory>(
        creationCallback = { factory -> factory.create(mediaGallery, galleryId, position) },
    ),
) {
    val gridState = rememberLazyGridState()
    // True once the grid has been scrolled to its last item
    val shouldLoadMore by remember {
        // derivedStateOf makes readers recompose only when the boolean flips, not on every scroll
        // frame. For example, with 40 items and last visible index 39 it is true; an empty grid
        // gives false through the count check.
        derivedStateOf {
            val layoutInfo = gridState.layoutInfo
            // -1 when nothing is visible, which keeps the comparison below false for any non-empty
            // grid.
            val lastVisibleIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
            layoutInfo.totalItemsCount > 0 && lastVisibleIndex >= layoutInfo.totalItemsCount - 1
        }
    }
    val uiState by viewModel.reviewItems.collectAsState()
    val mediaCount by viewModel.mediaCount.collectAsState()
    val helpfulReviewIds by viewModel.reviewLikeStatuses.collectAsState()
    val error by viewModel.pendingMessage.asStateFlow().collectAsStateWithLifecycle()
    val isLoadingMore by viewModel.uiState.collectAsState()
    val reportedReviewIds by viewModel.userInfoState.collectAsState()
    // null means no item is selected; rememberSaveable restores the selection after configuration
    // changes.
    val selectedIndex = rememberSaveable { mutableStateOf<Int?>(null) }
    val snackbarHostState = remember {
        SnackbarHostState()
    }
    val showReportSheet = rememberSaveable { mutableStateOf(false) }
    // Held with remember rather than rememberSaveable, so the chosen item lives only as long as
    // this composition.
    val reportTargetId = remember { mutableStateOf<ReviewItemData?>(null) }
    val reportSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val sheetVisible by viewModel.sheetVisible.collectAsStateWithLifecycle()
    val showFilterSheet = rememberSaveable { mutableStateOf(ReportReviewUiState()) }
    val filterSheetState = rememberModalBottomSheetState(
    )
    val scope = rememberCoroutineScope()
    // The cast requires the composition local to hold an AppCompatActivity; any other value throws
    // ClassCastException.
    val currentActivity = LocalHolder.defaultLocal.current as AppCompatActivity
    val context: Context = LocalContext.current
    // Keyed on shouldLoadMore, so loadMore runs once each time the flag turns true, not repeatedly
    // while the grid stays at its end.
    LaunchedEffect(shouldLoadMore) {
        if (shouldLoadMore) {
            viewModel.loadMore()
        }
    }
    // Full-screen viewer, shown while a media item is selected
    if (selectedIndex.value != null) {
        // The cast assumes uiState is Loaded whenever an item is selected; any other state throws
        // here.
        val gallery = (uiState as Loaded).gallery
        // The first callback clears the selection, which removes this viewer on the next
        // composition; the second stores the newly shown index.
        FullScreenGallery(
            gallery.mediaList.toImmutableList(),
            { selectedIndex.value = null },
            Modifier,
            { selectedIndex.value = it },
            false,
            sheetVisible,
            3,
            { viewModel.loadMore() },
            selectedIndex.value,
        ) {
            // Each page receives the same report target and sheet flag as the grid, so reporting
            // from the viewer drives the shared report sheet.
            ReviewGalleryItemContent(
                gallery,
                it,
                helpfulReviewIds,
                reportTargetId,
                showReportSheet,
                viewModel,
                currentActivity,
                toMyReviewPage,
            )
        }
    }
    // Restarts whenever pendingMessage changes, cancelling any running call and passing the new
    // value to ErrorDialogCoroutine.
    LaunchedEffect(error) {
        ErrorDialogCoroutine(error, context, snackbarHostState, viewModel)
    }
    TravelTheme {
        // Arguments are positional, so their order must match LazyGalleryContent's parameter list
        // exactly.
        LazyGalleryContent(
            navigateUp,
            modifier,
            gridState,
            uiState,
            helpfulReviewIds,
            selectedIndex,
            mediaCount,
            position,
            isLoadingMore,
            viewModel,
            currentActivity,
            showFilterSheet,
            reportedReviewIds,
            showReportSheet,
            reportTargetId,
            reportSheetState,
            toPlanDetail,
            galleryId,
            providerName,
            toRoomDetail,
            scope,
            toMyReviewPage,
            filterSheetState,
        )
    }
}

/**
 * Gallery id 1 and position 1 are fixed inputs for the view model factory.
 */
@Composable
internal fun previewGallery(
    mediaGallery: ImmutableList<ReviewItemData>,
    navigateUp: () -> (Unit),
    toMyReviewPage: (EventTarget, (Boolean)) ->
        (Unit),
    toPlanDetail: (Long, Int?, String, String?, String, Boolean) -> Unit,
    toRoomDetail: (Long, String, String, String) -> Unit,
) {
    InternalProviderReviewGalleryScreen(
        mediaGallery = mediaGallery,
        galleryId = 1L,
        providerName = "Sample Provider",
        position = 1,
        navigateUp = navigateUp,
        toMyReviewPage = toMyReviewPage,
        toPlanDetail = toPlanDetail,
        toRoomDetail = toRoomDetail,
    )
}

@Composable
fun PreviewProviderReviewMediaGallery() {
    TravelTheme {
        // An empty list gives the view model no initial items.
        previewGallery(
            mediaGallery = persistentListOf(),
            navigateUp = {},
            toMyReviewPage = { _, _ -> },
            toPlanDetail = { _, _, _, _, _, _ -> },
            toRoomDetail = { _, _, _, _ -> },
        )
    }
}

@Composable
fun ProviderReviewGalleryScreen(
    reviewMediaGalleryNavArgs: ReviewMediaGalleryNavArgs,
    navigator: DestinationsNavigator,
    externalNavigator: SearchNavigation,
    modifier: Modifier = Modifier,
) {
    // The provider id serves as the gallery id, and mediaTotal is passed on as the position.
    val galleryId = reviewMediaGalleryNavArgs.providerId
    val mediaGallery = reviewMediaGalleryNavArgs.mediaGallery.toImmutableList()
    val navigateUp: () -> Unit = { navigator.navigateUp() }
    val toMyReviewPage: (EventTarget, Boolean) -> Unit =
        { args, isFromDetail ->
            externalNavigator.updateFilter(
                args,
                isFromDetail,
            )
        }
    // Each navigation lambda forwards its arguments in the same order to one SearchNavigation
    // method.
    InternalProviderReviewGalleryScreen(
        mediaGallery = mediaGallery,
        galleryId = galleryId,
        providerName = reviewMediaGalleryNavArgs.providerName,
        position = reviewMediaGalleryNavArgs.mediaTotal,
        modifier = modifier,
        navigateUp = navigateUp,
        toMyReviewPage = toMyReviewPage,
        toPlanDetail = { hotelNumber, roomPlanNumber, days, personNumber, chargeMatchType, displayStatus ->
            externalNavigator.openRoomSearch(
                hotelNumber,
                roomPlanNumber,
                days,
                personNumber,
                chargeMatchType,
                displayStatus,
            )
        },
        toRoomDetail = { checkInDate, checkOutDate, personNumber, hotelNumber ->
            externalNavigator.submitReview(
                checkInDate,
                checkOutDate,
                personNumber,
                hotelNumber,
            )
        },
    )
}
