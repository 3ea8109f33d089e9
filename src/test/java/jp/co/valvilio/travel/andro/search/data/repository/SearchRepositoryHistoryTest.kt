/*
 * Checks the search repository's local history for a guest user, built with testsupport helpers
 * over a single ticking Clock. Each call to the clock's instant returns the current value and
 * moves it one second on. Every saved search therefore gets a later time than the one before,
 * which makes newest-first ordering deterministic. The area test expects three entries in
 * getAreaListHistory and four in getLocalRecentSearches after six saves.
 */
package jp.co.valvilio.travel.andro.search.data.repository

import testsupport.searchRepository
import testsupport.guestSession
import java.time.Clock
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import jp.co.valvilio.travel.andro.search.data.Area
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.SearchSuggestion
import jp.co.valvilio.travel.andro.search.data.SearchType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.auth.session2.UserRepositoryRef
import app.branonex.AccessTokenService

@RunWith(RobolectricTestRunner::class)
class SearchRepositoryHistoryTest {
    private var now = Instant.parse("2026-12-15T00:00:00Z")
    private val clock = object : Clock() {
        override fun getZone(): ZoneId = ZoneId.of("UTC")
        override fun withZone(zone: ZoneId?): Clock = this
        // also returns the old value before the increment: the first call gives the starting
        // instant, the second one second later, and so on.
        override fun instant(): Instant = now.also { now = now.plusSeconds(1) }
    }
    // A guest: the session manager after a logout .
    private val repository = searchRepository(UserRepositoryRef(guestSession(clock)), clock)

    @Test
    fun areaHistoryKeepsTheNewestThreeAndRecentSearchesTheNewestFour() = runBlocking {
        val checkIn = LocalDate.of(2026, 12, 20)
        val areas = (1..5).map { Area(pathId = "p$it", name = "Area $it", areas = null) }
        areas.forEach { repository.saveSearch(SearchType.AreaSearch(it), checkIn, checkIn.plusDays(1), Guests(), emptyMap()) }
        // Searching area 2 again moves it to the front.
        repository.saveSearch(SearchType.AreaSearch(areas[1]), checkIn, checkIn.plusDays(1), Guests(), emptyMap())

        // Five areas are saved, then area 2 again. Newest first, that gives p2, p5, p4, p3, p1,
        // with the repeated p2 listed once, and the area list keeps the first three.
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
        // The entry is deleted by the second element of its pair, here for the newest entry.
        repository.deleteKeywordSearchHistory(histories.first().second)
        assertEquals(listOf("熱海", "箱根"), repository.getKeywordSearchHistories().map { it.first.suggestion.suggestion })
    }
}
