package app.provider.usecase

import java.time.temporal.ChronoUnit
import jp.co.valvilio.travel.andro.search.data.repository.SearchRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Nights of the accommodation detail's search; null while the search lacks either date.
 */
class GetDaysBetweenCheckInOutDatesUseCase(
    private val searchRepository: SearchRepository,
) {
    operator fun invoke(): Flow<Long?> = searchRepository.getProviderDetailSearch().map { search ->
        val checkIn = search.checkInDate ?: return@map null
        val checkOut = search.checkOutDate ?: return@map null
        ChronoUnit.DAYS.between(checkIn, checkOut)
    }
}
