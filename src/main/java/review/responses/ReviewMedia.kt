/*
 * Describes one photo or video attached to a review, as decoded from JSON. Missing type and status
 * keys fall back to UNKNOWN and NOT_FOUND. The link and video id fields may be null, while id,
 * file name, size and order are required.
 */
package review.responses

import app.review.media.MediaKind
import app.review.media.MediaStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The secondary constructor leaves id and file name empty, sets order 0 and nulls the thumbnail
 * and video fields, so only the image link, size and status carry data.
 */
@Serializable
data class ReviewMedia(
    @SerialName("id")
    val id: String,
    @SerialName("type")
    val type: MediaKind = MediaKind.UNKNOWN,
    @SerialName("status")
    val status: MediaStatus = MediaStatus.NOT_FOUND,
    @SerialName("fileName")
    val fileName: String,
    @SerialName("width")
    val width: Int,
    @SerialName("height")
    val height: Int,
    @SerialName("url")
    val url: String?,
    @SerialName("thumbnailUrl")
    val thumbnailUrl: String?,
    @SerialName("videoVendorId")
    val videoVendorId: String?,
    @SerialName("videoId")
    val videoId: String?,
    @SerialName("orderNo")
    val orderNo: Int,
) {
    // Sample image instance with fixed dimensions and a placeholder picture
    constructor() : this(
        "",
        MediaKind.IMAGE,
        MediaStatus.OK,
        "",
        640,
        480,
        "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcS58kG1lH_AO-PNfcFuOInRkymVaUAo4PQeNQ&s",
        null,
        null,
        null,
        0,
    )
}
