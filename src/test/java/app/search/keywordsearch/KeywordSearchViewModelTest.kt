package app.search.keywordsearch

import android.os.Looper
import app.auth.session.AuthSessionManager
import app.auth.session2.UserRepositoryRef
import app.branonex.AccessTokenService
import app.search.AreaListUtil
import app.search.GetKeywordSearchHistoriesUseCase
import app.search.GetKeywordSuggestionsUseCase
import app.search.SearchSettingsUseCase
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.serialization.kotlinx.json.json
import java.lang.reflect.Proxy
import java.time.Clock
import java.time.Duration
import jp.co.valvilio.travel.andro.common.utils.ClearCacheAndCookiesUseCase
import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository
import jp.co.valvilio.travel.andro.network.common.repositories.TokenRepository
import jp.co.valvilio.travel.andro.network.core.ApiClientService
import jp.co.valvilio.travel.andro.search.data.SearchApiClient
import jp.co.valvilio.travel.andro.search.data.SearchSuggestion
import jp.co.valvilio.travel.andro.search.data.di.SearchDataModule
import jp.co.valvilio.travel.andro.search.data.repository.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** Keyword search: the history first, then the stand-in server's suggestions for a typed keyword. */
@RunWith(RobolectricTestRunner::class)
class KeywordSearchViewModelTest {
    private val server = StandInServer.startForApp()

    @After
    fun stop() = server.stop()

    private fun repository(): SearchRepository {
        val json = SearchDataModule.provideKotlinxJson()
        val database = SearchDataModule.provideSearchDatabase(
            RuntimeEnvironment.getApplication(),
            GuestsColumnAdapter(json), AreaColumnAdapter(json), LocationColumnAdapter(json),
            SuggestionColumnAdapter(json), UserInfoColumnAdapter(json), TimeStampColumnAdapter(json),
            FilterRequestColumnAdapter(json),
        )
        val clock = Clock.systemUTC()
        val unused = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccessTokenService::class.java)) { _, _, _ -> error("unused") } as AccessTokenService
        val guest = UserRepositoryRef(
            AuthSessionManager(CoroutineScope(Dispatchers.Unconfined), unused, TokenRepository(clock), ClearCacheAndCookiesUseCase(), clock)
                .apply { runBlocking { logout(false) } }
        )
        return SearchRepository(database, guest, clock, Dispatchers.Unconfined)
    }

    private val noCache = object : CacheRepository {
        override suspend fun getCachedResponse(url: String, requestBody: String?): String? = null
        override suspend fun saveResponseToCache(url: String, requestBody: String?, response: String, cacheDurationMillis: Long) = Unit
        override suspend fun clearExpiredCache() = Unit
        override suspend fun clearCache() = Unit
    }

    @Test
    fun typedKeywordShowsTheServersSuggestions() {
        val service = ApiClientService(HttpClient(CIO) {
            expectSuccess = true
            install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
            defaultRequest { url("http://localhost:${server.port}") }
        }, noCache)
        val repository = repository()
        val viewModel = KeywordSearchViewModel(
            GetKeywordSearchHistoriesUseCase(repository), SearchSettingsUseCase(repository),
            GetKeywordSuggestionsUseCase(SearchApiClient(service)), AreaListUtil(repository),
        )
        assertEquals(HistoriesState(emptyList()), viewModel.uiState.value.data)

        viewModel.handleIntent(LoadSuggestionsIntent("kyoto"))
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.uiState.value.data !is SuggestionsState && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }

        val suggestions = (viewModel.uiState.value.data as SuggestionsState).suggestions
        assertEquals(listOf("Kyoto", "Kyoto Garden Ryokan", "Kyoto Station Hotel"), suggestions.map { it.suggestion })
        assertTrue(suggestions.first() is SearchSuggestion.Area)
        assertEquals("Kansai", suggestions.last().prefecture)
        assertEquals(false, viewModel.uiState.value.loading)
    }
}
