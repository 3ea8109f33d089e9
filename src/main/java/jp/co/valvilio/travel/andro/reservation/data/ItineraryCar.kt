/*
 * Holds one rental-car booking from an itinerary as a value that kotlinx.serialization can read
 * and write, with both date fields going through LocalDateTimeSerializer.
 */
package jp.co.valvilio.travel.andro.reservation.data

import androidx.annotation.Keep
import java.time.LocalDateTime
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateTimeSerializer
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ItineraryCar(
    val carCompanyName: String,
    val carCompanyUrl: String,
    @Serializable(with = LocalDateTimeSerializer::class)
    val rentDate: LocalDateTime,
    val rentOffice: String,
    val rentOfficeUrl: String?,
    val rentOfficeNotice: String?,
    val rentOfficeAddress: String?,
    @Serializable(with = LocalDateTimeSerializer::class)
    val returnDate: LocalDateTime?,
    val returnOffice: String?,
    val returnOfficeUrl: String?,
    val returnOfficeNotice: String?,
    val returnOfficeAddress: String?,
    val oldCodeShare: String?,
    val carType: CarType,
    val carOptions: List<CarOptions>?,
    val carTypeDetails: List<String>?,
)
