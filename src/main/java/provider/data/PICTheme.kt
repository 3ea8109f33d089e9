/*
 * Serializable theme entry pairing a numeric id with a title.
 */
package provider.data

import kotlinx.serialization.Serializable

@Serializable
data class PICTheme(
    val id: Int,
    val title: String
)
