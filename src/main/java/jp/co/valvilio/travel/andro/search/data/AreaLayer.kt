/*
 * Pairs an area with its underscore-joined path id and its area type.
 */
package jp.co.valvilio.travel.andro.search.data

import kotlinx.serialization.Serializable

@Serializable
data class AreaLayer(
    val area: Area,
    val combinedPathId: String,
    val areaType: AreaType,
)
