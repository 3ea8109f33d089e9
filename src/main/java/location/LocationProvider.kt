/*
 * Holds the fused client, one high-accuracy request and a permission flag. Every new
 * permissionState value cancels the previous channel flow and starts a fresh LocationFetchLambda,
 * so setting true starts updates and setting false emits Idle.
 */
package location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

val PERMISSIONS = arrayOf(
    Manifest.permission.ACCESS_FINE_LOCATION,
    Manifest.permission.ACCESS_COARSE_LOCATION,
)

class LocationProvider(
    val ctx: Context
) {
    val fusedClient by lazy { LocationServices.getFusedLocationProviderClient(ctx) }
    // Asks for updates about every 1500 ms at high accuracy, accepting none faster than every 1000
    // ms.
    val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1500).setMinUpdateIntervalMillis(1000).build()

    val permissionState = MutableStateFlow(false)
    val permissionFlow = permissionState.transformLatest { enabled -> emitAll(channelFlow { LocationFetchLambda(enabled, this@LocationProvider).fetch(this) }) }

    fun hasLocationPermission(): Boolean {
        // Returns true when either fine or coarse location is granted.
        val granted = PERMISSIONS.any { ContextCompat.checkSelfPermission(ctx, it) == PackageManager.PERMISSION_GRANTED }
        return granted
    }
}
