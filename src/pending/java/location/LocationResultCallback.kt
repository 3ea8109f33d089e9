package location

import com.google.android.gms.location.LocationResult
import jp.co.valvilio.travel.andro.location.data.Location
import jp.co.valvilio.travel.andro.location.data.LocationStatus
import locationchecks.LocationIntervalChecks
import producer.AirItinerary
import producer.BookmarkActionAdded

class LocationResultCallback(
    private val sink: AirItinerary<LocationStatus>
) : LocationIntervalChecks() {
    /**
     * Only the batch's last location is forwarded, and a batch without one emits nothing. trySend
     * is used because this callback cannot suspend.
     */
    override fun onLocationResult(result: LocationResult) {
        result.lastLocation?.let { alocation ->
            val location = LocationStatus.Loaded(
                Location(
                    latitude = alocation.latitude,
                    longitude = alocation.longitude
                )
            )
            (sink as BookmarkActionAdded<LocationStatus>).trySend(location)
        }
    }
}
