/*
 * Describes a review plan by id, name and availability; @Required makes id and name mandatory when
 * decoding, so their defaults apply only to Kotlin construction.
 */
package app.provider.review

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("jp.co.valvilio.travel.andro.provider.data.network.ProviderReviewPlan")
data class ProviderReviewPlan(
    @Required
    val id: Int? = 1,
    @Required
    val name: String = "Testing Plan",
    val isAvailable: Boolean,
)
