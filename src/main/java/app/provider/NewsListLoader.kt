/*
 * Fetches one page of news for the owner's hotel, publishes the reported total count through the
 * owner's flow, and returns either a Success holding only the news list or the Failure unchanged.
 */
package app.provider

import app.result.ApiResults.Failure
import app.result.ApiResults.Success
import provider.data.GetYadoNewsFilterUseCase

internal class NewsListLoader(private val repository: GetYadoNewsFilterUseCase, private val owner: ProviderDetailViewModel) : suspend (Int, Int, SortParams) -> Any {
    override suspend fun invoke(page: Int, pageSize: Int, request: SortParams): Any {
        val apiResponse = repository.providerApiClient.getYadoNews(
            yadoNo = owner.hotelNo,
            pageSize = pageSize,
            pageNum = page,
            sortOrder = request.sortOrder,
            yadoNoList = request.yadoNoList
        )

        return when(apiResponse) {
            is Success -> {
                val data = apiResponse.value
                // The total is emitted before the page is returned, so collectors of the count
                // receive it once for each successful page.
                owner.totalCountFlow.emit(data.total)
                Success(data.data.yadoNewsList)
            }
            is Failure -> {
                apiResponse
            }
        }
    }
}
