package app.postreview

import android.os.Looper
import app.auth.session.AuthSessionManager
import app.auth.session2.UserRepositoryRef
import app.auth.session2.UserStateController
import app.branonex.AccessTokenService
import app.profile.models.UserInfo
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
import java.lang.reflect.Proxy
import java.time.Clock
import jp.co.valvilio.travel.andro.common.utils.ClearCacheAndCookiesUseCase
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import jp.co.valvilio.travel.andro.network.common.repositories.TokenRepository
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
import org.robolectric.Shadows.shadowOf
import search.cache.ApiProvider
import standin.AppClients
import standin.StandInData
import standin.StandInServer
import titlegeneration.TitleGenerationConfigUseCase
import upload.MediaUploadUseCase

/** Posting a new review: the form's checks stop an incomplete review; a complete one reaches the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ReviewPostViewModelTest {
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun anIncompleteReviewIsStoppedAtItsSectionAndACompleteOneIsPosted() {
        val server = StandInServer.startForApp()
        try {
            val service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccessTokenService::class.java)) { _, _, _ -> null } as AccessTokenService
            val session = AuthSessionManager(CoroutineScope(Dispatchers.Unconfined), service, TokenRepository(Clock.systemUTC()), ClearCacheAndCookiesUseCase(), Clock.systemUTC())
            session.getStateFlow().tryEmit(UserInfo("a@example.com", "Alice", null, AccessToken("token-1", 0L), rzCookie = "traveller01"))
            val user = UserRepositoryRef(session)
            val clients = AppClients.get()
            val repository = clients.reviewApiRepository()
            val scope = CoroutineScope(Dispatchers.Unconfined)
            val hotel = StandInData.accommodations.first()
            val viewModel = ReviewPostViewModel(
                PostNewReviewArgs(4, hotel.id.toString(), ""), MediaUploadUseCase(clients.uploadRepository(), user), ApiProvider(),
                FirebaseRemoteConfigRepository(FirebaseRemoteConfig.getInstance(), Json), ReviewsFetcher(repository, user),
                ReviewsByRequestFetcher(repository, user), ReviewsWithRequestFetcher(repository, user), UserProfileLoader(user, clients.reviewApiClient()),
                UserStateController(session), TitleGenerationConfigUseCase(repository), ReviewRepository(scope, clients.reviewApiClient(), user),
                ApiClientHolder(clients.reviewApiClient(), 2), RuntimeEnvironment.getApplication(), scope, ReviewsWithTokenFetcher(repository, user),
            )
            waitUntil { viewModel.uiState.value.pageState == UploadStatus.Idle && viewModel.uiState.value.travelInfo.isNotEmpty() }
            assertEquals(hotel.name, viewModel.uiState.value.reservationData.provider?.name)

            // No travel purpose chosen yet: the rating section is named
            viewModel.onAction(Post)
            waitUntil { viewModel.uiState.value.pageState is PopUpError }
            assertEquals(PopUpError(null, FieldNotValid(ReviewSection.RatingSection)), viewModel.uiState.value.pageState)

            val purpose = viewModel.uiState.value.travelInfo.getValue(ReviewItemCategory.PURPOSE).first { it.travelInfo.code == ReviewCode.BUSINESS }
            viewModel.onAction(UpdateTravelInfoSelection(purpose.travelInfo))
            if (viewModel.uiState.value.travelInfo.getValue(ReviewItemCategory.COMPANION).none { it.isSelected }) {
                viewModel.onAction(UpdateTravelInfoSelection(viewModel.uiState.value.travelInfo.getValue(ReviewItemCategory.COMPANION).first().travelInfo))
            }
            viewModel.onNicknameResult("Alice")
            viewModel.onAction(UpdateTitle("Quiet and clean"))
            viewModel.onCommentChanged("Quiet room with a view. Breakfast was fine.")
            // The post reads the page state, as a tap would after the form shows the input
            waitUntil { viewModel.uiState.value.let { it.commentSectionState.comment.isNotEmpty() && it.profileState?.nickname == "Alice" } }
            viewModel.onAction(Post)
            waitUntil { viewModel.uiState.value.pageState == UploadStatus.Posted }

            assertEquals(UploadStatus.Posted, viewModel.uiState.value.pageState)
            val posted = StandInData.reviews.last()
            assertEquals(hotel.id, posted.providerId)
            assertEquals(4, posted.score)
            assertTrue(posted.text.startsWith("Quiet room with a view"))
        } finally {
            server.stop(); StandInServer.clearAppSetting()
        }
    }
}
