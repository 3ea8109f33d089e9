package app.provider

import android.annotation.SuppressLint
import android.content.Context
import android.os.Looper
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

/**
 * The body of LocationUpdatesEffect's DisposableEffect (its compiled form is a dispatch lambda):
 * location updates run while the lifecycle is started and stop when it stops or the effect leaves
 * composition. Each result goes to the latest onUpdate. The screen asks for the location
 * permission before it starts a location search.
 */
@SuppressLint("MissingPermission")
internal fun locationUpdates(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    onUpdate: State<(LocationResult) -> Unit>,
    locationRequest: LocationRequest,
): DisposableEffectScope.() -> DisposableEffectResult = {
    val client = LocationServices.getFusedLocationProviderClient(context)
    val callback = LocationResultCallback(onUpdate)
    val observer = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_START -> client.requestLocationUpdates(locationRequest, callback, Looper.getMainLooper())
            Lifecycle.Event.ON_STOP -> client.removeLocationUpdates(callback)
            else -> Unit
        }
    }
    lifecycleOwner.lifecycle.addObserver(observer)
    onDispose {
        client.removeLocationUpdates(callback)
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
