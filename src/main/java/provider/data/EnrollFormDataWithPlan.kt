/*
 * Serializable enrollment form payload that implements EnrollFormData. It carries the hotel, plan,
 * room, check-in and check-out dates and guests that it overrides, plus the price, membership
 * price, member, payment type, discount and childWithoutFreeNum values.
 */
package provider.data

import jp.co.valvilio.travel.andro.search.data.Guests
import kotlinx.serialization.Serializable

@Serializable
data class EnrollFormDataWithPlan(
        val price: Int,
        val membershipPrice: Int,
        val memberId: Int,
        val paymentType: Int,
        val discountId: Int,
        override val hotelNo: Long,
        override val planId: Long,
        override val roomCode: String,
        override val checkInDate: String,
        override val checkOutDate: String,
        override val guests: Guests,
        val childWithoutFreeNum: Int
) : EnrollFormData
