/*
 * Reads keyword search histories from the repository and turns anything thrown into a
 * TravelError.Other failure. Callers get a result value instead of an exception.
 */
package app.search

import app.result.ApiResults as ApiResult
import app.result.ApiResults.Failure
import app.result.ApiResults.Success
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.search.data.SearchType
import jp.co.valvilio.travel.andro.search.data.repository.SearchRepository

class GetKeywordSearchHistoriesUseCase(
    private val searchRepository: SearchRepository,
) {

    fun getKeywordSearchHistories(): ApiResult<List<Pair<SearchType.KeywordSearch, Long>>, TravelError> {
        // Each pair holds a keyword search and a Long, as the repository returns them. Catching
        // Throwable wraps Errors as well as Exceptions.
        val wrappedResult: ApiResult<List<Pair<SearchType.KeywordSearch, Long>>, Throwable> = try {
            Success(searchRepository.getKeywordSearchHistories())
        } catch (e: Throwable) {
            Failure(e)
        }
        return when (wrappedResult) {
            is Success<*> -> Success(value = (wrappedResult as Success<List<Pair<SearchType.KeywordSearch, Long>>>).value)
            is Failure<*> -> Failure(error = TravelError.Other(wrappedResult.error as Throwable))
        }
    }
}
