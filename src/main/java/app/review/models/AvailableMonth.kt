package app.review.models

import jp.co.valvilio.travel.andro.common.datetime.enums.CustomMonths
import kotlinx.serialization.Serializable

/**
 * One month of stay in an accommodation's review filters (ReviewFilterResponse.months, read from
 * "availableByMonths"): whether the accommodation has reviews of stays in that month. Written from
 * its serializer.
 */
@Serializable(with = AvailableMonthSerializer::class)
data class AvailableMonth(val value: CustomMonths, val isAvailable: Boolean)
