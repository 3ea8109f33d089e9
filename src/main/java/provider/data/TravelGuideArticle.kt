/*
 * Serializable container holding travel guide entries in two lists, data and included, either of
 * which may be null.
 */
package provider.data

import kotlinx.serialization.Serializable

@Serializable
data class TravelGuideArticle(
    val data: List<TravelGuideData>?,
    val included: List<TravelGuideData>?
)
