package editprofile

import app.auth.session.AuthSessionManager
import app.auth.session2.UserRepositoryRef
import app.branonex.AccessTokenService
import app.profile.models.UserInfo
import app.review.media.SnsPlatform
import java.lang.reflect.Proxy
import java.time.Clock
import jp.co.valvilio.travel.andro.common.utils.ClearCacheAndCookiesUseCase
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import jp.co.valvilio.travel.andro.network.common.repositories.TokenRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import review.responses.ReviewProfileSns
import reviews.ReviewListLoader
import standin.AppClients
import standin.ReviewRoutes
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class LinksViewModelTest {
    companion object {
        private lateinit var server: StandInServer

        @JvmStatic @BeforeClass
        fun start() { server = StandInServer.startForApp() }

        @JvmStatic @AfterClass
        fun stop() { server.stop(); StandInServer.clearAppSetting() }
    }

    private val unusedService = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccessTokenService::class.java)) { _, _, _ -> error("unused") } as AccessTokenService
    private val user = UserRepositoryRef(
        AuthSessionManager(CoroutineScope(Dispatchers.Unconfined), unusedService, TokenRepository(Clock.systemUTC()), ClearCacheAndCookiesUseCase(), Clock.systemUTC())
            .apply { getStateFlow().tryEmit(UserInfo("a@example.com", "Alice", null, AccessToken("token-1", 0L), rzCookie = "traveller01")) }
    )

    @Test
    fun theReorderedLinksAreSavedNumberedInTheirNewOrder() {
        val viewModel = LinksViewModel(ReviewListLoader(user, AppClients.get().reviewApiClient()))
        // The list as the reorder screen left it: the old order numbers no longer match the positions.
        val reordered = listOf(
            ReviewProfileSns(SnsPlatform.YOUTUBE, "https://youtube.example/@inns", 3),
            ReviewProfileSns(SnsPlatform.INSTAGRAM, "https://instagram.example/inns", 1),
        )
        runBlocking { UpdateLinksRoutine(reordered, viewModel).run() }

        val saved = (viewModel.uiState.value as LinksLoaded).updatedList
        assertEquals(listOf(SnsPlatform.YOUTUBE to 1, SnsPlatform.INSTAGRAM to 2), saved.map { it.platform to it.orderNo })
        assertEquals(listOf(1, 2), ReviewRoutes.me.snsLinks.map { it.jsonObject["orderNo"]!!.jsonPrimitive.int })
    }
}
