/*
 * Describes one participant of a reservation for JSON serialization, with nested QR code info and
 * seats.
 */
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
) {
    /** Without the five fields that have defaults (what the participants screen's previews call). */
    constructor(
        age: Int?, delete: String?, name: String?, ticketName: String?, qrCodeInfo: QrCodeInfo?, seats: List<Seats>?,
        parent: String?, confirmKey: String?, confirmKeyReturn: String?, ticketNo: String?, telNoEmg: String?,
    ) : this(age, "1", 1L, delete, name, ticketName, qrCodeInfo, "代表者", seats, parent, "男性", confirmKey, confirmKeyReturn, ticketNo, "08000000000", telNoEmg)
}
