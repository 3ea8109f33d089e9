package review.responses

import app.review.media.SnsPlatform
import kotlinx.serialization.Serializable

@Serializable
data class ReviewProfileSns(
    val platform: SnsPlatform = SnsPlatform.UNKNOWN,
    val url: String,
    val orderNo: Int
) {

    /**
     * With no delimiter, or one missing from url, substringAfter returns the whole url.
     */
    private val delimiter = platform.delimiter ?: ""

    // Account id: the part of the url after the platform's delimiter
    val id = url.substringAfter(delimiter).trim()
}
