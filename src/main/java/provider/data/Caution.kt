/*
 * Serializable value pairing a list of caution descriptions with an image string.
 */
package provider.data

import kotlinx.serialization.Serializable

@Serializable
public data class Caution(val description: List<CautionDescription>, val cautionImg: String)
