package jp.co.valvilio.travel.andro.location.data

import kotlinx.serialization.Serializable

/**
 * A location search as stored in the SearchEntity.location column (JSON text): the centre, the
 * search radius, the map zoom and the top bar text's dbValue (LocationSearchType).
 */
@Serializable
data class LocationEntity(
    val lat: Double,
    val lng: Double,
    val searchRadius: Double,
    val zoomLevel: Double,
    val topBarText: Int,
)
