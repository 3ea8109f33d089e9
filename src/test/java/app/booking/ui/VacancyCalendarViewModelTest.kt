package app.booking.ui

import testsupport.waitOnMainLooper
import app.search.DateFilterSanitizer
import app.search.HolidayRepository
import java.time.Clock
import java.time.LocalDate
import java.time.YearMonth
import jp.co.valvilio.travel.andro.design.foundation.datetime.VacantState
import jp.co.valvilio.travel.andro.search.data.HolidayApiClient
import jp.co.valvilio.travel.andro.search.data.VacancyInformation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.AppClients
import standin.StandInData
import standin.StandInServer

/** The vacancy calendar loads a month's nights from the stand-in, and a check-out can reach only the open nights after check-in. */
@RunWith(RobolectricTestRunner::class)
class VacancyCalendarViewModelTest {

    @Test
    fun monthVacancyAndLastReachableCheckOut() {
        val server = StandInServer.startForApp()
        try {
            val clock = Clock.systemDefaultZone()
            val vm = VacancyCalendarViewModel(
                VacancyInformation(1005, null, null), 2, AppClients.get().providerApiClient(),
                HolidayRepository(HolidayApiClient(AppClients.get().apiClientService())), DateFilterSanitizer(clock), clock,
            )
            val month = YearMonth.now(clock).plusMonths(1)
            vm.loadVacancies(month, emptyMap())
            waitOnMainLooper { vm.priceFlow.value[month] is VacantState.Loaded }

            // Shinjuku Budget Stay: one room type; each night's rooms left and its cheapest plan's price for 2 adults.
            val hotel = StandInData.accommodation(1005)!!
            val room = hotel.rooms.single()
            val nights = (vm.priceFlow.value[month] as VacantState.Loaded).dateRooms
            assertEquals(month.lengthOfMonth(), nights.size)
            nights.forEach { night ->
                val date = LocalDate.parse(night.accommodationDate)
                assertEquals(night.accommodationDate, StandInData.vacancy(hotel, room, date), night.availableRooms)
                assertEquals(hotel.plans.minOf { StandInData.nightPrice(it, date) } * 2, night.price.amount.toInt())
            }

            // From the first open night, check-out can be at most the first full night after it (or the month's end + 1).
            val checkIn = nights.first { it.availableRooms > 0 }.let { LocalDate.parse(it.accommodationDate) }
            val expected = generateSequence(checkIn) { it.plusDays(1) }
                .first { it.isAfter(month.atEndOfMonth()) || StandInData.vacancy(hotel, room, it) == 0 }
            vm.onStartDateChanged(checkIn)
            waitOnMainLooper { vm.calendarState.value != null }
            assertEquals(expected, vm.calendarState.value)
        } finally {
            server.stop()
            StandInServer.clearAppSetting()
        }
    }
}
