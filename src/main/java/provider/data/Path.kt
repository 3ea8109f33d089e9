/*
 * Serializable path record; alias and pid may each decode as null.
 */
package provider.data

import kotlinx.serialization.Serializable

@Serializable
data class Path(val alias: String?, val pid: Int?)
