package app.review.models

import jp.co.valvilio.travel.andro.common.datetime.enums.CustomMonths
import kotlinx.serialization.Serializable

/**
 * One month of stay in an accommodation's review filters (ReviewFilterResponse.months, read from
 * "availableByMonths"): whether the accommodation has reviews of stays in that month. Written from
 * its serializer.
 */
@Serializable(with = AvailableMonthSerializer::class)
data class AvailableMonth(val value: CustomMonths, val isAvailable: Boolean) : FilterChipItem, Comparable<AvailableMonth> {
    /** Months sort in calendar order. */
    override fun compareTo(other: AvailableMonth): Int = value.compareTo(other.value)

    override fun toMessage(): jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable =
        jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable.Resource.StringResource(value.reviewTitle)
}
