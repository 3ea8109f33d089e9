package app.postreview

import android.content.Context
import app.media.config.ActiveState
import app.media.config.HiddenState
import app.media.config.VisibleState
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.aspectRatio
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
import app.media.AddMediaButton
import app.review.media.ReviewItemCategory
import app.review.edit.NickNameArgs
import app.review.nav.PostSuccessScreenDestination
import app.review.nav.UpdateNicknameScreenDestination
import app.review.nav.PostSuccessScreenDestinationNavArgs
import app.rpc.args.SearchNavigation
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.component.SectionDivider
import jp.co.valvilio.travel.andro.design.foundation.component.TravelFilledButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLoading
import jp.co.valvilio.travel.andro.design.foundation.component.TravelNavigatorHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.R
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import media.upload.compose.AddButtonItem
import media.upload.compose.MediaItem
import media.upload.compose.MediaUploadColumnGridComponent
import navargs.EditWithReviewIdArgs
import navargs.MediaSource
import review.responses.ReviewUserProfile

/**
 * The post/edit review page under PostReviewScreen: header, the form's sections in a list (stay,
 * overall and category scores, title and comment, travel info, reviewer), the post button and the
 * page state's dialogs. Declared nowhere in the tree (its lazy-list and scaffold bodies,
 * PostReviewContent/PostReviewScreenContent, are other versions over other state names); written
 * from PostReviewScreen's call on the view model's state. The media section is drawn with the upload
 * grid (MediaUploadSection's sheet parts are still pending); the explanation sheet is not drawn.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PostReviewContent(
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
                    item(key = ReviewSection.TopSection) {
                        TopSectionItem(reservationData)
                    }
                    item(key = ReviewSection.RatingSection) {
                        RatingSectionItem(categoryScore, additionalErrorMessage, context, viewModel, overallScore, isEdit, openInfoBottomSheet)
                    }
                    item(key = ReviewSection.MediaUploadSection) {
                        MediaPickSection(mediaUploadState, viewModel)
                        SectionDivider()
                    }
                    item(key = ReviewSection.TitleCommentSection) {
                        CommentSectionItem(commentTextState, titleTextState, commentSectionState)
                    }
                    item(key = ReviewSection.AdditionalInfoSection) {
                        PostReviewTravelInfoItem(travelInfo, viewModel)
                    }
                    item(key = ReviewSection.ProfileSection) {
                        // Its register button opens the nickname screen with an empty nickname (the compiled NavigatorCallback(1))
                        ReviewerCardItem(travelInfo, profileState, additionalErrorMessage, context) {
                            navigator.navigate(UpdateNicknameScreenDestination(NickNameArgs("")))
                        }
                    }
                    item(key = ReviewSection.TermsAndConditionsSection) {
                        TermsAndConditionItem(reservationData, externalNavigator)
                    }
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

/**
 * The media section: the add button, then the picked media with their upload state (an error tile shows its
 * message; a retryable one retries on tap) and remove button (RemoveMedia, as the pending section's onRemoveClick).
 * The system photo picker hands the chosen URIs to SelectMedia.
 */
@Composable
private fun MediaPickSection(mediaUploadState: PostReviewMediaUploadState, viewModel: ReviewPostViewModel) {
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris ->
        if (uris.isNotEmpty()) viewModel.onAction(SelectMedia(uris))
    }
    val addButton = AddButtonItem {
        AddMediaButton(
            // The media config's video switch (as the pending section, app/design/sheets/PostReviewMediaUploadKt): photos and
            // videos, or (video off) only a receipt photo; the picker offers images only then
            stringResource(when (mediaUploadState.allowedMediaType) { VisibleState, ActiveState -> R.string.post_review_media_upload_amount_applies_photos; HiddenState, null -> R.string.post_review_media_upload_amount_applies_only_receipt }),
            onClick = { launcher.launch(PickVisualMediaRequest(if (mediaUploadState.allowedMediaType == HiddenState) ActivityResultContracts.PickVisualMedia.ImageOnly else ActivityResultContracts.PickVisualMedia.ImageAndVideo)) },
            modifier = Modifier.weight(1f).aspectRatio(1f)
        )
    }
    MediaUploadColumnGridComponent(
        mediaList = (listOf(addButton) + mediaUploadState.mediaList.map { MediaItem(it) }).toImmutableList(),
        rowCount = 3,
        modifier = Modifier.fillMaxWidth().padding(TravelTheme.spacing.medium2),
        onRetry = { viewModel.onAction(RetryMedia(it)) },
        onRemove = { viewModel.onAction(RemoveMedia(it)) }
    )
}
