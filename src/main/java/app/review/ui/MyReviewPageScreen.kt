package app.review.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.appcompat.app.AppCompatActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import app.review.edit.EditReviewerProfileResult
import app.rpc.args.EditReviewSuccessResultArgs
import app.rpc.args.SearchNavigation
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import jp.co.valvilio.travel.andro.design.foundation.component.TravelHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLoading
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffold
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderTitle
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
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
 */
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
    val likes by viewModel.reviewsLikeInfo.collectAsStateWithLifecycle()
    val activity = LocalContext.current as? AppCompatActivity
    val refresh = { viewModel.viewModelScope.launch { viewModel.refreshTrigger.emit(Unit) }; Unit }
    editProfileResultRecipient?.onNavResult { if (it is NavResult.Value) viewModel.onEditProfileResult(it.value) }
    editReviewResultRecipient?.onNavResult { if (it is NavResult.Value) refresh() }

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
            item(content = NicknameItem(profile))
            item(content = ProfileEditButtonItem(profile, userId, reviewsState, navigator))
            item(content = StatsItem(profile))
            item(content = BioItem(profile))
            item(content = SnsLinksItem(profile))
            // While reviews load, only the loading row follows the header.
            if (reviews.isLoading) {
                item { TravelLoading(modifier = Modifier.fillMaxWidth(), iconSize = TravelTheme.iconSize.medium2) }
            } else {
                items(reviews.data.filterIsInstance<ReviewItemData>(), key = { it.id }) { review ->
                    viewModel.onReviewShown(review.id)
                    val (liked, likeCount) = likes[review.id] ?: (review.isLiked to review.likeCount)
                    ReviewRow(review, liked, likeCount) {
                        activity?.let { viewModel.setReviewLiked(review.id, !liked, it) }
                    }
                }
            }
        }
    }
}

/** One review: title, comment and the like toggle with its count. */
@Composable
private fun ReviewRow(review: ReviewItemData, liked: Boolean, likeCount: Int, onLike: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(TravelTheme.spacing.medium2)) {
        TravelText(text = review.title, style = TravelTheme.typography.titleMedium)
        TravelText(text = review.comment, style = TravelTheme.typography.bodyMedium)
        Row(Modifier.clickable(onClick = onLike)) {
            TravelText(text = (if (liked) "♥ " else "♡ ") + likeCount, style = TravelTheme.typography.bodySmall)
        }
    }
}
