/*
 * Filter chip for a free-text keyword; it serializes under a fixed serial name and shows its text
 * unchanged as the chip label.
 */
package app.review.models

import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("jp.co.valvilio.travel.andro.review.common.data.models.Review.Keyword")
data class Keyword(
    val text: String,
) : FilterChipItem {
    override fun toMessage(): MessageConstructable = MessageConstructable.StringConstant(text)
}
