/*
 * Starts StandInServer, signs a reviewer in through sessionManager, and builds ReviewPostViewModel
 * by hand from AppClients-backed fetchers and repositories that share one Unconfined scope. The
 * test drives the model only through onAction and the other on-callbacks, and it reads uiState.
 * waitOnMainLooper sits between the steps because updates land asynchronously. The form is taken
 * from a refused post, through travel info, scores, nickname, title and comment, to a successful
 * post. The last review in StandInData is then checked. The server is stopped and the app setting
 * cleared in finally, whether or not an assertion failed.
 */
package app.postreview

import testsupport.waitOnMainLooper
import testsupport.reviewerAlice
import testsupport.sessionManager
import app.auth.session2.UserRepositoryRef
import app.auth.session2.UserStateController
import app.remoteconfig.FirebaseRemoteConfigRepository
import app.review.ApiClientHolder
import app.review.media.ReviewCode
import app.review.media.ReviewItemCategory
import app.reviews.UserProfileLoader
import app.reviews2.ReviewsByRequestFetcher
import app.reviews2.ReviewsFetcher
import app.reviews2.ReviewsWithRequestFetcher
import app.reviews2.ReviewsWithTokenFetcher
import app.search.flow.ReviewRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import navargs.PostNewReviewArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import search.cache.ApiProvider
import standin.AppClients
import standin.StandInData
import standin.StandInServer
import titlegeneration.TitleGenerationConfigUseCase
import upload.MediaUploadUseCase

/**
 * Posting a new review: the form's checks stop an incomplete review; the overall stars fill the categories till one is
 * rated on its own; a complete review reaches the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewPostViewModelTest {

    @Test
    fun anIncompleteReviewIsStoppedAtItsSectionAndACompleteOneIsPosted() {
        val server = StandInServer.startForApp()
        try {
            val session = sessionManager()
            // Signs the reviewer in before the view model is built, so its loaders see a user from
            // the start.
            session.getStateFlow().tryEmit(reviewerAlice)
            val user = UserRepositoryRef(session)
            val clients = AppClients.get()
            val repository = clients.reviewApiRepository()
            // Unconfined runs launched work on the calling thread until its first suspension.
            val scope = CoroutineScope(Dispatchers.Unconfined)
            val hotel = StandInData.accommodations.first()
            val viewModel = ReviewPostViewModel(
                PostNewReviewArgs(4, hotel.id.toString(), ""), MediaUploadUseCase(clients.uploadRepository(), user), ApiProvider(),
                FirebaseRemoteConfigRepository(FirebaseRemoteConfig.getInstance(), Json), ReviewsFetcher(repository, user),
                ReviewsByRequestFetcher(repository, user), ReviewsWithRequestFetcher(repository, user), UserProfileLoader(user, clients.reviewApiClient()),
                UserStateController(session), TitleGenerationConfigUseCase(repository), ReviewRepository(scope, clients.reviewApiClient(), user),
                ApiClientHolder(clients.reviewApiClient(), 2), RuntimeEnvironment.getApplication(), scope, ReviewsWithTokenFetcher(repository, user),
            )
            // Waits until the page is idle and the travel info choices are loaded, because actions
            // sent earlier would act on an empty form.
            waitOnMainLooper { viewModel.uiState.value.pageState == UploadStatus.Idle && viewModel.uiState.value.travelInfo.isNotEmpty() }
            assertEquals(hotel.name, viewModel.uiState.value.reservationData.provider?.name)

            // No travel purpose chosen yet: the rating section is named
            viewModel.onAction(Post)
            waitOnMainLooper { viewModel.uiState.value.pageState is PopUpError }
            // The post is refused with no message and with RatingSection named as the failing
            // section.
            assertEquals(PopUpError(null, FieldNotValid(ReviewSection.RatingSection)), viewModel.uiState.value.pageState)

            // Picks the BUSINESS purpose. getValue throws if the PURPOSE category is missing, and
            // first throws if no entry has that code.
            val purpose = viewModel.uiState.value.travelInfo.getValue(ReviewItemCategory.PURPOSE).first { it.travelInfo.code == ReviewCode.BUSINESS }
            viewModel.onAction(UpdateTravelInfoSelection(purpose.travelInfo))
            // A companion is chosen only when none is selected yet, so the walk works whether or
            // not the form starts with one.
            if (viewModel.uiState.value.travelInfo.getValue(ReviewItemCategory.COMPANION).none { it.isSelected }) {
                viewModel.onAction(UpdateTravelInfoSelection(viewModel.uiState.value.travelInfo.getValue(ReviewItemCategory.COMPANION).first().travelInfo))
            }
            // The overall stars fill every category until one is rated on its own; then only the overall changes
            viewModel.onAction(UpdateOverallScore(3))
            // With no category rated on its own, overall 3 sets every category to 3.
            waitOnMainLooper { viewModel.uiState.value.categoryScore.all { it.score == 3 } }
            val (first, others) = viewModel.uiState.value.categoryScore.let { it.first() to it.drop(1) }
            // The true flag marks the first category as rated on its own, so the overall 4 that
            // follows leaves the category scores alone.
            viewModel.onAction(UpdateCategoryScore(first.categoryId, 5, true))
            viewModel.onAction(UpdateOverallScore(4))
            waitOnMainLooper { viewModel.uiState.value.overallScore == 4 }
            // For example, with four categories the scores read [5, 3, 3, 3]: the first at its own
            // 5 and the rest still at 3 from the earlier overall score.
            assertEquals(listOf(5) + others.map { 3 }, viewModel.uiState.value.categoryScore.map { it.score })
            // The nickname and the comment go through their own callbacks, not through onAction.
            viewModel.onNicknameResult("Alice")
            viewModel.onAction(UpdateTitle("Quiet and clean"))
            viewModel.onCommentChanged("Quiet room with a view. Breakfast was fine.")
            // The post reads the page state, as a tap would after the form shows the input
            waitOnMainLooper { viewModel.uiState.value.let { it.commentSectionState.comment.isNotEmpty() && it.profileState?.nickname == "Alice" } }
            // The second post is sent only once the comment and nickname show in uiState, because
            // the post reads them from the page state.
            viewModel.onAction(Post)
            waitOnMainLooper { viewModel.uiState.value.pageState == UploadStatus.Posted }

            assertEquals(UploadStatus.Posted, viewModel.uiState.value.pageState)
            // The new review is taken to be the last entry of StandInData.reviews, so this relies
            // on the post adding its review at the end.
            val posted = StandInData.reviews.last()
            assertEquals(hotel.id, posted.providerId)
            assertEquals(4, posted.score)
            assertTrue(posted.text.startsWith("Quiet room with a view"))
        } finally {
            // Runs even when an assertion failed, so no server or app setting is left behind for
            // the next class.
            server.stop(); StandInServer.clearAppSetting()
        }
    }
}
