package app.provider

import java.time.LocalDate
import jp.co.valvilio.travel.andro.search.data.VacancyInformation
import navargs.VacancyCalendarData

internal class VacancyCalendarLambda(
    private val toVacancyCalendar: Function1<VacancyCalendarData, Unit>,
    private val dates: Pair<LocalDate?, LocalDate?>,
    private val providerId: Long,
    private val label: Int
) : Function3<String?, Int?, Int, Unit> {
    /**
     * Opens the vacancy calendar for [roomCode]; [label] 0 comes from the plan list,
     * any other value from the room list.
     */
    public override fun invoke(roomCode: String?, planId: Int?, undatedAdultNum: Int) {
        val pageLabel: String = when (label) {
            0 -> "Plan_List_Calendar"
            else -> "Room_List_Calendar"
        }
        // Either date may be null and is passed on unchanged; providerId is fixed at construction,
        // while room code and plan id come with each call.
        toVacancyCalendar.invoke(
            VacancyCalendarData(
                dates.first,
                dates.second,
                VacancyInformation(providerId, roomCode, planId),
                pageLabel,
                undatedAdultNum
            )
        )
    }
}
