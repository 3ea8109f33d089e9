package app.provider

import java.time.LocalDate
import jp.co.valvilio.travel.andro.provider.data.Room
import jp.co.valvilio.travel.andro.search.data.VacancyInformation
import navargs.VacancyCalendarData
import app.rpc.args.SearchNavigation

class CalendarSelectionHandler(
    private val navigator: SearchNavigation,
    private val dateRange: Pair<LocalDate, LocalDate>,
    private val providerId: Long,
    private val planId: Int?,
    private val room: Room,
) : Function1<String, Unit> {
    /**
     * Only the room code comes from the caller. Dates, provider, plan and adult count are fixed
     * at construction.
     */
    override fun invoke(selectedRoomCode: String) {
        // planId may be null and is passed through unchanged.
        navigator.openYadoNews(
            VacancyCalendarData(
                dateRange.first,
                dateRange.second,
                VacancyInformation(providerId, selectedRoomCode, planId),
                "Plan_Detail_Calendar",
                room.undatedCalendarAdultNum,
            ),
        )
    }
}
