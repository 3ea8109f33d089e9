/*
 * Maps JSON keys hotelBasedTemplate and prefectureBasedTemplate to two nullable API URL
 * properties.
 */
package provider.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TravelGuideArticleJsonData(
    @SerialName("hotelBasedTemplate") val hotelBasedApiUrl: String?,
    @SerialName("prefectureBasedTemplate") val prefectureBasedApiUrl: String?,
)
