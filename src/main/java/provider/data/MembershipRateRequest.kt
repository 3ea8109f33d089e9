package provider.data

import kotlinx.serialization.Serializable

/** The enrollment form without a plan (written from its callers and its serializer: hotelNo, memberId). */
@Serializable
data class MembershipRateRequest(
    override val hotelNo: Long,
    val memberId: Int,
) : EnrollFormData
