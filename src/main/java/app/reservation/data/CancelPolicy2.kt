/*
 * Holds one cancellation rule as a serializable value: a percentage or a charge, a period text,
 * two date-times read and written through LocalDateTimeSerializer, and optional specials. toString
 * prints the class as CancelPolicy, without the trailing 2.
 */
package app.reservation.data

import java.time.LocalDateTime
import jp.co.valvilio.travel.andro.currency.Money
import kotlinx.serialization.Serializable
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateTimeSerializer

@Serializable
data class CancelPolicy2(
    val cancelPercent: Int?,
    val cancelCharge: Money?,
    val cancelPeriod: String?,
    @Serializable(with = LocalDateTimeSerializer::class) val cancelTargetEndDate: LocalDateTime?,
    @Serializable(with = LocalDateTimeSerializer::class) val cancelTargetStrDate: LocalDateTime?,
    val specials: List<Special>?
) {
    /**
     * Leaves cancelCharge and specials null, for callers that only have a percentage, a period and
     * the two dates.
     */
    constructor(
        cancelPercent: Int?,
        cancelPeriod: String?,
        cancelTargetEndDate: LocalDateTime?,
        cancelTargetStrDate: LocalDateTime?
    ) : this(cancelPercent, null, cancelPeriod, cancelTargetEndDate, cancelTargetStrDate, null)

    override fun toString(): String =
        "CancelPolicy(cancelPercent=$cancelPercent, cancelCharge=$cancelCharge, cancelPeriod=$cancelPeriod, " +
            "cancelTargetEndDate=$cancelTargetEndDate, cancelTargetStrDate=$cancelTargetStrDate, specials=$specials)"
}
