/*
 * Carries an optional check-in and check-out date as a result that can be passed both as an
 * Android Parcelable and through kotlinx.serialization.
 */
package app.rpc.args

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
@SerialName("jp.co.valvilio.travel.andro.common.navigation.DateSelectionResultArgs")
data class DateSelectionResultArgs(
    @Serializable(with = LocalDateSerializer::class)
    val checkInDate: LocalDate?,
    @Serializable(with = LocalDateSerializer::class)
    val checkOutDate: LocalDate?
) : Parcelable
