package editprofile

import android.os.Looper
import androidx.compose.foundation.text.input.TextFieldState
import app.auth.session.AuthSessionManager
import app.auth.session2.UserRepositoryRef
import app.branonex.AccessTokenService
import app.profile.models.UserInfo
import app.review.edit.Bio
import app.review.edit.BioArgs
import app.review.edit.Success
import java.lang.reflect.Proxy
import java.time.Clock
import jp.co.valvilio.travel.andro.common.utils.ClearCacheAndCookiesUseCase
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import jp.co.valvilio.travel.andro.network.common.repositories.TokenRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import reviews.ReviewListLoader
import reviews.ReviewsRepository
import standin.AppClients
import standin.ReviewRoutes
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class EditProfileTextViewModelTest {
    companion object {
        private lateinit var server: StandInServer

        @JvmStatic @BeforeClass
        fun start() { server = StandInServer.startForApp() }

        @JvmStatic @AfterClass
        fun stop() { server.stop(); StandInServer.clearAppSetting() }
    }

    private val apiClient = AppClients.get().reviewApiClient()

    // A signed-in user: the session manager holding a token (AccessTokenService is not called here).
    private val unusedService = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccessTokenService::class.java)) { _, _, _ -> error("unused") } as AccessTokenService
    private val user = UserRepositoryRef(
        AuthSessionManager(CoroutineScope(Dispatchers.Unconfined), unusedService, TokenRepository(Clock.systemUTC()), ClearCacheAndCookiesUseCase(), Clock.systemUTC())
            .apply { getStateFlow().tryEmit(UserInfo("a@example.com", "Alice", null, AccessToken("token-1", 0L), rzCookie = "traveller01")) }
    )

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theBioSubmittedFromTheEditorIsSavedOnTheServer() {
        val bio = BioArgs("Old bio")
        val viewModel = EditProfileTextViewModel(bio.minLength to bio.maxLength, ReviewsRepository(user, apiClient), ReviewListLoader(user, apiClient))
        // The header's complete button runs this collector over the field's text. (The screen itself
        // is not composed here: its loading overlay's endless animation outlives the test and
        // upsets later Compose tests in the same run.)
        ProfileEffectCollector(bio, viewModel, TextFieldState("Hot springs and quiet inns")).collect()
        waitUntil { viewModel.state.value is UpdateProfileSuccess }

        assertEquals(UpdateProfileSuccess(Success(Bio("Hot springs and quiet inns"))), viewModel.state.value)
        assertEquals("Hot springs and quiet inns", ReviewRoutes.me.userBio)
    }

    @Test
    fun aBioOverTheLimitShowsTheCodesMessage() {
        val viewModel = EditProfileTextViewModel(0 to 200, ReviewsRepository(user, apiClient), ReviewListLoader(user, apiClient))
        viewModel.onAction(profile.edit.ValidateBioAction("a".repeat(201)))
        assertEquals(UpdateProfileTextState.Idle(jp.co.valvilio.travel.andro.R.string.bio_must_not_exceed_200_chars), viewModel.state.value)
    }
}
