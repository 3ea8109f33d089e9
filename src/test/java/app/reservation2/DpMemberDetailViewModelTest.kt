package app.reservation2

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.auth.session.AuthSessionManager
import app.auth.session2.UserRepositoryRef
import app.branonex.AccessTokenService
import app.dpde.GetReservationDpDeDetailInfoUseCase
import app.profile.models.UserInfo
import app.reservation.data.Members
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

    @Test
    fun loadsTheParticipantsOfAPackageBooking() {
        val a = StandInData.accommodations.first()
        val r = StandInData.book(a, a.plans.first(), LocalDate.now().plusDays(30), LocalDate.now().plusDays(32), 1,
            Guests(mapOf("adultNum" to 2)), "Alice", null)
        val clock = Clock.systemUTC()
        val unusedTokens = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccessTokenService::class.java)) { _, _, _ -> error("unused") } as AccessTokenService
        val session = AuthSessionManager(CoroutineScope(Dispatchers.Unconfined), unusedTokens, TokenRepository(clock), ClearCacheAndCookiesUseCase(), clock)
        runBlocking { session.saveState(UserInfo("alice@example.com", "Alice", "fid-alice", AccessToken("token", 0)), false) }
        val viewModel = DpMemberDetailViewModel_Factory.newInstance(
            GetReservationDpDeDetailInfoUseCase(ReceiptService(AppClients.get().apiClientService(), ApiConfig("key")), UserRepositoryRef(session)))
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
}
