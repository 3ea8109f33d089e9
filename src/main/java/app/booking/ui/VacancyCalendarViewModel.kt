package app.booking.ui

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.ApiResults
import app.search.DateFilterSanitizer
import app.search.HolidayRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Clock
import java.time.LocalDate
import java.time.YearMonth
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.common.utils.date.CalendarDate
import jp.co.valvilio.travel.andro.common.utils.date.DateRoom
import jp.co.valvilio.travel.andro.design.foundation.datetime.VacantState
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.Vacancy
import jp.co.valvilio.travel.andro.search.data.VacancyInformation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import provider.data.ProviderApiClient

/**
 * The vacancy calendar's view model, written from its callers (InternalVacancyCalendarScreen, the calendar's
 * compiled-form effects and flow mappers): it loads the vacancy of each month shown for the accommodation, room or
 * plan of [vacancyInformation] and the chosen guests, and gives the stay limits, the member discount and the last
 * night a stay from the chosen check-in can reach. Undated, guests are [undatedAdultNum] adults in one room.
 */
@HiltViewModel(assistedFactory = VacancyCalendarViewModel.Factory::class)
class VacancyCalendarViewModel @AssistedInject constructor(
    @Assisted private val vacancyInformation: VacancyInformation,
    @Assisted private val undatedAdultNum: Int,
    private val providerApiClient: ProviderApiClient,
    holidayRepository: HolidayRepository,
    val dateRangeResolver: DateFilterSanitizer,
    private val clock: Clock,
) : ViewModel() {

    init {
        holidayRepository.requestFlow.tryEmit("JP")
    }

    private val defaultGuests get() = Guests().copy(nAdults = undatedAdultNum.coerceAtLeast(1))

    private val startDate = MutableStateFlow<LocalDate?>(null)

    /** The guests the vacancy is asked for. */
    val guestsFlow = MutableStateFlow(defaultGuests)

    /** Rooms asked for (FilterFlowMapper's undated guests). */
    val roomCount: Int get() = guestsFlow.value.nRooms

    /** Vacancy state of each month asked for: loading, or its nights (with the error of a failed load). */
    val priceFlow = MutableStateFlow<Map<YearMonth, VacantState>>(emptyMap())

    /** The last vacancy answer (charge type, stay limits, member discount). */
    val vacancyFlow = MutableStateFlow<Vacancy?>(null)

    /** Guests can be chosen once a check-in date is; undated, the default guests stand. */
    val stayLengthFlow: StateFlow<Boolean> =
        startDate.map { it != null }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** Minimum and maximum nights of a stay. */
    val discountFlow: StateFlow<VacancyLimits?> = vacancyFlow.map { vacancy ->
        vacancy?.let { VacancyLimits(it.minStay, it.maxStay) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The member rank discount shown over the calendar. */
    val membershipState: StateFlow<VacancyMemberDiscount?> = vacancyFlow.map { vacancy ->
        vacancy?.takeIf { it.discountMemberRank != null || it.membershipName != null }
            ?.let { VacancyMemberDiscount(it.membershipName, it.discountMemberRank, it.discountValue, it.discountType) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * The first date a check-out from the chosen check-in can no longer be: the day after the last of the consecutive
     * nights with rooms left from check-in on (null with no check-in or no such night loaded).
     */
    val calendarState: StateFlow<LocalDate?> = combine(startDate, priceFlow) { start, months ->
        if (start == null) return@combine null
        val open = months.values.filterIsInstance<VacantState.Loaded>().flatMap(DateRoomsGetter)
            .filter { it.availableRooms > 0 }.map(VacancyMapper).toSet()
        generateSequence(start) { it.plusDays(1) }.takeWhile { it in open }.lastOrNull()?.plusDays(1)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The market's holidays; a failed load shows none. */
    @Suppress("UNCHECKED_CAST")
    val holidayFlow: Flow<List<LocalDate>> = holidayRepository.holidays.map { result ->
        ((result as? ApiResults.Success<*>)?.value as? List<LocalDate>).orEmpty()
    }

    fun onStartDateChanged(date: LocalDate?) {
        startDate.value = date
        // Undated, the guests go back to the default.
        if (date == null) updateGuests(defaultGuests)
    }

    /** New guests change the vacancy: the months loaded are asked again. */
    fun updateGuests(guests: Guests) {
        if (guestsFlow.value == guests) return
        guestsFlow.value = guests
        val months = priceFlow.value.keys
        priceFlow.value = emptyMap()
        months.forEach(::loadMonth)
    }

    /** The calendar's selection becomes the screen's check-in and check-out (none where it has no date). */
    fun selectRange(checkIn: MutableState<LocalDate?>, checkOut: MutableState<LocalDate?>, start: CalendarDate?, end: CalendarDate?) {
        checkIn.value = start?.let(::toLocalDate)
        checkOut.value = end?.let(::toLocalDate)
    }

    /** Back on the screen, the month shown is loaded if it is not yet. */
    fun onResume(month: YearMonth?) {
        loadVacancies(month, priceFlow.value)
    }

    /** Loads the month shown (this month before the calendar reports one) unless it is loaded or loading. */
    fun loadVacancies(month: YearMonth?, loaded: Map<YearMonth, VacantState>) {
        val shown = month ?: YearMonth.now(clock)
        if (!loaded.containsKey(shown) && !priceFlow.value.containsKey(shown)) loadMonth(shown)
    }

    /** Loads the vacancy of one month's nights (from today on). */
    fun loadMonth(month: YearMonth) {
        priceFlow.update { it + (month to VacantState.Loading) }
        viewModelScope.launch {
            val guests = guestsFlow.value
            val from = maxOf(month.atDay(1), LocalDate.now(clock))
            val to = month.atEndOfMonth()
            val state = if (to.isBefore(from)) {
                VacantState.Loaded(emptyList())
            } else {
                when (val result = providerApiClient.fetchVacancy(
                    vacancyInformation.providerId, vacancyInformation.roomCode, vacancyInformation.planId,
                    from.toString(), to.toString(), guests.nAdults, guests.nRooms,
                )) {
                    is ApiResults.Success -> {
                        vacancyFlow.value = result.value
                        VacantState.Loaded(result.value.calendar.map {
                            DateRoom(it.date.toString(), it.availabilityCount ?: 0, it.price, it.priceBeforeDiscount)
                        })
                    }
                    is ApiResults.Failure -> VacantState.Loaded(emptyList(), result.error)
                }
            }
            // An answer for guests changed meanwhile is dropped (the month is asked again).
            if (guests == guestsFlow.value) priceFlow.update { it + (month to state) }
        }
    }

    /** Shows the load error of the last failed month, with a retry. */
    suspend fun showVacancyErrors(context: Context, snackbarHostState: SnackbarHostState, errorMonths: List<Pair<YearMonth, VacantState>>) {
        VacancyErrorSnackbarEffect(ArrayList(errorMonths), context, snackbarHostState, this, mutableStateOf(true))
    }

    /** Hilt's assisted factory: the screen hands it the vacancy information and the undated adult count. */
    @AssistedFactory
    interface Factory {
        fun create(vacancyInformation: VacancyInformation, undatedAdultNum: Int): VacancyCalendarViewModel
    }
}
