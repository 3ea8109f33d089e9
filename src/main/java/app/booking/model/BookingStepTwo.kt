/*
 * Groups a booking's item type with its list of BookingDetail entries, and keeps a private
 * placeholder instance in the companion built from the nested types' EMPTY values.
 */
package app.booking.model

import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.datetime.StableLocalDate

/**
 * bookingDetails is a list, so one step can carry several details; the placeholder carries exactly
 * one.
 */
data class BookingStepTwo(
    val itemType: String,
    val bookingDetails: List<BookingDetail>
){
    /**
     * LocalDate.now() runs only when the placeholder is built, so check-in is the day the class
     * loads and check-out the next day (loaded on the 10th gives the 10th and 11th); these stay
     * fixed afterwards.
     */
    companion object {
        // Built once when the class is initialized.
        private val emptyInstance = BookingStepTwo(
            itemType = "",
            bookingDetails = listOf(
                BookingDetail(
                    checkinDate = StableLocalDate(LocalDate.now()),
                    checkoutDate = StableLocalDate(LocalDate.now().plusDays(1)),
                    hasBreakfast = false,
                    hasDinner = false,
                    earningPoint = 0,
                    roomCount = 0,
                    guestOptions = GuestOptions.EMPTY,
                    representative = GuestRepresentative.EMPTY,
                    memberInfo = MemberInfo.EMPTY,
                    planInfo = null,
                    roomInfo = RoomInfo.EMPTY,
                    providerInfo = ProviderInfo.EMPTY,
                    roomDetails = emptyList(),
                    availableCoupons = null,
                    paymentInfo = PaymentInfo.EMPTY,
                    availablePoint = null,
                    newsletterPreferences = NewsletterPreferences.EMPTY,
                    memberRank = null,
                    errorCodes = emptyList()
                )
            )
        )

    }
}
