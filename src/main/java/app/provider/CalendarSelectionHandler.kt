package app.provider

import java.time.LocalDate
import jp.co.valvilio.travel.andro.provider.data.Room
import jp.co.valvilio.travel.andro.search.data.VacancyInformation
import navargs.VacancyCalendarData
import app.rpc.args.SearchNavigation

class CalendarSelectionHandler(
    private val viewModel: SearchNavigation,
    private val dateRange: Pair<LocalDate, LocalDate>,
    private val planId: Long,
    private val stayCount: Int?,
    private val room: Room,
) : Function1<String, Unit> {
    /**
     * Only the room code comes from the caller. Dates, plan, stay count and adult count are fixed
     * at construction.
     */
    override fun invoke(selectedRoomCode: String) {
        // stayCount may be null and is passed through unchanged.
        viewModel.openYadoNews(
            VacancyCalendarData(
                dateRange.first,
                dateRange.second,
                VacancyInformation(planId, selectedRoomCode, stayCount),
                "Plan_Detail_Calendar",
                room.undatedCalendarAdultNum,
            ),
        )
    }
}
