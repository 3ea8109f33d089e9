package app.review.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.appcompat.app.AppCompatActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import app.review.compose.DeleteReviewDialog
import app.review.compose.ReportReviewDialog
import app.review.compose.ReportReviewSuccessDialog
import app.review.compose.ReviewErrorDialog
import app.review.edit.EditReviewerProfileResult
import app.review2.ConfirmReviewAction
import app.review2.DismissDialog
import app.review2.ErrorDialogState
import app.review2.ReportReviewSuccess
import app.rpc.args.EditReviewSuccessResultArgs
import app.rpc.args.SearchNavigation
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import jp.co.valvilio.travel.andro.design.foundation.component.TravelHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLoading
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffold
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderTitle
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.review.providerreview.ui.ReportReviewUiState
import navargs.EditWithReviewIdArgs
import kotlinx.coroutines.launch
import navargs.EventTarget
import review.responses.ReviewItemData

/**
 * The my-review page: a reviewer's profile (nickname, counts, bio, SNS links) over the reviewer's
 * reviews, for oneself or for another reviewer ([navArgs]). Written from its destination and the
 * compiled-form parts (ScaffoldContent, ReviewScreenContent, UserProfileLazyColumnBlock): a full
 * loader during the first load, then the header rows and one row per review, or a loading row.
 * An edited review sent back to this page reloads it; the profile editor's result goes to the view model.
 * The own profile shows the edit button (ProfileEditButtonItem), which opens the profile editor.
 * A review's dots open its sheet (MyReviewPageReviewBottomSheet): on an own review anonymity, edit
 * (post review with EditWithReviewIdArgs) and delete, on another's report; each asks the view model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MyReviewPageScreen(
    navigator: DestinationsNavigator,
    navArgs: EventTarget,
    searchNavigation: SearchNavigation,
    editProfileResultRecipient: ResultRecipient<*, EditReviewerProfileResult>?,
    editReviewResultRecipient: ResultRecipient<*, EditReviewSuccessResultArgs>?,
    viewModel: UserProfileViewModel = hiltViewModel(),
) {
    val profile by viewModel.profileUiState.collectAsStateWithLifecycle()
    val reviewsState = viewModel.reviewsUiState.collectAsStateWithLifecycle()
    val reviews by reviewsState
    val userId = viewModel.userIdFlow.collectAsStateWithLifecycle()
    val likes = viewModel.reviewsLikeInfo.collectAsStateWithLifecycle()
    val anonymity = viewModel.reviewAnonymityInfo.collectAsStateWithLifecycle()
    val reportDialog by viewModel.dialogState.collectAsStateWithLifecycle()
    val deleteDialog by viewModel.reviewDialogState.collectAsStateWithLifecycle()
    val reviewSheet = rememberSaveable { mutableStateOf(ReportReviewUiState()) }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val activity = LocalContext.current as? AppCompatActivity
    val refresh = { viewModel.viewModelScope.launch { viewModel.refreshTrigger.emit(Unit) }; Unit }
    editProfileResultRecipient?.onNavResult { if (it is NavResult.Value) viewModel.onEditProfileResult(it.value) }
    editReviewResultRecipient?.onNavResult { if (it is NavResult.Value) refresh() }
    // The page's screen trace starts once it is shown.
    LaunchedEffect(Unit) { StartTraceLambda()() }

    TravelScaffold(
        topBar = {
            TravelHeader(
                title = HeaderTitle.Text(profile.nickname),
                navigationIcon = HeaderNavigationIcon.Back(),
                onNavigationIconClick = { navigator.navigateUp() },
            )
        },
    ) { padding ->
        // The initial load takes over the whole screen, so the list is not composed yet.
        if (profile.isLoadingInitially) {
            Column(Modifier.fillMaxSize().padding(padding), horizontalAlignment = Alignment.CenterHorizontally) {
                TravelLoading(iconSize = TravelTheme.iconSize.extraLarge3)
            }
            return@TravelScaffold
        }
        LazyColumn(modifier = Modifier.fillMaxSize().padding(padding)) {
            item(content = ProfileHeaderItem(profile))
            item(content = NicknameItem(profile))
            item(content = ProfileEditButtonItem(profile, userId, reviewsState, navigator))
            item(content = StatsItem(profile))
            item(content = BioItem(profile))
            item(content = SnsLinksItem(profile))
            // While reviews load, only the loading row follows the header.
            if (reviews.isLoading) {
                item { TravelLoading(modifier = Modifier.fillMaxWidth(), iconSize = TravelTheme.iconSize.medium2) }
            } else if (reviews.data.isEmpty() && !reviews.isFailed) {
                // As UserProfileLazyColumnBlock: the empty row only for a load that did not fail. Its own key: in the
                // loading row's keyless slot it was not drawn after the first load.
                item(key = "noReview") { NoReviewItem(this) }
            } else {
                val shown = reviews.data.filterIsInstance<ReviewItemData>()
                val row = ReviewListItem(shown, reviews, likes, anonymity, reviewSheet, searchNavigation, viewModel, activity)
                items(shown.size, key = { shown[it].id }) { index ->
                    viewModel.onReviewShown(shown[index].id)
                    row(index)
                }
            }
        }
    }

    val sheet = reviewSheet.value
    if (sheet.isBottomSheetVisible) {
        MyReviewPageReviewBottomSheet(
            sheetState = sheetState,
            isAnonymous = sheet.isAnonymous,
            isEditable = sheet.isSelfReview,
            isDeletable = sheet.hasReply,
            reviewStatus = sheet.status,
            onToggleAnonymityClick = { viewModel.setReviewAnonymity(sheet.reviewId, !sheet.isAnonymous) },
            onEditClick = {
                reviewSheet.value = ReportReviewUiState.copyWithBottomSheetHidden(sheet)
                searchNavigation.openPlanDetail(EditWithReviewIdArgs(sheet.reviewId, isFromMyReviewPage = true))
            },
            onDeleteClick = { viewModel.reviewDialogState.value = ReviewDialogState.ConfirmReview(sheet.reviewId) },
            onReportClick = { viewModel.updateDialogState(ConfirmReviewAction(sheet.reviewId)) },
            onDismiss = { reviewSheet.value = ReportReviewUiState.copyWithBottomSheetHidden(sheet) },
        )
    }
    when (val dialog = deleteDialog) {
        is ReviewDialogState.ConfirmReview -> DeleteReviewDialog(
            { viewModel.reviewDialogState.value = ReviewDialogState.Idle },
            { viewModel.deleteReview(dialog.reviewId) },
        )
        ReviewDialogState.Error -> ReviewErrorDialog({ viewModel.reviewDialogState.value = ReviewDialogState.Idle })
        ReviewDialogState.Idle -> Unit
    }
    when (val dialog = reportDialog) {
        is ConfirmReviewAction -> ReportReviewDialog(
            { viewModel.updateDialogState(DismissDialog) },
            {
                viewModel.setSelectedReviewId(dialog.reviewId)
                // The page's dialog asks no reason.
                viewModel.reportReview("")
            },
        )
        ReportReviewSuccess -> ReportReviewSuccessDialog({ viewModel.updateDialogState(DismissDialog) })
        // As the review gallery's: the dialog's own text.
        ErrorDialogState -> ReviewErrorDialog({ viewModel.updateDialogState(DismissDialog) })
        else -> Unit
    }
}
