package app.booking.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import app.R
import app.rpc.args.VacancyCalendarResultArgs
import app.search.navigation.GuestSelectionScreenDestination
import com.ramcosta.composedestinations.spec.Direction
import java.time.LocalDate
import java.time.YearMonth
import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable
import jp.co.valvilio.travel.andro.design.foundation.datetime.VacantState
import jp.co.valvilio.travel.andro.search.data.ChargeBy
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.Vacancy
import navargs.GuestSelectionData

/**
 * The vacancy calendar's body, declared nowhere (its caller is InternalVacancyCalendarScreen): the code's compiled
 * frame SearchScreen (top bar CalendarSurfaceContent -> CalendarTopBarContent, the guests bar, snackbar host
 * SnackbarHostContent, the calendar section SurfaceContent) over the screen's dates and month (as states) and what the
 * view model gives. The guests bar's input is enabled once a check-in is chosen (the view model's stayLengthFlow).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun VacancyCalendarContent(
    analyticPageName: String,
    navigateUp: () -> Unit,
    viewModel: VacancyCalendarViewModel,
    startDate: LocalDate?,
    onStartDateChange: (LocalDate?) -> Unit,
    endDate: LocalDate?,
    onEndDateChange: (LocalDate?) -> Unit,
    navigateTo: (Direction) -> Unit,
    guests: Guests,
    navigateResult: (VacancyCalendarResultArgs) -> Unit,
    defaultGuestsFlag: Boolean,
    snackbarHostState: SnackbarHostState,
    isLoading: Boolean,
    onLoadingChange: (Boolean) -> Unit,
    currentMonth: YearMonth?,
    onMonthChange: (YearMonth?) -> Unit,
    vacancyState: Vacancy?,
    selectedDays: LocalDate?,
    vacancyStatus: Map<YearMonth, VacantState>,
    vacancyLimits: VacancyLimits?,
    membershipState: VacancyMemberDiscount?,
) {
    val holidays = viewModel.holidayFlow.collectAsState(emptyList())
    // The error snackbar gets its close button unless an error report is running.
    val dismissible = remember(isLoading) { mutableStateOf(!isLoading) }
    SearchScreen(
        analyticPageName, navigateUp, viewModel, stateOf(startDate, onStartDateChange), stateOf(endDate, onEndDateChange),
        { chosen: Guests -> navigateTo(GuestSelectionScreenDestination.buildRoute(GuestSelectionData(chosen, "Product", "shop_item", analyticPageName))) },
        rememberUpdatedState(guests), navigateResult, rememberUpdatedState(vacancyState), snackbarHostState, dismissible,
        stateOf(currentMonth, onMonthChange), rememberUpdatedState(membershipState), holidays, rememberUpdatedState(vacancyStatus),
        rememberUpdatedState(selectedDays), rememberUpdatedState(vacancyLimits?.let(::stayLimitsMessage)),
    ).invoke(currentComposer, 0)
}

/**
 * The guests bar, declared nowhere; written from its caller SearchScreen (the guest selection, guests, the result,
 * the vacancy answer and both dates): the room and guest input, the charge note and the search button.
 */
internal class SearchScreenContent(
    val onSelect: (Guests) -> Unit,
    val scrollState: State<Guests>,
    val onChange: (VacancyCalendarResultArgs) -> Unit,
    val valueState: State<Vacancy?>,
    val checkIn: MutableState<LocalDate?>,
    val checkOut: MutableState<LocalDate?>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val guests = scrollState.value
        VacancyBottomBar(
            guests = guests,
            chargeBy = valueState.value?.chargeBy,
            enabled = checkIn.value != null,
            toGuestSelection = { onSelect(guests) },
            navigateResult = { onChange(VacancyCalendarResultArgs(checkIn.value, checkOut.value, guests)) },
        )
    }
}

/** A value and its change callback as the state the calendar section takes. */
private fun <T> stateOf(current: T, onChange: (T) -> Unit): MutableState<T> = object : MutableState<T> {
    override var value: T
        get() = current
        set(new) = onChange(new)
    override fun component1() = current
    override fun component2() = onChange
}

/** The stay limits' banner message: equal bounds, both, only the minimum or only the maximum; none gives null. */
private fun stayLimitsMessage(limits: VacancyLimits): MessageConstructable.Resource? {
    val min = limits.minStay
    val max = limits.maxStay
    val params = listOf("min" to min, "max" to max, "LengthOfStay" to min).map { (k, v) -> k to v.toString() }
    return when {
        min != null && max != null && min == max ->
            MessageConstructable.Resource.PluralsResource(R.plurals.vacancy_plan_lengthOfStay_min_avail, min, params)
        min != null && max != null -> MessageConstructable.Resource.StringResource(R.string.vacancy_plan_lengthOfStay_min_max, params)
        min != null -> MessageConstructable.Resource.StringResource(R.string.vacancy_plan_lengthOfStay_min, params)
        max != null -> MessageConstructable.Resource.StringResource(R.string.vacancy_plan_lengthOfStay_max, params)
        else -> null
    }
}

/** The guests bar's body: room and guest input, the charge note and the search button. */
@Composable
internal fun VacancyBottomBarContent(toGuestSelection: () -> Unit, guests: Guests, enabled: Boolean, chargeBy: ChargeBy?, navigateResult: () -> Unit) {
    GuestsSectionContent(toGuestSelection, guests, enabled, chargeBy, navigateResult)()
}

/** The guests bar with the default guests, disabled (preview). */
@Composable
internal fun VacancyBottomBarPreview() {
    VacancyBottomBar(Guests(), null, false, {}, {})
}
