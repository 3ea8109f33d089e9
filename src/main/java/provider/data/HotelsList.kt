/*
 * Serializable wrapper around a single HotelsListDated value, read from key dated.
 */
package provider.data

import kotlinx.serialization.Serializable

@Serializable
data class HotelsList(
    val dated: HotelsListDated,
)
