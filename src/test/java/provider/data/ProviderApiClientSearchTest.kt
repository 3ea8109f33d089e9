/*
 * Unlike the StandInClass tests, each test here starts its own StandInServer. In finally it stops
 * the server and calls clearAppSetting, so cleanup runs even when an assertion or a cast fails.
 * search wraps ProviderApiClient.search with fixed paging and guest counts, filtered to the kyoto
 * area path; only the dates and the sort order vary.
 */
package provider.data

import app.result.ApiResults
import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.utils.SortOrder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.AppClients
import standin.StandInServer

/** The results list's search: an area's accommodations in the asked order with the total; check-out on check-in day is refused; the member deletes of the home tab's lists. */
@RunWith(RobolectricTestRunner::class)
class ProviderApiClientSearchTest {
    private fun search(checkIn: LocalDate?, checkOut: LocalDate?, sortOrder: SortOrder) = runBlocking {
        AppClients.get().providerApiClient().search(
            checkIn, checkOut, 0, 30, null, 1, 2, 0, 0, 0, 0, 0, 0, sortOrder, mapOf("areaPathId" to listOf("kyoto")), null,
        )
    }

    @Test
    fun areaSearchIsSortedByPriceAndBadDatesFail() {
        val server = StandInServer.startForApp()
        try {
            val cheapestFirst = (search(null, null, SortOrder.ROOM_CHARGE_ASC) as ApiResults.Success).value
            assertEquals(2, cheapestFirst.total)
            assertEquals(listOf("Kyoto Station Hotel", "Kyoto Garden Ryokan"), cheapestFirst.providers.map { it.name })
            val dearestFirst = (search(null, null, SortOrder.ROOM_CHARGE_DESC) as ApiResults.Success).value
            assertEquals(listOf(1008L, 1009L), dearestFirst.providers.map { it.id })

            // Check-in and check-out on the same day, 30 days ahead, give a stay of zero nights,
            // and the search is expected to fail.
            val day = LocalDate.now().plusDays(30)
            assertTrue(search(day, day, SortOrder.STANDARD) is ApiResults.Failure)
        } finally {
            server.stop()
            StandInServer.clearAppSetting()
        }
    }

    @Test
    fun memberDeletesOfHistoryAndRecentSearchesReachTheServer() {
        val server = StandInServer.startForApp()
        try {
            val client = AppClients.get().providerApiClient()
            // Each delete call is wrapped in its own runBlocking, because only search has one
            // built in; both deletes are expected to return Success.
            assertTrue(runBlocking { client.deleteProviderHistories(listOf(1008L, 1009L), null) } is ApiResults.Success)
            assertTrue(runBlocking { client.deleteRecentSearchRemote("r1", null) } is ApiResults.Success)
        } finally {
            server.stop()
            StandInServer.clearAppSetting()
        }
    }
}
