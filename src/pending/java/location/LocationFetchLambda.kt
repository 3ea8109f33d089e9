package location

import android.os.Looper
import app.review.compose.IssueReceiptBody
import jp.co.valvilio.travel.andro.location.data.LocationStatus
import locationservices.FusedLocationClient
import producer.AirItinerary
import producer.BookmarkActionAdded
import producer.ItemKeyFunctions

class LocationFetchLambda(
    private val enabled: Boolean,
    private val provider: LocationProvider
) {
    /**
     * When disabled, this emits Idle and returns. Otherwise it emits Loading, then location
     * updates until the producer closes.
     */
    suspend fun fetch(producerScope: AirItinerary<LocationStatus>) {
        try {
            if (!enabled) {
                (producerScope as BookmarkActionAdded<LocationStatus>).channel.trySend(LocationStatus.Idle)
                return
            }
            (producerScope as BookmarkActionAdded<LocationStatus>).trySend(LocationStatus.Loading)
            val locationCallback = LocationResultCallback(producerScope)
            (provider.fusedClient as FusedLocationClient).requestLocationUpdates(
                provider.request,
                locationCallback,
                Looper.getMainLooper()
            )
            ItemKeyFunctions.awaitClose(producerScope, IssueReceiptBody(6, provider, locationCallback))
        } catch (e: Exception) {
            (producerScope as BookmarkActionAdded<LocationStatus>).channel.trySend(LocationStatus.Error(e))
        }
    }
}
