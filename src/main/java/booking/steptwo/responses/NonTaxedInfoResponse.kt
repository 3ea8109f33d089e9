package booking.steptwo.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The price without tax, the tax and its rate (source form of the decompiled class).
 */
@Serializable
@SerialName("jp.co.valvilio.travel.andro.bookingsteps.bookingsteps.steptwo.data.model.responses.NonTaxedInfoResponse")
data class NonTaxedInfoResponse(
    val nonTaxedPrice: Double,
    val taxAmount: Double,
    val taxRate: Double
)
