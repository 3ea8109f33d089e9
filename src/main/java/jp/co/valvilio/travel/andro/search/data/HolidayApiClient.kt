/*
 * Fetches the holiday dates for one market over the network and turns the returned ISO date
 * strings into LocalDate values, while failures pass through unchanged.
 */
package jp.co.valvilio.travel.andro.search.data

import app.result.ApiResults
import app.result.ApiResults.Failure
import app.result.ApiResults.Success
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.core.ApiClientService
import jp.co.valvilio.travel.andro.network.core.cache.RequestType

class HolidayApiClient(
    private val holidayApiClientService: ApiClientService,
) {
    suspend fun getHolidayList(market: String): ApiResults<List<LocalDate>, TravelError> {
        // The market string goes into the path exactly as given, with no encoding or checking.
        val url = "/world-api/markets/${market}/holidays"
        val queryParams = emptyMap<String, Any?>()
        val headers = emptyMap<String, Any?>()
        // NetworkOnly is passed on every call, so this method never asks for a cached result.
        val requestType: RequestType = RequestType.NetworkOnly
        val checkPath = true
        val service = holidayApiClientService

        // The request is BaseNetworkService.getEither: each exception becomes a TravelError, and
        // the response body is read into it when one exists.
        val mapped: ApiResults<List<String>, TravelError> =
            service.getEither<String, List<String>>(url, checkPath, queryParams, headers, requestType)

        return when (mapped) {
            is Success -> {
                // One malformed entry, such as "2024/01/01", makes LocalDate.parse throw, so the
                // whole call fails rather than skipping that date; an empty list gives an empty
                // Success.
                val holidays = mapped.value.map {
                    LocalDate.parse(it, DateTimeFormatter.ISO_LOCAL_DATE)
                }
                Success(holidays)
            }

            is Failure -> mapped
        }
    }
}
