package app.flows

import testsupport.StandInClass
import testsupport.stub
import testsupport.reviewerAlice
import testsupport.sessionManager
import android.os.Looper
import app.auth.session.DeviceLoginStore
import app.auth.session2.UserRepositoryRef
import app.branonex.AccessTokenService
import app.flow2.LoginSession
import app.remoteconfig.FirebaseRemoteConfigRepository
import app.result.ApiResults
import app.review.UserInfoFetcher
import app.review.usecase.ReportReviewUseCase
import app.review.usecase.UpdateReviewLikeStatusUseCase
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import java.time.Clock
import jp.co.valvilio.travel.andro.common.utils.FirebaseCustomKeys
import jp.co.valvilio.travel.andro.network.common.models.IdSDKExchangeTokenConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import r10.one.auth.session.SessionProvider
import standin.AppClients
import standin.StandInData

/** The review media gallery's view model: the accommodation's review photos from the server, one gallery page a photo. */
@RunWith(RobolectricTestRunner::class)
class ReviewGalleryViewModelTest : StandInClass() {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theGalleryShowsEveryPhotoOfTheAccommodationsReviews() {
        val clock = Clock.systemUTC()
        val session = sessionManager(clock)
        // A signed-in reviewer (the session holding a token).
        session.getStateFlow().tryEmit(reviewerAlice)
        val user = UserRepositoryRef(session)
        val apiClient = AppClients.get().reviewApiClient()
        val fetcher = UserInfoFetcher(user, apiClient)
        // The first accommodation with more than one review, so the gallery has several pages.
        val hotel = StandInData.accommodations.first { StandInData.reviews.count { r -> r.providerId == it.id } > 1 }.id
        // The detail screen's first page (as it fetches it), handed to the gallery, which pages on from 30.
        val firstPage = (runBlocking { fetcher.fetchUserInfo(0, 30, hotel.toString()) } as ApiResults.Success).value
        // A preferences DataStore in the app's files directory, written on the IO dispatcher.
        val devices = DeviceLoginStore(PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO)) { File(app.filesDir, "device.preferences_pb") })
        val viewModel = ReviewGalleryViewModel(
            firstPage.contents.orEmpty(), hotel, firstPage.total,
            LoginSession(app, stub<SessionProvider>(), session, stub<AccessTokenService>(), IdSDKExchangeTokenConfiguration("s", "a", emptySet()), FirebaseCustomKeys(), devices),
            fetcher, UpdateReviewLikeStatusUseCase(apiClient, user), ReportReviewUseCase(apiClient, user),
            FirebaseRemoteConfigRepository(FirebaseRemoteConfig.getInstance(), Json), user,
        )
        val likes = viewModel.reviewLikeStatuses
        // Keeps a collector on the like statuses for the test's length; it is cancelled at the
        // end.
        val job = CoroutineScope(Dispatchers.Unconfined).launch { likes.collect {} }
        viewModel.loadMore()
        // Up to 3000 rounds of running the main looper and sleeping 20 ms, about a minute, while
        // statuses are empty; once filled, the remaining rounds do nothing.
        repeat(3000) { if (likes.value.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }

        val reviews = StandInData.reviews.filter { it.providerId == hotel }
        // The cast fails the test unless the items are Loaded.
        val gallery = (viewModel.reviewItems.value as Loaded).gallery
        // One media item per review, its URL built from the review id, in review order.
        assertEquals(reviews.map { "/media/${it.id}.jpg" }, gallery.mediaList.map { it.url })
        assertEquals(reviews.map { it.id }, gallery.reviewList.map { it.id })
        // For every review the pair holds false and the review's likes count.
        assertEquals(reviews.associate { it.id to (false to it.likes) }, likes.value)
        job.cancel()
    }
}
