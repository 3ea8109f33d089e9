/*
 * Builds the vacancy calendar dialog. VacancyCalendarScreen unpacks the navigation arguments into
 * InternalVacancyCalendarScreen. That function keeps the selected start date, end date and visible
 * month as local Compose state, collects the view model's flows, and passes all of it to
 * VacancyCalendarContent. Effects link state changes back to the view model: a new start date
 * calls onStartDateChanged, and a new month or a lifecycle resume reloads vacancies. Months whose
 * loaded state carries an error are reported through a snackbar. Helpers at the end convert
 * between CalendarDate, whose month is zero-based, and LocalDate.
 */
package app.booking.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.rpc.args.GuestSelectionResultArgs
import app.rpc.args.VacancyCalendar
import app.ui2.DialogScreen
import app.rpc.args.VacancyCalendarResultArgs
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import com.ramcosta.composedestinations.spec.Direction
import java.time.LocalDate
import java.time.YearMonth
import jp.co.valvilio.travel.andro.common.utils.date.CalendarDate
import jp.co.valvilio.travel.andro.common.utils.date.CalendarType
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.datetime.VacantState
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow
import jp.co.valvilio.travel.andro.search.data.ChargeBy
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.VacancyInformation

@Composable
fun InternalVacancyCalendarScreen(startDate: LocalDate?, endDate: LocalDate?, vacancyInformation: VacancyInformation, analyticPageName: String, mode: Int, guestResultArgs: ResultRecipient<*, GuestSelectionResultArgs>, navigateTo: (Direction) -> Unit, navigateUp: () -> Unit, navigateResult: (VacancyCalendarResultArgs) -> Unit, viewModel: VacancyCalendarViewModel = hiltViewModel<VacancyCalendarViewModel, VacancyCalendarViewModel.Factory>(creationCallback = { factory -> factory.create(vacancyInformation, mode) })) {
    // Dates are taken only when both are given, and they pass through sanitizeDates. If either
    // date is missing, or the resolver returns null, both dates start as null. For example, start
    // = null and end = a date gives (null to null).
    val initialDates: Pair<LocalDate?, LocalDate?> = (if (startDate != null && endDate != null) viewModel.dateRangeResolver.sanitizeDates(startDate, endDate) else null) ?: (null to null)
    // remember has no keys here, so the initial dates apply only on first composition. Unlike
    // currentMonth, which uses rememberSaveable, the selection is not kept through a saved-state
    // restore.
    var selectedDate by remember { mutableStateOf(initialDates.first) }
    var selectedEndDate by remember { mutableStateOf(initialDates.second) }
    val selectedDays by viewModel.calendarState.collectAsStateWithLifecycle()
    val currentGuests by viewModel.guestsFlow.collectAsState()
    val vacancyStatus by viewModel.priceFlow.collectAsState()
    val defaultGuestsFlag by viewModel.stayLengthFlow.collectAsState()
    // The month starts as null and survives recreation. Null is also what loadVacancies and
    // onResume receive until the content reports a month.
    var currentMonth by rememberSaveable { mutableStateOf<YearMonth?>(null) }
    val vacancyLimits by viewModel.discountFlow.collectAsStateWithLifecycle()
    val membershipState by viewModel.membershipState.collectAsStateWithLifecycle()
    val vacancyState by viewModel.vacancyFlow.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }
    var isLoading by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Keeps only the vacancyStatus entries whose value is Loaded with a non-null error, as
    // key/value pairs. The list is rebuilt on every recomposition, but the effect below restarts
    // only when its contents differ.
    val errorMonths = vacancyStatus.filter { (_, entry) ->
        entry is VacantState.Loaded && entry.error != null
    }.map {
        it.key to it.value
    }
    LaunchedEffect(Unit) { VacancyCalendarTraceAction() }
    // Reports months whose vacancy could not be loaded
    LaunchedEffect(errorMonths) {
        // isLoading is shared with the content through onLoadingChange. Reporting is skipped while
        // it is set. The finally block clears it even if showVacancyErrors throws or the coroutine
        // is cancelled.
        if (errorMonths.isNotEmpty() && !isLoading) {
            isLoading = true
            try {
                viewModel.showVacancyErrors(context, snackbarHostState, errorMonths)
            } finally {
                isLoading = false
            }
        }
    }
    // This also runs on first composition with the initial start date, not only after the user
    // changes it.
    LaunchedEffect(selectedDate) { viewModel.onStartDateChanged(selectedDate) }
    guestResultArgs.onResult { data ->
        viewModel.updateGuests(data.guests)
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer reads currentMonth through its state delegate, so a resume reloads the month
    // shown at that moment even though the effect is keyed only on the owner. Removing the
    // observer on dispose stops a replaced owner from keeping a stale observer.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                viewModel.onResume(currentMonth)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // vacancyStatus is read when the effect launches. A later change to it alone does not start
    // another load.
    LaunchedEffect(currentMonth) { viewModel.loadVacancies(currentMonth, vacancyStatus) }
    DialogScreen(navigateUp, {
        VacancyCalendarContent(
            analyticPageName = analyticPageName,
            navigateUp = navigateUp,
            viewModel = viewModel,
            startDate = selectedDate,
            onStartDateChange = { selectedDate = it },
            endDate = selectedEndDate,
            onEndDateChange = { selectedEndDate = it },
            navigateTo = navigateTo,
            guests = currentGuests,
            navigateResult = navigateResult,
            defaultGuestsFlag = defaultGuestsFlag,
            snackbarHostState = snackbarHostState,
            isLoading = isLoading,
            onLoadingChange = { isLoading = it },
            currentMonth = currentMonth,
            onMonthChange = { currentMonth = it },
            vacancyState = vacancyState,
            selectedDays = selectedDays,
            vacancyStatus = vacancyStatus,
            vacancyLimits = vacancyLimits,
            membershipState = membershipState,
        )
    })
}

/**
 * Appends the top shadow to the caller's modifier and places the bar content on a canvasLow
 * surface.
 */
@Composable
fun VacancyBottomBar(guests: Guests, chargeBy: ChargeBy?, enabled: Boolean, toGuestSelection: () -> Unit, navigateResult: () -> Unit, modifier: Modifier = Modifier) {
    TravelSurface(modifier = modifier.shadow(TravelTheme.shadow.topShadow), color = TravelTheme.colors.canvasLow) {
        VacancyBottomBarContent(toGuestSelection, guests, enabled, chargeBy, navigateResult)
    }
}

@Composable
fun VacancyCalendarScreen(navigator: DestinationsNavigator, navArgs: VacancyCalendar, resultNavigator: ResultBackNavigator<VacancyCalendarResultArgs>, guestResultArgs: ResultRecipient<*, GuestSelectionResultArgs>) {
    // undatedAdultNum is passed in as the mode, which ends up in the view model factory.
    // Navigation callbacks are given as method references.
    InternalVacancyCalendarScreen(navArgs.data.checkInDate, navArgs.data.checkOutDate, navArgs.data.vacancyInformation, navArgs.data.analyticPageName, navArgs.data.undatedAdultNum, guestResultArgs, navigator::navigate, navigator::navigateUp, resultNavigator::navigateBack)
}

@Composable
@Preview
private fun PreviewVacancyBottomBar() {
    TravelTheme {
        VacancyBottomBarPreview()
    }
}

/**
 * Returns null if any part is missing. The month is shifted from zero-based, so month 0 becomes
 * January. LocalDate.of throws DateTimeException for an impossible day, such as day 30 with month
 * 1.
 */
internal fun toLocalDate(date: CalendarDate): LocalDate? {
    val year = date.year
    val month = date.month
    val day = date.day
    if (year == null || month == null || day == null) {
        return null
    }
    return LocalDate.of(year, month + 1, day)
}

/**
 * Always produces a Gregorian date. For example, 2024-03-05 becomes year 2024, month 2, day 5.
 */
internal fun toCalendarDate(date: LocalDate): CalendarDate {
    return CalendarDate(year = date.year, month = date.monthValue - 1, day = date.dayOfMonth, calendarType = CalendarType.GREGORIAN)
}
