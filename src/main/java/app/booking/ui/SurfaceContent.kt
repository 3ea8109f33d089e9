package app.booking.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import java.time.LocalDate
import java.time.YearMonth
import jp.co.valvilio.travel.andro.design.foundation.datetime.VacantState

/**
 * Wraps the calendar section in a TravelSurface. The paddings arrive only when the surface content
 * is invoked, so the section is built here rather than ahead of time.
 */
internal class SurfaceContent(
    val checkIn: MutableState<LocalDate?>,
    val checkOut: MutableState<LocalDate?>,
    val pickerMode: MutableState<YearMonth?>,
    val memberRank: State<VacancyMemberDiscount?>,
    val holidays: State<List<LocalDate>>,
    val dailyPrices: State<Map<YearMonth, VacantState>>,
    val today: State<LocalDate?>,
    val message: State<MessageConstructable.Resource?>,
    val listener: VacancyCalendarViewModel,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddings: PaddingValues) {
        // The today state (the first date a check-out can't be) is forwarded as maxDate, which the
        // calendar then receives as its first invalid date. The section is called from a lambda: a
        // class of a composable function type is no composable lambda at run time.
        TravelSurface(
            content = {
                CalendarSectionContent(
                    paddings = paddings,
                    checkIn = checkIn,
                    checkOut = checkOut,
                    pickerMode = pickerMode,
                    memberRank = memberRank,
                    holidays = holidays,
                    dailyPrices = dailyPrices,
                    maxDate = today,
                    message = message,
                    listener = listener,
                )()
            },
        )
    }
}
