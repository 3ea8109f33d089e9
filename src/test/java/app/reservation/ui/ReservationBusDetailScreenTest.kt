@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.reservation.ui

import android.os.Looper
import testsupport.root
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.getAllSemanticsNodes
import app.auth.session.AuthSessionManager
import app.auth.session2.UserRepositoryRef
import app.branonex.AccessTokenService
import app.bus.GetReservationBusDetailInfoUseCase
import app.profile.models.UserInfo
import app.reservation.data.ReceiptService
import app.reservation.data.ReservationType
import app.reservation2.BusReservationDetailViewModel_Factory
import app.rpc.args.SearchNavigation
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.lang.reflect.Proxy
import java.time.Clock
import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.utils.ClearCacheAndCookiesUseCase
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import jp.co.valvilio.travel.andro.network.common.models.ApiConfig
import jp.co.valvilio.travel.andro.network.common.repositories.TokenRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.AppClients
import standin.Guests
import standin.StandInData
import standin.StandInServer

/** The bus reservation detail shows the booking the stand-in's my-page API gives for the reservation: its bus, number and stops. */
@RunWith(RobolectricTestRunner::class)
class ReservationBusDetailScreenTest {
    private val server = StandInServer.startForApp()

    @After
    fun stop() = server.stop()

    private inline fun <reified T> proxy(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as T

    @Test
    fun busBookingDetailIsShown() {
        val a = StandInData.accommodations.first()
        val booked = StandInData.book(a, a.plans.first(), LocalDate.now().plusDays(5), LocalDate.now().plusDays(6), 1,
            Guests(mapOf("adultNum" to 2)), "Alice", null)
        val clock = Clock.systemUTC()
        val session = AuthSessionManager(CoroutineScope(Dispatchers.Unconfined), proxy<AccessTokenService>(), TokenRepository(clock), ClearCacheAndCookiesUseCase(), clock)
        runBlocking { session.saveState(UserInfo("alice@example.com", "Alice", "fid-alice", AccessToken("token", 0)), false) }
        val user = UserRepositoryRef(session)
        val busId = booked.id.filter(Char::isDigit).toInt().toString()
        val viewModel = BusReservationDetailViewModel_Factory.newInstance(ReservationType.ACTIVITY, busId,
            GetReservationBusDetailInfoUseCase(ReceiptService(AppClients.get().apiClientService(), ApiConfig("key")), user), user)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            ReservationBusDetailScreen(proxy<DestinationsNavigator>(), busId, ReservationType.ACTIVITY, false, proxy<SearchNavigation>(), viewModel = viewModel)
        }
        val until = System.currentTimeMillis() + 10_000
        fun texts() = root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).map(::text)
        while ("${a.name} shuttle" !in texts() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            root(activity.window.decorView)!!.measureAndLayoutForTest()
            Thread.sleep(20)
        }
        val texts = texts()
        assertTrue(texts.toString(), "${a.name} shuttle" in texts)
        assertTrue(texts.toString(), busId in texts)
        assertTrue(texts.toString(), a.name in texts)
    }

    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } ?: ""
}
