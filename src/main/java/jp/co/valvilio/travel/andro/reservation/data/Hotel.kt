/*
 * Holds one hotel reservation as a data class that kotlinx.serialization encodes and decodes, with
 * both dates passed through LocalDateTimeSerializer.
 */
package jp.co.valvilio.travel.andro.reservation.data

import androidx.annotation.Keep
import java.time.LocalDateTime
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateTimeSerializer
import kotlinx.serialization.Serializable

/**
 * Only checkInDate, checkInTime, hotelName and hotelNo are non-nullable, so a null for any of them
 * fails decoding.
 */
@Serializable
@Keep
data class Hotel(
    val address: String?,
    val adultNum: Int?,
    val breakfastCount: Int?,
    @Serializable(with = LocalDateTimeSerializer::class)
    val checkInDate: LocalDateTime,
    val checkInTime: String,
    @Serializable(with = LocalDateTimeSerializer::class)
    val checkOutDate: LocalDateTime?,
    val checkOutTime: String?,
    val childNum: Int?,
    val dinnerCount: Int?,
    val hotelName: String,
    val hotelNo: Long,
    val hotelTelNo: String?,
    val infantNum: Int?,
    val lunchCount: Int?,
    val memo: String?,
    val planId: Long?,
    val planName: String?,
    val planDetail: String?,
    val roomCount: Int?,
    val roomDetails: List<RoomDetails>?,
    val roomType: String?,
    val roomTypeDetail: String?
) {
    /**
     * The empty companion object lets extension functions be declared on Hotel.Companion and
     * called as Hotel.name().
     */
    companion object
}
