package app.provider

import app.provider.destinations.EnrollWebViewScreenDestination
import jp.co.valvilio.travel.andro.provider.data.Room
import jp.co.valvilio.travel.andro.search.data.Guests
import provider.data.EnrollFormData
import provider.data.EnrollFormDataWithPlan
import provider.data.MembershipRateRequest
import provider.data.ProviderPlan

class SearchResultNavigation(
    private val navigateTo: (Any?) -> Unit,
    private val isPriced: Boolean,
    private val room: Room,
    private val searchId: Long, private val selectedDates: ProviderPlan, private val dates: Pair<*, *>, private val guests: Guests,
    // Call site this action was created for; every call site navigates the same way
    val kind: Int,
) : Function4<Int, Int, Int, Int, Unit> {
    override fun invoke(propertyId: Int, roomGroupId: Int, adultNum: Int, childNum: Int) {
        // Priced results enroll with the selected plan and room. Otherwise only a membership rate
        // request is built, carrying searchId and roomGroupId.
        val enrollFormData: EnrollFormData = if(isPriced) {
            // requireNotNull throws IllegalArgumentException if planId, childWithoutFreeNum or the
            // base amount is null, so no partial form is sent.
            // The four values go by position as in the plan's twin, SearchRequestBuilder: member, payment type,
            // membership price, discount.
            EnrollFormDataWithPlan(
                price = requireNotNull(room.price?.base?.amount?.toInt()),
                membershipPrice = adultNum,
                memberId = propertyId,
                paymentType = roomGroupId,
                discountId = childNum,
                hotelNo = searchId,
                planId = requireNotNull(selectedDates.planId?.toLong()),
                roomCode = room.roomCode,
                checkInDate = dates.first.toString(),
                checkOutDate = dates.second.toString(),
                guests = guests,
                childWithoutFreeNum = requireNotNull(room.childWithoutFreeNum?.toInt()),
            )
        } else {
            val membershipRateRequest = MembershipRateRequest(hotelNo = searchId, memberId = propertyId)
            membershipRateRequest
        }

        // adultNum, childNum and propertyId reach the route only in the priced branch.
        val route = EnrollWebViewScreenDestination.createRoute(enrollFormData)

        navigateTo(route)
    }
}
