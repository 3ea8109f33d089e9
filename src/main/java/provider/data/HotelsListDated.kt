/*
 * A serializable wrapper around a list of mobile banners.
 */
package provider.data

import kotlinx.serialization.Serializable

@Serializable
data class HotelsListDated(
    val mobileBanners: List<MobileBanner>
)
