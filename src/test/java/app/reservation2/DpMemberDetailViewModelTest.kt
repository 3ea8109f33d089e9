/*
 * Checks the participants screen's view model, which is built from only the package detail use
 * case and a signed-in user. The members test calls load, then waits until the members list is not
 * empty. The QR test calls update for a seat and waits for CouponLoadedState, whose pdf field
 * holds Base64 text that must decode to a PNG image.
 */
package app.reservation2

import testsupport.bookStay
import testsupport.StandInClass
import testsupport.waitOnMainLooper
import testsupport.valuesUntil
import testsupport.signedInSession
import android.util.Base64
import androidx.lifecycle.viewModelScope
import app.auth.session2.UserRepositoryRef
import app.dpde.GetReservationDpDeDetailInfoUseCase
import app.reservation.data.Carrier
import app.reservation.data.DpBooking
import app.reservation.data.DpMemberAction
import app.reservation.data.QrCodeInfo
import app.reservation.data.ReceiptService
import app.reservation.data.ReservationType
import app.reservation.ui.CouponLoadedState
import java.time.Clock
import java.time.LocalDate
import jp.co.valvilio.travel.andro.network.common.models.ApiConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.AppClients
import standin.Guests
import standin.StandInData

/** The participants screen's view model loads a package booking's members from the stand-in ("dpmybooking"). */
@RunWith(RobolectricTestRunner::class)
class DpMemberDetailViewModelTest : StandInClass() {
    /**
     * Unlike the detail view models, this one takes no id at construction; the booking is given
     * later through load or update.
     */
    private fun signedInViewModel(): DpMemberDetailViewModel {
        val clock = Clock.systemUTC()
        val session = signedInSession(clock = clock)
        return DpMemberDetailViewModel_Factory.newInstance(
            GetReservationDpDeDetailInfoUseCase(ReceiptService(AppClients.get().apiClientService(), ApiConfig("key")), UserRepositoryRef(session)))
    }

    @Test
    fun loadsTheParticipantsOfAPackageBooking() {
        val r = bookStay(30, nights = 2)
        val viewModel = signedInViewModel()
        // load must come before the wait, since members stays empty until a booking is loaded.
        viewModel.load(r.id, ReservationType.ACTIVITY)
        val seen = valuesUntil(viewModel.viewModelScope, viewModel.members) { it.isNotEmpty() }
        assertEquals(listOf("Alice"), seen.last().map { it.name })
    }

    /** A seat's QR code comes from the carrier's QR API (dpanaqr for ANA) as a PNG, kept in Base64 for the sheet. */
    @Test
    fun loadsTheQrCodeOfASeat() {
        val a = StandInData.accommodations.first()
        // A second booking under the name "Bob", forty days ahead, so the QR request refers to a
        // booking of its own.
        val r = StandInData.book(a, a.plans.first(), LocalDate.now().plusDays(40), LocalDate.now().plusDays(41), 1,
            Guests(mapOf("adultNum" to 1)), "Bob", null)
        val viewModel = signedInViewModel()
        // Only bookingId is set on the DpBooking, with an empty QrCodeInfo, the outward leg and
        // member 1.
        viewModel.update(Carrier.ANA, 1L, QrCodeInfo(), DpBooking().copy(bookingId = r.id), DpMemberAction.OUTWARD)
        waitOnMainLooper { viewModel.stateFlow.value is CouponLoadedState }
        // Base64.DEFAULT decoding throws IllegalArgumentException on malformed input, and the cast
        // fails if pdf is not a String.
        val png = Base64.decode((viewModel.stateFlow.value as CouponLoadedState).pdf as String, Base64.DEFAULT)
        // A PNG file's signature has the letters PNG at bytes 1 to 3, after its first byte.
        assertEquals("PNG", String(png, 1, 3))
    }
}
