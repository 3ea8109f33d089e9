package app.nickname

import android.os.Looper
import app.auth.session.AuthSessionManager
import app.auth.session2.UserRepositoryRef
import app.branonex.AccessTokenService
import app.profile.models.UserInfo
import app.review.edit.ApiClient
import app.reviews.ReviewsLoader
import app.reviews.UserProfileLoader
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.serialization.kotlinx.json.json
import java.lang.reflect.Proxy
import java.time.Clock
import jp.co.valvilio.travel.andro.common.utils.ClearCacheAndCookiesUseCase
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository
import jp.co.valvilio.travel.andro.network.common.repositories.TokenRepository
import jp.co.valvilio.travel.andro.network.core.PostReviewEntryApiClientService
import jp.co.valvilio.travel.andro.network.core.ReviewApiClientService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.ReviewRoutes
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class UpdateNicknameViewModelTest {
    companion object {
        private lateinit var server: StandInServer

        @JvmStatic @BeforeClass
        fun start() { server = StandInServer.startForApp() }

        @JvmStatic @AfterClass
        fun stop() { server.stop(); StandInServer.clearAppSetting() }
    }

    private val noCache = object : CacheRepository {
        override suspend fun getCachedResponse(url: String, requestBody: String?): String? = null
        override suspend fun saveResponseToCache(url: String, requestBody: String?, response: String, cacheDurationMillis: Long) = Unit
        override suspend fun clearExpiredCache() = Unit
        override suspend fun clearCache() = Unit
    }
    private val http = HttpClient(OkHttp) {
        expectSuccess = true
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        defaultRequest { url("http://localhost:${System.getProperty("travel.local.port")}/") }
    }
    private val apiClient = ApiClient(ReviewApiClientService(http, noCache), PostReviewEntryApiClientService(http, noCache))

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
    fun theNewNicknameIsSentAndTheUpdateSucceeds() {
        val viewModel = UpdateNicknameViewModel(ReviewsLoader(user, apiClient), UserProfileLoader(user, apiClient))

        viewModel.updateNickname("Onsen lover")
        waitUntil { viewModel.updateStatus.value.let { it !is EditingState && it !is UpdatingState } }

        assertEquals(SuccessState("Onsen lover"), viewModel.updateStatus.value)
        assertEquals("Onsen lover", ReviewRoutes.me.nickname)
        assertEquals("Onsen lover", ReviewRoutes.updates.last()["nickname"].toString().trim('"'))
    }
}
