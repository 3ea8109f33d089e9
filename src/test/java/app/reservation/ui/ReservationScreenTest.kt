@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.reservation.ui

import android.os.Looper
import testsupport.root
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.auth.session.AuthSessionManager
import app.auth.session.DeviceLoginStore
import app.auth.session2.UserRepositoryRef
import app.branonex.AccessTokenService
import app.flow2.LoginSession
import app.profile.models.UserInfo
import app.remoteconfig.FirebaseRemoteConfigRepository
import app.reservation.data.ReceiptService
import app.reservation2.*
import app.rpc.args.BottomTabNavigator
import app.rpc.args.SearchNavigation
import app.ui2.LocalHolder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.io.File
import java.lang.reflect.Proxy
import java.time.Clock
import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.utils.ClearCacheAndCookiesUseCase
import jp.co.valvilio.travel.andro.common.utils.FirebaseCustomKeys
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import jp.co.valvilio.travel.andro.network.common.models.ApiConfig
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import r10.one.auth.session.SessionProvider
import reservation.coupon.*
import standin.AppClients
import standin.Guests
import standin.StandInData
import standin.StandInServer

/** The reservation list (start of the reservation graph) shows a booking made on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ReservationScreenTest {
    private val server = StandInServer.startForApp()

    @After
    fun stop() = server.stop()

    private inline fun <reified T> proxy(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as T

    @Test
    fun theUpcomingTabShowsABookedStay() {
        val a = StandInData.accommodations.first()
        StandInData.book(a, a.plans.first(), LocalDate.now().plusDays(9), LocalDate.now().plusDays(10), 1,
            Guests(mapOf("adultNum" to 2)), "Alice", null)
        val context = RuntimeEnvironment.getApplication()
        val api = AppClients.get().apiClientService()
        val clock = Clock.systemUTC()
        val session = AuthSessionManager(CoroutineScope(Dispatchers.Unconfined), proxy<AccessTokenService>(), TokenRepository(clock), ClearCacheAndCookiesUseCase(), clock)
        runBlocking { session.saveState(UserInfo("alice@example.com", "Alice", "fid-alice", AccessToken("token", 0)), false) }
        val user = UserRepositoryRef(session)
        val prefs = PreferenceDataStoreFactory.create { File(context.filesDir, "device_login.preferences_pb") }
        val viewModel = MyPageViewModel(
            LoginSession(context, proxy<SessionProvider>(), session, proxy<AccessTokenService>(),
                IdSDKExchangeTokenConfiguration("service", "audience", emptySet()), FirebaseCustomKeys(), DeviceLoginStore(prefs)),
            user, ClearFiltersCacheUseCase(FilterRepository(SearchApiClient(api))),
            GetReservationListUseCase(ReservationListService(api), user), GetCouponListInfoUseCase(HometownTaxSearchCouponService(api), user),
            GetMobileCouponListInfoUseCase(MobileSearchCouponService(api), user), GetReservationParamsUseCase(),
            ApplyCouponUseCase(HometownTaxAddCouponService(api), HometownTaxApplyStatusService(api), user),
            ApplyMobileCouponUseCase(MobileAddCouponService(api), user), IssueReceiptUseCase(ReceiptService(api, ApiConfig("key")), user),
            context, FirebaseRemoteConfigRepository(FirebaseRemoteConfig.getInstance(), Json),
        )
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()
        activity.setContent {
            CompositionLocalProvider(LocalHolder.defaultLocal provides activity) {
                ReservationScreen(proxy<DestinationsNavigator>(), proxy<SearchNavigation>(), proxy<BottomTabNavigator>(), viewModel)
            }
        }
        fun nodes() = root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        val until = System.currentTimeMillis() + 10_000
        while (nodes().none { text(it) == a.name } && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            root(activity.window.decorView)!!.measureAndLayoutForTest()
            Thread.sleep(20)
        }
        assertEquals(1, nodes().count { text(it) == a.name })
    }

    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } ?: ""
}
