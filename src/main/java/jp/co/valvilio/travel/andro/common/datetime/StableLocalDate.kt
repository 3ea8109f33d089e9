/*
 * Wraps a LocalDate so that kotlinx.serialization handles it through LocalDateSerializer.
 */
package jp.co.valvilio.travel.andro.common.datetime

import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateSerializer
import kotlinx.serialization.Serializable

@Serializable
data class StableLocalDate(
    @Serializable(with = LocalDateSerializer::class)
    val date: LocalDate
)
