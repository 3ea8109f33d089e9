package app.reservation2

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.auth.session.AuthSessionManager
import app.auth.session2.UserRepositoryRef
import app.branonex.AccessTokenService
import app.dpde.GetReservationDpDeDetailInfoUseCase
import app.profile.models.UserInfo
import app.reservation.data.ReceiptService
import app.reservation.data.ReservationType
import java.lang.reflect.Proxy
import java.time.Clock
import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.utils.ClearCacheAndCookiesUseCase
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import jp.co.valvilio.travel.andro.network.common.models.ApiConfig
import jp.co.valvilio.travel.andro.network.common.repositories.TokenRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.AppClients
import standin.Guests
import standin.StandInData
import standin.StandInServer

/** The package-tour detail's view model loads the booking from the stand-in's my-page API ("dpmybooking"). */
@RunWith(RobolectricTestRunner::class)
class DpDeReservationDetailViewModelTest {
    companion object {
        private lateinit var server: StandInServer

        @JvmStatic @BeforeClass
        fun start() { server = StandInServer.startForApp() }

        @JvmStatic @AfterClass
        fun stop() = server.stop()
    }

    private fun detail(reservationId: String): DpDeDetailInfo {
        val clock = Clock.systemUTC()
        val unusedTokens = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccessTokenService::class.java)) { _, _, _ -> error("unused") } as AccessTokenService
        val session = AuthSessionManager(CoroutineScope(Dispatchers.Unconfined), unusedTokens, TokenRepository(clock), ClearCacheAndCookiesUseCase(), clock)
        runBlocking { session.saveState(UserInfo("alice@example.com", "Alice", "fid-alice", AccessToken("token", 0)), false) }
        val user = UserRepositoryRef(session)
        val viewModel = DpDeReservationDetailViewModel_Factory.newInstance(ReservationType.ACTIVITY, reservationId,
            GetReservationDpDeDetailInfoUseCase(ReceiptService(AppClients.get().apiClientService(), ApiConfig("key")), user), user)
        val seen = mutableListOf<DpDeDetailInfo>()
        val job = viewModel.viewModelScope.launch { viewModel.detail.collect { seen += it } }
        val until = System.currentTimeMillis() + 10_000
        while (seen.none { it != DpDeDetailLoading } && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        job.cancel()
        return seen.last()
    }

    @Test
    fun loadsThePackageBookingWithItsStayAndMember() {
        val a = StandInData.accommodations.first()
        val r = StandInData.book(a, a.plans.first(), LocalDate.now().plusDays(30), LocalDate.now().plusDays(32), 1,
            Guests(mapOf("adultNum" to 2)), "Alice", null)
        val booking = (detail(r.id) as DpDeDetailLoaded).booking!!
        assertEquals(r.id, booking.bookingId)
        assertEquals(3, booking.tourDays)
        assertEquals(a.name, booking.itineraries!!.first()!!.hotel!!.hotelName)
        assertEquals("Alice", booking.members!!.single().name)
    }

    @Test
    fun anUnknownReservationIsAnError() {
        assertTrue(detail("no-such-id") is DpDeDetailError)
    }
}
