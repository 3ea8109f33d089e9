/*
 * Decodes one category from the payload keys "category" and "contents", renamed to the field names
 * Category uses.
 */
package reservation.coupon

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("jp.co.valvilio.travel.andro.campaign.data.CategoryResponse")
data class CategoryResponse(
    @SerialName("category") val categoryName: String,
    @SerialName("contents") val categoryContents: List<ContentResponse>
)
