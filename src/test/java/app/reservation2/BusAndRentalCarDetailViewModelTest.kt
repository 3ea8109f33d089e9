package app.reservation2

import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.session.AuthSessionManager
import app.auth.session2.UserRepositoryRef
import app.branonex.AccessTokenService
import app.bus.GetReservationBusDetailInfoUseCase
import app.profile.models.UserInfo
import app.rentalcar.GetReservationRentalCarDetailInfoUseCase
import app.reservation.data.BookingStatusCd
import app.reservation.data.CarBooking
import app.reservation.data.ReceiptService
import app.reservation.data.ReservationType
import app.reservation.ui.CouponLoadedState
import app.reservation.ui.CouponRequest
import app.reservation.ui.ErrorState
import java.lang.reflect.Proxy
import java.time.Clock
import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.utils.ClearCacheAndCookiesUseCase
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import jp.co.valvilio.travel.andro.network.common.models.ApiConfig
import jp.co.valvilio.travel.andro.network.common.repositories.TokenRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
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

/** The bus and rental-car detail view models load the booking from the stand-in's my-page API ("busmybooking", "carmybooking"). */
@RunWith(RobolectricTestRunner::class)
class BusAndRentalCarDetailViewModelTest {
    companion object {
        private lateinit var server: StandInServer

        @JvmStatic @BeforeClass
        fun start() { server = StandInServer.startForApp() }

        @JvmStatic @AfterClass
        fun stop() = server.stop()
    }

    private val user: UserRepositoryRef by lazy {
        val clock = Clock.systemUTC()
        val unusedTokens = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccessTokenService::class.java)) { _, _, _ -> error("unused") } as AccessTokenService
        val session = AuthSessionManager(CoroutineScope(Dispatchers.Unconfined), unusedTokens, TokenRepository(clock), ClearCacheAndCookiesUseCase(), clock)
        runBlocking { session.saveState(UserInfo("alice@example.com", "Alice", "fid-alice", AccessToken("token", 0)), false) }
        UserRepositoryRef(session)
    }
    private val service by lazy { ReceiptService(AppClients.get().apiClientService(), ApiConfig("key")) }

    /** The first value of [state] other than [loading], waiting for it on the main looper. */
    private fun <T> firstResult(viewModel: ViewModel, state: StateFlow<T>, loading: T): T {
        val seen = mutableListOf<T>()
        val job = viewModel.viewModelScope.launch { state.collect { seen += it } }
        val until = System.currentTimeMillis() + 10_000
        while (seen.none { it != loading } && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        job.cancel()
        return seen.last()
    }

    private fun book() = StandInData.accommodations.first().let { a ->
        StandInData.book(a, a.plans.first(), LocalDate.now().plusDays(10), LocalDate.now().plusDays(12), 1, Guests(mapOf("adultNum" to 2)), "Alice", null)
    }

    @Test
    fun busDetailLoadsTheBookingWithItsTrip() {
        val r = book()
        val viewModel = BusReservationDetailViewModel_Factory.newInstance(ReservationType.ACTIVITY, r.id.filter(Char::isDigit).toInt().toString(),
            GetReservationBusDetailInfoUseCase(service, user), user)
        val booking = (firstResult(viewModel, viewModel.busDetailState, BusDetailLoading) as BusDetailLoaded).booking!!
        assertEquals(r.id, booking.reserveNumForDisplay)
        assertEquals(2, booking.numOfMale)
        assertEquals(StandInData.accommodations.first().name, booking.passengers.single().arrivalPlace!!.placeName)
        assertEquals(r.checkIn, booking.passengers.single().departureDate!!.toLocalDate())
    }

    @Test
    fun rentalCarDetailLoadsTheBookingAndAnUnknownOneIsAnError() {
        val r = book()
        val load = { id: String ->
            val viewModel = ReservationDetailViewModel2_Factory.newInstance(id, ReservationType.ACTIVITY, GetReservationRentalCarDetailInfoUseCase(service, user), user)
            firstResult(viewModel, viewModel.shareEvents, CouponRequest.InProgress)
        }
        val booking = (load(r.id) as CouponLoadedState).pdf as CarBooking
        assertEquals(BookingStatusCd.BOOKED, booking.bookingStatusCd)
        assertEquals(r.checkOut, booking.returnDate.toLocalDate())
        assertEquals("Alice", booking.driverName)
        assertTrue(load("no-such-id") is ErrorState)
    }
}
