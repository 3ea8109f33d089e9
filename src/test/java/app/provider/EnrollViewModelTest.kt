package app.provider

import testsupport.waitOnMainLooper
import testsupport.guestSession
import app.auth.session2.UserRepositoryRef
import app.provider.navtype.enrollWebViewArgsAdapter
import java.time.Clock
import jp.co.valvilio.travel.andro.search.data.Guests
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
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
        val guest = UserRepositoryRef(guestSession(clock))
        // The form data reaches the screen through its route argument.
        val routed = enrollWebViewArgsAdapter.parseValue(java.net.URLDecoder.decode(enrollWebViewArgsAdapter.serializeValue(formData), "UTF-8"))!!
        assertEquals(formData, routed)
        val viewModel = EnrollViewModel(routed, GetEnrollWebViewUseCase(guest, AppClients.get().providerApiClient()), guest)
        // The form loads once the screen collects it (SharingStarted.Lazily), on the main looper.
        viewModel.viewModelScope.launch { viewModel.enrollWebView.collect {} }
        waitOnMainLooper { viewModel.enrollWebView.value != EnrollUiStateIdle }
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
