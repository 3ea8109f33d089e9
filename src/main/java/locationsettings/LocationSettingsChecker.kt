package locationsettings

import android.app.Activity
import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Asks Play services whether the device's location settings allow the request of builder (written
 * from ProviderDetailScreen, which builds it with the screen's scope, context and snackbar host).
 * When they don't and the user can change them, the system dialog is shown under requestCode.
 */
class LocationSettingsChecker(
    private val settingsClient: SettingsClient,
    private val builder: LocationSettingsRequest.Builder,
    private val coroutineScope: CoroutineScope,
    private val context: Context,
    private val snackbarHostState: SnackbarHostState,
    private val requestCode: Int,
) : () -> Unit {
    /** The location request of the detail's map tab (its LocationRequester): the settings check, whose failure the system dialog resolves. */
    override fun invoke() = check {}

    /** onResult gets true when location can be used now, false otherwise. */
    fun check(onResult: (Boolean) -> Unit) {
        settingsClient.checkLocationSettings(builder.build())
            .addOnSuccessListener { coroutineScope.launch { onResult(true) } }
            .addOnFailureListener { e ->
                if (e is ResolvableApiException && context is Activity) {
                    e.startResolutionForResult(context, requestCode)
                }
                coroutineScope.launch { onResult(false) }
            }
    }

    /** Tells the user why the location can't be used, with the given text. */
    fun showDisabled(message: String) {
        coroutineScope.launch { snackbarHostState.showSnackbar(message) }
    }
}
