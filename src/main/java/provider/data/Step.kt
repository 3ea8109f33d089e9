/*
 * Serializable step: title, note, image string and a list of StepDescription items.
 */
package provider.data

import kotlinx.serialization.Serializable

@Serializable
data class Step(
    val description: List<StepDescription>,
    val note: String,
    val stepImg: String,
    val title: String
)
