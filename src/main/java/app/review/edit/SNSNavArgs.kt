/*
 * Serializable navigation argument that wraps a list of profile SNS entries under a fixed serial
 * name.
 */
package app.review.edit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import review.responses.ReviewProfileSns

@Serializable
@SerialName("jp.co.valvilio.travel.andro.review.common.data.SNSNavArgs")
data class SNSNavArgs(
    val snsLinks: List<ReviewProfileSns>,
)
