/*
 * Serializable object that carries a single pathId string.
 */
package provider.data

import kotlinx.serialization.Serializable

@Serializable
data class PathMappingDto(val pathId: String)
