/*
 * Holds one recent search record (dates, area, room and guest counts, filters) that
 * kotlinx.serialization can encode and decode.
 */
package jp.co.valvilio.travel.andro.search.data

import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.time.LocalDate

/**
 * Both stay dates may be null and go through LocalDateSerializer under the keys checkinDate and
 * checkoutDate, so renaming those properties leaves the serialized keys unchanged.
 */
@Serializable
data class RecentSearch(
    val id: String,
    @SerialName("checkinDate") @Serializable(with = LocalDateSerializer::class) val checkInDate: LocalDate?,
    @SerialName("checkoutDate") @Serializable(with = LocalDateSerializer::class) val checkOutDate: LocalDate?,
    val pathId: String,
    val areaName: String,
    val roomNum: Int,
    val adultNum: Int,
    val upClassNum: Int,
    val lowClassNum: Int,
    val infantWithMBNum: Int,
    val infantWithMNum: Int,
    val infantWithBNum: Int,
    val infantWithoutMBNum: Int,
    val filter: RecentSearchFilters
)
