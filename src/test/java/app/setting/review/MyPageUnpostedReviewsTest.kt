package app.setting.review

import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.auth.session.AuthSessionManager
import app.auth.session.DeviceLoginStore
import app.auth.session2.LogoutUseCase
import app.auth.session2.UserRepositoryRef
import app.branonex.AccessTokenService
import app.flow2.LoginSession
import app.flow4.SettingRepository
import app.flow4.SettingsHolder
import app.profile.models.UserInfo
import app.remoteconfig.FirebaseRemoteConfigRepository
import app.review.PostReviewNotificationAction
import app.review.edit.DisabledReviewPrefs
import app.review.usecase.GetUnpostedReviewUseCase
import app.search.flow.ReviewRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import java.lang.reflect.Proxy
import java.time.Clock
import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.utils.ClearCacheAndCookiesUseCase
import jp.co.valvilio.travel.andro.common.utils.FirebaseCustomKeys
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import jp.co.valvilio.travel.andro.network.common.models.IdSDKExchangeTokenConfiguration
import jp.co.valvilio.travel.andro.network.common.repositories.TokenRepository
import jp.co.valvilio.travel.andro.search.data.SearchApiClient
import jp.co.valvilio.travel.andro.search.data.repository.FilterRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import r10.one.auth.session.SessionProvider
import standin.AppClients
import standin.Guests
import standin.StandInData
import standin.StandInServer

/**
 * My page lists the member's stays waiting for a review (new reviews UI on), from the stand-in's reservations; a
 * stay turned off for the list drops out, and a stay whose check-in day has not come yet is not listed.
 */
@RunWith(RobolectricTestRunner::class)
class MyPageUnpostedReviewsTest {
    private val server = StandInServer.startForApp()
    private val app = RuntimeEnvironment.getApplication()
    private val hotel = StandInData.accommodations.first()
    private val past = StandInData.book(hotel, hotel.plans.first(), LocalDate.now().minusDays(5), LocalDate.now().minusDays(3), 1, Guests(mapOf("adultNum" to 2)), "Alice", null)
    private val future = StandInData.book(hotel, hotel.plans.first(), LocalDate.now().plusDays(5), LocalDate.now().plusDays(6), 1, Guests(mapOf("adultNum" to 2)), "Alice", null)

    @After
    fun stop() {
        StandInData.reservations.removeAll(listOf(past, future))
        server.stop()
    }

    private fun store(name: String) = PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO)) { File(app.filesDir, "$name.preferences_pb") }
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private fun waitFor(check: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
        assertTrue("condition not reached", check())
    }

    @Test
    fun staysWaitingForAReviewAreListedUntilTurnedOff() {
        val clock = Clock.systemDefaultZone()
        val session = AuthSessionManager(CoroutineScope(Dispatchers.Unconfined), unused(), TokenRepository(clock), ClearCacheAndCookiesUseCase(), clock)
        runBlocking { session.saveState(UserInfo("alice@example.test", "Alice", "f1", AccessToken("token-alice", System.currentTimeMillis())), false) }
        val settings = SettingsHolder(SettingRepository(store("settings")))
        val devices = DeviceLoginStore(store("device"))
        val reviewPrefs = DisabledReviewPrefs(store("reviews"))
        val remoteConfig = FirebaseRemoteConfig().apply { setDefaultsAsync(mapOf<String, Any>("showNewReviewsUI" to true)) }
        val viewModel = PostReviewViewModel(
            LoginSession(app, unused<SessionProvider>(), session, unused<AccessTokenService>(), IdSDKExchangeTokenConfiguration("s", "a", emptySet()), FirebaseCustomKeys(), devices),
            LogoutUseCase(unused(), session, unused(), devices, AppClients.get().cache),
            ClearCacheAndCookiesUseCase(), AppClients.get().cache, FilterRepository(SearchApiClient(AppClients.get().apiClientService())), settings, reviewPrefs,
            PostReviewNotificationAction(reviewPrefs, 0), PostReviewNotificationAction(reviewPrefs, 1), UserRepositoryRef(session), settings,
            GetUnpostedReviewUseCase(ReviewRepository(CoroutineScope(Dispatchers.IO), AppClients.get().reviewApiClient(), UserRepositoryRef(session)), reviewPrefs, clock),
            FirebaseRemoteConfigRepository(remoteConfig, Json),
        )
        fun listed() = (viewModel.dataState.value as? PostReviewLoaded)?.unpostedReviews?.unpostedReviewList?.map { it.reservation.reservationId }

        waitFor { listed()?.isNotEmpty() == true }
        assertEquals(listOf(past.id), listed())
        assertEquals(hotel.name, (viewModel.dataState.value as PostReviewLoaded).unpostedReviews.unpostedReviewList.single().provider.name)

        viewModel.onUnpostedReviewClick(past.id)
        waitFor { listed() == emptyList<String>() }
    }
}
