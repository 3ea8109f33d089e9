/*
 * Location callback that hands each LocationResult to whatever lambda the Compose State holds at
 * delivery time, so later handlers apply without re-registering.
 */
package app.provider

import androidx.compose.runtime.State
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

internal class LocationResultCallback(private val resultState: State<(LocationResult) -> Unit>) :
    LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        resultState.value(result)
    }
}
