package app.postreview

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import app.design.sheets.ExplanationBottomSheet
import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable
import kotlinx.coroutines.launch
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.review.media.ReviewItemCategory
import app.review.nav.PostSuccessScreenDestination
import app.review.nav.PostSuccessScreenDestinationNavArgs
import app.rpc.args.SearchNavigation
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.component.TravelFilledButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLoading
import jp.co.valvilio.travel.andro.design.foundation.component.TravelNavigatorHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.coroutines.CoroutineScope
import navargs.EditWithReviewIdArgs
import navargs.MediaSource
import review.responses.ReviewUserProfile

/**
 * The post/edit review page under PostReviewScreen: header, the code's section list (PostReviewContent), the
 * post button, the explanation sheet and the page state's dialogs. Written from PostReviewScreen's call on the
 * view model's state: the code's scaffold, PostReviewScreenContent, reads page states of another set
 * (ReviewListKeys, PostingState, ErrorState, ...) than the view model's UploadStatus.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PostReviewForm(
    modifier: Modifier,
    reviewPostingVariant: String,
    trackingPageName: String,
    sheetState: SheetState,
    pageState: UploadStatus,
    navigator: DestinationsNavigator,
    navArgs: MediaSource,
    viewModel: ReviewPostViewModel,
    lazyListState: LazyListState,
    reservationData: ReviewReservationData,
    categoryScore: List<PostReviewCategoryRating>,
    sectionIndexes: SnapshotStateMap<Any, Int>,
    context: Context,
    overallScore: Int,
    isEdit: Boolean,
    isSending: MutableState<Boolean>,
    mediaUploadState: PostReviewMediaUploadState,
    commentTextState: TextFieldState,
    searchQueryTextState: TextFieldState,
    commentSectionState: PostReviewCommentSectionState,
    travelInfo: Map<ReviewItemCategory, List<TravelInfoWithSelection>>,
    profileState: ReviewUserProfile?,
    externalNavigator: SearchNavigation,
    imeVisible: State<Boolean>,
    scope: CoroutineScope,
) {
    // A validation error names a section: the screen scrolls to the index recorded under that state
    SideEffect {
        isSending.value = pageState == UploadStatus.Posting
        ReviewSection.values().forEachIndexed { index, section -> sectionIndexes[PopUpError(null, FieldNotValid(section))] = index }
    }
    // The sections' error texts by section (none is put here: a failed check opens the error dialog)
    val additionalErrorMessage = remember { mutableStateMapOf<ReviewSection, MessageConstructable>() }
    // The location row's info icon opens the explanation sheet
    val openInfoBottomSheet = remember { mutableStateOf(false) }
    // The title field: the view model's title shown in it (a made AI title too), each edit sent back as UpdateTitle
    val titleTextState = rememberTextFieldState()
    LaunchedEffect(commentSectionState.title) {
        if (titleTextState.text.toString() != commentSectionState.title) titleTextState.setTextAndPlaceCursorAtEnd(commentSectionState.title)
    }
    LaunchedEffect(Unit) {
        snapshotFlow { titleTextState.text.toString() }.collect { if (it != viewModel.uiState.value.commentSectionState.title) viewModel.onAction(UpdateTitle(it)) }
    }
    Column(modifier.fillMaxSize().imePadding()) {
        TravelNavigatorHeader(
            stringResource(2131887083),
            TravelTheme.colors.onCanvasPrimary,
            HeaderNavigationIcon.Close(),
            { viewModel.onBack(pageState, onNavigateUp = { navigator.navigateUp() }) },
            textStyle = TravelTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Normal)
        )
        when (pageState) {
            UploadStatus.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { TravelLoading() }
            is UploadStatus.Failed -> TravelText(
                text = stringResource(2131887123),
                modifier = Modifier.fillMaxWidth().padding(TravelTheme.spacing.large2),
                style = TravelTheme.typography.bodySmall
            )
            else -> {
                LazyColumn(Modifier.weight(1f).fillMaxWidth(), state = lazyListState) {
                    // The star section's read-only mode (its caption, no stars) is named by no state the view model holds:
                    // scores are sent on edits too, so the stars stay open
                    PostReviewContent(
                        reservationData, categoryScore, additionalErrorMessage, context, viewModel, overallScore, false,
                        openInfoBottomSheet, mediaUploadState, commentTextState, titleTextState, commentSectionState, travelInfo,
                        profileState, navigator, externalNavigator
                    )(this)
                }
                // The button is hidden while the keyboard is up so the field stays visible
                if (!imeVisible.value) {
                    TravelFilledButton(
                        textString = stringResource(2131887082),
                        onClick = { viewModel.onAction(Post) },
                        modifier = Modifier.fillMaxWidth().padding(TravelTheme.spacing.medium2),
                        enabled = pageState != UploadStatus.Posting,
                        loading = pageState == UploadStatus.Posting,
                        size = ButtonSize.Large
                    )
                }
            }
        }
    }
    if (openInfoBottomSheet.value) {
        ExplanationBottomSheet(
            sheetState = sheetState,
            onDismiss = {
                scope.launch {
                    sheetState.hide()
                    openInfoBottomSheet.value = false
                }
            },
            modifier = Modifier.navigationBarsPadding()
        )
    }
    when (pageState) {
        UploadStatus.ConfirmingExit -> PostReviewDiscardDialog(
            onCancel = { viewModel.onAction(CancelPosting) },
            onDiscard = { navigator.navigateUp() }
        )
        is PopUpError -> PostReviewErrorDialog(
            errorMessage = (pageState.errorType as? FieldNotValid)?.section?.name ?: pageState.travelError?.toString().orEmpty(),
            onDismiss = { viewModel.onAction(CancelPosting) }
        )
        is UploadProgress -> PostReviewUploadingDialog(
            uploadedCount = pageState.currentProgress,
            totalCount = pageState.totalMedia,
            onDismiss = { viewModel.onAction(CancelPosting) }
        )
        // The posted form is popped before the success screen opens, so back does not return to it
        UploadStatus.Posted -> LaunchedEffect(Unit) {
            navigator.popBackStack()
            navigator.navigate(
                PostSuccessScreenDestination(
                    PostSuccessScreenDestinationNavArgs(
                        pageName = trackingPageName,
                        isFromMyReviewPage = (navArgs as? EditWithReviewIdArgs)?.isFromMyReviewPage ?: false,
                        useNativeMyReview = viewModel.showNativeMyReview
                    )
                )
            )
        }
        else -> Unit
    }
}
