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
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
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
import snapshot.RoomExpansionState
import player.PlayerController
import navargs.EditWithReservationIdArgs
import navargs.EditWithReviewIdArgs
import navargs.MediaSource
import navargs.PostNewReviewArgs
import app.review.compose.ReviewErrorDialog
import app.review.nav.PostSuccessScreenDestination
import review.responses.ReviewUserProfile
import app.rpc.args.SearchNavigation
import jp.co.valvilio.travel.andro.common.mediaupload.ui.MediaUploadModel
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
class PostReviewScreenContent
@Suppress("LongParameterList")
constructor(
    val explanationSheetData: SheetState,
    val uiState: ReviewListKeys,
    val navigator: PlayerController,
    val postMode: MediaSource,
    val viewModel: ReviewPostViewModel,
    val listState: LazyListState,
    val mediaActions: ReviewReservationData,
    val mediaUploads: List<MediaUploadModel>,
    val mediaPickerState: RoomExpansionState,
    val context: Context,
    val maxMediaCount: Int,
    val isEditable: Boolean,
    val explanationVisible: MutableState<Boolean>,
    val mediaState: PostReviewMediaUploadState,
    val textFieldState: TextFieldState,
    val bodyFieldState: TextFieldState,
    val mediaSectionState: PostReviewCommentSectionState,
    val uploadProgress: Map<String, Float>,
    val reviewFormActions: ReviewUserProfile,
    val photoSelector: SearchNavigation,
    val isBusyState: State<Boolean>,
    val coroutineScope: CoroutineScope,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddings: PaddingValues) {
        // imePadding lifts the list and the bottom button above the soft keyboard when it opens.
        Column(
            Modifier.fillMaxSize().padding(paddings).imePadding().onGloballyPositioned { },
            verticalArrangement = Arrangement.Top
        ) {
            val reviewTitle = stringResource(2131887083)
            // Closing sends PageStateNavigationAction, the same action used by the bottom button
            // and by the dialog dismissals below.
            TravelNavigatorHeader(
                reviewTitle,
                TravelTheme.colors.onCanvasPrimary,
                HeaderNavigationIcon.Close(),
                { viewModel.onAction(PageStateNavigationAction) },
                textStyle = TravelTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Normal)
            )
            when (uiState) {
                // Every state except OverlayState keeps the form on screen, so the upload cover
                // and dialogs below appear over the filled-in form instead of replacing it.
                SubmitState, DiscardState, UploadProgressState, is PostingState, is ErrorState, ReviewFormState -> {
                    // weight(1f) gives the list all height left after the header and bottom
                    // button, so the button stays at the bottom while the list scrolls.
                    Box(modifier = Modifier.weight(1f)) {
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            state = listState
                        ) {
                            PostReviewContent(
                                mediaActions = mediaActions,
                                mediaUploads = mediaUploads,
                                mediaPickerState = mediaPickerState,
                                context = context,
                                viewModel = viewModel,
                                maxMediaCount = maxMediaCount,
                                isEditable = isEditable,
                                explanationVisible = explanationVisible,
                                mediaState = mediaState,
                                textFieldState = textFieldState,
                                bodyFieldState = bodyFieldState,
                                mediaSectionState = mediaSectionState,
                                uploadProgress = uploadProgress,
                                reviewFormActions = reviewFormActions,
                                navigator = navigator,
                                photoSelector = photoSelector
                            )
                        }
                    }
                    // The bottom button is removed while isBusyState is true, so it cannot be
                    // pressed again during that time.
                    if (!isBusyState.value) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .shadow(TravelTheme.shadow.topShadow)
                                .background(color = TravelTheme.colors.canvasLow),
                            contentAlignment = Alignment.Center
                        ) {
                            TravelFilledButton(
                                text = stringResource(2131887082),
                                onClick = {
                                    viewModel.onAction(PageStateNavigationAction)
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
                    // Shown instead of the form for OverlayState, with no bottom button; only the
                    // header's close icon leads away.
                    Column(
                        modifier = Modifier
                            .padding(paddings)
                            .fillMaxSize()
                            .padding(horizontal = TravelTheme.spacing.medium3, vertical = TravelTheme.spacing.large2),
                        verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small3),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Falls back to a fixed message when the state has no error or the error
                        // has no message id.
                        val messageResId = uiState.error?.messageResId ?: 2131887123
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
        // Placed outside the column so the sheet is not limited by the column's padding or layout.
        if (explanationVisible.value) {
            app.design.sheets.ExplanationBottomSheet(
                onDismiss = {
                    coroutineScope.launch {
                        // hide() suspends until the sheet finishes hiding; the flag is cleared
                        // only afterwards so the sheet is not removed mid-animation.
                        explanationSheetData.hide()
                        explanationVisible.value = false
                    }
                },
                modifier = Modifier.navigationBarsPadding()
            )
        }

        // Second pass over the same state; anything drawn here comes after the column and so sits
        // above it.
        when (uiState) {
            UploadProgressState -> {
                // Translucent full-screen cover with a centered spinner, drawn over the form while
                // uploading.
                Box(
                    modifier = Modifier.fillMaxSize()
                        .background(
                            color = TravelTheme.colors.background.copy(alpha = TravelTheme.alpha.highOverlay),
                            shape = RectangleShape
                        )
                        .focusable(),
                    contentAlignment = Alignment.Center
                ) {
                    TravelLoading(size = TravelTheme.iconSize.extraLarge3)
                }
            }
            DiscardState -> {
                // Confirming leaves the screen through navigateUp; dismissing only sends the
                // navigation action to the view model.
                PostReviewDiscardDialog(
                    onDismiss = { viewModel.onAction(PageStateNavigationAction) },
                    onPositiveButtonClick = navigator::navigateUp
                )
            }
            is ErrorState -> {
                val subMessage = uiState.subMessage
                PostReviewUploadingDialog(
                    onDismiss = { viewModel.onAction(PageStateNavigationAction) },
                    messageId = uiState.messageId,
                    subMessage = subMessage
                )
            }
            is PostingState -> {
                // FailedState shows the dialog with fixed title and message, IdleState shows it
                // with its defaults, and OtherState shows nothing.
                when (uiState.errorKey) {
                    is FailedState -> {
                        ReviewErrorDialog(
                            onPositiveButtonClick = { viewModel.onAction(PageStateNavigationAction) },
                            title = stringResource(2131887107),
                            subMessage = stringResource(2131886315)
                        )
                    }
                    is OtherState -> {}
                    IdleState -> {
                        ReviewErrorDialog(
                            onPositiveButtonClick = { viewModel.onAction(PageStateNavigationAction) }
                        )
                    }
                }
            }
            // Pops this screen before opening the success screen, so the submitted form is not
            // left underneath it.
            SubmitState -> {
                navigator.popBackStack()
                // Only edits opened by review id carry the first-review-after-stay flag; the other
                // two modes always pass false.
                val isFirstReviewAfterStay = when (postMode) {
                    is EditWithReservationIdArgs, is PostNewReviewArgs -> false
                    is EditWithReviewIdArgs -> postMode.isFirstReviewAfterStay
                }
                // Both edit modes report the edit event and only a new post reports the post
                // event; for example, EditWithReviewIdArgs gives "Review_Edit_Complete".
                val action = when (postMode) {
                    is EditWithReservationIdArgs, is EditWithReviewIdArgs -> "Review_Edit_Complete"
                    is PostNewReviewArgs -> "Review_Post_Complete"
                }
                navigator.navigate(
                    PostSuccessScreenDestination(
                        isFirstReviewAfterStay = isFirstReviewAfterStay,
                        hotelNo = viewModel.hotelNo,
                        beaconEventValue = action
                    )
                )
            }
            is OverlayState, ReviewFormState -> {}
        }
    }
}
