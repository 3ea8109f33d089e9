package app.reservation2

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.auth.session.AuthSessionManager
import app.auth.session2.UserRepositoryRef
import app.branonex.AccessTokenService
import app.profile.models.UserInfo
import app.reservation.data.ReceiptService
import java.lang.reflect.Proxy
import java.time.Clock
import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.utils.ClearCacheAndCookiesUseCase
import jp.co.valvilio.travel.andro.design.foundation.tags.BookingStatus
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

/** The cancel select screen's view model loads the booking to cancel from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ReservationDetailViewModel3Test {
    companion object {
        private lateinit var server: StandInServer

        @JvmStatic @BeforeClass
        fun start() { server = StandInServer.startForApp() }

        @JvmStatic @AfterClass
        fun stop() = server.stop()
    }

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> error("unused") } as T

    @Test
    fun loadsTheBookingWithItsRoomsAndTodaysCancelFee() {
        val a = StandInData.accommodations.first()
        val booked = StandInData.book(a, a.plans.first(), LocalDate.now().plusDays(1), LocalDate.now().plusDays(2), 2,
            Guests(mapOf("adultNum" to 2)), "Alice", null)
        val clock = Clock.systemUTC()
        val session = AuthSessionManager(CoroutineScope(Dispatchers.Unconfined), unused<AccessTokenService>(), TokenRepository(clock), ClearCacheAndCookiesUseCase(), clock)
        runBlocking { session.saveState(UserInfo("alice@example.com", "Alice", "fid-alice", AccessToken("token", 0)), false) }
        val useCase = GetReservationDetailInfoUseCase(ReceiptService(AppClients.get().apiClientService(), ApiConfig("key")), UserRepositoryRef(session))
        val viewModel = ReservationDetailViewModel3(booked.id, useCase)

        val job = viewModel.viewModelScope.launch { viewModel.uiState.collect {} }
        val until = System.currentTimeMillis() + 10_000
        while (viewModel.uiState.value.booking == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        job.cancel()
        val booking = viewModel.uiState.value.booking!!
        assertEquals(booked.id, booking.bookingId)
        assertEquals(a.name, booking.hotelName)
        assertEquals(2, booking.allRooms!!.size)
        // The status text of an upcoming stay reads as a booked status.
        assertTrue(booking.bookingStatus is BookingStatus.Booked)
        // The day before check-in, the stand-in charges half of the stay.
        assertEquals(50, booking.currentRoomCancelFee!!.percent)
    }
}
