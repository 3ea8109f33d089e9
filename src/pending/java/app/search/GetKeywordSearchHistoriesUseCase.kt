package app.search

import app.result.ApiResult
import app.result.Failure
import app.result.Success
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.search.data.SearchType
import jp.co.valvilio.travel.andro.search.data.repository.SearchRepository

class GetKeywordSearchHistoriesUseCase(
    private val searchRepository: SearchRepository,
) {

    /**
     * Any Throwable from the repository becomes a Failure. A successful list passes through
     * unchanged.
     */
    fun getKeywordSearchHistories(): ApiResult<List<Pair<SearchType.KeywordSearch, Long>>> {
        val wrappedResult: ApiResult<List<Pair<SearchType.KeywordSearch, Long>>> = try {
            Success(searchRepository.getKeywordSearchHistories())
        } catch (e: Throwable) {
            Failure(e)
        }
        // Failures are re-wrapped in TravelError.Other, so callers only ever see a TravelError.
        return when (wrappedResult) {
            is Success -> Success(value = wrappedResult.value)
            is Failure -> Failure(error = TravelError.Other(wrappedResult.error))
        }
    }
}
