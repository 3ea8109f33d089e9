package jp.co.valvilio.travel.andro.search.data.repository

import org.robolectric.RuntimeEnvironment
import java.time.Clock
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import jp.co.valvilio.travel.andro.search.data.Area
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.SearchSuggestion
import jp.co.valvilio.travel.andro.search.data.SearchType
import jp.co.valvilio.travel.andro.search.data.di.SearchDataModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.auth.session.AuthSessionManager
import app.auth.session2.UserRepositoryRef
import app.branonex.AccessTokenService
import java.lang.reflect.Proxy
import jp.co.valvilio.travel.andro.common.utils.ClearCacheAndCookiesUseCase
import jp.co.valvilio.travel.andro.network.common.repositories.TokenRepository
import kotlinx.coroutines.CoroutineScope

@RunWith(RobolectricTestRunner::class)
class SearchRepositoryHistoryTest {
    private val json = SearchDataModule.provideKotlinxJson()
    private val database = SearchDataModule.provideSearchDatabase(
        RuntimeEnvironment.getApplication(),
        GuestsColumnAdapter(json), AreaColumnAdapter(json), LocationColumnAdapter(json),
        SuggestionColumnAdapter(json), UserInfoColumnAdapter(json), TimeStampColumnAdapter(json),
        FilterRequestColumnAdapter(json),
    )
    private var now = Instant.parse("2026-12-15T00:00:00Z")
    private val clock = object : Clock() {
        override fun getZone(): ZoneId = ZoneId.of("UTC")
        override fun withZone(zone: ZoneId?): Clock = this
        override fun instant(): Instant = now.also { now = now.plusSeconds(1) }
    }
    // A guest: the session manager after a logout (AccessTokenService is not called by these tests).
    private val unusedService = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccessTokenService::class.java)) { _, _, _ -> error("unused") } as AccessTokenService
    private val guest = UserRepositoryRef(
        AuthSessionManager(CoroutineScope(Dispatchers.Unconfined), unusedService, TokenRepository(clock), ClearCacheAndCookiesUseCase(), clock)
            .apply { runBlocking { logout(false) } }
    )
    private val repository = SearchRepository(database, guest, clock, Dispatchers.Unconfined)

    @Test
    fun areaHistoryKeepsTheNewestThreeAndRecentSearchesTheNewestFour() = runBlocking {
        val checkIn = LocalDate.of(2026, 12, 20)
        val areas = (1..5).map { Area(pathId = "p$it", name = "Area $it", areas = null) }
        areas.forEach { repository.saveSearch(SearchType.AreaSearch(it), checkIn, checkIn.plusDays(1), Guests(), emptyMap()) }
        // Searching area 2 again moves it to the front.
        repository.saveSearch(SearchType.AreaSearch(areas[1]), checkIn, checkIn.plusDays(1), Guests(), emptyMap())

        assertEquals(listOf("p2", "p5", "p4"), repository.getAreaListHistory().map { it.pathId })
        assertEquals(listOf("p2", "p5", "p4", "p3"), repository.getLocalRecentSearches().map { it.recentSearch.pathId })
        assertEquals("p2", (repository.getLastSearch()!!.type as SearchType.AreaSearch).area.pathId)
    }

    @Test
    fun keywordHistoryIsNewestFirstAndDeletable() = runBlocking {
        val words = listOf("箱根", "熱海", "草津").map { SearchSuggestion.Area(suggestion = it, prefecture = "", pathId = it) }
        words.forEach { repository.saveSearch(SearchType.KeywordSearch(it), null, null, Guests(), emptyMap()) }

        val histories = repository.getKeywordSearchHistories()
        assertEquals(listOf("草津", "熱海", "箱根"), histories.map { it.first.suggestion.suggestion })
        repository.deleteKeywordSearchHistory(histories.first().second)
        assertEquals(listOf("熱海", "箱根"), repository.getKeywordSearchHistories().map { it.first.suggestion.suggestion })
    }
}
