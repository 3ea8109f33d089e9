package jp.co.valvilio.travel.andro.location.data

/**
 * State of the current-location lookup that LocationProvider feeds.
 */
sealed class LocationStatus {
    data object Idle : LocationStatus()

    data object Loading : LocationStatus()

    data class Loaded(val location: Location) : LocationStatus()

    data class Error(val exception: Exception) : LocationStatus()
}
