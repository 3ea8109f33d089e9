/*
 * Serializable wrapper whose only content is a single HotelsTopDated value.
 */
package provider.data

import kotlinx.serialization.Serializable

@Serializable
data class HotelsTop(
        val dated: HotelsTopDated
)
