package app.reservation2

import android.os.Looper
import android.util.Base64
import androidx.lifecycle.viewModelScope
import app.auth.session.AuthSessionManager
import app.auth.session2.UserRepositoryRef
import app.branonex.AccessTokenService
import app.dpde.GetReservationDpDeDetailInfoUseCase
import app.profile.models.UserInfo
import app.reservation.data.Carrier
import app.reservation.data.DpBooking
import app.reservation.data.DpMemberAction
import app.reservation.data.Members
import app.reservation.data.QrCodeInfo
import app.reservation.data.ReceiptService
import app.reservation.data.ReservationType
import app.reservation.ui.CouponLoadedState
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
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.AppClients
import standin.Guests
import standin.StandInData
import standin.StandInServer

/** The participants screen's view model loads a package booking's members from the stand-in ("dpmybooking"). */
@RunWith(RobolectricTestRunner::class)
class DpMemberDetailViewModelTest {
    companion object {
        private lateinit var server: StandInServer

        @JvmStatic @BeforeClass
        fun start() { server = StandInServer.startForApp() }

        @JvmStatic @AfterClass
        fun stop() = server.stop()
    }

    private fun signedInViewModel(): DpMemberDetailViewModel {
        val clock = Clock.systemUTC()
        val unusedTokens = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccessTokenService::class.java)) { _, _, _ -> error("unused") } as AccessTokenService
        val session = AuthSessionManager(CoroutineScope(Dispatchers.Unconfined), unusedTokens, TokenRepository(clock), ClearCacheAndCookiesUseCase(), clock)
        runBlocking { session.saveState(UserInfo("alice@example.com", "Alice", "fid-alice", AccessToken("token", 0)), false) }
        return DpMemberDetailViewModel_Factory.newInstance(
            GetReservationDpDeDetailInfoUseCase(ReceiptService(AppClients.get().apiClientService(), ApiConfig("key")), UserRepositoryRef(session)))
    }

    @Test
    fun loadsTheParticipantsOfAPackageBooking() {
        val a = StandInData.accommodations.first()
        val r = StandInData.book(a, a.plans.first(), LocalDate.now().plusDays(30), LocalDate.now().plusDays(32), 1,
            Guests(mapOf("adultNum" to 2)), "Alice", null)
        val viewModel = signedInViewModel()
        viewModel.load(r.id, ReservationType.ACTIVITY)
        val seen = mutableListOf<List<Members>>()
        val job = viewModel.viewModelScope.launch { viewModel.members.collect { seen += it } }
        val until = System.currentTimeMillis() + 10_000
        while (seen.none { it.isNotEmpty() } && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        job.cancel()
        assertEquals(listOf("Alice"), seen.last().map { it.name })
    }

    /** A seat's QR code comes from the carrier's QR API (dpanaqr for ANA) as a PNG, kept in Base64 for the sheet. */
    @Test
    fun loadsTheQrCodeOfASeat() {
        val a = StandInData.accommodations.first()
        val r = StandInData.book(a, a.plans.first(), LocalDate.now().plusDays(40), LocalDate.now().plusDays(41), 1,
            Guests(mapOf("adultNum" to 1)), "Bob", null)
        val viewModel = signedInViewModel()
        viewModel.update(Carrier.ANA, 1L, QrCodeInfo(), DpBooking().copy(bookingId = r.id), DpMemberAction.OUTWARD)
        val until = System.currentTimeMillis() + 10_000
        while (viewModel.stateFlow.value !is CouponLoadedState && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val png = Base64.decode((viewModel.stateFlow.value as CouponLoadedState).pdf as String, Base64.DEFAULT)
        assertEquals("PNG", String(png, 1, 3))
    }
}
