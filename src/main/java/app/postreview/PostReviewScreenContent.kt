/*
 * Renders the review posting screen as a content lambda that takes the caller's padding and picks
 * its layout from uiState. A column holds a header and, for form states, a lazy list filled by
 * PostReviewContent above a post button. For OverlayState the column shows an error image with a
 * message instead. After the column come the explanation sheet, driven by the shared
 * explanationVisible flag, and a second branch on uiState. That branch adds a loading scrim or
 * dialogs, or on SubmitState navigates to the success screen. User input mostly leaves as
 * view-model actions or navigator calls.
 */
package app.postreview

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.design.sheets.ExplanationBottomSheet
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.review.media.ReviewItemCategory
import app.review.nav.PostSuccessScreenDestinationNavArgs
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable
import navargs.EditWithReservationIdArgs
import navargs.EditWithReviewIdArgs
import navargs.MediaSource
import navargs.PostNewReviewArgs
import app.review.compose.ReviewErrorDialog
import app.review.nav.PostSuccessScreenDestination
import review.responses.ReviewUserProfile
import app.rpc.args.SearchNavigation
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.component.TravelFilledButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLoading
import jp.co.valvilio.travel.andro.design.foundation.component.TravelNavigatorHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon
import jp.co.valvilio.travel.andro.design.foundation.image.PostReviewError
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Column content for post review screen
 */
@Suppress("ktlint:standard:function-naming")
@OptIn(ExperimentalMaterial3Api::class)
class PostReviewScreenContent
/**
 * Every value arrives from the caller. The list, sheet and text field states are held outside this
 * class, which reads and drives them but does not create them.
 */
@Suppress("LongParameterList")
constructor(
    val explanationSheetData: SheetState,
    val uiState: ReviewListKeys,
    val navigator: DestinationsNavigator,
    val postMode: MediaSource,
    val viewModel: ReviewPostViewModel,
    val listState: LazyListState,
    val reservationData: ReviewReservationData,
    val categoryScore: List<PostReviewCategoryRating>,
    val additionalErrorMessage: SnapshotStateMap<ReviewSection, MessageConstructable>,
    val context: Context,
    val overallScore: Int,
    val isEdit: Boolean,
    val explanationVisible: MutableState<Boolean>,
    val mediaUploadState: PostReviewMediaUploadState,
    val commentTextFieldState: TextFieldState,
    val titleTextFieldState: TextFieldState,
    val commentSectionState: PostReviewCommentSectionState,
    val travelInfo: Map<ReviewItemCategory, List<TravelInfoWithSelection>>,
    val profile: ReviewUserProfile?,
    val externalNavigator: SearchNavigation,
    val imeVisible: State<Boolean>,
    val coroutineScope: CoroutineScope,
) : @Composable (PaddingValues) -> Unit {
    // The paddings are applied to the column only; the sheet and the overlays from the second when
    // are laid out without them.
    @Composable
    override fun invoke(paddings: PaddingValues) {
        // imePadding shrinks the column by the keyboard's height, so the list stays above the
        // keyboard while the user types.
        Column(
            Modifier.fillMaxSize().padding(paddings).imePadding().onGloballyPositioned { },
            verticalArrangement = Arrangement.Top
        ) {
            val reviewTitle = stringResource(2131887083)
            // Closing asks before leaving a filled-in form (the view model's onBack decides from the page state).
            TravelNavigatorHeader(
                reviewTitle,
                TravelTheme.colors.onCanvasPrimary,
                HeaderNavigationIcon.Close(),
                { viewModel.onBack(uiState) { navigator.navigateUp() } },
                textStyle = TravelTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Normal)
            )
            // Every state except OverlayState keeps the form composed, so it stays visible behind
            // the overlays that the second when adds. UploadStatus.Loading and
            // UploadStatus.Cancelled are matched by equality, the others by type.
            when (uiState) {
                is SubmitState, is DiscardState, is UploadProgressState, is PostingState, is ErrorState, is ReviewFormState, UploadStatus.Loading, UploadStatus.Cancelled -> {
                    // weight(1f) gives the list whatever height the header and the button leave,
                    // which keeps the button at the bottom. Without it, fillMaxSize would let the
                    // list take all the height and push the button out of view.
                    Box(modifier = Modifier.weight(1f)) {
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            state = listState
                        ) {
                            // PostReviewContent returns a function over the list scope; applying
                            // it to this adds the form's items to this LazyColumn.
                            PostReviewContent(
                                reservationData,
                                categoryScore,
                                additionalErrorMessage,
                                context,
                                viewModel,
                                overallScore,
                                isEdit,
                                explanationVisible,
                                mediaUploadState,
                                commentTextFieldState,
                                titleTextFieldState,
                                commentSectionState,
                                travelInfo,
                                profile,
                                navigator,
                                externalNavigator
                            )(this)
                        }
                    }
                    // The bottom button is removed while imeVisible (the soft keyboard shown) is true.
                    if (!imeVisible.value) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .shadow(TravelTheme.shadow.topShadow)
                                .background(color = TravelTheme.colors.canvasLow),
                            contentAlignment = Alignment.Center
                        ) {
                            // Within this class, this button is the only place that sends the Post
                            // action.
                            TravelFilledButton(
                                textString = stringResource(2131887082),
                                onClick = {
                                    viewModel.onAction(Post)
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(TravelTheme.spacing.medium2),
                                size = ButtonSize.Large
                            )
                        }
                    }
                }

                is OverlayState -> {
                    // The error page replaces the list and the button, so only the header remains
                    // from the form layout in OverlayState.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = TravelTheme.spacing.medium3, vertical = TravelTheme.spacing.large2),
                        verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small3),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // When errorCode is null, a fixed string resource is used, so the page
                        // always shows some text.
                        val messageResId = uiState.errorCode?.messageResId ?: 2131887123
                        // The image has no content description, so screen readers announce only
                        // the message text below it.
                        Image(PostReviewError, contentDescription = null)
                        TravelText(
                            text = stringResource(messageResId),
                            modifier = Modifier.fillMaxWidth(),
                            style = TravelTheme.typography.bodySmall,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
        // The sheet is in composition only while explanationVisible is true. This class only
        // clears the flag, and the same state object is also passed to PostReviewContent.
        if (explanationVisible.value) {
            app.design.sheets.ExplanationBottomSheet(
                sheetState = explanationSheetData,
                onDismiss = {
                    coroutineScope.launch {
                        // hide() suspends until the closing animation ends, so clearing the flag
                        // afterwards lets the sheet slide out before it leaves composition.
                        // Clearing it first would remove the sheet at once.
                        explanationSheetData.hide()
                        explanationVisible.value = false
                    }
                },
                modifier = Modifier.navigationBarsPadding()
            )
        }

        // These overlays are emitted after the column in the caller's layout. OverlayState,
        // ReviewFormState and UploadStatus.Cancelled add nothing here.
        when (uiState) {
            is UploadProgressState, UploadStatus.Loading -> {
                // For upload progress and loading, a full-size scrim at highOverlay alpha covers
                // the screen with a centred spinner. focusable makes the scrim itself a focus
                // target.
                Box(
                    modifier = Modifier.fillMaxSize()
                        .background(
                            color = TravelTheme.colors.background.copy(alpha = TravelTheme.alpha.highOverlay),
                            shape = RectangleShape
                        )
                        .focusable(),
                    contentAlignment = Alignment.Center
                ) {
                    TravelLoading(iconSize = TravelTheme.iconSize.extraLarge3)
                }
            }
            is DiscardState -> {
                // Confirming leaves the screen through navigateUp; dismissing keeps the form.
                PostReviewDiscardDialog(
                    onCancel = { viewModel.onAction(CancelPosting) },
                    onDiscard = { navigator.navigateUp() }
                )
            }
            is ErrorState -> {
                // The dialog counts currentProgress against totalMedia. For example, 2 of 5
                // uploaded gives uploadedCount 2 and totalCount 5. Dismissing sends CancelPosting.
                val subMessage = uiState.totalMedia
                PostReviewUploadingDialog(
                    onDismiss = { viewModel.onAction(CancelPosting) },
                    uploadedCount = uiState.currentProgress,
                    totalCount = subMessage
                )
            }
            is PostingState -> {
                // FailedState (a failed post) shows the dialog with a fixed message, IdleState shows it
                // with its defaults, and OtherState (a failed check) shows nothing: the section is marked.
                when (uiState.errorType) {
                    is FailedState -> {
                        ReviewErrorDialog(
                            onCloseClick = { viewModel.onAction(CancelPosting) },
                            text = stringResource(2131886315)
                        )
                    }
                    is OtherState -> {}
                    IdleState -> {
                        ReviewErrorDialog(
                            onCloseClick = { viewModel.onAction(CancelPosting) }
                        )
                    }
                }
            }
            is SubmitState -> {
                // Keyed on uiState, the effect runs once per distinct SubmitState rather than on
                // every recomposition, so navigation happens a single time. popBackStack runs
                // first and removes this screen, so backing out of the success screen does not
                // return to the finished form.
                LaunchedEffect(uiState) {
                    navigator.popBackStack()
                    // Only EditWithReviewIdArgs carries its own flag. A new review or an edit
                    // opened by reservation id always reports false.
                    val isFromMyReviewPage = when (postMode) {
                        is EditWithReservationIdArgs, is PostNewReviewArgs -> false
                        is EditWithReviewIdArgs -> postMode.isFromMyReviewPage
                    }
                    // pageName tells the success screen which flow finished: both edit modes give
                    // "Review_Edit_Complete", and a new review gives "Review_Post_Complete".
                    val action = when (postMode) {
                        is EditWithReservationIdArgs, is EditWithReviewIdArgs -> "Review_Edit_Complete"
                        is PostNewReviewArgs -> "Review_Post_Complete"
                    }
                    // useNativeMyReview is read from the view model at the moment of navigation
                    // and passed along with the two values above.
                    navigator.navigate(
                        PostSuccessScreenDestination(
                            PostSuccessScreenDestinationNavArgs(
                                pageName = action,
                                isFromMyReviewPage = isFromMyReviewPage,
                                useNativeMyReview = viewModel.showNativeMyReview
                            )
                        )
                    )
                }
            }
            is OverlayState, is ReviewFormState, UploadStatus.Cancelled -> {}
        }
    }
}
