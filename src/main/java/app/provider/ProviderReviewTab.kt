package app.provider

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import jp.co.valvilio.travel.andro.common.utils.ReviewSort
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import app.provider.destinations.CustomFilterScreenDestination
import app.provider.destinations.PlanDetailScreenDestination
import app.provider.destinations.RoomDetailScreenDestination
import app.review.nav.MyReviewPageScreenDestination
import app.review.nav.MyReviewPageScreenDestinationNavArgs
import app.review.nav.ProviderReviewGalleryScreenDestination
import app.review.nav.ProviderReviewGalleryScreenDestinationNavArgs
import app.review.ui2.ProviderReviewScreen
import app.review2.LoadedState
import app.review2.ReviewContentEmpty
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.collections.immutable.toImmutableList
import navargs.OtherUser
import navargs.ProviderReviewNewArgs
import provider.data.BasicInfo
import review.responses.ProviderReviewSummary

/**
 * The detail screen's reviews tab: the tree's ProviderReviewScreen over the view model's review
 * list, filters, likes and report state (the decompiled detail screen hands it the same states and
 * view-model actions). The first page loads when the tab is first shown; the filter button opens the
 * review filter screen, whose choice comes back through the shared filter store.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProviderReviewTab(
    viewModel: ProviderDetailViewModel,
    basicInfo: BasicInfo?,
    reviewSummary: ProviderReviewSummary?,
    snackbarHostState: SnackbarHostState,
    navigator: DestinationsNavigator,
) {
    val content by viewModel.reviewContentState.collectAsState()
    val topics by viewModel.reviewTopics.collectAsState()
    val selectedFilters by viewModel.selectedReviewFilters.collectAsState()
    val sortOrder by viewModel.reviewSortOrder.collectAsState()
    val likes by viewModel.reviewsLikeInfo.collectAsState()
    val reportState by viewModel.reportReviewState.collectAsState()
    val total by viewModel.reviewTotal.collectAsState()
    val reviewId by viewModel.reviewId.collectAsState()
    val user by viewModel.userInfo.collectAsState()
    val activity = LocalContext.current as AppCompatActivity
    val reviewIdToNavigate = rememberSaveable { mutableStateOf("") }
    val likeAction by viewModel.reviewLikeAction.collectAsState()
    var showSortSheet by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        if (viewModel.reviewContentState.value == ReviewContentEmpty) viewModel.loadReviews()
    }
    val providerName = basicInfo?.providerName.orEmpty()
    val reviews = (content as? LoadedState)?.reviews.orEmpty()
    ProviderReviewScreen(
        provider = basicInfo,
        providerName = providerName,
        providerId = viewModel.hotelNo,
        reviewID = reviewId,
        updateReviewID = viewModel::setReviewId,
        reviewIdToNavigate = reviewIdToNavigate.value,
        setReviewIdToNavigate = { reviewIdToNavigate.value = it },
        totalReviews = total,
        reviewSummary = reviewSummary,
        reviewContentState = content,
        topicFilters = topics.toImmutableList(),
        selectedFilters = selectedFilters.toImmutableList(),
        providerRating = reviewSummary,
        selectedSortOrder = sortOrder,
        reportReviewState = reportState,
        reviewsLikeInfo = likes,
        isLoggedIn = true,
        canReport = true,
        reviewLikeAction = likeAction,
        numberOfReviews = selectedFilters.size,
        onBonusClick = {},
        onSortChipClick = { showSortSheet = true },
        onKeywordsSubmit = viewModel::onReviewKeywordsSubmit,
        onFilterChipClick = viewModel::onReviewFilterChipClick,
        clearSelectedFilters = viewModel::clearSelectedReviewFilters,
        onLoadMore = { viewModel.loadReviews() },
        toFilterList = {
            navigator.navigate(CustomFilterScreenDestination.createRoute(ProviderReviewNewArgs(viewModel.hotelNo.toString())))
        },
        // The screen hands the review's id: its author's page is opened.
        toMyReviewPage = { args ->
            reviews.firstOrNull { it.id == args.userId }?.author?.userId?.takeIf { it.isNotEmpty() }?.let { userId ->
                navigator.navigate(MyReviewPageScreenDestination(MyReviewPageScreenDestinationNavArgs(OtherUser(userId))))
            }
        },
        onPlanInfoClick = { planId, planName ->
            navigator.navigate(PlanDetailScreenDestination.createRoute(viewModel.hotelNo, planId.toIntOrNull(), providerName, null, planName, viewModel.fromBookmark))
        },
        onRoomInfoClick = { roomId, roomName ->
            navigator.navigate(RoomDetailScreenDestination.createRoute(viewModel.hotelNo, providerName, roomId, roomName))
        },
        // Without a signed-in user the like signs in first (ReviewLikeClickHandler, LikeActionLambda).
        onLikeClick = ReviewLikeClickHandler(viewModel, user?.accessToken == null, activity, if (viewModel.isGuestReviewPatternB) "guestReview_t1_B" else "guestReview_t1_A"),
        updateReviewLikeAction = viewModel::handleReviewAction,
        onReportClick = viewModel::onReportReviewClick,
        updateReportReviewState = viewModel::updateReportReviewState,
        toReviewGallery = { navigator.navigate(ProviderReviewGalleryScreenDestination(ProviderReviewGalleryScreenDestinationNavArgs(it))) },
        snackBarHostState = snackbarHostState,
        showPhotos = true,
        modifier = Modifier.testTag("providerDetailReview"),
    )
    // The reviews' order: the sort sheet lists the review orders; a chosen one loads the list again.
    if (showSortSheet) {
        SortBottomSheet(sortOrder, rememberModalBottomSheetState(skipPartiallyExpanded = true)) { order ->
            showSortSheet = false
            (order as? ReviewSort)?.let(viewModel::onReviewSortChange)
        }
    }
}
