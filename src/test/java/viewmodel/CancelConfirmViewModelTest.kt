package viewmodel

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.auth.session.AuthSessionManager
import app.auth.session2.UserRepositoryRef
import app.branonex.AccessTokenService
import app.profile.models.UserInfo
import app.reservation.data.ReceiptService
import app.reservation.data.ReservationDetail
import app.reservation.ui.CouponLoadedState
import app.reservation2.GetReservationDetailInfoUseCase
import app.reservation2.ReservationCancelUseCase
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
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.AppClients
import standin.Guests
import standin.StandInData
import standin.StandInServer

/** The cancel confirm screen's view model cancels a booking through the stand-in server, which then reads it as cancelled. */
@RunWith(RobolectricTestRunner::class)
class CancelConfirmViewModelTest {
    companion object {
        private lateinit var server: StandInServer

        @JvmStatic @BeforeClass
        fun start() { server = StandInServer.startForApp() }

        @JvmStatic @AfterClass
        fun stop() = server.stop()
    }

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> error("unused") } as T

    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun cancelSucceedsAndTheBookingReadsCancelled() {
        val a = StandInData.accommodations.first()
        val booked = StandInData.book(a, a.plans.first(), LocalDate.now().plusDays(1), LocalDate.now().plusDays(2), 1,
            Guests(mapOf("adultNum" to 2)), "Alice", null)
        val clock = Clock.systemUTC()
        val session = AuthSessionManager(CoroutineScope(Dispatchers.Unconfined), unused<AccessTokenService>(), TokenRepository(clock), ClearCacheAndCookiesUseCase(), clock)
        runBlocking { session.saveState(UserInfo("alice@example.com", "Alice", "fid-alice", AccessToken("token", 0)), false) }
        val detail = GetReservationDetailInfoUseCase(ReceiptService(AppClients.get().apiClientService(), ApiConfig("key")), UserRepositoryRef(session))
        val cancel = ReservationCancelUseCase(AppClients.get().reservationCancelApiClientService(), clock, UserRepositoryRef(session))
        val viewModel = CancelConfirmViewModel(booked.id, false, detail, cancel, RuntimeEnvironment.getApplication())

        val job = viewModel.viewModelScope.launch {
            launch { viewModel.cancelDataFlow.collect {} }
            viewModel.cancelStatus.collect {}
        }
        idleUntil { viewModel.cancelDataFlow.value is CancelConfirmUiState.Success }
        val loaded = viewModel.cancelDataFlow.value as CancelConfirmUiState.Success
        assertEquals(booked.id, loaded.bookingInfo!!.bookingId)
        // The day before check-in the stand-in charges a fee, so the fee row is shown, not the free label.
        assertEquals(false, loaded.formatData!!.isFreeCancel)

        viewModel.cancelReservation("予定変更")
        idleUntil { viewModel.cancelStatus.value == ReservationCancelState.Success }
        job.cancel()
        assertEquals(ReservationCancelState.Success, viewModel.cancelStatus.value)
        assertTrue(StandInData.reservation(booked.id)!!.cancelled)

        // Loaded again, the booking reads as cancelled.
        val reloaded = runBlocking { detail(booked.id).filterIsInstance<CouponLoadedState>().first() }
        assertTrue((reloaded.pdf as ReservationDetail).body!!.bookings!!.first().bookingStatus is BookingStatus.Canceled)
    }
}
