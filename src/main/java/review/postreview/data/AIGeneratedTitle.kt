/*
 * A serializable wrapper around a single generated title string, stored under a fixed serial name.
 */
package review.postreview.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("jp.co.valvilio.travel.andro.review.review.postreview.data.AIGeneratedTitle")
data class AIGeneratedTitle(
    val generatedTitle: String,
)
