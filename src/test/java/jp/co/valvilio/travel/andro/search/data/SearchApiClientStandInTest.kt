/*
 * Exercises SearchApiClient, HolidayApiClient and CalendarDatesViewModel over ApiClientService
 * against the StandInServer. The area-tree test counts the rows of the app's network cache
 * database directly. It then stops the server to show that a second call is answered from that
 * cache. Afterwards it starts a new server into the inherited server field. The calendar test
 * fixes its Clock to one day, so which dates count as past does not depend on when the test runs.
 */
package jp.co.valvilio.travel.andro.search.data

import testsupport.StandInClass
import android.database.sqlite.SQLiteDatabase
import app.booking.ui.CalendarDatesViewModel
import app.result.ApiResults
import app.search.DateFilterSanitizer
import app.search.HolidayRepository
import java.time.Clock
import java.time.ZoneOffset
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.AppClients
import standin.StandInServer

/**
 * The search clients against the stand-in server: area tree, filters per page type, holidays.
 */
@RunWith(RobolectricTestRunner::class)
class SearchApiClientStandInTest : StandInClass() {
    /**
     * lazy defers AppClients.get() until the first test uses the service.
     */
    private val service by lazy { AppClients.get().apiClientService() }

    /** Rows of the app's network cache database. */
    private fun cachedEntries() = SQLiteDatabase.openDatabase(AppClients.get().app.getDatabasePath("oneapp_network_cache.db").path, null, 0)
        .use { db -> db.rawQuery("SELECT COUNT(*) FROM NetworkCacheEntity", null).use { it.moveToFirst(); it.getInt(0) } }

    @Test
    fun areaTreeIsFetchedOnceThenServedFromTheCache() = runBlocking {
        val client = SearchApiClient(service)
        val areas = (client.getCountryAreas() as ApiResults.Success).value
        assertEquals(listOf("hokkaido", "kanto", "kansai", "okinawa"), areas.regions.map { it.pathId })
        assertEquals("tokyo", areas.regions[1].areas!!.first().pathId)
        assertEquals(listOf("sapporo", "tokyo", "kyoto", "osaka"), areas.mainCities.map { it.pathId })
        // Exactly one row after the first fetch shows the area tree was written to the cache.
        assertEquals(1, cachedEntries())
        server.stop()
        // With the server stopped, only a cached answer can give Success here. Equality with the
        // first result shows that the cached data matches it.
        val cached = (client.getCountryAreas() as ApiResults.Success).value
        assertEquals(areas, cached)
        // A running server is put back into the inherited field before the test ends.
        server = StandInServer.startForApp()
    }

    @Test
    fun filtersDecodeIntoGroupsPerPageType() = runBlocking {
        val client = SearchApiClient(service)
        val top = (client.getFilters(FilterPageType.TOP) as ApiResults.Success).value
        val groups = top.filterIsInstance<BaseFilter.FilterGroup.WithFilters>()
        assertEquals(listOf("Facilities", "Meals", "Accommodation type"), groups.map { it.groupName })
        assertEquals(FilterGroupType.OTHERS, groups.first().groupType)
        assertTrue(groups.first().filters.all { it is BaseFilter.Filter.Standalone.Generic })
        val detail = (client.getFilters(FilterPageType.ROOM_DETAIL_DATED) as ApiResults.Success).value
        // The dated room-detail page type decodes to a single entry.
        assertEquals(1, detail.size)
    }

    @Test
    fun holidaysAreParsedAsDates() = runBlocking {
        val holidays = (HolidayApiClient(service).getHolidayList("JP") as ApiResults.Success).value
        assertTrue(LocalDate.of(LocalDate.now().year, 1, 1) in holidays)
        // zipWithNext pairs each date with the next one, so this holds only if the list is
        // strictly ascending with no duplicates.
        assertTrue(holidays.zipWithNext().all { (a, b) -> a < b })
    }

    @Test
    fun dateSelectionGetsTheHolidaysAndClearsPastDates() = runBlocking {
        val today = LocalDate.of(2026, 12, 15)
        val clock = Clock.fixed(today.atStartOfDay().toInstant(ZoneOffset.UTC), ZoneOffset.UTC)
        val viewModel = CalendarDatesViewModel(DateFilterSanitizer(clock), HolidayRepository(HolidayApiClient(service)))

        // marketHolidayFlow can first emit an empty list. first waits for a non-empty one, and
        // withTimeout fails the test after 10 seconds if none comes.
        val holidays = withTimeout(10_000) { viewModel.marketHolidayFlow.first { it.isNotEmpty() } }
        assertTrue(LocalDate.of(LocalDate.now().year, 11, 3) in holidays)
        // A stay that began yesterday has both dates cleared; one from today is kept.
        assertEquals(null to null, viewModel.calendarDatesUseCase(today.minusDays(1), today.plusDays(1)))
        assertEquals(today to today.plusDays(1), viewModel.calendarDatesUseCase(today, today.plusDays(1)))
    }
}
