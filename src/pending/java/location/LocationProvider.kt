package location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import app.flows.ResumableDispatchLambda
import app.ui.dispatch.LambdaSwitch
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import compat.ContextCompatHelper
import coroutineflow.FlowUtils

val PERMISSIONS = arrayOf(
    Manifest.permission.ACCESS_FINE_LOCATION,
    Manifest.permission.ACCESS_COARSE_LOCATION,
)

class LocationProvider(
    val ctx: Context
) {
    // The client is created on first access, not at construction.
    val fusedClient by lazy(LambdaSwitch(this, 16))
    // Asks for updates every 1500 ms at high accuracy, but no more often than every 1000 ms.
    val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1500).setMinUpdateIntervalMillis(1000).build()

    val permissionState = FlowUtils.stateOf(false)
    val permissionFlow = FlowUtils.transform(permissionState, ResumableDispatchLambda(null, this, 2))

    // Either permission is enough, so coarse access alone returns true.
    fun hasLocationPermission(): Boolean {
        val granted = PERMISSIONS.any { ContextCompatHelper.checkSelfPermission(ctx, it) == PackageManager.PERMISSION_GRANTED }
        return granted
    }
}
