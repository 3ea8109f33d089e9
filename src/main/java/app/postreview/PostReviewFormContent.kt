package app.postreview

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import app.review.media.ReviewItemCategory
import app.rpc.args.SearchNavigation
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent
import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffold
import kotlinx.coroutines.CoroutineScope
import navargs.MediaSource
import review.responses.ReviewUserProfile

/**
 * The post/edit review page that PostReviewScreen calls with the page's states, declared nowhere and written from that
 * call and the code's parts: a scaffold holding the code's page frame, PostReviewScreenContent (header, the section
 * list (the code's PostReviewContent items), the post button, the explanation sheet and the page state's dialogs). The
 * frame takes the screen's arguments in the screen's order; the sections' error texts are kept here and filled, with
 * the scroll to the failed section, by the code's CategoryStatusLambda on each page state. The page visit is the
 * tracking name's; nothing names a use of reviewPostingVariant (the guest-posting variant) or sectionIndexes here.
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
    val additionalErrorMessage = remember { mutableStateMapOf<ReviewSection, MessageConstructable>() }
    LaunchedEffect(pageState, block = CategoryStatusLambda(additionalErrorMessage, pageState, lazyListState, scope))
    // The page visit: the code's PageVisitEventProvider over the screen's tracking name (Review_Post, Review_Edit).
    TravelScaffold(modifier, { PageVisitEventProvider(trackingPageName, 0)() as PageVisitEvent }) {
        PostReviewScreenContent(
            sheetState, pageState, navigator, navArgs, viewModel, lazyListState, reservationData, categoryScore,
            additionalErrorMessage, context, overallScore, isEdit, isSending, mediaUploadState, commentTextState,
            searchQueryTextState, commentSectionState, travelInfo, profileState, externalNavigator, imeVisible, scope,
        )(it)
    }
}
