package mapper

import app.booking.steptwo.BookingStepTwoRequest
import app.booking.steptwo.GuestNumDetail
import app.booking.steptwo.Step2Request
import navargs.BookingStepData

/**
 * The step-two request for the stay chosen before booking (written from its caller,
 * BookingOverviewViewModel): one provider item with one stay. The search's guest counts are the
 * stay's totals (as the searches and vacancy ask them), so each count is shared out over the rooms,
 * the first rooms taking what does not divide evenly: 3 adults in 2 rooms are 2 and 1.
 */
fun BookingStepData.toBookingStepTwoRequest(): BookingStepTwoRequest {
    val rooms = guests.nRooms.coerceAtLeast(1)
    val perRoom = List(rooms) { room ->
        fun share(total: Int) = total / rooms + if (room < total % rooms) 1 else 0
        val children = listOf(
            share(guests.nHighElementaryStudent), share(guests.nLowElementaryStudent), share(guests.nKidsMealFuton),
            share(guests.nKidsMealOnly), share(guests.nKidsFutonOnly), share(guests.nKidsNone),
        )
        GuestNumDetail(
            totalGuestNum = share(guests.nAdults) + children.sum(),
            adultNum = share(guests.nAdults),
            childrenNum = children.sum(),
            upClassNum = children[0],
            lowClassNum = children[1],
            infantWithMBNum = children[2],
            infantWithMNum = children[3],
            infantWithBNum = children[4],
            infantWithoutMBNum = children[5],
        )
    }
    return BookingStepTwoRequest(
        itemType = "PROVIDER",
        step2Requests = listOf(
            Step2Request(
                providerId = providerId.toLong(),
                roomCode = roomCode,
                checkinDate = dates.checkIn.toString(),
                checkoutDate = dates.checkOut.toString(),
                roomNum = guests.nRooms,
                planId = planId?.toLong() ?: 0,
                bookingType = if (planId == null) "ROOM" else "PLAN",
                guestNumDetails = perRoom,
            )
        )
    )
}
