/*
 * Top-level payload wrapper that decodes a "categories" array into CategoryResponse entries, one
 * per category.
 */
package reservation.coupon

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("jp.co.valvilio.travel.andro.campaign.data.CategoryContentsResponse")
data class CategoryContentsResponse(
    val categories: List<CategoryResponse>
)
