/*
 * Turns the fused location client into a stream of LocationStatus values for one channel flow.
 * When disabled it sends only Idle and returns. Otherwise it sends Loading, then Loaded values
 * pushed by the callback, until the collector stops.
 */
package location

import android.os.Looper
import jp.co.valvilio.travel.andro.location.data.LocationStatus
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class LocationFetchLambda(
    private val enabled: Boolean,
    private val provider: LocationProvider
) {
    suspend fun fetch(producerScope: ProducerScope<LocationStatus>) {
        try {
            if (!enabled) {
                producerScope.channel.trySend(LocationStatus.Idle)
                return
            }
            producerScope.trySend(LocationStatus.Loading)
            val locationCallback = LocationResultCallback(producerScope)
            provider.fusedClient.requestLocationUpdates(
                provider.request,
                locationCallback,
                Looper.getMainLooper()
            )
            // awaitClose keeps the producer open so the callback can keep sending; updates are
            // removed only once the channel closes.
            producerScope.awaitClose { provider.fusedClient.removeLocationUpdates(locationCallback) }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that stopping collection is not reported as an Error
            // status.
            throw e
        } catch (e: Exception) {
            producerScope.channel.trySend(LocationStatus.Error(e))
        }
    }
}
