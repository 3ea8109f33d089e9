/*
 * Implements a three-argument function type, so an instance can be passed wherever a calendar
 * callback lambda is expected. Each call builds vacancy-calendar navigation data from the date
 * pair and provider id fixed at construction. It adds the per-call room code, sleeps and
 * occupancy, then hands the data to the navigator.
 */
package app.preview

import navargs.VacancyCalendarData
import app.rpc.args.SearchNavigation
import provider.data.BasicInfo
import java.time.LocalDate
import jp.co.valvilio.travel.andro.search.data.VacancyInformation

class CalendarSelectAction(
    private val navigator: SearchNavigation,
    private val dates: Pair<LocalDate, LocalDate>,
    private val basicInfo: BasicInfo,
    private val kind: Int,
) : (String, Int?, Int) -> Unit {
    override operator fun invoke(roomCode: String, sleeps: Int?, occupancy: Int) {
        val dt = dates
        // Only kind 0 tags the data with the room-list origin, and every other value, including
        // negatives, takes the plan-list origin. For example, kind 3 with roomCode "R1", sleeps
        // null and occupancy 2 yields origin Plan_List_Calendar with sleeps left null.
        when (kind) {
            0 -> {
                val data = VacancyCalendarData(
                    checkInDate = dt.first,
                    checkOutDate = dt.second,
                    vacancyInformation = VacancyInformation(
                        providerNo = basicInfo.providerId,
                        roomTypeCd = roomCode,
                        sleeps = sleeps,
                    ),
                    origin = "Room_List_Calendar",
                    occupancy = occupancy,
                )
                navigator.openYadoNews(data)
            }
            else -> {
                val data = VacancyCalendarData(
                    checkInDate = dt.first,
                    checkOutDate = dt.second,
                    vacancyInformation = VacancyInformation(
                        providerNo = basicInfo.providerId,
                        roomTypeCd = roomCode,
                        sleeps = sleeps,
                    ),
                    origin = "Plan_List_Calendar",
                    occupancy = occupancy,
                )
                navigator.openYadoNews(data)
            }
        }
    }
}
