/*
 * Builds `PostReviewViewModel` from real collaborators over preference DataStores in the app's
 * files directory, with stubs only for the SDK session provider, the token service and part of the
 * logout. The session manager, settings, device store and review prefs are fields, so every view
 * model a test creates shares them. The tests drive the session or the settings, then poll the
 * view model's state flows on the main looper, because each state is filled asynchronously.
 */
package app.setting.review

import testsupport.waitOnMainLooper
import testsupport.stub
import testsupport.sessionManager
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.auth.session.DeviceLoginStore
import app.auth.session2.LogoutUseCase
import app.auth.session2.UserRepositoryRef
import app.branonex.AccessTokenService
import app.flow2.LoginSession
import app.flow4.DismissedItem
import app.flow4.SettingRepository
import app.flow4.SettingsHolder
import app.profile.models.EmptyState
import app.profile.models.LoggedIn
import app.profile.models.UserInfo
import app.remoteconfig.FirebaseRemoteConfigRepository
import app.review.PostReviewNotificationAction
import app.review.edit.DisabledReviewPrefs
import app.review.usecase.GetUnpostedReviewUseCase
import app.search.flow.ReviewRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import java.time.Clock
import java.time.LocalDate
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import standin.Guests
import standin.StandInData
import standin.StandInServer
import jp.co.valvilio.travel.andro.common.utils.ClearCacheAndCookiesUseCase
import jp.co.valvilio.travel.andro.common.utils.FirebaseCustomKeys
import jp.co.valvilio.travel.andro.network.common.models.IdSDKExchangeTokenConfiguration
import jp.co.valvilio.travel.andro.search.data.SearchApiClient
import jp.co.valvilio.travel.andro.search.data.repository.FilterRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.AppClients
import r10.one.auth.session.SessionProvider

/** My page's view model: the login state follows the session, logout ends it, a chosen theme is stored. */
@RunWith(RobolectricTestRunner::class)
class PostReviewViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Each store gets its own file name, so the settings, device and review preferences never
     * share a file.
     */
    private fun store(name: String) = PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO)) { File(app.filesDir, "$name.preferences_pb") }

    /**
     * The same UTC clock feeds the session manager and the unposted-review use case, so both judge
     * time alike.
     */
    private val clock = Clock.systemUTC()
    private val session = sessionManager(clock)
    private val settings = SettingsHolder(SettingRepository(store("settings")))
    private val devices = DeviceLoginStore(store("device"))
    private val reviewPrefs = DisabledReviewPrefs(store("reviews"))
    /**
     * The default remote config is the shared instance. The review-list test passes its own so it
     * can switch on the new reviews UI.
     */
    private fun viewModel(remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()) = PostReviewViewModel(
        LoginSession(app, stub<SessionProvider>(), session, stub<AccessTokenService>(), IdSDKExchangeTokenConfiguration("s", "a", emptySet()), FirebaseCustomKeys(), devices),
        LogoutUseCase(stub(), session, stub(), devices, AppClients.get().cache),
        ClearCacheAndCookiesUseCase(), AppClients.get().cache, FilterRepository(SearchApiClient(AppClients.get().apiClientService())), settings, reviewPrefs,
        PostReviewNotificationAction(reviewPrefs, 0), PostReviewNotificationAction(reviewPrefs, 1),
        UserRepositoryRef(session), settings,
        GetUnpostedReviewUseCase(ReviewRepository(CoroutineScope(Dispatchers.IO), AppClients.get().reviewApiClient(), UserRepositoryRef(session)), reviewPrefs, clock),
        FirebaseRemoteConfigRepository(remoteConfig, Json),
    )

    @Test
    fun loginStateFollowsTheSessionAndLogoutEndsIt() {
        // The session is saved before the view model exists, so the logged-in state must come from
        // reading the stored session.
        runBlocking { session.saveState(UserInfo("taro@example.test", "Taro", "f1"), false) }
        val viewModel = viewModel()
        // `loginState` is filled from the session flow asynchronously, so the test polls instead
        // of reading it at once.
        waitOnMainLooper { viewModel.loginState.value is LoggedIn }
        assertEquals("Taro", (viewModel.loginState.value as LoggedIn).userInfo?.name)

        viewModel.logout()
        waitOnMainLooper { viewModel.loginState.value is EmptyState }
    }

    @Test
    fun chosenThemeIsStoredAndReadBackByANewViewModel() {
        val viewModel = viewModel()
        // With nothing stored yet, the theme starts at `MODE_SYSTEM`.
        waitOnMainLooper { viewModel.uiState.value == DismissedItem.MODE_SYSTEM }
        viewModel.updateTheme(DismissedItem.MODE_DARK)
        waitOnMainLooper { viewModel.uiState.value == DismissedItem.MODE_DARK }

        // The second view model is built over the same `settings` holder, so it reads back the
        // dark mode the first one stored.
        val again = viewModel()
        waitOnMainLooper { again.uiState.value == DismissedItem.MODE_DARK }
    }

    /** With the new reviews UI on, the member's stays from check-in on wait for a review (stand-in); one turned off drops out. */
    @Test
    fun staysWaitingForAReviewAreListedUntilTurnedOff() {
        val server = StandInServer.startForApp()
        val hotel = StandInData.accommodations.first()
        // Each booking checks in `days` from today and leaves two days later, with 2 adults. For
        // example, `book(-5)` checks in five days ago and leaves three days ago, while `book(5)`
        // has not begun.
        fun book(days: Long) = StandInData.book(hotel, hotel.plans.first(), LocalDate.now().plusDays(days), LocalDate.now().plusDays(days + 2), 1, Guests(mapOf("adultNum" to 2)), "Alice", null)
        val past = book(-5)
        val future = book(5)
        try {
            // The access token carries the current time in milliseconds.
            runBlocking { session.saveState(UserInfo("alice@example.test", "Alice", "f1", AccessToken("token-alice", System.currentTimeMillis())), false) }
            // Defaults are set asynchronously, and the polling below covers the time until the
            // flag takes effect.
            val viewModel = viewModel(FirebaseRemoteConfig().apply { setDefaultsAsync(mapOf<String, Any>("showNewReviewsUI" to true)) })
            fun listed() = (viewModel.dataState.value as? PostReviewLoaded)?.unpostedReviews?.unpostedReviewList

            waitOnMainLooper { listed()?.isNotEmpty() == true }
            // Only the past stay is expected, so a stay that has not reached check-in must not be
            // listed.
            assertEquals(listOf(past.id to hotel.name), listed()!!.map { it.reservation.reservationId to it.provider.name })
            // Clicking the past stay turns it off, and the list is expected to become empty rather
            // than disappear.
            viewModel.onUnpostedReviewClick(past.id)
            waitOnMainLooper { listed()?.isEmpty() == true }
        } finally {
            StandInData.reservations.removeAll(listOf(past, future))
            server.stop()
        }
    }
}
