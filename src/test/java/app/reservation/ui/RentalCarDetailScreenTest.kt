@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.reservation.ui

import android.content.Intent
import testsupport.root
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.*
import app.auth.session.AuthSessionManager
import app.auth.session2.UserRepositoryRef
import app.branonex.AccessTokenService
import app.profile.models.UserInfo
import app.rentalcar.GetReservationRentalCarDetailInfoUseCase
import app.reservation.data.ReceiptService
import app.reservation.data.ReservationType
import app.reservation2.ReservationDetailViewModel2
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

/**
 * The rental-car detail shows the loaded booking and shares its text. (Its office map is not opened here: under
 * Robolectric the map never loads, and the loading animation over it would keep the host busy.)
 */
@RunWith(RobolectricTestRunner::class)
class RentalCarDetailScreenTest {
    private val server = StandInServer.startForApp()

    @After
    fun stop() = server.stop()

    private inline fun <reified T> proxy(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> if (m.returnType == Boolean::class.javaPrimitiveType) false else null } as T

    @Test
    fun loadedBookingIsShownAndShared() {
        val a = StandInData.accommodations.first()
        val r = StandInData.book(a, a.plans.first(), LocalDate.now().plusDays(10), LocalDate.now().plusDays(12), 1, Guests(mapOf("adultNum" to 2)), "Alice", null)
        val clock = Clock.systemUTC()
        val session = AuthSessionManager(CoroutineScope(Dispatchers.Unconfined), proxy<AccessTokenService>(), TokenRepository(clock), ClearCacheAndCookiesUseCase(), clock)
        runBlocking { session.saveState(UserInfo("alice@example.com", "Alice", "fid-alice", AccessToken("token", 0)), false) }
        val user = UserRepositoryRef(session)
        val viewModel = ReservationDetailViewModel2(r.id, ReservationType.ACTIVITY,
            GetReservationRentalCarDetailInfoUseCase(ReceiptService(AppClients.get().apiClientService(), ApiConfig("key")), user), user)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { RentalCarDetailScreen(proxy<DestinationsNavigator>(), r.id, ReservationType.ACTIVITY, viewModel) }
        fun nodes() = root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        fun tagged(tag: String) = nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        fun waitFor(tag: String): SemanticsNode? {
            val until = System.currentTimeMillis() + 10_000
            while (tagged(tag) == null && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                root(activity.window.decorView)!!.measureAndLayoutForTest()
                Thread.sleep(20)
            }
            return tagged(tag)
        }
        waitFor("rsvCarPickupStoreArea")!!

        tagged("rsvShareBtn")!!.config[SemanticsActions.OnClick].action!!.invoke()
        val chooser = shadowOf(activity).nextStartedActivity
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(shared, r.id in shared && "Alice" in shared)

    }
}
