package app.review.edit

import app.review.sns.SnsItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("jp.co.valvilio.travel.andro.review.common.data.SNSNavArgs")
data class SNSNavArgs(
    val snsLinks: List<SnsItem>,
)
