/*
 * Returns the dates and guests chosen on a vacancy calendar as one value that can be sent as a
 * Parcelable or serialized under a fixed serial name.
 */
package app.rpc.args

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateSerializer
import jp.co.valvilio.travel.andro.search.data.Guests
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
@SerialName("jp.co.valvilio.travel.andro.common.navigation.VacancyCalendarResultArgs")
data class VacancyCalendarResultArgs(
    @Serializable(with = LocalDateSerializer::class)
    val checkInDate: LocalDate?,
    @Serializable(with = LocalDateSerializer::class)
    val checkOutDate: LocalDate?,
    val guests: Guests
) : Parcelable
