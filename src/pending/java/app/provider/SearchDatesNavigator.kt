/*
 * Acts as a four-argument callback that takes guest counts by kind, builds enrollment form data
 * from them and hands the route built from that data to navigateTo. With useDetailed set, it sends
 * plan, room, date and guest data. Otherwise it sends only planId and childWithMeal.
 */
package app.provider

import app.provider.destinations.EnrollWebViewScreenDestination
import java.time.LocalDate
import jp.co.valvilio.travel.andro.provider.data.ProviderRoom
import jp.co.valvilio.travel.andro.search.data.Guests
import provider.data.EnrollFormData
import provider.data.EnrollFormDataWithPlan
import provider.data.MembershipRateRequest
import provider.data.Plan

class SearchDatesNavigator(
    private val navigateTo: (EnrollFormData) -> Unit,
    private val useDetailed: Boolean,
    private val plan: Plan,
    private val planId: Long,
    private val room: ProviderRoom,
    private val dates: Pair<LocalDate, LocalDate>,
    private val guests: Guests,
    // Both kinds navigate the same way.
    private val kind: Int,
) : (Int, Int, Int, Int) -> Unit {
    override fun invoke(
        adults: Int,
        childWithMeal: Int,
        childWithoutMealOwnBed: Int,
        childWithoutMealWithoutOwnBed: Int,
    ) {
        val data =
            if (useDetailed) {
                // A missing plan price, plan id or childWithoutFreeNum throws
                // IllegalArgumentException here, so navigateTo is never reached. Dates go in as
                // LocalDate's ISO text.
                EnrollFormDataWithPlan(
                    plan.price?.base?.amount?.toInt() ?: throw IllegalArgumentException("Required value was null."),
                    adults,
                    childWithMeal,
                    childWithoutMealOwnBed,
                    childWithoutMealWithoutOwnBed,
                    planId,
                    plan.planId?.toLong() ?: throw IllegalArgumentException("Required value was null."),
                    room.roomCode,
                    dates.first.toString(),
                    dates.second.toString(),
                    guests,
                    plan.childWithoutFreeNum ?: throw IllegalArgumentException("Required value was null."),
                )
            } else {
                // This short form drops adults and both without-meal child counts, as well as
                // plan, room, dates and guests.
                MembershipRateRequest(
                    planId,
                    childWithMeal,
                )
            }
        // Both branches go through the same route builder, so only the form data differs.
        navigateTo(EnrollWebViewScreenDestination.createRoute(data))
    }
}
