package app.flows

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import app.review2.DismissDialog
import jp.co.valvilio.travel.andro.review.providerreview.ui.ReportReviewUiState
import org.robolectric.Robolectric
import app.auth.session.AuthSessionManager
import app.auth.session.DeviceLoginStore
import app.auth.session2.UserRepositoryRef
import app.branonex.AccessTokenService
import app.flow2.LoginSession
import app.profile.models.UserInfo
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import app.remoteconfig.FirebaseRemoteConfigRepository
import app.result.ApiResults
import app.review.UserInfoFetcher
import app.review.usecase.ReportReviewUseCase
import app.review.usecase.UpdateReviewLikeStatusUseCase
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import java.lang.reflect.Proxy
import java.time.Clock
import jp.co.valvilio.travel.andro.common.utils.ClearCacheAndCookiesUseCase
import jp.co.valvilio.travel.andro.common.utils.FirebaseCustomKeys
import jp.co.valvilio.travel.andro.network.common.models.IdSDKExchangeTokenConfiguration
import jp.co.valvilio.travel.andro.network.common.repositories.TokenRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import r10.one.auth.session.SessionProvider
import standin.AppClients
import standin.StandInData
import standin.StandInServer

/** The review media gallery's view model: the accommodation's review photos from the server, one gallery page a photo. */
@OptIn(ExperimentalMaterial3Api::class)
@RunWith(RobolectricTestRunner::class)
class ReviewGalleryViewModelTest {
    companion object {
        private lateinit var server: StandInServer

        @JvmStatic @BeforeClass
        fun start() { server = StandInServer.startForApp() }

        @JvmStatic @AfterClass
        fun stop() { server.stop(); StandInServer.clearAppSetting() }
    }

    private val app = RuntimeEnvironment.getApplication()
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private fun galleryOf(hotel: Long): ReviewGalleryViewModel {
        val clock = Clock.systemUTC()
        val session = AuthSessionManager(CoroutineScope(Dispatchers.Unconfined), unused(), TokenRepository(clock), ClearCacheAndCookiesUseCase(), clock)
        // A signed-in reviewer (the session holding a token).
        session.getStateFlow().tryEmit(UserInfo("a@example.com", "Alice", null, AccessToken("token-1", 0L), rzCookie = "traveller01"))
        val user = UserRepositoryRef(session)
        val apiClient = AppClients.get().reviewApiClient()
        val fetcher = UserInfoFetcher(user, apiClient)
        // The detail screen's first page (as it fetches it), handed to the gallery, which pages on from 30.
        val firstPage = (runBlocking { fetcher.fetchUserInfo(0, 30, hotel.toString()) } as ApiResults.Success).value
        val devices = DeviceLoginStore(PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO)) { File(app.filesDir, "device.preferences_pb") })
        return ReviewGalleryViewModel(
            firstPage.contents.orEmpty(), hotel, firstPage.total,
            LoginSession(app, unused<SessionProvider>(), session, unused<AccessTokenService>(), IdSDKExchangeTokenConfiguration("s", "a", emptySet()), FirebaseCustomKeys(), devices),
            fetcher, UpdateReviewLikeStatusUseCase(apiClient, user), ReportReviewUseCase(apiClient, user),
            FirebaseRemoteConfigRepository(FirebaseRemoteConfig.getInstance(), Json), user,
        )
    }

    @Test
    fun theGalleryShowsEveryPhotoOfTheAccommodationsReviews() {
        val hotel = StandInData.accommodations.first { StandInData.reviews.count { r -> r.providerId == it.id } > 1 }.id
        val viewModel = galleryOf(hotel)
        val likes = viewModel.reviewLikeStatuses
        val job = CoroutineScope(Dispatchers.Unconfined).launch { likes.collect {} }
        viewModel.loadMore()
        repeat(200) { if (likes.value.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }

        val reviews = StandInData.reviews.filter { it.providerId == hotel }
        val gallery = (viewModel.reviewItems.value as Loaded).gallery
        assertEquals(reviews.map { "/media/${it.id}.jpg" }, gallery.mediaList.map { it.url })
        assertEquals(reviews.map { it.id }, gallery.reviewList.map { it.id })
        assertEquals(reviews.associate { it.id to (false to it.likes) }, likes.value)
        job.cancel()
    }

    @Test
    fun theScreenDrawsOneTilePerPhotoAndATapOpensTheViewer() {
        val hotel = StandInData.accommodations.first { StandInData.reviews.count { r -> r.providerId == it.id } > 1 }.id
        val viewModel = galleryOf(hotel)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()
        val selected = mutableStateOf<Int?>(null)
        activity.setContent {
            val state by viewModel.reviewItems.collectAsState()
            val sheet = rememberModalBottomSheetState()
            LazyGalleryContent(
                {}, Modifier, rememberLazyGridState(), state, emptyMap(), selected, 0, 0, DismissDialog, viewModel, activity,
                remember { mutableStateOf(ReportReviewUiState()) }, null, remember { mutableStateOf(false) }, remember { mutableStateOf(null) },
                sheet, { _, _, _, _, _, _ -> }, hotel, "", { _, _, _, _ -> }, rememberCoroutineScope(), { _, _ -> }, sheet,
            )
        }
        // As the screen does once the grid's end is in view.
        viewModel.loadMore()
        val root = activity.window.decorView.let { generateSequence(listOf(it)) { vs -> vs.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.takeIf { l -> l.isNotEmpty() } }.flatten().filterIsInstance<ViewRootForTest>().first() }
        val tiles = { root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).filter { it.config.contains(SemanticsActions.OnClick) } }
        val photos = StandInData.reviews.count { it.providerId == hotel }
        repeat(200) { if (tiles().size < 1 + photos) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }

        // The header's back button and one tile per photo of the accommodation's reviews; tapping the last opens it.
        assertEquals(1 + photos, tiles().size)
        tiles().maxWith(compareBy({ it.boundsInRoot.top }, { it.boundsInRoot.left })).config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(photos - 1, selected.value)
    }
}
