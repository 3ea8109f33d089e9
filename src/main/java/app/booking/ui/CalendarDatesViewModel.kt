package app.booking.ui

import androidx.lifecycle.ViewModel
import app.result.ApiResults
import app.search.DateFilterSanitizer
import app.search.HolidayRepository
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The date selection screen's view model, written from its caller (DateSelectionScreen): it
 * clears dates that lie in the past and gives the market's holidays for the calendar.
 */
class CalendarDatesViewModel(
    private val dateFilterSanitizer: DateFilterSanitizer,
    holidayRepository: HolidayRepository,
    market: String = "JP",
) : ViewModel() {

    init {
        // The repository loads the holidays of the last market asked for.
        holidayRepository.requestFlow.tryEmit(market)
    }

    fun calendarDatesUseCase(checkInDate: LocalDate, checkOutDate: LocalDate): Pair<LocalDate?, LocalDate?> =
        dateFilterSanitizer.sanitizeDates(checkInDate, checkOutDate)

    /** A failed load shows no holidays. */
    @Suppress("UNCHECKED_CAST")
    val marketHolidayFlow: Flow<List<LocalDate>> = holidayRepository.holidays.map { result ->
        ((result as? ApiResults.Success<*>)?.value as? List<LocalDate>).orEmpty()
    }
}
