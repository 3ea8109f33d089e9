package booking.steptwo.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Written from its callers: the values the step-two API sends in this field. */
@Serializable
@SerialName("jp.co.valvilio.travel.andro.bookingsteps.bookingsteps.steptwo.data.model.responses.GuestType")
enum class GuestType2 { ADULT, UP_CLASS, LOW_CLASS, INFANT_WITH_MB, INFANT_WITH_M, INFANT_WITH_B, INFANT_WITHOUT_MB }
