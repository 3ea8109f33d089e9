/*
 * Serializable bookmark page query whose serviceType falls back to DOMESTIC when the input omits
 * it.
 */
package app.bookmark

import kotlinx.serialization.Serializable

@Serializable
data class BookmarkRequest(
    val offset: Int,
    val limit: Int,
    val sortOrder: BookmarkOrder?,
    val serviceType: String = "DOMESTIC",
    val roomNum: Int?,
    val adultNum: Int?
)
