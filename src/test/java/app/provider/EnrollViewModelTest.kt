package app.provider

import app.auth.session.AuthSessionManager
import app.auth.session2.UserRepositoryRef
import app.branonex.AccessTokenService
import app.provider.navtype.enrollWebViewArgsAdapter
import java.lang.reflect.Proxy
import java.time.Clock
import jp.co.valvilio.travel.andro.common.utils.ClearCacheAndCookiesUseCase
import jp.co.valvilio.travel.andro.network.common.repositories.TokenRepository
import jp.co.valvilio.travel.andro.search.data.Guests
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import android.os.Looper
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import provider.data.EnrollFormData
import provider.data.EnrollFormDataWithPlan
import provider.data.MembershipRateRequest
import standin.AppClients
import standin.StandInServer

/** The enroll web view loads the enrollment form of the plan it was opened with from the stand-in; an unknown accommodation shows the error. */
@RunWith(RobolectricTestRunner::class)
class EnrollViewModelTest {
    private fun load(formData: EnrollFormData): EnrollUiState {
        val clock = Clock.systemUTC()
        val unused = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccessTokenService::class.java)) { _, _, _ -> error("unused") } as AccessTokenService
        val guest = UserRepositoryRef(
            AuthSessionManager(CoroutineScope(Dispatchers.Unconfined), unused, TokenRepository(clock), ClearCacheAndCookiesUseCase(), clock)
                .apply { runBlocking { logout(false) } }
        )
        // The form data reaches the screen through its route argument.
        val routed = enrollWebViewArgsAdapter.parseValue(java.net.URLDecoder.decode(enrollWebViewArgsAdapter.serializeValue(formData), "UTF-8"))!!
        assertEquals(formData, routed)
        val viewModel = EnrollViewModel(routed, GetEnrollWebViewUseCase(guest, AppClients.get().providerApiClient()), guest)
        // The form loads once the screen collects it (SharingStarted.Lazily), on the main looper.
        viewModel.viewModelScope.launch { viewModel.enrollWebView.collect {} }
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.enrollWebView.value == EnrollUiStateIdle && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        return viewModel.enrollWebView.value
    }

    @Test
    fun formOfThePlanIsLoadedAndAnUnknownAccommodationFails() {
        val server = StandInServer.startForApp()
        try {
            val page = load(EnrollFormDataWithPlan(18000, 16200, 7, 1, 3, 1004, 1004001, "R1004-1", "2027-01-10", "2027-01-12", Guests(), 0))
            val html = (page as EnrollUiStateLoaded).data
            assertTrue(html, "Join Ginza Grand" in html && "Room only (Western room 1)" in html && "Member price 16200 yen instead of 18000 yen" in html)

            assertTrue(load(MembershipRateRequest(999, 7)) is EnrollUiStateError)
        } finally {
            server.stop()
            StandInServer.clearAppSetting()
        }
    }
}
