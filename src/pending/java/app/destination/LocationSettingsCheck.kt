/*
 * A click action that, when location is off, asks the settings client to check the location
 * settings built from the request builder. Success goes to PermissionResultListener with the
 * launcher and clicked flag, and failure goes to ResultCallback with the context and error setter.
 */
package app.destination

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import app.dispatch2.ResultCallback
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import jp.co.valvilio.travel.andro.common.error.TravelError
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

class LocationSettingsCheck(
    private val locationEnabled: Boolean,
    private val settingsClient: SettingsClient,
    private val settingsBuilder: LocationSettingsRequest.Builder,
    private val permissionLauncher: Ref.ObjectRef<ActivityResultLauncher<Array<String>>>,
    private val isLocationSearchClicked: MutableState<Boolean>,
    private val context: Context,
    private val setError: (TravelError) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // locationEnabled is the value captured at construction, so a check starts only if
        // location was off at that moment. When it was on, calling this does nothing.
        if (locationEnabled.not()) {
            settingsClient.checkLocationSettings(
                settingsBuilder.build(),
            ).addOnSuccessListener(
                PermissionResultListener(
                    permissionLauncher,
                    isLocationSearchClicked,
                ),
            ).addOnFailureListener(
                ResultCallback(
                    context,
                    setError,
                ),
            )
        }
    }
}
