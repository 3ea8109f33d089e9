/*
 * Serializable provider flags and optional texts; the two nullable strings are required, so
 * decoding fails if their keys are absent despite null defaults.
 */
package app.bookmark

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class ProviderTags(
    val branoNex: Boolean,
    val premiumType: PremiumType,
    val onsenExists: Boolean,
    @Required val memberRankBenefits: String? = null,
    val hometownTax: Boolean,
    val sustainableHotelActivity: Boolean,
    @Required val hotelMembershipExchange: String? = null,
)
