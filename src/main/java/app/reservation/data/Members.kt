package app.reservation.data

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class Members(
    val age: Int?,
    @Required val ageClass: String? = "1",
    @Required val memberNo: Long? = 1L,
    val delete: String?,
    val name: String?,
    val ticketName: String?,
    val qrCodeInfo: QrCodeInfo?,
    @Required val representative: String? = "代表者",
    val seats: List<Seats>?,
    val parent: String?,
    @Required val sex: String? = "男性",
    val confirmKey: String?,
    val confirmKeyReturn: String?,
    val ticketNo: String?,
    @Required val telNo: String? = "08000000000",
    val telNoEmg: String?
)
