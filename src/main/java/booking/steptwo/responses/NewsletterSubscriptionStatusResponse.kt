package booking.steptwo.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The five newsletter subscription flags (source form of the decompiled class).
 */
@Serializable
@SerialName("jp.co.valvilio.travel.andro.bookingsteps.bookingsteps.steptwo.data.model.responses.NewsletterSubscriptionStatusResponse")
data class NewsletterSubscriptionStatusResponse(
    val pressReleaseEdition: Boolean,
    val domesticEdition: Boolean,
    val internationalEdition: Boolean,
    val rmailPcVersion: Boolean,
    val rmailMobileVersion: Boolean
)
