/*
 * Draws the calendar part of the booking screen: a header showing the chosen check-in and
 * check-out pair, with a calendar below it that fills the remaining height. The class keeps
 * Compose State handles instead of plain values, so invoke reads each `.value` during composition
 * and redraws when the caller's state changes. User input flows back out: a new range selection
 * goes to the view model's selectRange along with the check-in and check-out states, and the month
 * the calendar displays is written into pickerMode. Callers build an instance and call it as a
 * composable, as SurfaceContent does with `CalendarSectionContent(...)()`.
 */
package app.booking.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.R
import app.search.ui.SelectedDatesHeader
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable
import jp.co.valvilio.travel.andro.common.utils.annotations.toStringConstant
import jp.co.valvilio.travel.andro.design.foundation.datetime.Calendar
import jp.co.valvilio.travel.andro.design.foundation.datetime.VacantState
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import java.time.LocalDate
import java.time.YearMonth

/**
 * The caller owns every state passed in; this class writes only pickerMode directly, and it hands
 * checkIn and checkOut to the listener rather than setting them itself.
 */
internal class CalendarSectionContent(
    val paddings: PaddingValues,
    val checkIn: MutableState<LocalDate?>,
    val checkOut: MutableState<LocalDate?>,
    val pickerMode: MutableState<YearMonth?>,
    val memberRank: State<VacancyMemberDiscount?>,
    val holidays: State<List<LocalDate>>,
    val dailyPrices: State<Map<YearMonth, VacantState>>,
    val maxDate: State<LocalDate?>,
    val message: State<MessageConstructable.Resource?>,
    val listener: VacancyCalendarViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The outer padding comes entirely from the paddings argument, so any inset the host
        // applies is respected by both the header and the calendar.
        Column(
            modifier =
                Modifier
                    .padding(paddings)
                    .onGloballyPositioned(remember { { _: LayoutCoordinates -> } }),
        ) {
            // Both halves of the pair are nullable, so the header is drawn before any date is
            // picked, with only check-in set, or with both set.
            SelectedDatesHeader(
                dates = checkIn.value to checkOut.value,
                modifier =
                    Modifier
                        .background(TravelTheme.colors.canvasLow)
                        .padding(
                            horizontal = TravelTheme.spacing.medium2,
                            vertical = TravelTheme.spacing.small2,
                        )
                        .testTag("calendarDateRangeHeader"),
            )
            // weight(1f) gives this box all the height the column has left after the header, and
            // fillMaxSize on the calendar below then fills that box.
            Box(
                modifier =
                    Modifier
                        .weight(1f)
                        .fillMaxWidth(),
            ) {
                // The member discount text exists only when a rank is present and both
                // membershipName and discountValue are non-null; otherwise it is null. For
                // example, a name of "Gold" with a discount of 10 passes the pairs
                // "ProviderMembershipName" to "Gold" and "MaximumDiscountRate" to "10" to replace
                // on the resource string.
                val memberRankMethodDescription =
                    memberRank.value?.let {
                        if (it.membershipName != null && it.discountValue != null) {
                            stringResource(id = R.string.accessibility_method_description).replace(
                                "ProviderMembershipName" to it.membershipName.orEmpty(),
                                "MaximumDiscountRate" to it.discountValue.toString(),
                            )
                        } else {
                            null
                        }
                    }
                // Dates are converted with toCalendarDate only when non-null, so a missing
                // check-in, check-out or maxDate reaches the calendar as null. The price map and
                // the holiday list are turned into immutable collections on each composition. The
                // month callback writes pickerMode only when the displayed month differs from the
                // stored one, which avoids a state write that would repeat the same value.
                Calendar(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .background(TravelTheme.colors.canvasLow),
                    selectedStartDate = checkIn.value?.let(::toCalendarDate),
                    selectedEndDate = checkOut.value?.let(::toCalendarDate),
                    monthStates = dailyPrices.value.toImmutableMap(),
                    // The month shown is the screen's month state, which loads its vacancy.
                    onNewMonthDisplayed = { month -> if (month != pickerMode.value) pickerMode.value = month },
                    onNewSelection = { selection ->
                        listener.selectRange(checkIn, checkOut, selection?.selectedStart, selection?.selectedEnd)
                    },
                    holidayList = holidays.value.toImmutableList(),
                    firstInvalidDateExclusive = maxDate.value?.let(::toCalendarDate),
                    errorBannerText = message.value?.toStringConstant(LocalContext.current),
                    memberRankEmblem = memberRank.value?.memberRank,
                    memberDiscountText = memberRankMethodDescription,
                )
            }
        }
    }
}
