package booking.steptwo.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Written from its callers: the values the step-two API sends in this field. */
@Serializable
@SerialName("jp.co.valvilio.travel.andro.bookingsteps.bookingsteps.steptwo.data.model.responses.DiscountType")
enum class DiscountType { AMOUNT, PERCENTAGE }
