/*
 * Forwards each fused-location result into a producer channel as a Loaded status carrying only
 * latitude and longitude.
 */
package location

import com.google.android.gms.location.LocationResult
import jp.co.valvilio.travel.andro.location.data.Location
import jp.co.valvilio.travel.andro.location.data.LocationStatus
import com.google.android.gms.location.LocationCallback
import kotlinx.coroutines.channels.ProducerScope

class LocationResultCallback(
    private val sink: ProducerScope<LocationStatus>
) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        // Results with no last location are dropped, and trySend never blocks this callback.
        result.lastLocation?.let { alocation ->
            val location = LocationStatus.Loaded(
                Location(
                    latitude = alocation.latitude,
                    longitude = alocation.longitude
                )
            )
            sink.trySend(location)
        }
    }
}
