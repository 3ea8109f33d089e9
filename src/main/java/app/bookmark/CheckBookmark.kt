/*
 * Serializable request that names an entity type and the set of targets to check, with serviceType
 * defaulting to DOMESTIC.
 */
package app.bookmark

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("jp.co.valvilio.travel.andro.bookmark.CheckBookmark")
data class CheckBookmark(
    val serviceType: String = "DOMESTIC",
    val entityType: BookmarkQuery,
    val checkTargets: Set<Target>,
)
