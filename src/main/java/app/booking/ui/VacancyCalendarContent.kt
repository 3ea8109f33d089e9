package app.booking.ui

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import app.R
import app.rpc.args.VacancyCalendarResultArgs
import app.search.navigation.GuestSelectionScreenDestination
import app.search.ui.CalendarTopBar
import com.ramcosta.composedestinations.spec.Direction
import java.time.LocalDate
import java.time.YearMonth
import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent
import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffold
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.datetime.VacantState
import jp.co.valvilio.travel.andro.search.data.ChargeBy
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.Vacancy
import navargs.GuestSelectionData

/**
 * The vacancy calendar's body (written from its caller, InternalVacancyCalendarScreen, and the compiled-form pieces
 * of the screen: top bar with clear, guests bar with the search button, snackbar host) around the first commit's
 * calendar section (SurfaceContent). The dates live in the caller; the calendar reports the month shown and the selection.
 */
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
    TravelScaffold(
        pageVisitEvent = { PageVisitEvent("Product", "HtlDom", analyticPageName, "shop_item") },
        topBar = {
            TravelSurface {
                // Clear takes both dates back and the guests to the default.
                CalendarTopBar(showClearButton = true, navigateUp = navigateUp, onClearClick = {
                    onStartDateChange(null)
                    onEndDateChange(null)
                    viewModel.updateGuests(Guests())
                })
            }
        },
        bottomBar = {
            VacancyBottomBar(
                guests = guests,
                chargeBy = vacancyState?.chargeBy,
                enabled = defaultGuestsFlag,
                toGuestSelection = {
                    navigateTo(GuestSelectionScreenDestination.buildRoute(GuestSelectionData(guests, "Product", "shop_item", analyticPageName)))
                },
                navigateResult = { navigateResult(VacancyCalendarResultArgs(startDate, endDate, guests)) },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) { SnackbarContent(snackbarHostState, dismissible)(it) } },
    ) { paddings ->
        // The first commit's calendar section, over the screen's dates and month (as states) and what the view model gives.
        SurfaceContent(
            checkIn = stateOf(startDate, onStartDateChange),
            checkOut = stateOf(endDate, onEndDateChange),
            pickerMode = stateOf(currentMonth, onMonthChange),
            memberRank = rememberUpdatedState(membershipState),
            holidays = holidays,
            dailyPrices = rememberUpdatedState(vacancyStatus),
            today = rememberUpdatedState(selectedDays),
            message = rememberUpdatedState(vacancyLimits?.let(::stayLimitsMessage)),
            listener = viewModel,
        )(paddings)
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
