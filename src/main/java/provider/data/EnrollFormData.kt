package provider.data

import jp.co.valvilio.travel.andro.search.data.Guests
import kotlinx.serialization.Serializable

/**
 * What the membership enrollment form is opened with (written from its callers): the full form of a
 * dated plan ([EnrollFormDataWithPlan]) or, undated, the accommodation and member only
 * ([MembershipRateRequest]). The plan fields are null for the latter.
 */
@Serializable
sealed interface EnrollFormData {
    val hotelNo: Long
    val planId: Long? get() = null
    val roomCode: String? get() = null
    val checkInDate: String? get() = null
    val checkOutDate: String? get() = null
    val guests: Guests? get() = null
}
