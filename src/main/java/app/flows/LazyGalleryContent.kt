/*
 * Draws the provider review gallery from state its caller owns. Clicks hold no state here: they
 * write the given MutableStates or call updateUiState, and the next recomposition shows the
 * change. Sheet dismissals run the hide animation in scope and clear their flags only when it
 * completes.
 */
package app.flows

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.viewModelScope
import app.profile.models.UserInfo
import app.review.compose.FullScreenReviewBottomSheet
import app.review.compose.ReportReviewBottomSheet
import app.review.compose.ReportReviewDialog
import app.review.compose.ReportReviewSuccessDialog
import app.review.compose.ReviewErrorDialog
import app.review.compose.ReviewType
import app.review2.ConfirmReviewAction
import app.review2.DismissDialog
import app.review2.ErrorDialogState
import app.review2.LoadingState
import app.review2.LoadingState2
import app.review2.ReportReviewState
import app.review2.ReportReviewSuccess
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelNavigatorHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffold
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.review.providerreview.ui.ReportReviewUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navargs.EventTarget
import navargs.MyReviewPageRoute
import navargs.OtherUser
import review.responses.ReviewItemData

/**
 * Provider review gallery body (compiled form: ProviderReviewContent). It draws a scaffold with
 * header and gallery, then at most one dialog chosen by dialogState. The full-screen review sheet
 * and the report sheet follow, each shown only when its own flag is set.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun LazyGalleryContent(
    onBack: () -> Unit,
    modifier: Modifier,
    gridState: LazyGridState,
    uiState: ProviderReviewGalleryState,
    reviewLikeStatuses: Map<String, Pair<Boolean, Int>>,
    selectedIndex: MutableState<Int?>,
    mediaCount: Int,
    position: Int,
    dialogState: ReportReviewState,
    viewModel: ReviewGalleryViewModel,
    activity: AppCompatActivity,
    reportUiState: MutableState<ReportReviewUiState>,
    userInfo: UserInfo?,
    sheetVisible: MutableState<Boolean>,
    selectedReview: MutableState<ReviewItemData?>,
    sheetState: SheetState,
    toPlanDetail: (Long, Int?, String, String?, String, Boolean) -> Unit,
    providerId: Long,
    providerName: String,
    toRoomDetail: (Long, String, String, String) -> Unit,
    scope: CoroutineScope,
    toMyReviewPage: (EventTarget, Boolean) -> Unit,
    bottomSheetState: SheetState,
) {
    // ReviewGalleryScaffoldContent returns a function of the padding, which is called with
    // innerPadding. Wrapping uiState, likes and mediaCount in rememberUpdatedState lets that
    // content read the latest values on each recomposition.
    TravelScaffold(
        topBar = {
            TravelNavigatorHeader(
                title = stringResource(2131887690),
                color = TravelTheme.colors.onCanvasPrimary,
                navigationIcon = HeaderNavigationIcon.Back(),
                onNavigationIconClick = onBack,
                textStyle = TravelTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
            )
        },
    ) { innerPadding ->
        ReviewGalleryScaffoldContent(
            modifier,
            gridState,
            rememberUpdatedState(uiState),
            rememberUpdatedState(reviewLikeStatuses),
            selectedIndex,
            rememberUpdatedState(mediaCount),
            position,
        )(innerPadding)
    }

    // Every dialog's dismiss sets DismissDialog, and DismissDialog and both loading states draw
    // nothing.
    when (dialogState) {
        is DismissDialog, is LoadingState, is LoadingState2 -> Unit
        is ErrorDialogState -> ReviewErrorDialog(
            { viewModel.updateUiState(DismissDialog) },
            Modifier.fillMaxWidth(),
        )
        is ConfirmReviewAction -> ReportReviewDialog(
            { viewModel.updateUiState(DismissDialog) },
            {
                // Not logged in: the report waits for login; logged in: the report sheet is reset.
                val reviewId = reportUiState.value.reviewId
                // reviewId is read before the launch, so the coroutine keeps this review's id even
                // though reportUiState may be reset just below. Launching in viewModelScope lets
                // the report run on after this composable leaves.
                viewModel.viewModelScope.launch {
                    GalleryReportAction(viewModel, userInfo == null, activity, reviewId)
                }
                if (userInfo != null) {
                    reportUiState.value = ReportReviewUiState()
                }
            },
            Modifier.fillMaxWidth(),
        )
        is ReportReviewSuccess -> ReportReviewSuccessDialog(
            { viewModel.updateUiState(DismissDialog) },
            Modifier.fillMaxWidth(),
        )
    }

    // The full-screen sheet needs both the visible flag and a selected review.
    if (sheetVisible.value) {
        // Reading the review once into a val allows the smart cast and ties every lambda below to
        // this review.
        val reviewItem = selectedReview.value
        if (reviewItem != null) {
            // The liked flag and like count stored under the review id win over the review's own
            // values.
            val likeInfo = reviewLikeStatuses[reviewItem.id] ?: Pair(reviewItem.isLiked, reviewItem.likeCount)
            // Example: if the map holds ("r1" to (true, 12)) while review r1 itself says (false,
            // 11), the sheet shows it liked with 12.
            FullScreenReviewBottomSheet(
                sheetState,
                ReviewType.PROVIDER_REVIEW,
                reviewItem,
                likeInfo,
                {
                    // invokeOnCompletion runs after the hide ends or is cancelled. Clearing the
                    // flags earlier would drop the sheet mid-animation.
                    scope.launch { sheetState.hide() }.invokeOnCompletion {
                        sheetVisible.value = false
                        selectedReview.value = null
                    }
                },
                {
                    // Fills the report state from this review: the report sheet flag set, and
                    // replies that are null or empty both counting as none.
                    reportUiState.value = ReportReviewUiState(
                        true,
                        reviewItem.id,
                        reviewItem.author.userId,
                        reviewItem.status,
                        reviewItem.isSelfReview,
                        !reviewItem.replies.isNullOrEmpty(),
                        reviewItem.isAnonymous,
                    )
                },
                ToMyReviewClickAction(reviewItem, toMyReviewPage, viewModel.showNativeMyReview, true),
                {},
                LikeClickAction(reviewItem, viewModel, activity, likeInfo),
                { planId, planName -> toPlanDetail(providerId, planId.toIntOrNull(), providerName, null, planName, false) },
                { itemId, name -> toRoomDetail(providerId, providerName, itemId, name) },
                Modifier.fillMaxWidth().padding(bottom = TravelTheme.spacing.medium2),
            )
        }
    }

    // The report sheet depends only on isBottomSheetVisible, independent of the full-screen sheet.
    val reportUi = reportUiState.value
    // reportUi is one snapshot, so the lambdas below all act on the same review even if
    // reportUiState changes.
    if (reportUi.isBottomSheetVisible) {
        // Confirming moves dialogState to ConfirmReviewAction with this review id, which draws
        // ReportReviewDialog above.
        ReportReviewBottomSheet(
            bottomSheetState,
            reportUi.isAnonymous,
            { viewModel.updateUiState(ConfirmReviewAction(reportUi.reviewId)) },
            {
                // Own reviews open the user's own page, anonymous reviews of others do nothing.
                if (reportUi.isSelfReview) {
                    toMyReviewPage(MyReviewPageRoute, viewModel.showNativeMyReview)
                } else if (!reportUi.isAnonymous) {
                    // Opens the author's page by the userId taken into the report state.
                    toMyReviewPage(OtherUser(reportUi.userId), viewModel.showNativeMyReview)
                }
            },
            onDismiss = {
                scope.launch { bottomSheetState.hide() }.invokeOnCompletion {
                    // The copy is made from the snapshot taken when the sheet was composed, and
                    // only after the hide finishes.
                    reportUiState.value = ReportReviewUiState.copyWithBottomSheetHidden(reportUi)
                }
            },
        )
    }
}
