package app.booking.state

/** Why re-pricing the applied rooming failed (RoomListLoader), shown by the rooming page. */
enum class ErrorCode2 { ROOM_UNAVAILABLE, GUEST_COUNT_BELOW_MINIMUM, OTHER }

/** Why booking step two's page could not load. */
enum class BookingStepTwoErrorType { NETWORK, OTHER }

/** One room's guests in the booking overview (1-based room index). */
data class RoomGuestNum(val index: Int, val adultCount: Int, val childCount: Int)
