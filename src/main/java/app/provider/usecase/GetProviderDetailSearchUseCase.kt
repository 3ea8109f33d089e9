package app.provider.usecase

import jp.co.valvilio.travel.andro.search.data.ProviderDetailSearch
import jp.co.valvilio.travel.andro.search.data.repository.SearchRepository
import kotlinx.coroutines.flow.Flow

/**
 * The accommodation detail's search (dates and guests) as the search repository holds it.
 */
class GetProviderDetailSearchUseCase(
    val searchRepository: SearchRepository,
) {
    /** Each search, for its check-in and check-out dates. */
    val dates: Flow<ProviderDetailSearch?> = searchRepository.getProviderDetailSearch()

    /** Each search, for its guest conditions. */
    val searchConditions: Flow<ProviderDetailSearch?> = searchRepository.getProviderDetailSearch()
}
