/*
 * Shows the current-location row of the destination list, with a location arrow icon and no
 * divider. It shows a loading state while a location is being fetched for a search the user
 * started. Its click action is a LocationSettingsCheck built from the settings client, request
 * builder, permission launcher, clicked flag, context and error setter this class holds, so the
 * row only passes them through.
 */
package app.destination

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListItemDividerStyle
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListItemWithLoading
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.LocationArrow
import jp.co.valvilio.travel.andro.location.data.LocationStatus
import jp.co.valvilio.travel.andro.common.error.TravelError
import kotlin.jvm.internal.Ref

class CurrentLocationItem(
    private val locationStatus: LocationStatus,
    private val isLocationPermitted: () -> Boolean,
    private val locationSearchClicked: MutableState<Boolean>,
    private val locationEnabled: Boolean,
    private val settingsClient: SettingsClient,
    private val settingsBuilder: LocationSettingsRequest.Builder,
    private val permissionLauncher: Ref.ObjectRef<ActivityResultLauncher<Array<String>>>,
    private val context: Context,
    private val setError: (TravelError) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
    ) {
        // The spinner needs all three conditions at once: the status is Loading,
        // isLocationPermitted() returns true when the row composes, and the clicked flag is set. A
        // Loading status with the flag still false shows no spinner. Reading
        // locationSearchClicked.value here makes a change to that state recompose the row.
        TravelListItemWithLoading(
            label = stringResource(R.string.current_location),
            modifier = Modifier.testTag("destinationCurrentLocationButton"),
            iconResource = IconResource.ImageVector(Icons.Outlined.LocationArrow),
            isLoading =
                locationStatus is LocationStatus.Loading &&
                    isLocationPermitted() &&
                    locationSearchClicked.value,
            dividerStyle = TravelListItemDividerStyle.None,
            onClick =
                LocationSettingsCheck(
                    locationEnabled,
                    settingsClient,
                    settingsBuilder,
                    permissionLauncher,
                    locationSearchClicked,
                    context,
                    setError,
                ),
        )
    }
}
