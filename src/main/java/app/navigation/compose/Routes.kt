package app.navigation.compose

import app.provider.destinations.PlanDetailScreenDestination
import app.rpc.args.VacancyCalendar
import app.search.navigation.VacancyCalendarScreenDestination
import com.ramcosta.composedestinations.spec.Direction
import java.time.LocalDate
import jp.co.valvilio.travel.andro.analytics.core.consts.RATPageName
import jp.co.valvilio.travel.andro.provider.data.ProviderRoom
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.VacancyInformation
import navargs.VacancyCalendarData

// The room card's routes (written from ProviderRoomCardPlans' and RoomPlanListContent2's calls).

/**
 * A room card plan's detail: the card hands its plan's name as [searchKey] ([pageType] is always 1); the plan is the
 * room's plan of that name, opened with the room.
 */
@Suppress("UNUSED_PARAMETER")
fun PlanDetailRoute(room: ProviderRoom, providerName: String, pageType: Int, urlProviderId: Long, searchKey: String): Direction =
    PlanDetailScreenDestination.createRoute(
        urlProviderId, room.plans?.firstOrNull { it.planName == searchKey }?.planId, providerName, room.roomCode, searchKey, false,
    )

/** A room card plan's search for a stay: the plan's vacancy calendar from [reservationPeriod] for [adultNum] adults. */
@Suppress("UNUSED_PARAMETER", "LongParameterList")
fun SearchRoute(
    providerId: Long,
    room: ProviderRoom,
    planId: Int?,
    reservationPeriod: Pair<LocalDate, LocalDate>,
    guests: Guests,
    hasNotAvailablePlan: Boolean,
    adultNum: Int,
    childNum: Int,
    roomNum: Int,
    stayNum: Int,
): Direction = VacancyCalendarScreenDestination(
    VacancyCalendar(
        VacancyCalendarData(
            reservationPeriod.first, reservationPeriod.second, VacancyInformation(providerId, room.roomCode, planId),
            RATPageName.ROOM_LIST_CALENDAR, adultNum,
        ),
    ),
)
