package app.booking.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.testTag
import app.R
import app.rpc.args.VacancyCalendarResultArgs
import app.search.navigation.GuestSelectionScreenDestination
import app.search.ui.CalendarTopBar
import app.search.ui.SelectedDatesHeader
import com.ramcosta.composedestinations.spec.Direction
import java.time.LocalDate
import java.time.YearMonth
import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffold
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.datetime.Calendar
import jp.co.valvilio.travel.andro.design.foundation.datetime.VacantState
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.search.data.ChargeBy
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.Vacancy
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import navargs.GuestSelectionData

/**
 * The vacancy calendar's body (written from its caller, InternalVacancyCalendarScreen, and the compiled-form pieces
 * of the screen: top bar with clear, selected-dates header over the vacancy calendar, guests bar with the search
 * button, snackbar host). The dates live in the caller; the calendar reports the month shown and the selection.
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
    val holidays by viewModel.holidayFlow.collectAsState(emptyList())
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
        TravelSurface {
            Column(modifier = Modifier.padding(paddings)) {
                SelectedDatesHeader(
                    startDate to endDate,
                    Modifier
                        .background(TravelTheme.colors.canvasLow)
                        .padding(horizontal = TravelTheme.spacing.medium2, vertical = TravelTheme.spacing.small2)
                        .testTag("calendarDateRangeHeader"),
                )
                Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
                    Calendar(
                        modifier = Modifier.fillMaxSize().background(TravelTheme.colors.canvasLow),
                        selectedStartDate = startDate?.let(::toCalendarDate),
                        selectedEndDate = endDate?.let(::toCalendarDate),
                        monthStates = vacancyStatus.toImmutableMap(),
                        onNewMonthDisplayed = { if (it != currentMonth) onMonthChange(it) },
                        maxRange = vacancyLimits?.maxStay,
                        onNewSelection = { selection ->
                            onStartDateChange(selection?.selectedStart?.let(::toLocalDate))
                            onEndDateChange(selection?.selectedEnd?.let(::toLocalDate))
                        },
                        holidayList = holidays.toImmutableList(),
                        firstInvalidDateExclusive = selectedDays?.let(::toCalendarDate),
                        errorBannerText = vacancyLimits?.let { stayLimitsText(it) },
                        memberRankEmblem = membershipState?.memberRank,
                        memberDiscountText = membershipState?.let { m ->
                            if (m.membershipName != null && m.discountValue != null) {
                                stringResource(R.string.accessibility_method_description).replace(
                                    "ProviderMembershipName" to m.membershipName,
                                    "MaximumDiscountRate" to "${m.discountValue}${m.discountType?.symbol.orEmpty()}",
                                )
                            } else {
                                null
                            }
                        },
                    )
                }
            }
        }
    }
}

/** The stay limits' banner text: equal bounds, both, only the minimum or only the maximum; none gives null. */
@Composable
private fun stayLimitsText(limits: VacancyLimits): String? {
    val min = limits.minStay
    val max = limits.maxStay
    val params = listOf("min" to min, "max" to max, "LengthOfStay" to min).map { (k, v) -> k to v.toString() }
    return when {
        min != null && max != null && min == max ->
            pluralStringResource(R.plurals.vacancy_plan_lengthOfStay_min_avail, min).replace(*params.toTypedArray())
        min != null && max != null -> stringResource(R.string.vacancy_plan_lengthOfStay_min_max).replace(*params.toTypedArray())
        min != null -> stringResource(R.string.vacancy_plan_lengthOfStay_min).replace(*params.toTypedArray())
        max != null -> stringResource(R.string.vacancy_plan_lengthOfStay_max).replace(*params.toTypedArray())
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
