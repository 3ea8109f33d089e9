package mapper

import app.booking.steptwo.BookingStepTwoRequest
import app.booking.steptwo.GuestNumDetail
import app.booking.steptwo.Step2Request
import navargs.BookingStepData

/**
 * The step-two request for the stay chosen before booking (written from its caller,
 * BookingOverviewViewModel): one provider item with one stay. The search's guest counts are per
 * room, so every room of the stay carries the same counts.
 */
fun BookingStepData.toBookingStepTwoRequest(): BookingStepTwoRequest {
    val perRoom = GuestNumDetail(
        totalGuestNum = guests.nAdults + guests.nHighElementaryStudent + guests.nLowElementaryStudent +
            guests.nKidsMealFuton + guests.nKidsMealOnly + guests.nKidsFutonOnly + guests.nKidsNone,
        adultNum = guests.nAdults,
        childrenNum = guests.nHighElementaryStudent + guests.nLowElementaryStudent + guests.nKidsMealFuton +
            guests.nKidsMealOnly + guests.nKidsFutonOnly + guests.nKidsNone,
        upClassNum = guests.nHighElementaryStudent,
        lowClassNum = guests.nLowElementaryStudent,
        infantWithMBNum = guests.nKidsMealFuton,
        infantWithMNum = guests.nKidsMealOnly,
        infantWithBNum = guests.nKidsFutonOnly,
        infantWithoutMBNum = guests.nKidsNone,
    )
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
                guestNumDetails = List(guests.nRooms) { perRoom },
            )
        )
    )
}
