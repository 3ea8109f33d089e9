package viewmodel

import testsupport.bookStay
import testsupport.StandInClass
import testsupport.waitOnMainLooper
import testsupport.signedInSession
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.auth.session2.UserRepositoryRef
import app.reservation.data.ReceiptService
import app.reservation.data.ReservationDetail
import app.reservation.ui.CouponLoadedState
import app.reservation2.GetReservationDetailInfoUseCase
import app.reservation2.ReservationCancelUseCase
import java.time.Clock
import java.time.Duration
import jp.co.valvilio.travel.andro.design.foundation.tags.BookingStatus
import jp.co.valvilio.travel.andro.network.common.models.ApiConfig
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.AppClients
import standin.StandInData

/** The cancel confirm screen's view model cancels a booking through the stand-in server, which then reads it as cancelled. */
@RunWith(RobolectricTestRunner::class)
class CancelConfirmViewModelTest : StandInClass() {
    @Test
    fun cancelSucceedsAndTheBookingReadsCancelled() {
        val a = StandInData.accommodations.first()
        // Check-in is tomorrow (today plus 1 day, one night), so the test runs on the day before
        // check-in, which the fee assertions below rely on.
        val booked = bookStay(1)
        val clock = Clock.systemUTC()
        val session = signedInSession(clock = clock)
        val detail = GetReservationDetailInfoUseCase(ReceiptService(AppClients.get().apiClientService(), ApiConfig("key")), UserRepositoryRef(session))
        val cancel = ReservationCancelUseCase(AppClients.get().reservationCancelApiClientService(), clock, UserRepositoryRef(session))
        val viewModel = CancelConfirmViewModel(booked.id, false, detail, cancel, RuntimeEnvironment.getApplication())

        // Each flow gets a collector inside viewModelScope, and the checks below read only .value;
        // this job lasts until the cancel has succeeded.
        val job = viewModel.viewModelScope.launch {
            launch { viewModel.cancelDataFlow.collect {} }
            viewModel.cancelStatus.collect {}
        }
        waitOnMainLooper { viewModel.cancelDataFlow.value is CancelConfirmUiState.Success }
        val loaded = viewModel.cancelDataFlow.value as CancelConfirmUiState.Success
        assertEquals(booked.id, loaded.bookingInfo!!.bookingId)
        // The day before check-in the stand-in charges a fee, so the fee row is shown, not the free label.
        assertEquals(false, loaded.formatData!!.isFreeCancel)
        // Paid at the hotel (the stand-in's cancelPayment 1), the fee is judged by its percent (CancelFeeMapper).
        assertEquals(app.cancelcharge.CancelFeeState.WITH_PERCENT, loaded.formatData!!.cancelFeeState)

        viewModel.cancelReservation("予定変更")
        waitOnMainLooper { viewModel.cancelStatus.value == ReservationCancelState.Success }
        job.cancel()
        assertEquals(ReservationCancelState.Success, viewModel.cancelStatus.value)
        assertTrue(StandInData.reservation(booked.id)!!.cancelled)

        // Loaded again, the booking reads as cancelled.
        val reloaded = runBlocking { detail(booked.id).filterIsInstance<CouponLoadedState>().first() }
        // reloaded comes from calling the detail use case again, outside the view model, and
        // taking its first CouponLoadedState; its pdf field carries the ReservationDetail read
        // here.
        assertTrue((reloaded.pdf as ReservationDetail).body!!.bookings!!.first().bookingStatus is BookingStatus.Canceled)
    }

    @Test
    fun aDoneCancelIsNotSentAgainWhenTheScreenCollectsAgainAfterMoreThanFiveSeconds() {
        val booked = bookStay(1)
        val clock = Clock.systemUTC()
        val session = signedInSession(clock = clock)
        val detail = GetReservationDetailInfoUseCase(ReceiptService(AppClients.get().apiClientService(), ApiConfig("key")), UserRepositoryRef(session))
        val cancel = ReservationCancelUseCase(AppClients.get().reservationCancelApiClientService(), clock, UserRepositoryRef(session))
        val viewModel = CancelConfirmViewModel(booked.id, false, detail, cancel, RuntimeEnvironment.getApplication())
        // Only cancelStatus is collected in this test; cancelDataFlow is not.
        val first = viewModel.viewModelScope.launch { viewModel.cancelStatus.collect {} }
        viewModel.cancelReservation("予定変更")
        waitOnMainLooper { viewModel.cancelStatus.value == ReservationCancelState.Success }
        // The screen stops collecting (sent to the background) for six seconds, then collects again.
        first.cancel()
        // idleFor moves the paused main looper's clock six seconds ahead and runs whatever falls
        // due, one second more than the five in the test's name.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        val seen = mutableListOf<ReservationCancelState>()
        val again = viewModel.viewModelScope.launch { viewModel.cancelStatus.collect { seen += it } }
        val until = System.currentTimeMillis() + 3_000
        // Runs for at most 3 s of wall time and stops early once any state other than Success
        // arrives; an empty list counts as all Success, so the loop keeps waiting.
        while (System.currentTimeMillis() < until && seen.all { it == ReservationCancelState.Success }) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        again.cancel()
        // distinct collapses repeated values, so this passes only when at least one Success and
        // nothing else was seen.
        assertEquals(listOf(ReservationCancelState.Success), seen.distinct())
    }
}
