/*
 * Serializable settings for title generation: an on/off flag and a debounce time in milliseconds,
 * which default to enabled and 10,000 ms when the keys are absent.
 */
package review.postreview.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("jp.co.valvilio.travel.andro.review.review.postreview.data.AITitleGenerationConfig")
data class AITitleGenerationConfig(
    @SerialName("enable_AI_title_generation")
    val isAIEnabled: Boolean = true,
    @SerialName("debounce_ms_AI_title_generation")
    val debounceTime: Long = 10_000,
)
