/*
 * Serializable media item: its URLs, vendor ID, type, display order and an optional list of name
 * descriptions.
 */
package app.reservation.data

import kotlinx.serialization.Serializable

@Serializable
data class Media(
    val id: String?,
    val url: String?,
    // サムネイルURL
    val thumbnailUrl: String?,
    val videoVendorId: String?,
    val type: String?,
    val order: Int?,
    val nameDescriptions: List<NameDescription>?,
)
