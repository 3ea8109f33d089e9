/*
 * Holds six nullable per-category review scores; @Required forces the service key to be present in
 * decoded input even though it has a Kotlin default.
 */
package app.provider.review

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("jp.co.valvilio.travel.andro.provider.data.network.ProviderReviewOverallItemScore")
data class ProviderReviewOverallItemScore(
    @Required
    val service: Double? = 1.1,
    val location: Double?,
    val room: Double?,
    val facility: Double?,
    val bathroom: Double?,
    val meals: Double?,
)
